/*
 * Keyword matching helpers plus a geocoding call. failString(String) turns a '|'-separated keyword
 * list into regexes of the form .*(...).*. filterIllegalString full-matches each of these against
 * the input and collects the captured keywords, while filterIllegalStringNew applies a
 * caller-supplied regex directly. getUtils keeps one shared instance, and addressToLatLon uses its
 * static context.
 */
package com.lorderel.CustomLib.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseUtils {
    private static Context mContext;
    private static BaseUtils baseUtils;

    /**
     * Each pattern wraps a phrase in the same .*(...).* form that failString(String) builds. A
     * nested class such as [a[b]] is a union in Java regex, so it matches either character.
     */
    static final String[] failString = new String[]{
            ".*([限][男[女]]).*",
            ".*([限][男[女]][性[生]]).*",
            ".*([男[女]][各]).*",
            ".*([男[女]][性[生]][佳]).*",
            ".*([男[女]][性[生]][尤[優]][佳[先]]).*",
            ".*([限][單[已][未][結]][身[婚]]).*",
            ".*([小][妹]).*",
            ".*([阿][姨[伯]]).*",
            ".*([混][血]).*",
            ".*(party\\sgirl).*",
            ".*(show\\sgirl).*",
            ".*([童][星]).*",
            ".*([中][高][齡]).*",
            ".*([二][度][就][業][婦][女]).*",
            ".*([身][體[心]][健][壯[康]]).*",
            ".*([年][輕][體][健]).*",
            ".*([體][健]).*",
            ".*([健][壯]).*",
            ".*([無][家][累]).*",
            ".*([夫[情]][妻[侶]][檔]).*",
            ".*([已][領][勞][保][退][休][金]).*",
            ".*([新][住][民]).*",
            ".*([年][齡[紀][次][滿]]).*",
            ".*([太][醜[肥][胖][高][矮]]).*",
            ".*([美][醜]).*",
            ".*([肥[過]][胖]).*",
            ".*([過][瘦]).*",
            ".*([高][大]).*",
            ".*([矮[嬌]][小]).*",
            ".*([纖][細]).*",
            ".*([苗][條]).*",
            ".*([豐][滿[腴]]).*",
            ".*([臃][腫]).*",
            ".*([壯][碩]).*",
            ".*([窈][窕]).*",
            ".*([身][材[形]]).*",
            ".*([長][相]).*",
            ".*([外[容][相]][貌]).*",
            ".*([貌][美]).*",
            ".*([外][表[形]]).*",
            ".*([五][官][端][正]).*",
            ".*([漂][亮]).*",
            ".*([英][俊]).*",
            ".*([清][秀]).*",
            ".*([姣][好]).*",
            ".*([外][型][亮][麗]).*",
            ".*([僑][生]).*",
            ".*([華][僑]).*"
    };

    /**
     * Example: "ab|c" gives n = 2 and {".*([a][b]).*", ".*([c]).*"}. An empty keyword, as in
     * "a||b" or after a trailing '|', becomes ".*().*", which matches any input.
     */
    public static String[] failString(String regular) {
        int n = numberOfKeywords(regular, '|');
        String[] result = new String[n];
        Arrays.fill(result, "");

        /*  遍歷字串，類別[x|y|z] -> 結果{x, y, z}  */
        if (regular != null && !regular.isEmpty()) {
            // Each '|' closes a keyword; the last keyword has no '|' after it, so it is wrapped after
            // the loop. A null or empty input gives {""}.
            int j = 0;
            for (int i = 0; i < regular.length(); i++) {
                if (regular.charAt(i) == '|') {
                    // 遍歷到'|'，所以開始下一個關鍵字搜尋
                    result[j] = ".*(" + result[j] + ").*";
                    j++;
                } else {
                    // 一個字一個字讀入
                    result[j] = result[j] + "[" + regular.charAt(i) + "]";
                }
            }
            result[j] = ".*(" + result[j] + ").*";
        }
        return result;
    }

    /**
     * Matches are joined in keyword order with ", ", so input "xaby" with "ab|c|y" returns "ab,
     * y". A keyword listed twice is reported twice.
     */
    public static String filterIllegalString(String input, String regular){
        String[] sFailString = failString(regular);
        String result = "";
        for(int i = 0; i < sFailString.length; i++){
            // DOTALL makes '.' match line breaks too, so input with a newline can still fully
            // match these patterns.
            Matcher matcherChinese = Pattern.compile(sFailString[i], Pattern.MULTILINE | Pattern.DOTALL).matcher(input);

            if (matcherChinese.matches()) {
                if(result.length() > 0){
                    result = result + ", ";
                }
                // Group 1 is the keyword span inside .*( ).*, not the whole input.
                result = result + matcherChinese.group(1);
            }
        }
        return result;
    }

    /**
     * Returns the whole input if the regex matches all of it; a null regex gives "".
     */
    public static String filterIllegalStringNew(String input, String regular){
        String result = "";
        if(regular == null) return result;
        Matcher matcherChinese = Pattern.compile(regular).matcher(input);
        if(matcherChinese.matches()){
            result = result + matcherChinese.group(0);
        }
        // When find succeeds and the pattern has at least one group, group 0 is non-null, so the
        // loop stops at once and the result becomes the found text.
        if(matcherChinese.find()){
            for(int i = 0; i<matcherChinese.groupCount() ; i++) {
                if (matcherChinese.group(i) != null) {
                    result = matcherChinese.group(i);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Unlike DataManager, only the context from the first call is kept, and later contexts are
     * ignored.
     */
    public static BaseUtils getUtils(Context context){
        if(mContext == null) mContext = context;
        if(baseUtils == null) baseUtils = new BaseUtils();
        return baseUtils;
    }
    /**
     * Counts the separators plus one, so "a|b|c" gives 3 and a null or empty text gives 1; this
     * count sizes the array in failString.
     */
    public static int numberOfKeywords(String text, char keyboard) {
        int keywordCount = 1;

        /*  遍歷字串                                 */
        if (text != null && !text.isEmpty()) {

            for (int j = 0; j < text.length(); j++) {
                if (text.charAt(j) == keyboard) {
                    keywordCount += 1;
                }
            }
        }
        return keywordCount;
    }

    /**
     * Returns at most one match for the address. It returns null when no context was set or the
     * lookup throws; Geocoder lookups run synchronously.
     */
    public List<Address> addressToLatLon(String address) {
        if(mContext == null) return null;
        try {
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            return geocoder.getFromLocationName(address, 1);
        } catch (Exception e){
            return null;
        }
    }
}
