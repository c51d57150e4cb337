/*
 * Name and mail pair that Gson serializes under the keys "Name" and "Mail". The fields are
 * protected, so subclasses and classes in this package can reach them without the getters.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookDataPost implements Serializable
{
    @SerializedName("Name")
    protected String Name;
    @SerializedName("Mail")
    protected String Mail;

    public BookDataPost()
    {
    }

    public BookDataPost(String Name, String Mail)
    {
        this.Name = Name;
        this.Mail = Mail;
    }

    public String getMail()
    {
        return Mail;
    }

    public String getName()
    {
        return this.Name;
    }

    public void setMail(String mail)
    {
        Mail = mail;
    }

    public void setName(String name)
    {
        Name = name;
    }

}
