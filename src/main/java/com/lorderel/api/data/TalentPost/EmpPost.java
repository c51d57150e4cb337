/*
 * Request bean that carries a role, an opened flag, a status and a keyword, with three
 * constructors for shorter argument lists.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class EmpPost implements Serializable
{
    private String Keyword;
    private int Opened;
    private int Status;
    private int eRole;

    public EmpPost(int eRole, int Opened, int Status, String Keyword)
    {
        this.Keyword = "";
        this.eRole = eRole;
        this.Opened = Opened;
        this.Status = Status;
        this.Keyword = Keyword;
    }

    /**
     * Status comes from the caller here, and Keyword is left as "".
     */
    public EmpPost(int eRole, int Opened, int Status)
    {
        this.Keyword = "";
        this.eRole = eRole;
        this.Opened = Opened;
        this.Status = Status;
    }

    /**
     * Status is never assigned here and keeps the int default 0, and Keyword stays "", so only
     * eRole and Opened come from the caller.
     */
    public EmpPost(int eRole, int Opened)
    {
        this.Keyword = "";
        this.eRole = eRole;
        this.Opened = Opened;
    }

    public String getKeyword()
    {
        return this.Keyword;
    }

    public void setKeyword(String keyword)
    {
        this.Keyword = keyword;
    }
}
