/*
 * Holds a picker's chosen output text, an allowed range as two long values, a selected long value
 * and a default Date, all as plain mutable fields with no range checks.
 */
package com.lorderel.CustomLib.view.MultiPicker;

import java.util.Date;

public class DateData {
	private String outputDate;//選擇完的日期
	private long startDate;// 限制好的最小時間
	private long endDate;//限制好的最大時間
    private Date defultDate;
	public  long getSelectDate() {
		return selectDate;
	}
	public void setSelectDate(long selectDate) {
		this.selectDate = selectDate;
	}
	private long selectDate;
	public  Date getDefultDate() {
		return defultDate;
	}
	public  String getOutputDate() {
		return outputDate;
	}
	public  long getStartDate() {
		return startDate;
	}
	public  long getEndDate() {
		return endDate;
	}
	public  void setEndDate(long endDate) {
		this.endDate = endDate;
	}
	public  void setOutputDate(String outputDate) {
		this.outputDate = outputDate;
	}


	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	/**
	 * Despite its name, this overload stores into defultDate, which getDefultDate reads;
	 * selectDate changes only through the long overload.
	 */
	public void setSelectDate(Date defultDate)
    {
        this.defultDate =  defultDate;
    }

}
