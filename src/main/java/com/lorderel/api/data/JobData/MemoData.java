package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class MemoData extends ExtensionData implements Serializable {
    private String memoContent;
    private String memoTitle;

    public String getMemoContent() {
        return memoContent;
    }

    public void setMemoContent(String memoContent) {
        this.memoContent = memoContent;
    }

    public String getMemoTitle() {
        return memoTitle;
    }

    public void setMemoTitle(String memoTitle) {
        this.memoTitle = memoTitle;
    }
}
