/*
 * Groups hot keywords in one Result under three lists, job, parttime and company, each a list of
 * TopKey. A TopKey carries a msg string, an image address and a list of name/value Param pairs.
 * Only Param has behaviour beyond plain field access, namely its two constructors.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** The hot keywords (20103): for jobs, part-time jobs and companies. */
public class TopKeywordData extends ExtensionData implements Serializable {
    /**
     * Null until setResult runs, and each of the three lists inside it is also null until set.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private ArrayList<TopKey> job;
        private ArrayList<TopKey> parttime;
        private ArrayList<TopKey> company;

        public ArrayList<TopKey> getJob() {
            return job;
        }

        public void setJob(ArrayList<TopKey> job) {
            this.job = job;
        }

        public ArrayList<TopKey> getParttime() {
            return parttime;
        }

        public void setParttime(ArrayList<TopKey> parttime) {
            this.parttime = parttime;
        }

        public ArrayList<TopKey> getCompany() {
            return company;
        }

        public void setCompany(ArrayList<TopKey> company) {
            this.company = company;
        }

        /**
         * One keyword entry; its params list is returned by reference, so callers that add to it
         * change this entry.
         */
        public static class TopKey implements Serializable {
            private String msg;
            private String imageURL;
            private ArrayList<Param> params;

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getImageURL() {
                return imageURL;
            }

            public void setImageURL(String imageURL) {
                this.imageURL = imageURL;
            }

            public ArrayList<Param> getParams() {
                return params;
            }

            public void setParams(ArrayList<Param> params) {
                this.params = params;
            }

            public static class Param implements Serializable {
                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                /**
                 * Declaring the two-argument constructor removes Java's implicit no-argument one,
                 * so this empty constructor is what keeps new Param() compiling.
                 */
                public Param() {
                }

                /**
                 * Fills both fields at once: for example, new Param("keyword", "nurse") gives name
                 * "keyword" and value "nurse".
                 */
                public Param(String name, String value) {
                this.name = name;
                this.value = value;
                }
            }
        }
    }
}
