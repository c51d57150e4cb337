/*
 * Holds one past job of a resume: a company id and name, a position, a group of salary fields, the
 * on-job state, start and end dates, a hidden flag, staff size, Strings for role, duty, trade,
 * city and scale, and a description. Fields ending in N are Strings set apart from any code.
 * corp_salary_hidden, corp_onjob, corp_hidden and corp_staff each have such a String beside them,
 * while role, duty, trade, city and scale exist here only as Strings. Every field is set and read
 * directly with no checks, so a code and its String can disagree.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

public class WorkDetailInfo implements Serializable {
    /**
     * A String id, null for an entry that was never assigned one.
     */
    private String corp_id;
    private String corp_organ;
    private String corp_position;
    /**
     * corp_salary, corp_salary_bonus, corp_salary_months, corp_salary_type and corp_salary_year
     * are separate ints that read 0 until set. No method here combines them, so each is stored
     * exactly as given.
     */
    private int corp_salary;
    private int corp_salary_bonus;
    /**
     * An int with corp_salary_hiddenN beside it; setting one does not change the other.
     */
    private int corp_salary_hidden;
    private String corp_salary_hiddenN;
    /**
     * No range check, so 0 when unset or any value the caller passes.
     */
    private int corp_salary_months;
    private int corp_salary_type;
    private int corp_salary_year;
    /**
     * An int code with corp_onjobN beside it, written by separate setters.
     */
    private int corp_onjob;
    private String corp_onjobN;
    /**
     * Start and end dates are Strings that are never parsed or compared here; an entry given no
     * end date keeps corp_edate null.
     */
    private String corp_sdate;
    private String corp_edate;
    /**
     * A field apart from corp_salary_hidden, with its own setter and its own N String
     * corp_hiddenN.
     */
    private int corp_hidden;
    private String corp_hiddenN;
    /**
     * An int with corp_staffN beside it; the two are set independently.
     */
    private int corp_staff;
    private String corp_staffN;
    /**
     * Role, duty, trade, city and scale are held only as N Strings, with no int code fields for
     * them in this class.
     */
    private String corp_roleN;
    private String corp_dutyN;
    private String corp_tradeN;
    private String corp_cityN;
    private String corp_scaleN;
    /**
     * Free text, stored and returned unchanged.
     */
    private String corp_descript;

    public String getCorp_id() {
        return corp_id;
    }

    public void setCorp_id(String corp_id) {
        this.corp_id = corp_id;
    }

    public String getCorp_organ() {
        return corp_organ;
    }

    public void setCorp_organ(String corp_organ) {
        this.corp_organ = corp_organ;
    }

    public String getCorp_position() {
        return corp_position;
    }

    public void setCorp_position(String corp_position) {
        this.corp_position = corp_position;
    }

    public int getCorp_salary() {
        return corp_salary;
    }

    public void setCorp_salary(int corp_salary) {
        this.corp_salary = corp_salary;
    }

    public int getCorp_salary_bonus() {
        return corp_salary_bonus;
    }

    public void setCorp_salary_bonus(int corp_salary_bonus) {
        this.corp_salary_bonus = corp_salary_bonus;
    }

    public int getCorp_salary_hidden() {
        return corp_salary_hidden;
    }

    public void setCorp_salary_hidden(int corp_salary_hidden) {
        this.corp_salary_hidden = corp_salary_hidden;
    }

    public String getCorp_salary_hiddenN() {
        return corp_salary_hiddenN;
    }

    public void setCorp_salary_hiddenN(String corp_salary_hiddenN) {
        this.corp_salary_hiddenN = corp_salary_hiddenN;
    }

    public int getCorp_salary_months() {
        return corp_salary_months;
    }

    public void setCorp_salary_months(int corp_salary_months) {
        this.corp_salary_months = corp_salary_months;
    }

    public int getCorp_salary_type() {
        return corp_salary_type;
    }

    public void setCorp_salary_type(int corp_salary_type) {
        this.corp_salary_type = corp_salary_type;
    }

    public int getCorp_salary_year() {
        return corp_salary_year;
    }

    public void setCorp_salary_year(int corp_salary_year) {
        this.corp_salary_year = corp_salary_year;
    }

    public int getCorp_onjob() {
        return corp_onjob;
    }

    public void setCorp_onjob(int corp_onjob) {
        this.corp_onjob = corp_onjob;
    }

    public String getCorp_onjobN() {
        return corp_onjobN;
    }

    public void setCorp_onjobN(String corp_onjobN) {
        this.corp_onjobN = corp_onjobN;
    }

    public String getCorp_sdate() {
        return corp_sdate;
    }

    public void setCorp_sdate(String corp_sdate) {
        this.corp_sdate = corp_sdate;
    }

    public String getCorp_edate() {
        return corp_edate;
    }

    public void setCorp_edate(String corp_edate) {
        this.corp_edate = corp_edate;
    }

    public int getCorp_hidden() {
        return corp_hidden;
    }

    public void setCorp_hidden(int corp_hidden) {
        this.corp_hidden = corp_hidden;
    }

    public String getCorp_hiddenN() {
        return corp_hiddenN;
    }

    public void setCorp_hiddenN(String corp_hiddenN) {
        this.corp_hiddenN = corp_hiddenN;
    }

    public int getCorp_staff() {
        return corp_staff;
    }

    public void setCorp_staff(int corp_staff) {
        this.corp_staff = corp_staff;
    }

    public String getCorp_staffN() {
        return corp_staffN;
    }

    public void setCorp_staffN(String corp_staffN) {
        this.corp_staffN = corp_staffN;
    }

    public String getCorp_roleN() {
        return corp_roleN;
    }

    public void setCorp_roleN(String corp_roleN) {
        this.corp_roleN = corp_roleN;
    }

    public String getCorp_dutyN() {
        return corp_dutyN;
    }

    public void setCorp_dutyN(String corp_dutyN) {
        this.corp_dutyN = corp_dutyN;
    }

    public String getCorp_tradeN() {
        return corp_tradeN;
    }

    public void setCorp_tradeN(String corp_tradeN) {
        this.corp_tradeN = corp_tradeN;
    }

    public String getCorp_cityN() {
        return corp_cityN;
    }

    public void setCorp_cityN(String corp_cityN) {
        this.corp_cityN = corp_cityN;
    }

    public String getCorp_scaleN() {
        return corp_scaleN;
    }

    public void setCorp_scaleN(String corp_scaleN) {
        this.corp_scaleN = corp_scaleN;
    }

    public String getCorp_descript() {
        return corp_descript;
    }

    public void setCorp_descript(String corp_descript) {
        this.corp_descript = corp_descript;
    }
}
