/*
 * Carries a list of recommended jobs together with four plain-string filter values: job category,
 * job type, location and user id. Each RecommedItem is a flat, serializable record for one job
 * card. Like the outer class, it only stores what its setters are given, with no checks and no
 * derived values. Reference fields start as null, and int and boolean fields start as 0 and false,
 * until a setter runs.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** The recommended jobs of the home page (30031 and 30025). */
public class HomeRecommedDataNew extends ExtensionData implements Serializable {
    /**
     * The recommended jobs, kept in the order they were set; it is null until setRecommendlist is
     * called.
     */
    private ArrayList<RecommedItem> recommendlist;
    /**
     * These four filter values sit beside the list and are not tied to its items, so changing one
     * does not change any RecommedItem.
     */
    private String jobCategory;
    private String jobType;
    private String location;
    private String userId;

    public ArrayList<RecommedItem> getRecommendlist() {
        return recommendlist;
    }

    /**
     * Stores the reference it is given, so later changes the caller makes to that list also show
     * through getRecommendlist.
     */
    public void setRecommendlist(ArrayList<RecommedItem> recommendlist) {
        this.recommendlist = recommendlist;
    }

    public String getJobCategory() {
        return jobCategory;
    }

    public void setJobCategory(String jobCategory) {
        this.jobCategory = jobCategory;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * One recommended job card: ids and names for the position and the company, the logo, the
     * district and the salary text, plus counters and flags.
     */
    public static class RecommedItem implements Serializable {
        private String positionID;
        private String position;
        private String companyID;
        private String companyName;
        private String companyLogo;
        private String district;
        /**
         * Salary and salaryCommit are free text, so any range, unit or currency is whatever string
         * was set; nothing here parses them.
         */
        private String salary;
        private String salaryCommit;
        /**
         * Stored as a bare int; no constants in this class give names to its values.
         */
        private int role;
        private String fastOnJobTime;
        private String handpickedUrl;
        /**
         * positionViews and rinitiative are ints that read 0 when never set, so a card with no
         * data shows zero.
         */
        private int positionViews;
        private int rinitiative;
        /**
         * These three flags read false when never set; isKKLab, isRecruitFlag and isTop return
         * them.
         */
        private boolean KKLab;
        private boolean recruitFlag;
        private boolean top;

        public String getPositionID() {
            return positionID;
        }

        public void setPositionID(String positionID) {
            this.positionID = positionID;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getCompanyID() {
            return companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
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

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getFastOnJobTime() {
            return fastOnJobTime;
        }

        public void setFastOnJobTime(String fastOnJobTime) {
            this.fastOnJobTime = fastOnJobTime;
        }

        public String getHandpickedUrl() {
            return handpickedUrl;
        }

        public void setHandpickedUrl(String handpickedUrl) {
            this.handpickedUrl = handpickedUrl;
        }

        public int getPositionViews() {
            return positionViews;
        }

        public void setPositionViews(int positionViews) {
            this.positionViews = positionViews;
        }

        public int getRinitiative() {
            return rinitiative;
        }

        public void setRinitiative(int rinitiative) {
            this.rinitiative = rinitiative;
        }

        public boolean isKKLab() {
            return KKLab;
        }

        public void setKKLab(boolean KKLab) {
            this.KKLab = KKLab;
        }

        public boolean isRecruitFlag() {
            return recruitFlag;
        }

        public void setRecruitFlag(boolean recruitFlag) {
            this.recruitFlag = recruitFlag;
        }

        public boolean isTop() {
            return top;
        }

        public void setTop(boolean top) {
            this.top = top;
        }
    }
}
