/*
 * Carries one resume record in snake_case fields on top of what ResumeNewListData holds. Only
 * clone does more than get or set a field: it builds a new object and copies each field of this
 * class onto it one at a time. String fields are shared by the copy as immutable values, so
 * editing the copy through its setters never changes the source.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ResumeNewData extends ResumeNewListData implements Serializable {

    private int complete_ratio;
    private int resume_type;
    /**
     * Has a getter but no setter, so clone writes this field on the new object directly.
     */
    private int type;
    private String id;
    private String user_data_id;
    private String title;
    private String update_at;
    private String password;
    /**
     * The open window bounds and update_at are kept as raw strings; this class parses none of
     * them, so their format is whatever the data source supplies.
     */
    private String open_start;
    private String open_end;
    private boolean password_lock;
    private boolean open;
    private String style;
    private String meta;

    public int getComplete_ratio() {
        return complete_ratio;
    }

    public String getId() {
        return id;
    }

    public String getMeta() {
        return meta;
    }

    public String getOpen_end() {
        return open_end;
    }

    public String getOpen_start() {
        return open_start;
    }

    public String getPassword() {
        return password;
    }

    public int getResume_type() {
        return resume_type;
    }

    public String getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public String getUser_data_id() {
        return user_data_id;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isPassword_lock() {
        return password_lock;
    }

    public void setComplete_ratio(int complete_ratio) {
        this.complete_ratio = complete_ratio;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setOpen_end(String open_end) {
        this.open_end = open_end;
    }

    public void setOpen_start(String open_start) {
        this.open_start = open_start;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPassword_lock(boolean password_lock) {
        this.password_lock = password_lock;
    }

    public void setResume_type(int resume_type) {
        this.resume_type = resume_type;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public void setUser_data_id(String user_data_id) {
        this.user_data_id = user_data_id;
    }

    /**
     * Hand-written copy with no super.clone, so nothing inherited from ResumeNewListData is
     * copied. When adding a field, add it here too, or
     * the copy will lose it.
     */
    public ResumeNewData clone() {
        // Each field with a setter is copied through that setter, while type, which has none, is
        // assigned directly below.
        ResumeNewData data = new ResumeNewData();
        data.setId(this.id);
        data.setUser_data_id(this.user_data_id);
        data.setTitle(this.title);
        data.setComplete_ratio(this.complete_ratio);
        data.setUpdate_at(this.update_at);
        data.setPassword_lock(this.password_lock);
        data.setPassword(this.password);
        data.setOpen(this.open);
        data.setOpen_start(this.open_start);
        data.setOpen_end(this.open_end);
        data.setStyle(this.style);
        data.setMeta(this.meta);
        data.setResume_type(resume_type);
        data.type = this.type;
        return data;
    }
}
