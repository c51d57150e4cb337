package com.lorderel.api.data.geocode;

import java.io.Serializable;

public class Address_components implements Serializable {
    private String long_name;
    private int types;

    public String getLong_name() {
        return long_name;
    }

    public void setLong_name(String long_name) {
        this.long_name = long_name;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }
}
