package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class LinkAttachmentDataResponse extends ExtensionData implements Serializable {
    private String linkAttachmentItem;

    public String getLinkAttachmentItem() {
        return linkAttachmentItem;
    }

    public void setLinkAttachmentItem(String linkAttachmentItem) {
        this.linkAttachmentItem = linkAttachmentItem;
    }
}
