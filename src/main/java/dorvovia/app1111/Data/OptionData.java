/*
 * Holds one selectable option: a numeric code, a name, a selection flag and an all-items flag. Its
 * level comes from the code's digits unless one is given, and isSameParent uses that level to
 * compare the parent groups of two codes.
 */
package dorvovia.app1111.Data;

public class OptionData {

	private Long code;
	private boolean isSelected = false;
	private String name;
	/**
	 * A value of -1 means the level is not yet known, and getLayer then works it out.
	 */
	private Integer layer;
	private boolean isAllItem = false;
	
	public OptionData() {
		this(0L,"");
	}
	
	public OptionData(int code,String name) {
		this((long)code,name);
	}
	
	public OptionData(Long code,String name) {
		this(code,name,-1);
	}
	
	public OptionData(Long code,String name,Integer layer) {		
		this.code = code;
		this.name = name;
		this.layer = layer;
	}

	public Long getCode() {
		return code;
	}

	public Integer getLayer() {

		// A -1 layer is worked out once and then kept: 120000 gives 1, 120100 gives 2 and 120101
		// gives 3.
		if (layer == -1) {
			if (getCode() % 10000 == 0)
				layer = 1;
			else if (getCode() % 100 == 0)
				layer = 2;
			else
				layer = 3;
		}
		return layer;
	}

	public String getName() {
		return name;
	}

	public boolean isAllItem() {
		return isAllItem;
	}

	/**
	 * Level 1 compares code/10000 and every other level compares code/100, so 120100 and 120199
	 * both give 1201 and the result is true.
	 */
	public boolean isSameParent(OptionData option) {
		if(getLayer()==1) { //大類一樣
			if(getCode()/10000==option.getCode()/10000)
				return true;
			else
				return false;			
		} 
		else { //中類一樣即可
			if(getCode()/100==option.getCode()/100)
				return true;
			else
				return false;
		}			
	}
	
	public boolean isSelected() {
		return isSelected;
	}

	public void setAllItem(boolean isAllItem) {
		this.isAllItem = isAllItem;
	}

	public void setCode(Long code) {
		this.code = code;
	}

	public void setLayer(Integer layer) {
		this.layer = layer;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	
	@Override
	public String toString() {		
		return "{" + getLayer() + "," + getCode() + "," + getName() +","+isSelected()+"}";
	}
}
