/*
 * Carries one chat thread tied to a company and a job: identity and status flags for both, the
 * latest message summary, an unread count and the list of messages. Gson fills it from JSON
 * through the SerializedName keys, so a Java field can be renamed freely, but the annotation
 * strings must match the JSON keys. Most fields have no setter and are only read after
 * deserialization. Only the three IDs, notifyCount and CloseVIPCanUse can be changed afterwards.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatData extends ExtensionData implements Serializable
{
    @SerializedName("CompanyID")
    private String companyID;
    @SerializedName("CompanyUserID")
    private String companyUserID;

    /**
     * Initial values here act as defaults for keys missing from the JSON. Gson builds instances
     * through the private no-argument constructor, which runs these initializers, and canReply
     * defaults to true.
     */
    @SerializedName("CompanyName")
    private String companyName = "";
    @SerializedName("CompanyLogo")
    private String companyLogoUrl = "";
    @SerializedName("CompanyTel")
    private String companyTel = "";
    @SerializedName("CompanyMobile")
    private String companyMobile = "";
    @SerializedName("CompanyOnline")
    private int companyOnlineStatus = 0;
    @SerializedName("CompanyStatus")
    private boolean isCompanyOpen = false;
    @SerializedName("CloseVIPCanUse")
    private boolean CloseVIPCanUse = false;
    @SerializedName("JobID")
    private String jobNo;
    @SerializedName("JobName")
    private String jobName = "";
    @SerializedName("JobStatus")
    private boolean isJobOpen = false;
    @SerializedName("ChatLastType")
    private int newMessageType = 0;
    @SerializedName("ChatLastMsg")
    private String newMessage = "";
    @SerializedName("Time")
    private String updateTime = "";
    @SerializedName("CanReply")
    private boolean canReply = true;
    @SerializedName("NotifyCount")
    private int notifyCount = 0;
    /**
     * Has no initializer and no setter, so it stays null for instances made with the public
     * constructor and for JSON that lacks ChatMsg.
     */
    @SerializedName("ChatMsg")
    private ArrayList<ChatMsg> chatMsgList;

    /**
     * Exists for reflective construction; code outside the class must supply the three IDs.
     */
    private ChatData()
    {
    }

    public ChatData(String companyID, String companyUserID, String jobNo)
    {
        this.companyID = companyID;
        this.companyUserID = companyUserID;
        this.jobNo = jobNo;
    }

    public ArrayList<ChatMsg> getChatMsgList()
    {
        return chatMsgList;
    }

    public String getCompanyID()
    {
        return companyID;
    }

    public String getCompanyLogoUrl()
    {
        return companyLogoUrl;
    }

    public String getCompanyMobile()
    {
        return companyMobile;
    }

    public String getCompanyName()
    {
        return companyName;
    }

    public int getCompanyOnlineStatus()
    {
        return companyOnlineStatus;
    }

    public String getCompanyTel()
    {
        return companyTel;
    }

    public String getCompanyUserID()
    {
        return companyUserID;
    }

    public String getJobName()
    {
        return jobName;
    }

    public String getJobNo()
    {
        return jobNo;
    }

    public String getNewMessage()
    {
        return newMessage;
    }

    public int getNewMessageType()
    {
        return newMessageType;
    }

    public int getNotifyCount()
    {
        return notifyCount;
    }

    public String getUpdateTime()
    {
        return updateTime;
    }

    public boolean isCanReply()
    {
        return canReply;
    }

    public boolean isCloseVIPCanUse() {
        return CloseVIPCanUse;
    }

    public boolean isCompanyOpen()
    {
        return isCompanyOpen;
    }

    public boolean isJobOpen()
    {
        return isJobOpen;
    }

    public void setCloseVIPCanUse(boolean closeVIPCanUse) {
        CloseVIPCanUse = closeVIPCanUse;
    }

    public void setCompanyID(String companyID)
    {
        this.companyID = companyID;
    }

    public void setCompanyUserID(String companyUserID)
    {
        this.companyUserID = companyUserID;
    }

    public void setJobNo(String jobNo)
    {
        this.jobNo = jobNo;
    }

    public void setNotifyCount(int notifyCount)
    {
        this.notifyCount = notifyCount;
    }

    /**
     * One message in a thread. It has no setters, so its fields are fixed after construction, and
     * time is kept as the raw string.
     */
    public static class ChatMsg implements Serializable
    {
        @SerializedName("Sender")
        private int sender;
        @SerializedName("Msg")
        private String msg;
        @SerializedName("MsgType")
        private int msgType;
        @SerializedName("CallDuration")
        private int callDuration;
        @SerializedName("Time")
        private String time;

        /**
         * Shorthand that fixes sender to 1; use the five-argument form for any other sender.
         */
        public ChatMsg(String msg, int msgType, int callDuration, String time)
        {
            this(1, msg, msgType, callDuration, time);
        }

        public ChatMsg(int sender, String msg, int msgType, int callDuration, String time)
        {
            this.sender = sender;
            this.msg = msg;
            this.msgType = msgType;
            this.callDuration = callDuration;
            this.time = time;
        }

        public int getCallDuration()
        {
            return callDuration;
        }

        public String getMsg()
        {
            return msg;
        }

        public int getMsgType()
        {
            return msgType;
        }

        public int getSender()
        {
            return sender;
        }

        public String getTime()
        {
            return time;
        }
    }
}
