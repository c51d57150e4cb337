/*
 * Wraps a list of LinkAttachmentItem entries with a getter and setter.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** The link attachments of a resume (20203). */
public class LinkAttachmentDataResponse extends ExtensionData implements Serializable {
    /**
     * Null until set, so readers must check before looping.
     */
    private ArrayList<LinkAttachmentItem> linkAttachmentItem;

    public ArrayList<LinkAttachmentItem> getLinkAttachmentItem() {
        return linkAttachmentItem;
    }

    public void setLinkAttachmentItem(ArrayList<LinkAttachmentItem> linkAttachmentItem) {
        this.linkAttachmentItem = linkAttachmentItem;
    }
}
