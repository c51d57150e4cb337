/*
 * Describes one attachment by four strings: an exhibit name, a file number, a file URL and a
 * serial.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class LinkAttachmentItem extends ExtensionData implements Serializable {
    private String exhibitName;
    /**
     * fileNo and serial are text, not numbers, so leading zeros or letters survive as given; all
     * four fields are null until set.
     */
    private String fileNo;
    private String fileUrl;
    private String serial;

    public String getExhibitName() {
        return exhibitName;
    }

    public void setExhibitName(String exhibitName) {
        this.exhibitName = exhibitName;
    }

    public String getFileNo() {
        return fileNo;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
