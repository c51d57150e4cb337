/*
 * Holds job counts in four lists: one of AreaData and three of Position, position1 to position3.
 * Each entry pairs a code number with an int count; areas add a childcodes string and positions
 * add a code name.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** Job counts by area and position (20111). */
public class PositionTotalCount extends ExtensionData implements Serializable {
    /**
     * All four lists are null until set; no relation between the three position lists is enforced
     * here.
     */
    private ArrayList<AreaData> area;
    private ArrayList<Position> position1;
    private ArrayList<Position> position2;
    private ArrayList<Position> position3;

    public ArrayList<AreaData> getArea() {
        return area;
    }

    public void setArea(ArrayList<AreaData> area) {
        this.area = area;
    }

    public ArrayList<Position> getPosition1() {
        return position1;
    }

    public void setPosition1(ArrayList<Position> position1) {
        this.position1 = position1;
    }

    public ArrayList<Position> getPosition2() {
        return position2;
    }

    public void setPosition2(ArrayList<Position> position2) {
        this.position2 = position2;
    }

    public ArrayList<Position> getPosition3() {
        return position3;
    }

    public void setPosition3(ArrayList<Position> position3) {
        this.position3 = position3;
    }

    public static class AreaData implements Serializable {
        private String codeno;
        /**
         * childcodes is a single string, not a list, so splitting it into separate codes is left
         * to callers.
         */
        private String childcodes;
        /**
         * Counts are ints defaulting to 0, so an entry missing its count reads as zero jobs.
         */
        private int count;

        public String getCodeno() {
            return codeno;
        }

        public void setCodeno(String codeno) {
            this.codeno = codeno;
        }

        public String getChildcodes() {
            return childcodes;
        }

        public void setChildcodes(String childcodes) {
            this.childcodes = childcodes;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public static class Position implements Serializable {
        /**
         * Position repeats the codeno and count fields of AreaData but is a separate class with no
         * shared parent.
         */
        private String codeno;
        private String codename;
        private int count;

        public String getCodeno() {
            return codeno;
        }

        public void setCodeno(String codeno) {
            this.codeno = codeno;
        }

        public String getCodename() {
            return codename;
        }

        public void setCodename(String codename) {
            this.codename = codename;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
