/*
 * Holds one attached file as four strings: an attach name, a file name, an original file name and
 * a URL, each null until its setter runs.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class FileAttachmentData extends ExtensionData implements Serializable {
    private String attachName;
    private String fileName;
    /**
     * Kept apart from fileName, so the two names can differ; nothing here keeps them in sync.
     */
    private String fileOriginalName;
    private String fileUrl;

    public String getAttachName() {
        return attachName;
    }

    public void setAttachName(String attachName) {
        this.attachName = attachName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileOriginalName() {
        return fileOriginalName;
    }

    public void setFileOriginalName(String fileOriginalName) {
        this.fileOriginalName = fileOriginalName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
