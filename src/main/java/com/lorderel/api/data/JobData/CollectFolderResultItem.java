/*
 * Holds one folder as an int id, a name and an int count, and does not extend ExtensionData,
 * unlike CollectFolderResult, which holds it in its lists.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** A collect folder: its id, name and how many it holds. */
public class CollectFolderResultItem implements Serializable {
    private int folderID;
    private String folderName;
    /**
     * Starts at 0, so an empty folder and an unset count look the same.
     */
    private int totalCount;

    public int getFolderID() {
        return folderID;
    }

    public void setFolderID(int folderID) {
        this.folderID = folderID;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
