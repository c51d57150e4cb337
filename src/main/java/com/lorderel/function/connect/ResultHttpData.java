package com.lorderel.function.connect;

import java.io.Serializable;

/**
 * The outcome of one API call as screens read it.
 * rtnCode: 200 success, -3 an answer that could not be read into its data class (or none),
 * -1 timeout, 0 no connection or another failure, else the HTTP status.
 */
public class ResultHttpData implements Serializable {
    /** The number the caller passed with the request (mostly the action code). */
    private int tag;
    private int action;
    private String actionName;
    private int rtnCode;
    /** The answer read into its data class; null when it could not be read. */
    private Object rtnData;
    /** The answer's plain text. */
    private String rtnDataString;
    private long respTime;
    private String errPage;
    private ApiNetworkInfoData apiInfo;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public int getRtnCode() {
        return rtnCode;
    }

    public void setRtnCode(int rtnCode) {
        this.rtnCode = rtnCode;
    }

    public Object getRtnData() {
        return rtnData;
    }

    public void setRtnData(Object rtnData) {
        this.rtnData = rtnData;
    }

    public String getRtnDataString() {
        return rtnDataString;
    }

    public void setRtnDataString(String rtnDataString) {
        this.rtnDataString = rtnDataString;
    }

    public long getRespTime() {
        return respTime;
    }

    public void setRespTime(long respTime) {
        this.respTime = respTime;
    }

    public String getErrPage() {
        return errPage;
    }

    public void setErrPage(String errPage) {
        this.errPage = errPage;
    }

    public ApiNetworkInfoData getApiInfo() {
        return apiInfo;
    }

    public void setApiInfo(ApiNetworkInfoData apiInfo) {
        this.apiInfo = apiInfo;
    }
}
