package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class Language extends ExtensionData implements Serializable {
    private ArrayList<Object> hear;
    private ArrayList<Object> read;
    private ArrayList<Object> say;
    private ArrayList<Object> write;

    public ArrayList<Object> getHear() {
        return hear;
    }

    public void setHear(ArrayList<Object> hear) {
        this.hear = hear;
    }

    public ArrayList<Object> getRead() {
        return read;
    }

    public void setRead(ArrayList<Object> read) {
        this.read = read;
    }

    public ArrayList<Object> getSay() {
        return say;
    }

    public void setSay(ArrayList<Object> say) {
        this.say = say;
    }

    public ArrayList<Object> getWrite() {
        return write;
    }

    public void setWrite(ArrayList<Object> write) {
        this.write = write;
    }
}
