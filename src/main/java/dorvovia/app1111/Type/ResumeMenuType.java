/*
 * Serializable menu entry made of a type, a number and a description. Its toString returns the
 * description, so the entry shows as that text wherever it is turned into a string.
 */
package dorvovia.app1111.Type;

import java.io.Serializable;

public class ResumeMenuType implements Cloneable, Serializable {
	/**
	 * A fixed ID keeps Java serialization from working out one from the class shape.
	 */
	private static final long serialVersionUID = 1;

	private Integer type;
	private Integer no;
	private String des;

	public ResumeMenuType(Integer type, Integer no, String des) {
		this.type = type;
		this.no = no;
		this.des = des;
	}

	public ResumeMenuType() {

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
	
	/**
	 * This returns null when des was never set, for example after the empty constructor.
	 */
	@Override
	public String toString(){	
		return this.des;		
	}
}
