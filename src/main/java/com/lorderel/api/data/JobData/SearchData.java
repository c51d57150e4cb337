package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchData extends ExtensionData implements Serializable {
    private String advanceCompanyData;
    private String advancedData;
    private String ageLower;
    private String ageOver;
    private String areaCodeListString;
    private ArrayList<Object> areaList;
    private ArrayList<Object> businList;
    private ArrayList<Object> categories;
    private ArrayList<Object> certifyList;
    private String code;
    private ArrayList<Object> compSkillList;
    private int companyNo;
    private String corporationName;
    private String dutyCodeListString;
    private ArrayList<Object> dutyList;
    private boolean excludeCompany;
    private boolean excludeCompanyN;
    private String excludeCompanyString;
    private String excludeJob;
    private String excludeSaw;
    private ArrayList<Object> excludeTradeList;
    private String excludeTradeListString;
    private String excludeTradeNameString;
    private ArrayList<Object> excludeTradeResetList;
    private boolean excludeTradeResetListString;
    private String fStartMoney;
    private boolean fastOnJobEDate;
    private boolean fastOnJobETime;
    private boolean fastOnJobSDate;
    private boolean fastOnJobSTime;
    private ArrayList<Object> fastOnJobSalaryType;
    private String fieldSort;
    private boolean fromMapFilter;
    private String areaNameListString;
    private String dutyNameListString;
    private String keyword;
    private String keywordOrder;
    private String keywords;
    private String tradeListString;
    private String type;
    private String typeString;
    private String historyType;
    private boolean correlation;
    private boolean excludeSend;
    private String jobHeaders;
    private String jobtype;
    private String lat;
    private String lng;
    private String lon;
    private ArrayList<Object> majorList;
    private ArrayList<Object> mrtList;
    private String name;
    private int no;
    private String orderType;
    private String otherFilterType;
    private ArrayList<Object> salaryItem;
    private String schoolData;
    private ArrayList<Object> schoolList;
    private String schoolNameString;
    private String searchCondition;
    private int searchRange;
    private ArrayList<Object> searchRecommendHotkeyList;
    private String searchRecommendLocations;
    private String sex;
    private String tStartMoney;
    private String tradeCodeListString;
    private ArrayList<Object> tradeList;
    private ArrayList<Object> trainList;
    private String userID;
    private String workAreaCount;
    private String workLoc;
    private String workToMRTDistance;
    private String xjt;

    public String getAdvanceCompanyData() {
        return advanceCompanyData;
    }

    public void setAdvanceCompanyData(String advanceCompanyData) {
        this.advanceCompanyData = advanceCompanyData;
    }

    public String getAdvancedData() {
        return advancedData;
    }

    public void setAdvancedData(String advancedData) {
        this.advancedData = advancedData;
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

    public String getAreaCodeListString() {
        return areaCodeListString;
    }

    public void setAreaCodeListString(String areaCodeListString) {
        this.areaCodeListString = areaCodeListString;
    }

    public ArrayList<Object> getAreaList() {
        return areaList;
    }

    public void setAreaList(ArrayList<Object> areaList) {
        this.areaList = areaList;
    }

    public ArrayList<Object> getBusinList() {
        return businList;
    }

    public void setBusinList(ArrayList<Object> businList) {
        this.businList = businList;
    }

    public ArrayList<Object> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Object> categories) {
        this.categories = categories;
    }

    public ArrayList<Object> getCertifyList() {
        return certifyList;
    }

    public void setCertifyList(ArrayList<Object> certifyList) {
        this.certifyList = certifyList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<Object> getCompSkillList() {
        return compSkillList;
    }

    public void setCompSkillList(ArrayList<Object> compSkillList) {
        this.compSkillList = compSkillList;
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

    public String getDutyCodeListString() {
        return dutyCodeListString;
    }

    public void setDutyCodeListString(String dutyCodeListString) {
        this.dutyCodeListString = dutyCodeListString;
    }

    public ArrayList<Object> getDutyList() {
        return dutyList;
    }

    public void setDutyList(ArrayList<Object> dutyList) {
        this.dutyList = dutyList;
    }

    public boolean isExcludeCompany() {
        return excludeCompany;
    }

    public void setExcludeCompany(boolean excludeCompany) {
        this.excludeCompany = excludeCompany;
    }

    public boolean isExcludeCompanyN() {
        return excludeCompanyN;
    }

    public void setExcludeCompanyN(boolean excludeCompanyN) {
        this.excludeCompanyN = excludeCompanyN;
    }

    public String getExcludeCompanyString() {
        return excludeCompanyString;
    }

    public void setExcludeCompanyString(String excludeCompanyString) {
        this.excludeCompanyString = excludeCompanyString;
    }

    public String getExcludeJob() {
        return excludeJob;
    }

    public void setExcludeJob(String excludeJob) {
        this.excludeJob = excludeJob;
    }

    public String getExcludeSaw() {
        return excludeSaw;
    }

    public void setExcludeSaw(String excludeSaw) {
        this.excludeSaw = excludeSaw;
    }

    public ArrayList<Object> getExcludeTradeList() {
        return excludeTradeList;
    }

    public void setExcludeTradeList(ArrayList<Object> excludeTradeList) {
        this.excludeTradeList = excludeTradeList;
    }

    public String getExcludeTradeListString() {
        return excludeTradeListString;
    }

    public void setExcludeTradeListString(String excludeTradeListString) {
        this.excludeTradeListString = excludeTradeListString;
    }

    public String getExcludeTradeNameString() {
        return excludeTradeNameString;
    }

    public void setExcludeTradeNameString(String excludeTradeNameString) {
        this.excludeTradeNameString = excludeTradeNameString;
    }

    public ArrayList<Object> getExcludeTradeResetList() {
        return excludeTradeResetList;
    }

    public void setExcludeTradeResetList(ArrayList<Object> excludeTradeResetList) {
        this.excludeTradeResetList = excludeTradeResetList;
    }

    public boolean isExcludeTradeResetListString() {
        return excludeTradeResetListString;
    }

    public void setExcludeTradeResetListString(boolean excludeTradeResetListString) {
        this.excludeTradeResetListString = excludeTradeResetListString;
    }

    public String getFStartMoney() {
        return fStartMoney;
    }

    public void setFStartMoney(String fStartMoney) {
        this.fStartMoney = fStartMoney;
    }

    public boolean isFastOnJobEDate() {
        return fastOnJobEDate;
    }

    public void setFastOnJobEDate(boolean fastOnJobEDate) {
        this.fastOnJobEDate = fastOnJobEDate;
    }

    public boolean isFastOnJobETime() {
        return fastOnJobETime;
    }

    public void setFastOnJobETime(boolean fastOnJobETime) {
        this.fastOnJobETime = fastOnJobETime;
    }

    public boolean isFastOnJobSDate() {
        return fastOnJobSDate;
    }

    public void setFastOnJobSDate(boolean fastOnJobSDate) {
        this.fastOnJobSDate = fastOnJobSDate;
    }

    public boolean isFastOnJobSTime() {
        return fastOnJobSTime;
    }

    public void setFastOnJobSTime(boolean fastOnJobSTime) {
        this.fastOnJobSTime = fastOnJobSTime;
    }

    public ArrayList<Object> getFastOnJobSalaryType() {
        return fastOnJobSalaryType;
    }

    public void setFastOnJobSalaryType(ArrayList<Object> fastOnJobSalaryType) {
        this.fastOnJobSalaryType = fastOnJobSalaryType;
    }

    public String getFieldSort() {
        return fieldSort;
    }

    public void setFieldSort(String fieldSort) {
        this.fieldSort = fieldSort;
    }

    public boolean isFromMapFilter() {
        return fromMapFilter;
    }

    public void setFromMapFilter(boolean fromMapFilter) {
        this.fromMapFilter = fromMapFilter;
    }

    public String getAreaNameListString() {
        return areaNameListString;
    }

    public void setAreaNameListString(String areaNameListString) {
        this.areaNameListString = areaNameListString;
    }

    public String getDutyNameListString() {
        return dutyNameListString;
    }

    public void setDutyNameListString(String dutyNameListString) {
        this.dutyNameListString = dutyNameListString;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public String getTradeListString() {
        return tradeListString;
    }

    public void setTradeListString(String tradeListString) {
        this.tradeListString = tradeListString;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public String getHistoryType() {
        return historyType;
    }

    public void setHistoryType(String historyType) {
        this.historyType = historyType;
    }

    public boolean isCorrelation() {
        return correlation;
    }

    public void setCorrelation(boolean correlation) {
        this.correlation = correlation;
    }

    public boolean isExcludeSend() {
        return excludeSend;
    }

    public void setExcludeSend(boolean excludeSend) {
        this.excludeSend = excludeSend;
    }

    public String getJobHeaders() {
        return jobHeaders;
    }

    public void setJobHeaders(String jobHeaders) {
        this.jobHeaders = jobHeaders;
    }

    public String getJobtype() {
        return jobtype;
    }

    public void setJobtype(String jobtype) {
        this.jobtype = jobtype;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public ArrayList<Object> getMajorList() {
        return majorList;
    }

    public void setMajorList(ArrayList<Object> majorList) {
        this.majorList = majorList;
    }

    public ArrayList<Object> getMrtList() {
        return mrtList;
    }

    public void setMrtList(ArrayList<Object> mrtList) {
        this.mrtList = mrtList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOtherFilterType() {
        return otherFilterType;
    }

    public void setOtherFilterType(String otherFilterType) {
        this.otherFilterType = otherFilterType;
    }

    public ArrayList<Object> getSalaryItem() {
        return salaryItem;
    }

    public void setSalaryItem(ArrayList<Object> salaryItem) {
        this.salaryItem = salaryItem;
    }

    public String getSchoolData() {
        return schoolData;
    }

    public void setSchoolData(String schoolData) {
        this.schoolData = schoolData;
    }

    public ArrayList<Object> getSchoolList() {
        return schoolList;
    }

    public void setSchoolList(ArrayList<Object> schoolList) {
        this.schoolList = schoolList;
    }

    public String getSchoolNameString() {
        return schoolNameString;
    }

    public void setSchoolNameString(String schoolNameString) {
        this.schoolNameString = schoolNameString;
    }

    public String getSearchCondition() {
        return searchCondition;
    }

    public void setSearchCondition(String searchCondition) {
        this.searchCondition = searchCondition;
    }

    public int getSearchRange() {
        return searchRange;
    }

    public void setSearchRange(int searchRange) {
        this.searchRange = searchRange;
    }

    public ArrayList<Object> getSearchRecommendHotkeyList() {
        return searchRecommendHotkeyList;
    }

    public void setSearchRecommendHotkeyList(ArrayList<Object> searchRecommendHotkeyList) {
        this.searchRecommendHotkeyList = searchRecommendHotkeyList;
    }

    public String getSearchRecommendLocations() {
        return searchRecommendLocations;
    }

    public void setSearchRecommendLocations(String searchRecommendLocations) {
        this.searchRecommendLocations = searchRecommendLocations;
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

    public String getTradeCodeListString() {
        return tradeCodeListString;
    }

    public void setTradeCodeListString(String tradeCodeListString) {
        this.tradeCodeListString = tradeCodeListString;
    }

    public ArrayList<Object> getTradeList() {
        return tradeList;
    }

    public void setTradeList(ArrayList<Object> tradeList) {
        this.tradeList = tradeList;
    }

    public ArrayList<Object> getTrainList() {
        return trainList;
    }

    public void setTrainList(ArrayList<Object> trainList) {
        this.trainList = trainList;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getWorkAreaCount() {
        return workAreaCount;
    }

    public void setWorkAreaCount(String workAreaCount) {
        this.workAreaCount = workAreaCount;
    }

    public String getWorkLoc() {
        return workLoc;
    }

    public void setWorkLoc(String workLoc) {
        this.workLoc = workLoc;
    }

    public String getWorkToMRTDistance() {
        return workToMRTDistance;
    }

    public void setWorkToMRTDistance(String workToMRTDistance) {
        this.workToMRTDistance = workToMRTDistance;
    }

    public String getXjt() {
        return xjt;
    }

    public void setXjt(String xjt) {
        this.xjt = xjt;
    }
}
