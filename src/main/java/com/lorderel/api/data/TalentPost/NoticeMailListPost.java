/*
 * Query bean for a paged mail list, which Gson serializes under the keys named in the annotations,
 * for example currentPage as "Page". The four constructors chain from shortest to longest, each
 * passing 0 or "" for the arguments it lacks, so only the twelve-argument one assigns fields. Only
 * some fields have setters; pageSize, replyType, readed and empNo are fixed once the object is
 * built.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoticeMailListPost implements Serializable
{
    @SerializedName("Page")
    private int currentPage;
    @SerializedName("DateEnd")
    private String dateEnd;
    @SerializedName("DateSelect")
    private int dateSelect = 2;
    @SerializedName("DateStart")
    private String dateStart;
    @SerializedName("EmpNo")
    private int empNo;
    @SerializedName("MailType")
    private int mailType;
    @SerializedName("PageSize")
    private int pageSize;
    @SerializedName("Readed")
    private int readed;
    @SerializedName("ReplyType")
    private int replyType;
    @SerializedName("tName")
    private String tName;
    @SerializedName("uNo")
    private int uNo;
    @SerializedName("WishMessage")
    private int wishMessage;

    /**
     * Example: new NoticeMailListPost(1, 20, 3) passes through each longer constructor and ends
     * with Page 1, PageSize 20, MailType 3, ReplyType 0, tName "", uNo 0, WishMessage 0, DateStart
     * "", DateEnd "", Readed 0 and EmpNo 0.
     */
    public NoticeMailListPost(int page, int pageSize, int mailType)
    {
        this(page, pageSize, mailType, 0);
    }

    public NoticeMailListPost(int page, int pageSize, int mailType, int replyType)
    {
        // Empty strings, not null, go into tName and the two dates, so Gson writes them as ""
        // instead of leaving the keys out.
        this(page, pageSize, mailType, replyType, "", 0, 0, "", "");
    }

    public NoticeMailListPost(int page, int pageSize, int mailType, int replyType, String tName, int uNo, int wishMessage, String dateStart, String dateEnd)
    {
        this(page, pageSize, mailType, replyType, tName, uNo, wishMessage, dateStart, dateEnd, 0, 0, 0);
    }

    public NoticeMailListPost(int page, int pageSize, int mailType, int replyType, String tName, int uNo, int wishMessage, String dateStart, String dateEnd, int readed, int empNo, int dateSelect)
    {
        this.currentPage = page;
        this.pageSize = pageSize;
        this.mailType = mailType;
        this.replyType = replyType;
        this.tName = tName;
        this.uNo = uNo;
        this.wishMessage = wishMessage;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.readed = readed;
        this.empNo = empNo;
    }

    public int getCurrentPage()
    {
        return this.currentPage;
    }

    public String getDateEnd()
    {
        return this.dateEnd;
    }

    public int getDateSelect()
    {
        return this.dateSelect;
    }

    public String getDateStart()
    {
        return this.dateStart;
    }

    public int getEmpNo()
    {
        return this.empNo;
    }

    public int getMailType()
    {
        return this.mailType;
    }

    public int getPageSize()
    {
        return this.pageSize;
    }

    public int getReaded()
    {
        return this.readed;
    }

    public int getReplyType()
    {
        return this.replyType;
    }

    public int getWishMessage()
    {
        return this.wishMessage;
    }

    public String gettName()
    {
        return this.tName;
    }

    public int getuNo()
    {
        return this.uNo;
    }

    /**
     * Lets a caller reuse one instance to ask for another page by changing only this value.
     */
    public void setCurrentPage(int currentPage)
    {
        this.currentPage = currentPage;
    }

    public void setDateEnd(String dateEnd)
    {
        this.dateEnd = dateEnd;
    }

    public void setDateStart(String dateStart)
    {
        this.dateStart = dateStart;
    }

    public void setMailType(int mailType)
    {
        this.mailType = mailType;
    }

    public void setWishMessage(int wishMessage)
    {
        this.wishMessage = wishMessage;
    }

    public void settName(String tName)
    {
        this.tName = tName;
    }

    public void setuNo(int uNo)
    {
        this.uNo = uNo;
    }

}
