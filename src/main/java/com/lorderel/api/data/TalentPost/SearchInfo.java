/*
 * Filter bean for a paged search, in which string fields carry keywords or lists and int fields
 * carry codes or flags. The short constructor forwards to the long one with "" for Lives, Majors,
 * DutyX, DutyEx, DutyRes and TradeEx, and 0 for Character, TradeAllFit, PartTime and WorkStudy.
 * setFilterCondition adds a second group of filters after construction, and setPage lets the same
 * instance move through the result pages.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class SearchInfo implements Serializable
{
    private int AgeEnd;
    private int AgeStart;
    private int Character;
    private int Grade;
    private int GradeUp;
    /**
     * GoodMan, Memoir, Pic and Star start at 0 and change only through setFilterCondition.
     */
    private int GoodMan = 0;
    private int Memoir = 0;
    private int Page;
    private int PageSize;
    private int Pic = 0;
    private int PartTime; // 希望打工
    private int Sex;
    private int Star = 0;
    private int TradeAllFit;
    private int WorkStudy; // 希望建教
    private int tRole;
    /**
     * uDate starts at -1, and nothing in this class assigns it afterwards.
     */
    private int uDate = -1;
    private String DutyEx;
    private String DutyRes;
    private String DutyX;
    private String Dutys;
    private String KeyWords;
    private String Lives;
    private String Majors;
    private String TradeEx;
    private String WorkCitys;
    /**
     * tName stays null until setFilterCondition runs, unlike the string filters filled by the
     * constructors, which default to "".
     */
    private String tName;


    /**
     * A call with these eleven arguments builds the same object as the long form with six trailing
     * "" values followed by four trailing 0 values.
     */
    public SearchInfo(int Page, int PageSize, int tRole, String KeyWords, String WorkCitys, String Dutys, int Grade, int GradeUp, int AgeStart, int AgeEnd, int Sex)
    {
        this(Page, PageSize, tRole, KeyWords, WorkCitys, Dutys, Grade, GradeUp, AgeStart, AgeEnd, Sex, "", "", "", "", "", "", 0, 0, 0, 0);
    }

    public SearchInfo(int Page, int PageSize, int tRole, String KeyWords, String WorkCitys, String Dutys, int Grade, int GradeUp, int AgeStart, int AgeEnd, int Sex, String Lives, String Majors, String DutyX, String DutyEx, String DutyRes, String TradeEx, int Character, int TradeAllFit, int PartTime, int WorkStudy)
    {
        this.Page = Page;
        this.PageSize = PageSize;
        this.tRole = tRole;
        this.KeyWords = KeyWords;
        this.WorkCitys = WorkCitys;
        this.Dutys = Dutys;
        this.Grade = Grade;
        this.GradeUp = GradeUp;
        this.AgeStart = AgeStart;
        this.AgeEnd = AgeEnd;
        this.Sex = Sex;
        this.Lives = Lives;
        this.Majors = Majors;
        this.DutyX = DutyX;
        this.DutyEx = DutyEx;
        this.DutyRes = DutyRes;
        this.TradeEx = TradeEx;
        this.Character = Character;
        this.TradeAllFit = TradeAllFit;
        this.PartTime = PartTime;
        this.WorkStudy = WorkStudy;
    }

    public int getAgeEnd()
    {
        return this.AgeEnd;
    }

    public int getAgeStart()
    {
        return this.AgeStart;
    }

    public int getCharacter()
    {
        return this.Character;
    }

    public String getDutyEx()
    {
        return this.DutyEx;
    }

    public String getDutyRes()
    {
        return this.DutyRes;
    }

    public String getDutyX()
    {
        return this.DutyX;
    }

    public String getDutys()
    {
        return this.Dutys;
    }

    public int getGrade()
    {
        return this.Grade;
    }

    public int getGradeUp()
    {
        return this.GradeUp;
    }

    public String getKeyWords()
    {
        return this.KeyWords;
    }

    public String getLives()
    {
        return this.Lives;
    }

    public String getMajors()
    {
        return this.Majors;
    }

    public int getPage()
    {
        return this.Page;
    }

    public int getPageSize()
    {
        return this.PageSize;
    }

    public int getPartTime()
    {
        return this.PartTime;
    }

    /**
     * getRole and gettRole both return tRole, so either name reads the same value.
     */
    public int getRole()
    {
        return this.tRole;
    }

    public int getSex()
    {
        return this.Sex;
    }

    public int getTradeAllFit()
    {
        return this.TradeAllFit;
    }

    public String getTradeEx()
    {
        return this.TradeEx;
    }

    public String getWorkCitys()
    {
        return this.WorkCitys;
    }

    public int getWorkStudy()
    {
        return WorkStudy;
    }

    public int gettRole()
    {
        return tRole;
    }

    /**
     * Each call replaces all five values together, so a caller that wants to change one filter
     * must pass the current values of the other four.
     */
    public void setFilterCondition(String tName, int GoodMan, int Pic, int Memoir, int Star)
    {
        this.tName = tName;
        this.GoodMan = GoodMan;
        this.Pic = Pic;
        this.Memoir = Memoir;
        this.Star = Star;
    }

    public void setPage(int page)
    {
        this.Page = page;
    }

    public void setPartTime(int partTime)
    {
        PartTime = partTime;
    }

    public void setWorkStudy(int workStudy)
    {
        WorkStudy = workStudy;
    }

}
