/*
 * Holds the parameters of one keyword job search as plain fields: the words searched, paging, sort
 * and filter settings, a user and a company, salary and age bounds, and page tracking values.
 * Every accessor only stores or returns its field, with no checks, so strings and lists stay null
 * and ints stay 0 until set. Many field names match SearchData properties, but nothing here copies
 * values between the two.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.List;

/** The parameters of a keyword job search (getJobListByKeywordNew / getWorkListByNew). */
public class SearchParam implements Serializable {
    /**
     * keyword is one string while keywords below is a list; each is set on its own, and nothing
     * here keeps them in step.
     */
    private String keyword;
    private String combineWord;
    private String title;
    private int type;
    /**
     * index, size and currentPage are independent ints; no setter derives one from another, so a
     * caller that pages through results must keep them consistent.
     */
    private int index;
    private int size;
    private int currentPage;
    private int fieldSort;
    /**
     * orderType is a String here, as in SearchData, while fieldSort is an int.
     */
    private String orderType;
    /**
     * filterFT, filterPT and filterHI are three separate strings, each null until set.
     */
    private String filterFT;
    private String filterPT;
    private String filterHI;
    /**
     * userID and companyNo read 0 when unset, and the class can't tell that apart from a real 0.
     */
    private int userID;
    /**
     * isPersonal is an int rather than a boolean, so its getter is getIsPersonal.
     */
    private int isPersonal;
    private int companyNo;
    private String corporationName;
    /**
     * A wildcard list: the setter accepts a list of any element type, and readers get its elements
     * only as Object.
     */
    private List<?> categories;
    private String jobCategory;
    private String jobHeaders;
    private String jobTypeSource;
    private String workLoc;
    /**
     * The salary bounds are strings, so nothing compares them or checks that fStartMoney is below
     * tStartMoney.
     */
    private String fStartMoney;
    private String tStartMoney;
    /**
     * Both isCorrelation and getCorrelation at the end return this field, and setCorrelation is
     * its only setter.
     */
    private boolean correlation;
    private String sex;
    /**
     * ageLower and ageOver are strings as well, with no range check.
     */
    private String ageLower;
    private String ageOver;
    /**
     * keywordOrder and keywords share their names with the private SearchData fields read by
     * getKeywordOrder and getKeywords.
     */
    private String keywordOrder;
    private List<String> keywords;
    private String nkn;
    private String nt;
    /**
     * pageURL is text and pageSource an int; both are only stored here.
     */
    private String pageURL;
    private int pageSource;
    /**
     * Typed Object, so any value fits, and a reader has to cast it to the type it expects.
     */
    private Object serverSearch;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCombineWord() {
        return combineWord;
    }

    public void setCombineWord(String combineWord) {
        this.combineWord = combineWord;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getFieldSort() {
        return fieldSort;
    }

    public void setFieldSort(int fieldSort) {
        this.fieldSort = fieldSort;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getFilterFT() {
        return filterFT;
    }

    public void setFilterFT(String filterFT) {
        this.filterFT = filterFT;
    }

    public String getFilterPT() {
        return filterPT;
    }

    public void setFilterPT(String filterPT) {
        this.filterPT = filterPT;
    }

    public String getFilterHI() {
        return filterHI;
    }

    public void setFilterHI(String filterHI) {
        this.filterHI = filterHI;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getIsPersonal() {
        return isPersonal;
    }

    public void setIsPersonal(int isPersonal) {
        this.isPersonal = isPersonal;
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

    public List<?> getCategories() {
        return categories;
    }

    public void setCategories(List<?> categories) {
        this.categories = categories;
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

    public String getJobTypeSource() {
        return jobTypeSource;
    }

    public void setJobTypeSource(String jobTypeSource) {
        this.jobTypeSource = jobTypeSource;
    }

    public String getWorkLoc() {
        return workLoc;
    }

    public void setWorkLoc(String workLoc) {
        this.workLoc = workLoc;
    }

    public String getFStartMoney() {
        return fStartMoney;
    }

    public void setFStartMoney(String fStartMoney) {
        this.fStartMoney = fStartMoney;
    }

    public String getTStartMoney() {
        return tStartMoney;
    }

    public void setTStartMoney(String tStartMoney) {
        this.tStartMoney = tStartMoney;
    }

    public boolean isCorrelation() {
        return correlation;
    }

    public void setCorrelation(boolean correlation) {
        this.correlation = correlation;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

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

    public String getKeywordOrder() {
        return keywordOrder;
    }

    public void setKeywordOrder(String keywordOrder) {
        this.keywordOrder = keywordOrder;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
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

    public String getPageURL() {
        return pageURL;
    }

    public void setPageURL(String pageURL) {
        this.pageURL = pageURL;
    }

    public int getPageSource() {
        return pageSource;
    }

    public void setPageSource(int pageSource) {
        this.pageSource = pageSource;
    }

    public Object getServerSearch() {
        return serverSearch;
    }

    public void setServerSearch(Object serverSearch) {
        this.serverSearch = serverSearch;
    }

    /**
     * A second getter for correlation, returning the same field as isCorrelation.
     */
    public boolean getCorrelation() {
        return correlation;
    }
}
