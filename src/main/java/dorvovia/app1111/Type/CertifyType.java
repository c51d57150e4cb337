/*
 * Data holder for one coded entry with a number, a layer and three names, set through the
 * constructor or the setters. Its fields carry no SerializedName annotations, so any JSON mapping
 * must use the field names themselves.
 */
package dorvovia.app1111.Type;

public class CertifyType {

	/**
	 * Unset, this primitive stays 0 while layer and the names stay null.
	 */
	private int no;	
	
	private Integer layer;
	
	private String nameA;
		
	private String nameB;
	
	private String nameC;
	
	public CertifyType(){
		
	}
	
	public CertifyType(int no, Integer layer, String nameA
			, String nameB, String nameC){
		this.no = no;
		this.layer = layer;
		this.nameA = nameA;
		this.nameB = nameB;
		this.nameC = nameC;
	}
	
	public Integer getLayer() {
		return layer;
	}
	
	public String getNameA() {
		return nameA;
	}
	
	public String getNameB() {
		return nameB;
	}
	
	public String getNameC() {
		return nameC;
	}
	
	public int getNo() {
		return no;
	}
	
	public void setLayer(Integer layer) {
		this.layer = layer;
	}
	
	public void setNameA(String nameA) {
		this.nameA = nameA;
	}
	
	public void setNameB(String nameB) {
		this.nameB = nameB;
	}
	
	public void setNameC(String nameC) {
		this.nameC = nameC;
	}
	
	public void setNo(int no) {
		this.no = no;
	}
	
}
