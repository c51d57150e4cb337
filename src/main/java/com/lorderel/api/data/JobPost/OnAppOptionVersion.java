/*
 * Records the two version numbers of locally stored option data, 0 and 0 by default, and compares
 * them with another pair.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

public class OnAppOptionVersion implements Serializable{

    private int dbVersion;
    private int optionVersion;

    public OnAppOptionVersion(){
        this(0,0);
    }
    public OnAppOptionVersion(int dbVersion,int optionVersion){
        this.dbVersion=dbVersion;
        this.optionVersion=optionVersion;
    }

    public int getDbVersion(){
        return dbVersion;
    }
    public int getOptionVersion(){
        return optionVersion;
    }

    public void setDbVersion(int dbVersion){
        this.dbVersion=dbVersion;
    }
    public void setOptionVersion(int optionVersion){
        this.optionVersion=optionVersion;
    }

    /**
     * True when either number differs in either direction: stored (3,5) against (3,6) or (3,4)
     * both give true, and only an exact match of both numbers gives false.
     */
    public boolean needUpdate(int dbVersion,int optionVersion){
        return (this.dbVersion!=dbVersion||this.optionVersion!=optionVersion);
    }
}
