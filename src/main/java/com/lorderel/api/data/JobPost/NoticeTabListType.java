package com.lorderel.api.data.JobPost;

import java.io.Serializable;

public class NoticeTabListType implements Serializable {
    private int fieldSortC;
    private int fieldSortM;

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
