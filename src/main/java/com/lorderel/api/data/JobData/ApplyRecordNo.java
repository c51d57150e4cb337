/*
 * Two strings, both null until set, with plain accessors and no checks; nothing here ties them to
 * an ApplyRecordData, though that class has fields of the same names.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** A selected application record: its sid and eno. */
public class ApplyRecordNo implements Serializable {
    private String sid;
    private String eno;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getEno() {
        return eno;
    }

    public void setEno(String eno) {
        this.eno = eno;
    }
}
