/*
 * Holds web addresses as static final String constants, so each is inlined where used and cannot
 * be reassigned.
 */
package dorvovia.app1111.Utils;

// 這個類別是利用http的不同URL值，以類別變數的方式來做URL值統一管理
public class HttpUrl {
    /**
     * The auto-login addresses end in an ampersand, so a caller appends further name=value pairs
     * directly; appending a=1 yields the existing query followed by &a=1.
     */
    public static final String AUTO_LOGIN = "https://www.jobportal.example/talents/login.asp?agent=mobile_app_14sp_android&";
    /**
     * The _TEST variants keep the path and query prefix and change only the server part, so
     * switching between them leaves what is appended unchanged.
     */
    public static final String AUTO_LOGIN_TEST = "https://192.168.1.234/talents/login.asp?agent=mobile_app_14sp_android&";
    public static final String AUTO_LOGIN_NO_FORWARD_TEST = "https://wwwtest.jobportal.example/talents/login.asp?agent=mobile_app_14sp_android&";

    //外投輕量履歷
    public static final String WEB_OPEN_OUTWARD_AUTO_LOGIN = "https://job.jobportal.example/login/Index?agent=mobile_app_14sp_android&";
    public static final String WEB_OPEN_OUTWARD_AUTO_LOGIN_TEST = "http://192.168.1.234:8083/login/Index?agent=mobile_app_14sp_android&";


    /**
     * The id value matches the leading part of this class's Java package name.
     */
    public static final String MY_APP_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=dorvovia.app1111";//應用程式google play 連結
    public static final String FORGET_PASSWORD = "https://m.jobportal.example/pwd-forget.asp"; //忘記密碼

    public static final String PRIVACY = "https://www.jobportal.example/help/privacy.asp"; //隱私權政策連結

    public static final String EXPERIENCE = "https://www.jobportal.example/1000w/fanshome/discuss.asp?cat=fans"; // 討論網頁

    public static final String VIPROLES = "https://www.jobportal.example/help/memberRead.asp"; // VIP權益網址

    public static final String ABOUTUS = "https://www.jobportal.example/13SP/summary/index.asp"; // 關於我們
}
