package com.lorderel.api.data.JobPost;

import java.io.Serializable;

public class SearchItemArray implements Serializable {
    private String arr;

    public String getArr() {
        return arr;
    }

    public void setArr(String arr) {
        this.arr = arr;
    }
}
