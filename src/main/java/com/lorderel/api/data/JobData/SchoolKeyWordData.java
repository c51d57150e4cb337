/*
 * Holds a single keyword string behind a plain getter and setter; it reads null until set.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class SchoolKeyWordData extends ExtensionData implements Serializable {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
