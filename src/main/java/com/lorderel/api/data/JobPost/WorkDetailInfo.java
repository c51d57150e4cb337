package com.lorderel.api.data.JobPost;

import java.io.Serializable;

public class WorkDetailInfo implements Serializable {
    private String corp_id;
    private String corp_organ;
    private String corp_position;
    private String corp_salary;
    private String corp_salary_bonus;
    private String corp_salary_hidden;
    private String corp_salary_hiddenN;
    private int corp_salary_months;
    private String corp_salary_type;
    private String corp_salary_year;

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

    public String getCorp_salary() {
        return corp_salary;
    }

    public void setCorp_salary(String corp_salary) {
        this.corp_salary = corp_salary;
    }

    public String getCorp_salary_bonus() {
        return corp_salary_bonus;
    }

    public void setCorp_salary_bonus(String corp_salary_bonus) {
        this.corp_salary_bonus = corp_salary_bonus;
    }

    public String getCorp_salary_hidden() {
        return corp_salary_hidden;
    }

    public void setCorp_salary_hidden(String corp_salary_hidden) {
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

    public String getCorp_salary_type() {
        return corp_salary_type;
    }

    public void setCorp_salary_type(String corp_salary_type) {
        this.corp_salary_type = corp_salary_type;
    }

    public String getCorp_salary_year() {
        return corp_salary_year;
    }

    public void setCorp_salary_year(String corp_salary_year) {
        this.corp_salary_year = corp_salary_year;
    }
}
