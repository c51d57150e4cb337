/*
 * Models a test report as a nested tree: the outer class holds one Payload, and Payload holds two
 * ints, lists of dimension names, scores and norms, and lists of the nested types advs, weaks and
 * planets. Every nested type is static and Serializable, so each can be built and serialized
 * without an outer instance. The accessors only store and return references, so a list read from a
 * getter is the same list the Payload keeps, and changes made through it show in the report.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** A talent test report (40005). */
public class ReportData extends ExtensionData implements Serializable {
    /**
     * Stays null until set, so callers reading the report must check it before reaching any list
     * inside.
     */
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    /**
     * Static, so a Payload holds no reference to a ReportData; a non-static inner class would
     * carry one, and Java serialization would write the enclosing object along with it.
     */
    public static class Payload implements Serializable {
        private int trusty;
        private int reliable;
        /**
         * dimes, scores and norms are separate lists; nothing here keeps them the same length or
         * in the same order, so a caller pairing them by index must check all three sizes.
         */
        private ArrayList<String> dimes;
        private ArrayList<Integer> scores;
        private ArrayList<Integer> norms;
        /**
         * Each of these fields is named after its element class; Java keeps type names and
         * variable names apart, so ArrayList<advs> still resolves to the nested class advs.
         */
        private ArrayList<advs> advs;
        private ArrayList<weaks> weaks;
        private ArrayList<planets> planets;

        public int getTrusty() {
            return trusty;
        }

        public void setTrusty(int trusty) {
            this.trusty = trusty;
        }

        public int getReliable() {
            return reliable;
        }

        public void setReliable(int reliable) {
            this.reliable = reliable;
        }

        public ArrayList<String> getDimes() {
            return dimes;
        }

        public void setDimes(ArrayList<String> dimes) {
            this.dimes = dimes;
        }

        public ArrayList<Integer> getScores() {
            return scores;
        }

        public void setScores(ArrayList<Integer> scores) {
            this.scores = scores;
        }

        public ArrayList<Integer> getNorms() {
            return norms;
        }

        public void setNorms(ArrayList<Integer> norms) {
            this.norms = norms;
        }

        public ArrayList<advs> getAdvs() {
            return advs;
        }

        public void setAdvs(ArrayList<advs> advs) {
            this.advs = advs;
        }

        public ArrayList<weaks> getWeaks() {
            return weaks;
        }

        public void setWeaks(ArrayList<weaks> weaks) {
            this.weaks = weaks;
        }

        public ArrayList<planets> getPlanets() {
            return planets;
        }

        public void setPlanets(ArrayList<planets> planets) {
            this.planets = planets;
        }
    }

    /**
     * Holds a name, an int score, an int pr and an analysis text, each read and written as given.
     */
    public static class advs implements Serializable {
        private String name;
        private int score;
        private int pr;
        private String analysis;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getPr() {
            return pr;
        }

        public void setPr(int pr) {
            this.pr = pr;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }
    }

    /** A dimension the member scored below its norm: the same fields as advs. */
    public static class weaks implements Serializable {
        /**
         * Being a class separate from advs, a list of one can't be assigned to a list of the
         * other; the data has to be copied field by field.
         */
        private String name;
        private int score;
        private int pr;
        private String analysis;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getPr() {
            return pr;
        }

        public void setPr(int pr) {
            this.pr = pr;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }
    }

    /** A kind of work that suits the member's profile. */
    public static class planets implements Serializable {
        /**
         * Holds only a name and a description text, both null until set.
         */
        private String name;
        private String description;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
