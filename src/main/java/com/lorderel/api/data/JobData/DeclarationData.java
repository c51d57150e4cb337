/*
 * Describes one announcement parsed by Gson: title, content, image URL, a list of actions, display
 * flags, and a pair of long effect and expiry values. The image can also be held as a loaded
 * Drawable, which neither Java serialization nor Gson writes or reads. Getters and setters pass
 * values straight through without checks.
 */
package com.lorderel.api.data.JobData;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 公告物件
 */
public class DeclarationData extends ExtensionData implements Serializable {

    @SerializedName("title")
    private String title;

    //form (活動網頁設定) 0：內容由帳號取得 1：內容為廣告網頁
    @SerializedName("form")
    private int form;

    /**
     * Keys are case-sensitive, so type fills this int and Type fills the String below; getType()
     * reads the int, getStringType() reads the String, and the overloaded setType picks one of
     * them by argument type, so setType(1) and setType("1") change different fields.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("Type")
    private String Type;

    @SerializedName("action")
    private ArrayList<action> actions;

    @SerializedName("content")
    private String content;

    @SerializedName("image")
    private String image;

    @SerializedName("repeat")
    private boolean repeat;

    /**
     * Primitive longs, so absent keys read as 0.
     */
    @SerializedName("effectDate")
    private long effectDate;

    @SerializedName("expiryDate")
    private long expiryDate;

    @SerializedName("login")
    private boolean login;

    @SerializedName("uniqueID")
    private String uniqueID;

    /**
     * transient because Drawable does not implement Serializable; a deserialized copy has null
     * here until setImageDraw is called again.
     */
    private transient Drawable imageDraw;

    public ArrayList<action> getActions() {
        return actions;
    }

    public String getContent() {
        return content;
    }

    public long getEffectDate() {
        return effectDate;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    /** @return （活動網頁設定） 0：內容由帳號取得 1：內容為廣告網頁 */
    public int getForm() {
        return form;
    }

    public String getImage() {
        return image;
    }

    public Drawable getImageDraw() {
        return imageDraw;
    }

    public String getStringType() {
        return Type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public boolean isLogin() {
        return login;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setActions(ArrayList<action> actions) {
        this.actions = actions;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** （活動網頁設定） 0：內容由帳號取得 1：內容為廣告網頁 */
    public void setForm(int form) {
        this.form = form;
    }

    public void setImageDraw(Drawable imageDraw) {
        this.imageDraw = imageDraw;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** 設定字串型態的 Type */
    public void setType(String type) {
        Type = type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The lowercase class name is the element type of actions; its fields are package-private, so
     * classes in this package can read them directly as well as through the accessors.
     */
    public static class action implements Serializable {

        @SerializedName("name")
        String name;
        @SerializedName("data")
        String data;

        @SerializedName("type")
        int type;

        /** （活動網頁設定） 0：內容由帳號取得 1：內容為廣告網頁 */
        @SerializedName("form")
        int form;

        public String getData() {
            return data;
        }

        /** （活動網頁設定） 0：內容由帳號取得 1：內容為廣告網頁 */
        public int getForm() {
            return form;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setData(String data) {
            this.data = data;
        }

        /** （活動網頁設定） 0：內容由帳號取得 1：內容為廣告網頁 */
        public void setForm(int form) {
            this.form = form;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
