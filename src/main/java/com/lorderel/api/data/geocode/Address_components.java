/*
 * One component of a geocoding answer: its long name plus the type tags it carries, each stored
 * and returned exactly as given.
 */
package com.lorderel.api.data.geocode;

import java.io.Serializable;
import java.util.List;

public class Address_components implements Serializable {
    private String long_name;
    /**
     * Null until setTypes runs, so check it before iterating.
     */
    private List<String> types;

    public String getLong_name() {
        return long_name;
    }

    public void setLong_name(String long_name) {
        this.long_name = long_name;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }
}
