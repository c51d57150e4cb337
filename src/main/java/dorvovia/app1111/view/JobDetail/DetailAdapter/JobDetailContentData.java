/*
 * Holds the data for one job-detail content entry as plain fields with getters and setters;
 * nothing here checks or derives values. Boolean flags mark what kind of entry it is. String
 * fields carry text, tips, links and coordinates. List fields carry company info, places, ads,
 * products, services, features and benefits. An entry can nest further entries of its own type
 * through the alert phone list.
 */
package dorvovia.app1111.view.JobDetail.DetailAdapter;

import com.lorderel.api.data.JobData.CompanyDetail;
import com.lorderel.api.data.JobPost.DialectInfo;
import com.lorderel.api.data.JobPost.LanguageInfo;

import java.util.ArrayList;
import java.util.List;

public class JobDetailContentData {
    /**
     * title, content and content2 have no default and stay null until set.
     */
    private String title;
    private String content;
    private String content2;
    /**
     * All flags start false. The isContent flag is read by both isContent() and getContentType()
     * and written by setContentType.
     */
    private boolean isContent = false, isWorkContent = false, isIcon = false, isBenefit = false, isOnlyContent = false;
    /**
     * type starts null, while every other string here starts empty, so their getters return ""
     * until set. xPoint is also read by getXPoint, and yPoint by getYPoint.
     */
    private String type, xPoint = "", yPoint = "", salaryUrlStr = "", otherBenefit = "", otherFeature = "", salaryTip = "";
    private String specialTipText = "", specialTipLinkText = "", specialTipLinkUrl = "", benefitTip = "";
    /**
     * These stay null until set.
     */
    private DialectInfo dialectInfo;
    private LanguageInfo languageInfo;
    /**
     * All lists stay null until set. Setters store the list passed in, so later changes the caller
     * makes to it show through the getters.
     */
    private ArrayList<CompanyDetail.Info> infoArrayList;
    private ArrayList<CompanyDetail.Place> placeArrayList;
    private ArrayList<CompanyDetail.AD> adArrayList;
    /**
     * Holds nested entries of this same type.
     */
    private ArrayList<JobDetailContentData> alertPhoneList;
    private ArrayList<CompanyDetail.Product> productArrayList;
    private ArrayList<CompanyDetail.Service> serviceArrayList;
    private List<String> featureList;
    private List<String> benefitList;
    /**
     * Both counts default to 0.
     */
    private int discussCount;
    private int PositionCount;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isContent() {
        return isContent;
    }

    public boolean isBenefit() {
        return isBenefit;
    }

    public void setBenefit(boolean benefit) {
        isBenefit = benefit;
    }

    /**
     * This is the writer for the isContent flag; both isContent() and getContentType() read what
     * it stores.
     */
    public void setContentType(boolean content) {
        isContent = content;
    }

    /**
     * Returns the same flag as isContent().
     */
    public boolean getContentType() {
        return isContent;
    }

    public boolean isWorkContent() {
        return isWorkContent;
    }

    public void setWorkContent(boolean workContent) {
        isWorkContent = workContent;
    }

    public boolean isIcon() {
        return isIcon;
    }

    public void setIcon(boolean icon) {
        isIcon = icon;
    }

    public boolean isOnlyContent() {
        return isOnlyContent;
    }

    public void setOnlyContent(boolean onlyContent) {
        isOnlyContent = onlyContent;
    }

    /**
     * Returns the same field as getXPoint.
     */
    public String getxPoint() {
        return xPoint;
    }

    public void setxPoint(String xPoint) {
        this.xPoint = xPoint;
    }

    /**
     * Returns the same field as getYPoint.
     */
    public String getyPoint() {
        return yPoint;
    }

    public void setyPoint(String yPoint) {
        this.yPoint = yPoint;
    }

    public String getSalaryUrlStr() {
        return salaryUrlStr;
    }

    public void setSalaryUrlStr(String salaryUrlStr) {
        this.salaryUrlStr = salaryUrlStr;
    }

    public DialectInfo getDialectInfo() {
        return dialectInfo;
    }

    public void setDialectInfo(DialectInfo dialectInfo) {
        this.dialectInfo = dialectInfo;
    }

    public LanguageInfo getLanguageInfo() {
        return languageInfo;
    }

    public void setLanguageInfo(LanguageInfo languageInfo) {
        this.languageInfo = languageInfo;
    }

    public String getOtherBenefit() {
        return otherBenefit;
    }

    public void setOtherBenefit(String otherBenefit) {
        this.otherBenefit = otherBenefit;
    }

    public String getOtherFeature() {
        return otherFeature;
    }

    public void setOtherFeature(String otherFeature) {
        this.otherFeature = otherFeature;
    }

    public String getSalaryTip() {
        return salaryTip;
    }

    public void setSalaryTip(String salaryTip) {
        this.salaryTip = salaryTip;
    }

    public String getSpecialTipText() {
        return specialTipText;
    }

    public void setSpecialTipText(String specialTipText) {
        this.specialTipText = specialTipText;
    }

    public ArrayList<CompanyDetail.Info> getInfoArrayList() {
        return infoArrayList;
    }

    /**
     * Stores the reference as given, null included; this holds for every list setter below.
     */
    public void setInfoArrayList(ArrayList<CompanyDetail.Info> ary) {
        infoArrayList = ary;
    }

    public ArrayList<CompanyDetail.Product> getProductArrayList() {
        return productArrayList;
    }

    public void setProductArrayList(ArrayList<CompanyDetail.Product> ary) {
        productArrayList = ary;
    }

    public ArrayList<CompanyDetail.Service> getServiceArrayList() {
        return serviceArrayList;
    }

    public void setServiceArrayList(ArrayList<CompanyDetail.Service> ary) {
        serviceArrayList = ary;
    }

    public ArrayList<CompanyDetail.Place> getPlaceArrayList() {
        return placeArrayList;
    }

    public void setPlaceArrayList(ArrayList<CompanyDetail.Place> ary) {
        placeArrayList = ary;
    }

    public ArrayList<CompanyDetail.AD> getAdArrayList() {
        return adArrayList;
    }

    public void setAdArrayList(ArrayList<CompanyDetail.AD> ad) {
        adArrayList = ad;
    }

    public ArrayList<JobDetailContentData> getAlertPhoneList() {
        return alertPhoneList;
    }

    /**
     * Each nested entry is a full JobDetailContentData, so it carries its own flags and lists.
     */
    public void setAlertPhoneList(ArrayList<JobDetailContentData> ary) {
        alertPhoneList = ary;
    }

    public List<String> getFeatureList() {
        return featureList;
    }

    public void setFeatureList(List<String> featureList) {
        this.featureList = featureList;
    }

    public List<String> getBenefitList() {
        return benefitList;
    }

    public void setBenefitList(List<String> benefitList) {
        this.benefitList = benefitList;
    }

    public int getDiscussCount() {
        return discussCount;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public int getPositionCount() {
        return PositionCount;
    }

    /**
     * Writes the capitalised field PositionCount, which getPositionCount reads.
     */
    public void setPositionCount(int positionCount) {
        PositionCount = positionCount;
    }

    public String getSpecialTipLinkText() {
        return specialTipLinkText;
    }

    public void setSpecialTipLinkText(String specialTipLinkText) {
        this.specialTipLinkText = specialTipLinkText;
    }

    public String getSpecialTipLinkUrl() {
        return specialTipLinkUrl;
    }

    public void setSpecialTipLinkUrl(String specialTipLinkUrl) {
        this.specialTipLinkUrl = specialTipLinkUrl;
    }

    public String getBenefitTip() {
        return benefitTip;
    }

    public void setBenefitTip(String benefitTip) {
        this.benefitTip = benefitTip;
    }

    /**
     * This upper-case getter returns the same field as getxPoint.
     */
    public String getXPoint() {
        return xPoint;
    }

    /**
     * This upper-case getter returns the same field as getyPoint.
     */
    public String getYPoint() {
        return yPoint;
    }
}
