/*
 * Holds one boolean result, reachable through two getters, isDelCollect and getDelCollect, that
 * both return the same field, which is false until set.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class DelCollectJobResult extends ExtensionData implements Serializable {
    private boolean delCollect;

    public boolean isDelCollect() {
        return delCollect;
    }

    public void setDelCollect(boolean delCollect) {
        this.delCollect = delCollect;
    }

    public boolean getDelCollect() {
        return delCollect;
    }
}
