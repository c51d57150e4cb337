/*
 * Data holder for one coded trade entry with a number, a layer and three name variants. Through
 * SerializedName, Gson binds the JSON keys codeno, codetype, codenameA, codenameB and codenameC to
 * these fields.
 */
package dorvovia.app1111.Type;

import com.google.gson.annotations.SerializedName;

public class TradeType {

	/**
	 * This is a primitive int, so an absent codeno reads 0, while the Integer layer reads null.
	 */
	@SerializedName("codeno")
	private int no;
	
	@SerializedName("codetype")
	private Integer layer;
	
	@SerializedName("codenameA")
	private String nameA;
			
	@SerializedName("codenameB")
	private String nameB;
	
	@SerializedName("codenameC")
	private String nameC;
	
	/**
	 * Empty constructor for deserialization, leaving fields at their default values.
	 */
	public TradeType(){
		
	}
	
	public TradeType(int no, Integer layer, String nameA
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
