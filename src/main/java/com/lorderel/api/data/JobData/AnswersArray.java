package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** One answer of the talent test: question number and chosen score. */
public class AnswersArray implements Serializable {
    private int sn;
    private int sc;

    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public int getSc() {
        return sc;
    }

    public void setSc(int sc) {
        this.sc = sc;
    }

    public AnswersArray(int sn, int sc) {
    this.sn = sn;
    this.sc = sc;
    }
}
