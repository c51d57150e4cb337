/*
 * Paging request bean that holds a page number, a page size, tNo and tRole, each readable and
 * writable through a getter and setter pair.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class SimilarResumePost implements Serializable
{
    private int Page;
    private int PageSize;
    private int tNo;
    private int tRole;

    /**
     * Defaults to page 1 with a page size of 20, tNo 0 and tRole 1, so an instance built this way
     * asks for the first page of twenty entries.
     */
    public SimilarResumePost()
    {
        this.Page = 1;
        this.PageSize = 20;
        this.tNo = 0;
        this.tRole = 1;
    }

    /**
     * Stores the four arguments as given, with no range checks; a page of 0 or a negative size
     * passes through unchanged.
     */
    public SimilarResumePost(int Page, int PageSize, int tNo, int tRole)
    {
        this.Page = Page;
        this.PageSize = PageSize;
        this.tNo = tNo;
        this.tRole = tRole;
    }

    public int getPage()
    {
        return this.Page;
    }

    public int getPageSize()
    {
        return this.PageSize;
    }

    public int gettNo()
    {
        return this.tNo;
    }

    public int gettRole()
    {
        return this.tRole;
    }

    public void setPage(int page)
    {
        this.Page = page;
    }

    public void setPageSize(int pageSize)
    {
        this.PageSize = pageSize;
    }

    public void settNo(int tNo)
    {
        this.tNo = tNo;
    }

    public void settRole(int tRole)
    {
        this.tRole = tRole;
    }

}
