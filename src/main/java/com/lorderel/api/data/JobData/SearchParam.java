package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class SearchParam extends ExtensionData implements Serializable {
    private String ageLower;
    private String ageOver;
    private String categories;
    private String combineWord;
    private int companyNo;
    private String corporationName;
    private String correlation;
    private String currentPage;
    private String fStartMoney;
    private String fieldSort;
    private String filterFT;
    private String filterHI;
    private String filterPT;
    private String index;
    private String jobCategory;
    private String jobHeaders;
    private String keyword;
    private String nkn;
    private String nt;
    private String orderType;
    private String pageURL;
    private String serverSearch;
    private String jobTypeSource;
    private String keywordOrder;
    private String keywords;
    private String pageSource;
    private String sex;
    private String tStartMoney;
    private String title;
    private String type;
    private String userID;
    private String workLoc;

    public String getAgeLower() {
        return ageLower;
    }

    public void setAgeLower(String ageLower) {
        this.ageLower = ageLower;
    }

    public String getAgeOver() {
        return ageOver;
    }

    public void setAgeOver(String ageOver) {
        this.ageOver = ageOver;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public String getCombineWord() {
        return combineWord;
    }

    public void setCombineWord(String combineWord) {
        this.combineWord = combineWord;
    }

    public int getCompanyNo() {
        return companyNo;
    }

    public void setCompanyNo(int companyNo) {
        this.companyNo = companyNo;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public String getCorrelation() {
        return correlation;
    }

    public void setCorrelation(String correlation) {
        this.correlation = correlation;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getFStartMoney() {
        return fStartMoney;
    }

    public void setFStartMoney(String fStartMoney) {
        this.fStartMoney = fStartMoney;
    }

    public String getFieldSort() {
        return fieldSort;
    }

    public void setFieldSort(String fieldSort) {
        this.fieldSort = fieldSort;
    }

    public String getFilterFT() {
        return filterFT;
    }

    public void setFilterFT(String filterFT) {
        this.filterFT = filterFT;
    }

    public String getFilterHI() {
        return filterHI;
    }

    public void setFilterHI(String filterHI) {
        this.filterHI = filterHI;
    }

    public String getFilterPT() {
        return filterPT;
    }

    public void setFilterPT(String filterPT) {
        this.filterPT = filterPT;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getJobCategory() {
        return jobCategory;
    }

    public void setJobCategory(String jobCategory) {
        this.jobCategory = jobCategory;
    }

    public String getJobHeaders() {
        return jobHeaders;
    }

    public void setJobHeaders(String jobHeaders) {
        this.jobHeaders = jobHeaders;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getNkn() {
        return nkn;
    }

    public void setNkn(String nkn) {
        this.nkn = nkn;
    }

    public String getNt() {
        return nt;
    }

    public void setNt(String nt) {
        this.nt = nt;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPageURL() {
        return pageURL;
    }

    public void setPageURL(String pageURL) {
        this.pageURL = pageURL;
    }

    public String getServerSearch() {
        return serverSearch;
    }

    public void setServerSearch(String serverSearch) {
        this.serverSearch = serverSearch;
    }

    public String getJobTypeSource() {
        return jobTypeSource;
    }

    public void setJobTypeSource(String jobTypeSource) {
        this.jobTypeSource = jobTypeSource;
    }

    public String getKeywordOrder() {
        return keywordOrder;
    }

    public void setKeywordOrder(String keywordOrder) {
        this.keywordOrder = keywordOrder;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getPageSource() {
        return pageSource;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTStartMoney() {
        return tStartMoney;
    }

    public void setTStartMoney(String tStartMoney) {
        this.tStartMoney = tStartMoney;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getWorkLoc() {
        return workLoc;
    }

    public void setWorkLoc(String workLoc) {
        this.workLoc = workLoc;
    }
}
