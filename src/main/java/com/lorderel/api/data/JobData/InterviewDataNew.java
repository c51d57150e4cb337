/*
 * Flat record of one interview: phone numbers for the company and its contact, a date, job and
 * organ numbers with their names, a mail number, and the zoom_id, zoom_pwd and zoom_url values.
 * Every field is a String with a plain getter and setter. Numbers and dates therefore keep
 * whatever text format they were given, and no value is checked or derived. The class is
 * Serializable, so all the fields travel together.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class InterviewDataNew extends ExtensionData implements Serializable {
    /**
     * Three separate phone fields; nothing here chooses among them, so code that dials a number
     * must decide which to use and handle any that are null.
     */
    private String companytel;
    private String contactmobile;
    private String contacttel;
    /**
     * The date is kept as text and never parsed here, so sorting by it compares strings, not
     * times.
     */
    private String date;
    private String job_no;
    private String mailno;
    private String organ_no;
    private String job_name;
    private String organ_name;
    /**
     * The three zoom values are stored as given, and zoom_pwd is serialized together with the
     * other fields.
     */
    private String zoom_id;
    private String zoom_pwd;
    private String zoom_url;

    public String getCompanytel() {
        return companytel;
    }

    public void setCompanytel(String companytel) {
        this.companytel = companytel;
    }

    public String getContactmobile() {
        return contactmobile;
    }

    public void setContactmobile(String contactmobile) {
        this.contactmobile = contactmobile;
    }

    public String getContacttel() {
        return contacttel;
    }

    public void setContacttel(String contacttel) {
        this.contacttel = contacttel;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getJob_no() {
        return job_no;
    }

    public void setJob_no(String job_no) {
        this.job_no = job_no;
    }

    public String getMailno() {
        return mailno;
    }

    public void setMailno(String mailno) {
        this.mailno = mailno;
    }

    public String getOrgan_no() {
        return organ_no;
    }

    public void setOrgan_no(String organ_no) {
        this.organ_no = organ_no;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public String getOrgan_name() {
        return organ_name;
    }

    public void setOrgan_name(String organ_name) {
        this.organ_name = organ_name;
    }

    public String getZoom_id() {
        return zoom_id;
    }

    public void setZoom_id(String zoom_id) {
        this.zoom_id = zoom_id;
    }

    public String getZoom_pwd() {
        return zoom_pwd;
    }

    public void setZoom_pwd(String zoom_pwd) {
        this.zoom_pwd = zoom_pwd;
    }

    public String getZoom_url() {
        return zoom_url;
    }

    public void setZoom_url(String zoom_url) {
        this.zoom_url = zoom_url;
    }
}
