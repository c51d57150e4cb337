/*
 * Mutable triple of a type code, a number and a description, built either with the full
 * constructor or with the empty one followed by setters. Any field that is never set stays null.
 */
package dorvovia.app1111.Type;

public class SearchConditionType {

	private Integer type;
	private Integer no;
	private String des;

	public SearchConditionType(Integer type, Integer no, String des) {
		this.type = type;
		this.no = no;
		this.des = des;
	}

	public SearchConditionType() {

	}

	public String getDes() {
		return des;
	}

	public Integer getNo() {
		return no;
	}

	public Integer getType() {
		return type;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setNo(Integer no) {
		this.no = no;
	}

	public void setType(Integer type) {
		this.type = type;
	}

}
