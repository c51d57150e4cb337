package com.lorderel.api.data.JobPost;

import java.io.Serializable;

public class NoticeTabListType implements Serializable {
    private int fieldSortC;
    // every mail type (CompanyNoticeType.ALL_NOTICE), as the mail page's type sheet starts; 0 is the general notices alone
    private int fieldSortM = -1;

    public int getFieldSortC() {
        return fieldSortC;
    }

    public void setFieldSortC(int fieldSortC) {
        this.fieldSortC = fieldSortC;
    }

    public int getFieldSortM() {
        return fieldSortM;
    }

    public void setFieldSortM(int fieldSortM) {
        this.fieldSortM = fieldSortM;
    }
}
