package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** The work information page (30007): its sections, each with a title, a link and its items; the version cached with it. */
public class newUnitData implements Serializable {
    private String version;
    private ArrayList<Unit> list;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public ArrayList<Unit> getList() {
        return list;
    }

    public void setList(ArrayList<Unit> list) {
        this.list = list;
    }

    /** One section: its title, the page its "more" button opens, and its items. */
    public static class Unit implements Serializable {
        private String name;
        private String web;
        private ArrayList<ContentItemNew> jobSupplySub;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWeb() {
            return web;
        }

        public void setWeb(String web) {
            this.web = web;
        }

        public ArrayList<ContentItemNew> getJobSupplySub() {
            return jobSupplySub;
        }

        public void setJobSupplySub(ArrayList<ContentItemNew> jobSupplySub) {
            this.jobSupplySub = jobSupplySub;
        }
    }
}
