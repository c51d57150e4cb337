/*
 * Holds one language entry: a numeric language code, its name, and a level string plus a
 * level-name string. Each of the two strings may hold comma-separated values, one slot per
 * position, which the indexed setters edit in place.
 */
package com.lorderel.api.data.JobPost;

import com.lorderel.CustomLib.utils.LogInfo;

import java.io.Serializable;

public class LanguageInfo implements Serializable{

    private int lang;
    private String langN;
    private String langLevel;
    private String langLevelN;

    public LanguageInfo(){}

    public int getLang(){
        return lang;
    }
    public String getLangN(){
        return langN;
    }
    public String getLangLevel(){
        return langLevel;
    }
    public String getLangLevelN(){
        return langLevelN;
    }

    public void setLang(int lang){
        this.lang=lang;
    }
    public void setLangN(String langN){
        this.langN=langN;
    }
    public void setLangLevel(String langLevel){
        this.langLevel=langLevel;
    }
    public void setLangLevelN(String langLevelN){
        this.langLevelN=langLevelN;
    }
    /**
     * Replaces one slot of the comma-separated langLevel and rejoins it, e.g. "2,3,1" with index 1
     * and input 5 gives "2,5,1". langLevel must be non-null and index inside the split array, or
     * split or the array store throws; split drops trailing empty parts, so "1,," becomes a
     * one-slot array.
     */
    public void setLangLevel(int index,int input) {
        String[] tmp=langLevel.split(",");
        tmp[index]=String.valueOf(input);

        String result="";
        for(int i=0;i<tmp.length;i++){
            if(i>0){
                result+=",";
            }
            result+=tmp[i];
        }

        LogInfo.d(String.valueOf(LanguageInfo.class),"result: "+result);
        setLangLevel(result);
    }
    /**
     * Same slot edit for langLevelN, storing the text as given; a comma inside input adds slots to
     * the joined result.
     */
    public void setLangLevelN(int index,String input) {
        String[] tmp=langLevelN.split(",");
        tmp[index]=input;

        String result="";
        for(int i=0;i<tmp.length;i++){
            if(i>0){
                result+=",";
            }
            result+=tmp[i];
        }

        LogInfo.d(String.valueOf(LanguageInfo.class),"result: "+result);
        setLangLevelN(result);
    }
}
