/*
 * Holds the outcome of an upload: the file name as text and a success flag that reads false until
 * set.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class FeedBackUploadData extends ExtensionData implements Serializable {
    private String filename;
    private boolean success;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
