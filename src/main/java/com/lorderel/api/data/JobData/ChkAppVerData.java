/*
 * Holds a version check answer as a boxed status and a store string; status is an Integer, so it
 * stays null rather than 0 until set.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** The latest app version (20112). */
public class ChkAppVerData extends ExtensionData implements Serializable {
    private Integer status;
    private String store;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }
}
