/*
 * Wraps one list of Item entries, each holding five Strings with plain accessors. The list is
 * returned and replaced by reference and is null until setArr is called.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;
import java.util.ArrayList;

/** The parameter menus (t type, n name, k key, v text, s code). */
public class SearchItemArray implements Serializable {
    private ArrayList<Item> arr;

    public ArrayList<Item> getArr() {
        return arr;
    }

    public void setArr(ArrayList<Item> arr) {
        this.arr = arr;
    }

    /**
     * A static nested class, so an Item can be created without an enclosing SearchItemArray. Every
     * field is a String, including s, so a numeric code stays text and any conversion happens
     * outside these accessors.
     */
    public static class Item implements Serializable {
        private String t;
        private String n;
        private String k;
        private String v;
        private String s;

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }

        public String getS() {
            return s;
        }

        public void setS(String s) {
            this.s = s;
        }
    }
}
