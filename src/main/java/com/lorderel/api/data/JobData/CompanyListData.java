/*
 * Holds a company search answer as an int count and a list of nested Data items with snake_case
 * field names. The count is stored apart from the list, and nothing here ties it to list.size(),
 * so the two can differ.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** Companies found (20002): the search items, which ConvertUtils turns into CompanyData. */
public class CompanyListData extends ExtensionData implements Serializable {
    private int count;
    private ArrayList<Data> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<Data> getList() {
        return list;
    }

    public void setList(ArrayList<Data> list) {
        this.list = list;
    }

    public static class Data implements Serializable {
        /**
         * These snake_case names, such as corp_id, differ from CompanyData's companyId, so values
         * have to be copied field by field when moving between the two.
         */
        private String corp_id;
        private String corp_name;
        private String image_url;
        private String handpickedUrl;
        private int job_number;
        /**
         * The field isHappy_corp is read by isHappy_corp() and written by setHappy_corp(), so the
         * setter name drops the is prefix while the getter keeps it.
         */
        private boolean isHappy_corp;
        /**
         * area and category are lists of plain strings returned by reference; either may be null
         * when unset.
         */
        private ArrayList<String> area;
        private ArrayList<String> category;

        public String getCorp_id() {
            return corp_id;
        }

        public void setCorp_id(String corp_id) {
            this.corp_id = corp_id;
        }

        public String getCorp_name() {
            return corp_name;
        }

        public void setCorp_name(String corp_name) {
            this.corp_name = corp_name;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getHandpickedUrl() {
            return handpickedUrl;
        }

        public void setHandpickedUrl(String handpickedUrl) {
            this.handpickedUrl = handpickedUrl;
        }

        public int getJob_number() {
            return job_number;
        }

        public void setJob_number(int job_number) {
            this.job_number = job_number;
        }

        public boolean isHappy_corp() {
            return isHappy_corp;
        }

        public void setHappy_corp(boolean isHappy_corp) {
            this.isHappy_corp = isHappy_corp;
        }

        public ArrayList<String> getArea() {
            return area;
        }

        public void setArea(ArrayList<String> area) {
            this.area = area;
        }

        public ArrayList<String> getCategory() {
            return category;
        }

        public void setCategory(ArrayList<String> category) {
            this.category = category;
        }

        /**
         * Declared after the methods, which Java allows; its getter isIs_read puts a second is
         * prefix in front of the field name.
         */
        private boolean is_read;

        public boolean isIs_read() {
        return is_read;
        }

        public void setIs_read(boolean is_read) {
        this.is_read = is_read;
        }
    }
}
