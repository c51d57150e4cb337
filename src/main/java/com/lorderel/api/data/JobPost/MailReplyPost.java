/*
 * Carries the fields of one reply to a mail: String ids for the mail, its detail, the job and the
 * organization, an int option, the reply text and a calendar setting. Each value is kept exactly
 * as given, with no check that the ids are present or match one another. The field names mix
 * snake_case with run-together lowercase, and each accessor follows its field's spelling.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

public class MailReplyPost implements Serializable {
    /**
     * A String; no date or time format is checked here.
     */
    private String calendar_set;
    private String job_no;
    private String maildetailno;
    private String mailno;
    /**
     * The only int field. It reads 0 until set, and this class attaches no meaning to its values.
     */
    private int opt;
    private String organ_no;
    private String replycontent;

    public String getCalendar_set() {
        return calendar_set;
    }

    public void setCalendar_set(String calendar_set) {
        this.calendar_set = calendar_set;
    }

    public String getJob_no() {
        return job_no;
    }

    public void setJob_no(String job_no) {
        this.job_no = job_no;
    }

    public String getMaildetailno() {
        return maildetailno;
    }

    public void setMaildetailno(String maildetailno) {
        this.maildetailno = maildetailno;
    }

    public String getMailno() {
        return mailno;
    }

    public void setMailno(String mailno) {
        this.mailno = mailno;
    }

    public int getOpt() {
        return opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public String getOrgan_no() {
        return organ_no;
    }

    public void setOrgan_no(String organ_no) {
        this.organ_no = organ_no;
    }

    public String getReplycontent() {
        return replycontent;
    }

    public void setReplycontent(String replycontent) {
        this.replycontent = replycontent;
    }
}
