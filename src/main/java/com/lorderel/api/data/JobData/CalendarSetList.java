/*
 * Holds two strings, calendarno and setdate, that either constructor may fill; setdate is kept as
 * text and never parsed here.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** A date a company offers for an interview. */
public class CalendarSetList implements Serializable {
    private String calendarno;
    private String setdate;

    public String getCalendarno() {
        return calendarno;
    }

    public void setCalendarno(String calendarno) {
        this.calendarno = calendarno;
    }

    public String getSetdate() {
        return setdate;
    }

    public void setSetdate(String setdate) {
        this.setdate = setdate;
    }

    /**
     * Java drops the implicit default constructor once another is declared, so this one keeps
     * no-argument creation possible; it leaves both fields null.
     */
    public CalendarSetList() {
    }

    public CalendarSetList(String calendarno, String setdate) {
    this.calendarno = calendarno;
    this.setdate = setdate;
    }
}
