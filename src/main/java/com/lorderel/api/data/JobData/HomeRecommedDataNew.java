package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeRecommedDataNew extends ExtensionData implements Serializable {
    private ArrayList<Object> recommendlist;
    private String jobCategory;
    private String jobType;
    private String location;
    private String userId;

    public ArrayList<Object> getRecommendlist() {
        return recommendlist;
    }

    public void setRecommendlist(ArrayList<Object> recommendlist) {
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
}
