/*
 * Carries job search results as a list of nested Data items and a separate total count. Each Data
 * item holds one job's text fields, flags and counters, and nests an ApplyNumber object, a list of
 * Icon entries and a list of SearchConditionInfo. The classes here only store what they are given;
 * no field is checked or derived.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.newapi.model.SearchConditionInfo;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Jobs found (20003): the search items, which ConvertUtils turns into JobData. */
public class JobListData extends ExtensionData implements Serializable {
    /**
     * Has no initializer, so getList() returns null until setList is called; callers should check
     * before iterating.
     */
    private ArrayList<Data> list;

    public ArrayList<Data> getList() {
        return list;
    }

    public void setList(ArrayList<Data> list) {
        this.list = list;
    }

    /**
     * Defaults to 0 when never set, which looks the same as a search with no hits.
     */
    private int totalCount;

    /** How many jobs the search found in all. */
    public int totalCount() {
    return totalCount;
    }

    /**
     * Paired with totalCount(), which has no get prefix, so code that reads this value must call
     * totalCount() by that name.
     */
    public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
    }

    /**
     * One job in the result list. Strings default to null, ints and booleans to 0 and false, and
     * the one Integer field, deliveryType, to null, so missing values keep those defaults.
     */
    public static class Data implements Serializable {
        private String job_id;
        private String job_name;
        private String corp_id;
        private String corp_name;
        private String image_url;
        /**
         * salary and salaryCommit are stored as text, so any numeric use needs parsing by the
         * reader.
         */
        private String salary;
        private String salaryCommit;
        private String intro;
        /**
         * date, mailtime and fastOnJobTime are plain text; no time format is parsed or checked
         * here.
         */
        private String date;
        private String workcity;
        private String experience;
        private String companyTradeID;
        private String mailtime;
        private String handpickedUrl;
        private String fastOnJobTime;
        private int role;
        /**
         * Boxed Integer, unlike role and isMultiApply, so it can be null and a getter result must
         * be null-checked before unboxing into an int.
         */
        private Integer deliveryType;
        private int isMultiApply;
        /**
         * For the three boolean fields the setter drops the is prefix of the field: isFeature()
         * pairs with setFeature, isRecruitFlag() with setRecruitFlag, isShowLinkPlaceImage() with
         * setShowLinkPlaceImage.
         */
        private boolean isFeature;
        private boolean isRecruitFlag;
        private boolean isShowLinkPlaceImage;
        /**
         * apply_number, icon and searchConditionInfo have no initializer and stay null until set.
         */
        private ApplyNumber apply_number;
        private ArrayList<Icon> icon;
        /**
         * Declared as List rather than ArrayList, so setSearchConditionInfo accepts any List
         * implementation.
         */
        private List<SearchConditionInfo> searchConditionInfo;

        public String getJob_id() {
            return job_id;
        }

        public void setJob_id(String job_id) {
            this.job_id = job_id;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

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

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getSalaryCommit() {
            return salaryCommit;
        }

        public void setSalaryCommit(String salaryCommit) {
            this.salaryCommit = salaryCommit;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWorkcity() {
            return workcity;
        }

        public void setWorkcity(String workcity) {
            this.workcity = workcity;
        }

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public String getCompanyTradeID() {
            return companyTradeID;
        }

        public void setCompanyTradeID(String companyTradeID) {
            this.companyTradeID = companyTradeID;
        }

        public String getMailtime() {
            return mailtime;
        }

        public void setMailtime(String mailtime) {
            this.mailtime = mailtime;
        }

        public String getHandpickedUrl() {
            return handpickedUrl;
        }

        public void setHandpickedUrl(String handpickedUrl) {
            this.handpickedUrl = handpickedUrl;
        }

        public String getFastOnJobTime() {
            return fastOnJobTime;
        }

        public void setFastOnJobTime(String fastOnJobTime) {
            this.fastOnJobTime = fastOnJobTime;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public Integer getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(Integer deliveryType) {
            this.deliveryType = deliveryType;
        }

        public int getIsMultiApply() {
            return isMultiApply;
        }

        public void setIsMultiApply(int isMultiApply) {
            this.isMultiApply = isMultiApply;
        }

        public boolean isFeature() {
            return isFeature;
        }

        public void setFeature(boolean isFeature) {
            this.isFeature = isFeature;
        }

        public boolean isRecruitFlag() {
            return isRecruitFlag;
        }

        public void setRecruitFlag(boolean isRecruitFlag) {
            this.isRecruitFlag = isRecruitFlag;
        }

        public boolean isShowLinkPlaceImage() {
            return isShowLinkPlaceImage;
        }

        public void setShowLinkPlaceImage(boolean isShowLinkPlaceImage) {
            this.isShowLinkPlaceImage = isShowLinkPlaceImage;
        }

        public ApplyNumber getApply_number() {
            return apply_number;
        }

        public void setApply_number(ApplyNumber apply_number) {
            this.apply_number = apply_number;
        }

        /**
         * Returns the stored list itself, so changes made by a caller show up in this Data object.
         */
        public ArrayList<Icon> getIcon() {
            return icon;
        }

        public void setIcon(ArrayList<Icon> icon) {
            this.icon = icon;
        }

        public List<SearchConditionInfo> getSearchConditionInfo() {
            return searchConditionInfo;
        }

        public void setSearchConditionInfo(List<SearchConditionInfo> searchConditionInfo) {
            this.searchConditionInfo = searchConditionInfo;
        }

        /**
         * Declared after the other accessors but an ordinary field of Data all the same; it
         * defaults to false.
         */
        private boolean is_read;

        public boolean isIs_read() {
        return is_read;
        }

        public void setIs_read(boolean is_read) {
        this.is_read = is_read;
        }

        /**
         * Wraps a single int counter; an absent value reads as 0.
         */
        public static class ApplyNumber implements Serializable {
            private int positionView;

            public int getPositionView() {
                return positionView;
            }

            public void setPositionView(int positionView) {
                this.positionView = positionView;
            }
        }

        /**
         * One icon entry with two text fields, style and title, both null until set.
         */
        public static class Icon implements Serializable {
            private String style;
            private String title;

            public String getStyle() {
                return style;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
