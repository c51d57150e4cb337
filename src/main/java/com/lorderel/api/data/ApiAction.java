/*
 * Assigns an int request code to each API action, in numeric bands that start at 10000, 20000,
 * 30000, 40000, 50000, 90000, 100000, 110000 and 120000. getActionString, the one static method,
 * turns a code back into an action string. Nothing here holds state: every field is a compile-time
 * int constant and the method is a pure switch over them. It therefore gives the same answer for
 * the same code, in any call order and from any thread. Stacked case labels let several codes
 * return one string, so the mapping is many-to-one and a returned string cannot be traced back to
 * a single code.
 */
package com.lorderel.api.data;

/**
 * Api Action 定義
 */
public class ApiAction {

    // -----------
    // 人才服務 (Talent)
    public static final int API_TALENT_ACTION_LOGIN                             = 10000; // 會員登入
    /**
     * getActionString returns "Logout" with a capital L for this code, while the job band logout
     * code 20001 returns "logout" in lower case. The two logout codes therefore yield strings that
     * differ only in letter case, and a case-sensitive comparison treats them as different
     * actions.
     */
    public static final int API_TALENT_ACTION_LOGOUT                            = 10001; // 會員登出
    /**
     * The talent codes run one after another from 10000 to 10134 with no gaps. Every code that is
     * used as a case label in getActionString must keep a value distinct from all other labels,
     * because Java rejects a switch with two equal case labels at compile time.
     */
    public static final int API_TALENT_ACTION_REGISTER                          = 10002; // 會員註冊
    /**
     * getActionString maps this code to "GCIS", a string that shares no word with the constant
     * name. Searching the returned strings for the constant name will not find it; its mapping can
     * only be read from the switch.
     */
    public static final int API_TALENT_ACTION_TEXID_ADDRESS                     = 10003; // 根據統編查詢公司名稱與地址
    public static final int API_TALENT_ACTION_RESET_ACC                         = 10004; // 本帳號遺忘密碼須重設
    /**
     * 10005 returns "ChangePassword", and 10006 and 10007 return "GroupList" and "AccountList".
     * Talent band strings are plain capitalised words with no separators, unlike the slash paths
     * of the 50000 band or the hyphenated strings of the I18N band.
     */
    public static final int API_TALENT_ACTION_CHANGE_NEW_PASSWORD               = 10005; // 變更密碼與參數設定
    public static final int API_TALENT_ACTION_GET_GROUP_LIST                    = 10006; // 讀取帳號管理群組清單
    public static final int API_TALENT_ACTION_ACCOUNT_LIST                      = 10007; // 讀取帳號管理清單
    /**
     * The Vip push pair returns "PushList" for reading (10008) and "PushSwitch" for saving
     * (10009). The saving code's string names a switch even though its constant says UPDATE, so
     * look up the string through the switch rather than by name.
     */
    public static final int API_TALENT_ACTION_GET_PUSH_INFO                     = 10008; // 讀取 Vip 推播相關訊息
    public static final int API_TALENT_ACTION_UPDATE_PUSH                       = 10009; // 儲存 Vip 推播相關設定值
    /**
     * 10010 returns "EmpList" and 10011 returns "EmpSwitch". The state code therefore maps to a
     * switch action, in line with its ON/OFF comment rather than the GET in its constant name.
     */
    public static final int API_TALENT_ACTION_GET_EMP_LIST                      = 10010; // 取得快速啟動人才推播模式相關人才清單
    public static final int API_TALENT_ACTION_GET_EMP_STATE                     = 10011; // 快速啟動人才推播模式 ON/OFF
    /**
     * 10012 to 10014 return "ServiceInfo", "AccountInfo" and "TagList", each from its own case
     * with no other code sharing the string.
     */
    public static final int API_TALENT_ACTION_GET_SERVICE_INFO                  = 10012; // 讀取檯手所屬服務的狀態訊息
    public static final int API_TALENT_ACTION_GET_ACCOUNT_INFO                  = 10013; // 取得當前帳號與會員資料
    public static final int API_TALENT_ACTION_GET_TAG_LIST                      = 10014; // 取得我的標籤清單
    /**
     * The three folder codes 10015, 10016 and 10017 return "InsertTag", "TagDelete" and
     * "TagReName". The strings speak of tags, not folders, and the verb comes first in one and
     * last in the other two, so compare them exactly as written.
     */
    public static final int API_TALENT_ACTION_CREATE_NEW_FOLDER                 = 10015; // 新增標籤(新增我的標籤資料夾)
    public static final int API_TALENT_ACTION_DELETE_FOLDER                     = 10016; // 刪除標籤
    public static final int API_TALENT_ACTION_RE_NAME_FOLDER                    = 10017; // 重新命名標籤
    /**
     * 10018 returns "CollectTag", 10019 "TagResumes" and 10020 "TagResumeDelete". None of these
     * strings is shared with another code, so each is a one-to-one entry in the switch.
     */
    public static final int API_TALENT_ACTION_ADD_FOLDER_COLLECT                = 10018; // 人才收藏到我的標籤
    public static final int API_TALENT_ACTION_GET_TAG_RESUME                    = 10019; // 顯示我的標籤人才列表
    public static final int API_TALENT_ACTION_DELETE_TAG_RESUME                 = 10020; // 刪除我的標籤中的人才
    /**
     * 10021 returns "ResumeDetail" and 10022 returns "ResumeDetailView". The trial variant 10123
     * returns "ResumeDetailTrial", adding a suffix rather than reusing the same string, so a
     * caller can tell the trial request apart from the returned name alone.
     */
    public static final int API_TALENT_ACTION_SEARCH_DETAIL_INFO                = 10021; // 檢視人才明細（依標籤, 過去有點過）
    public static final int API_TALENT_ACTION_RECORD_DETAIL                     = 10022; // 檢視人才明細(多筆清單)
    /**
     * 10023 returns "SearchResume", and its trial counterpart 10124 returns "SearchResumeTrial",
     * following the same suffix rule as the resume detail pair above.
     */
    public static final int API_TALENT_ACTION_GET_SEARCH_PAGE_INFO              = 10023; // 進階查詢
    /**
     * 10024 to 10026 return "ActiveEmpList", "ActiveResumeList" and "ActiveResumeDelete". The
     * strings use "Active" where the constant names use ACTION, so a text search for one will not
     * find the other.
     */
    public static final int API_TALENT_ACTION_GET_ACTIVE_EMP                    = 10024; // 取得我的行動人才所設定的快速啟動人才
    public static final int API_TALENT_ACTION_GET_ACTION_RESUME                 = 10025; // 取我的行動人才清單
    public static final int API_TALENT_ACTION_DELETE_ACTION_RESUME              = 10026; // 刪除行動人才中的 resumeId
    /**
     * 10027 returns "MatchEmpList". 10028 on the next line returns "MatchResume" rather than a
     * list name, although its constant says GET_MATCH_LIST.
     */
    public static final int API_TALENT_ACTION_GET_MATCH_EMP                     = 10027; // 取得關鍵字所設定的快速啟動人才
    public static final int API_TALENT_ACTION_GET_MATCH_LIST                    = 10028;
    /**
     * The notice mail codes 10029 to 10031 return "NoticeMailList", "NoticeMailInfo" and
     * "NoticeMailDelete"; reading a single mail is named "Info" in the returned string.
     */
    public static final int API_TALENT_ACTION_GET_NOTICE_MAIL_LIST              = 10029; // 檢視 企業通知信 清單
    public static final int API_TALENT_ACTION_GET_MAIL_INFO                     = 10030; // 檢視 企業通知信 內容
    public static final int API_TALENT_ACTION_DELETE_NOTICE_MAIL                = 10031; // 刪除企業通知信
    /**
     * 10032 returns "NotifyReplyMsg", starting with Notify rather than the Notice prefix its
     * neighbours use. 10033 returns "NoticeMail" and 10034 returns "SendNoticeMail".
     */
    public static final int API_TALENT_ACTION_SEND_REPLY_MSG                    = 10032;
    public static final int API_TALENT_ACTION_GET_NOTICE_MAIL_CONETEXT          = 10033;
    public static final int API_TALENT_ACTION_SEND_NOTICE_MAIL                  = 10034;
    /**
     * 10035 returns "VersionOfAPP", with APP written in capitals. The job band keeps its own
     * version string, "appversion" for 20004, so the two version codes never share a case.
     */
    public static final int API_TALENT_ACTION_GET_VERSION_INFO                  = 10035; // 取系統版本號資訊
    /**
     * The VIP codes 10036 to 10039 return "VIPStatus", "VIPSwitch", "VIPSchedule" and
     * "VIPScheduleLog", all prefixed with VIP in capitals, unlike the "Push" strings of 10008 and
     * 10009.
     */
    public static final int API_TALENT_ACTION_GET_VIP_STATUS                    = 10036; // 檢視自動推播VIP的當下狀態
    public static final int API_TALENT_ACTION_SWITCH_VIP_ENABLED                = 10037; // 啟動數鈕
    public static final int API_TALENT_ACTION_SET_VIP_SCHEDULE                  = 10038; // 設定主動換穎的日期與時間
    public static final int API_TALENT_ACTION_GET_VIP_SCHEDULE_LOG              = 10039; // 顯示主動換穎的紀錄
    /**
     * 10040 returns "VisitEmpList", 10041 "VisitResumes" and 10042 "VisitResumeDelete". Later in
     * the band, 10129 returns "VisitResumeReaded" for marking the same visited list as read.
     */
    public static final int API_TALENT_ACTION_GET_VISIT_EMP                     = 10040; // 檢視自動推播行動/在職者的當下狀態
    public static final int API_TALENT_ACTION_GET_VISIT_LIST                    = 10041; // 我瀏覽過的人才清單
    public static final int API_TALENT_ACTION_DELETE_VISIT_RESUME               = 10042; // 刪除我瀏覽過的人才
    /**
     * 10043 to 10046 return "UserAuthority", "QuantityList", "ContactUs" and "CompanyAD", each
     * from a single-code case.
     */
    public static final int API_TALENT_ACTION_GET_USER_AUTHORITY                = 10043; // 取得帳號資源權限值
    public static final int API_TALENT_ACTION_GET_QUANTITY_LIST                 = 10044; // 取得資源剩餘配額資訊與服務說明
    public static final int API_TALENT_ACTION_SEND_CONTACT_US_INFO              = 10045; // 取得客服資訊
    public static final int API_TALENT_ACTION_GET_COMPANY_AD                    = 10046; // 向中心ADSERVER取得廣告資訊
    /**
     * The role codes 10047 to 10049 return "EmpLayout", "LoadEmpData" and "SaveEmpData". Load and
     * save put the verb first while the layout string does not, so they cannot be matched by a
     * common prefix.
     */
    public static final int API_TALENT_ACTION_GET_EMP_LAYOUT                    = 10047; // 新增/編輯角色 版面擺設(區分為主要/次要/簡要)
    public static final int API_TALENT_ACTION_GET_LOAD_EMP                      = 10048; // 取得角色明細(完整資料)
    public static final int API_TALENT_ACTION_GET_SAVE_EMP                      = 10049; // 新增/編輯角色 儲存
    /**
     * 10050 returns "DutySample", its own case with no shared label.
     */
    public static final int API_TALENT_ACTION_GET_DUTY_SAMPLE                   = 10050; // 在左邊可以晃動可關鍵字, 點了會在職務一欄
    /**
     * getActionString returns "EmpCityPos" for this code. The string repeats no word of the
     * constant name, so its mapping has to be found through the switch, not inferred from the
     * name.
     */
    public static final int API_TALENT_ACTION_HAS_SAME_WORK_NAME                = 10051; // 檢查同一帳號角色名稱是否重覆
    /**
     * 10052 returns "eChatLog" and 10053 "eChatLogUpdate", both starting with a lower-case e.
     * 10130 returns "eChatLogDelete" with the same prefix, so the three chat log actions share a
     * stem.
     */
    public static final int API_TALENT_ACTION_GET_CHAT_LOG_LIST                 = 10052; // 取得eChat面談紀錄
    public static final int API_TALENT_ACTION_GET_CHAT_LOG_UPDATE               = 10053; // 更新面談紀錄狀態
    /**
     * 10054 to 10056 return "EmpBatch", "EmpSortList" and "EmpSortSave".
     */
    public static final int API_TALENT_ACTION_SET_EMP_BATCH                     = 10054; // 角色批次設定
    public static final int API_TALENT_ACTION_GET_EMP_SORT_LIST                 = 10055; // 角色排序清單
    public static final int API_TALENT_ACTION_SAVE_EMP_SORT                     = 10056; // 角色排序儲存
    /**
     * 10057 to 10059 return "EmpUpdateList", "EmpUpdateSave" and "EmpUpdateDelete". The GET and
     * SET constants both carry EMP_UPDATE but map to distinct strings, so they stay separate
     * cases.
     */
    public static final int API_TALENT_ACTION_GET_EMP_UPDATE                    = 10057; // 取得版面調整選單清單
    public static final int API_TALENT_ACTION_SET_EMP_UPDATE                    = 10058; // 版面調整儲存
    public static final int API_TALENT_ACTION_DELETE_EMP_UPDATE                 = 10059; // 版面調整刪除 (恢復預設)
    /**
     * 10060 opens the largest shared group in getActionString. It, 10061 to 10066, 10077 and 10108
     * to 10110, eleven codes in all, return "Categorys". The group's numbers are not contiguous,
     * so adding a code to it means putting its case label beside the others in the switch;
     * choosing a number near 10060 does nothing on its own.
     */
    public static final int API_TALENT_ACTION_TYPE_CATEGORY                     = 10060; // 1111大分類
    public static final int API_TALENT_ACTION_TYPE_GRADE                        = 10061; // 學歷
    public static final int API_TALENT_ACTION_TYPE_SEX                          = 10062; // 性別
    /**
     * 10063 also returns "Categorys", so the mail type lookup shares its action string with the
     * education and sex lookups above it; the returned string alone does not say which of them was
     * asked for.
     */
    public static final int API_TALENT_ACTION_TYPE_MAIL_TYPE                    = 10063; // 轉信/回信/發信
    public static final int API_TALENT_ACTION_TYPE_IDENTITY                     = 10064; // 目前身分 完整清單(包含在學生身分)
    public static final int API_TALENT_ACTION_TYPE_STUDENT_IDENTITY             = 10065; // 目前身分 只有在學生身分
    public static final int API_TALENT_ACTION_TYPE_INVITE_TYPE                  = 10066; // 邀請代碼型態
    /**
     * Unlike the type codes around it, 10067 has its own case and returns "CategorysVer", so a
     * version request is told apart from a category request by the string.
     */
    public static final int API_TALENT_ACTION_GET_CATEGORYS_VER                 = 10067; // 人才服務-取得標籤版本號
    /**
     * 10068 to 10074, together with the t_Code code 10075, form one group of eight codes that all
     * return "tCodeJson". The returned string alone therefore does not tell which of the eight
     * lookups was asked for.
     */
    public static final int API_TALENT_ACTION_GET_SPECIAL_TYPE_TRADE            = 10068; // 人才服務-行業別標籤
    public static final int API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_NM          = 10069; // 人才服務-一般職務標籤(透過大分類)
    public static final int API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_PT          = 10070; // 人才服務-商品邏輯標籤(透過大分類取得商品邏輯)
    public static final int API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_ST          = 10071; // 人才服務-速搜標籤(透過商品邏輯取得速搜)
    public static final int API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_HL          = 10072; // 人才服務-熱門職務標籤
    public static final int API_TALENT_ACTION_GET_SPECIAL_TYPE_CITY             = 10073; // 人才服務-熱門地區大標籤&熱門地區小標籤
    public static final int API_TALENT_ACTION_GET_SPECIAL_TYPE_MAJOR            = 10074; // 人才服務-科系標籤
    public static final int API_TALENT_ACTION_GET_TCODE_TABLE_DATA              = 10075; // t_Code Table 資料
    /**
     * 10076 returns "tCodeVer", which pairs with "tCodeJson" in the same way "CategorysVer" pairs
     * with "Categorys".
     */
    public static final int API_TALENT_ACTION_GET_SCODE_VER                     = 10076; // 人才服務-SCODE版號 Config 使用
    /**
     * Though numbered right after the t_Code codes, 10077 is a label in the "Categorys" group of
     * getActionString, not in the "tCodeJson" group; its position in the switch, not its number,
     * decides this.
     */
    public static final int API_TALENT_ACTION_TYPE_CATEGORY_FOR_JOBNEEDVERIFY   = 10077;
    /**
     * 10078 returns "FeatureDefault"; 10079 and 10080 return "SendVerify" and "SaveVerify".
     */
    public static final int API_TALENT_ACTION_GET_FEATUREDEFAULT                = 10078; // 取得大頭照人物動畫檔 最新版本內容
    public static final int API_TALENT_ACTION_ACCOUNT_SENDVERIFY                = 10079;
    public static final int API_TALENT_ACTION_ACCOUNT_SAVEVERIFY                = 10080;
    /**
     * 10081 returns "SearchTalentNoResume".
     */
    public static final int API_TALENT_ACTION_GET_SEARCHNO_PAGE_INFO            = 10081; // 人才服務-取今天已使用不顯示人才
    /**
     * The block codes 10082 to 10084 return "BlockedLayout", "SearchBlockTalent" and
     * "BlockedList", and 10087 and 10088 further down return "NewBlocked" and "DeleteBlocked".
     */
    public static final int API_TALENT_ACTION_GET_BLOCKED_LAYOUT                = 10082; // 人才服務-取封鎖候選人畫面格式
    public static final int API_TALENT_ACTION_GET_SEARCHBLOCKTALENT             = 10083; // 人才服務-搜尋人才(透過聯絡電話、信箱、姓名)
    public static final int API_TALENT_ACTION_GET_BLOCKEDLIST                   = 10084; // 人才服務-取封鎖候選人清單
    /**
     * The complaint codes return "ComplainLayout" (10085), "ComplainList" (10086), "NewComplain"
     * (10090) and "DelComplain" (10091). Deletion is shortened to Del here, while the block code
     * 10088 spells out Delete.
     */
    public static final int API_TALENT_ACTION_GET_COMPLAIN_LAYOUT               = 10085; // 人才服務-投訴排程 畫面格式
    public static final int API_TALENT_ACTION_GET_COMPLAINLIST                  = 10086; // 人才服務-取得投訴清單
    public static final int API_TALENT_ACTION_NEWBLOCKED                        = 10087; // 人才服務-新封鎖候選人
    public static final int API_TALENT_ACTION_DELETEBLOCKED                     = 10088; // 人才服務-刪除候選人
    /**
     * 10089 returns "SearchComplainTalent", placing it by name among the complaint strings even
     * though its constant says SEARCHMISSTALENT.
     */
    public static final int API_TALENT_ACTION_GET_SEARCHMISSTALENT              = 10089; // 人才服務-找不到行動人才明細
    public static final int API_TALENT_ACTION_NEWCOMPLAINT                      = 10090; // 人才服務-新投訴排程
    public static final int API_TALENT_ACTION_DELETECOMPLAINT                   = 10091; // 人才服務-刪除投訴
    /**
     * 10092 returns "AccountUser"; 10093 and 10094 return "ForwardLayout" and "ForwardResume".
     */
    public static final int API_TALENT_ACTION_GETACCOUNTUSERLIST                = 10092; // 人才服務-人才庫登入帳號
    public static final int API_TALENT_ACTION_GETFORWARDLAYOUT                  = 10093; // 人才服務-優先轉發 畫面格式
    public static final int API_TALENT_ACTION_FORWARDRESUME                     = 10094; // 人才服務-優先轉發 (新)
    /**
     * The mail sample codes 10095 to 10099 each have their own case, returning "MailSampleList",
     * "MailSampleLayout", "LoadMailSampleData", "EditMailSample" and "DeleteMailsample"; compare
     * them exactly as written, since the strings are case-sensitive.
     */
    public static final int API_TALENT_ACTION_MAILSAMPLELIST                    = 10095; // 人才服務-企業信範本清單
    public static final int API_TALENT_ACTION_MAILSAMPLELAYOUT                  = 10096; // 人才服務-企業信範本 畫面格式
    public static final int API_TALENT_ACTION_LOADMAILSAMPLEDATA                = 10097; // 人才服務-企業信範本明細
    public static final int API_TALENT_ACTION_EDITMAILSAMPLE                    = 10098; // 人才服務-新增編輯企業信範本
    public static final int API_TALENT_ACTION_DELETEMAILSAMPLE                  = 10099; // 人才服務-刪除企業信範本
    /**
     * 10100 returns "AddressBookList", and the address book codes 10111 to 10114 return
     * "AddressBookLayout", "SaveAddressBook", "UpdateAddressBook" and "DeleteAddressBook".
     */
    public static final int API_TALENT_ACTION_GETADDRESSBOOKLIST                = 10100; // 人才服務-企業下的通訊錄清單
    /**
     * The company contact codes 10101 to 10103 return "CompanyLayout", "LoadCompanyData" and
     * "SaveCompanyData".
     */
    public static final int API_TALENT_ACTION_GETCOMPANYLAYOUT                  = 10101; // 人才服務-企業聯絡資訊 畫面
    public static final int API_TALENT_ACTION_LOADCOMPANYDATA                   = 10102; // 人才服務-企業聯絡資訊明細
    public static final int API_TALENT_ACTION_SAVECOMPANYDATA                   = 10103; // 人才服務-企業聯絡資訊 儲存
    /**
     * The interview codes 10104 to 10107 return "CompanyInterView", "CompanyInterViewDelete",
     * "EmpInterView" and "EmpInterViewDelete", with View capitalised inside the word.
     */
    public static final int API_TALENT_ACTION_COMPANYINTERVIEW                  = 10104; // 人才服務-取面試狀況 --- 企業明細
    public static final int API_TALENT_ACTION_COMPANYINTERVIEWDELETE            = 10105; // 人才服務-刪除面試狀況 -- 企業明細
    public static final int API_TALENT_ACTION_EMPINTERVIEW                      = 10106; // 人才服務-取面試狀況 -- 人員明細
    public static final int API_TALENT_ACTION_EMPINTERVIEWDELETE                = 10107; // 人才服務-刪除面試狀況 -- 人員明細
    /**
     * 10108 is the first of three consecutive codes that join the "Categorys" group in
     * getActionString, together with 10060 to 10066 and 10077.
     */
    public static final int API_TALENT_ACTION_GARDEN                            = 10108;
    public static final int API_TALENT_ACTION_GRADE_EMPLOYEE                    = 10109; // g開通推薦-人員列表
    public static final int API_TALENT_ACTION_GRADEUP_SEARCH                    = 10110; // g開通單check
    public static final int API_TALENT_ACTION_ADDRESSBOOK_LAYOUT                = 10111; // 人才服務-通訊錄 (格式)
    public static final int API_TALENT_ACTION_SAVEADDRESSBOOK                   = 10112; // 人才服務-通訊錄儲存 (新增/編輯)
    public static final int API_TALENT_ACTION_UPDATEADDRESSBOOK                 = 10113; // 人才服務-通訊錄啟用停用
    public static final int API_TALENT_ACTION_DELETEADDRESSBOOK                 = 10114; // 人才服務-通訊錄刪除
    /**
     * 10115 returns "SearchLayout"; 10116 and 10117 return "SimilarResume" and
     * "SimilarResumeSimple".
     */
    public static final int API_TALENT_ACTION_GETSEARCHLAYOUT                   = 10115; // 人才服務-查詢格式 (包含種類多寡)
    public static final int API_TALENT_ACTION_GETSIMILARRESUME                  = 10116; // 人才服務-查詢推薦
    public static final int API_TALENT_ACTION_SIMILARRESUMESIMPLE               = 10117; // 人才服務-相似簡歷
    /**
     * 10118 and 10119 return "Announcement" and "AnnouncementInfo", and 10120 returns "EventPost".
     */
    public static final int API_TALENT_ACTION_ANNOUNCEMENT                      = 10118; // 人才服務-公告清單
    public static final int API_TALENT_ACTION_ANNOUNCEMENTINFO                  = 10119; // 人才服務-公告明細
    public static final int API_TALENT_ACTION_EVENTPOST                         = 10120; // 人才服務-寫電子履歷
    public static final int API_TALENT_ACTION_UPDATE_FCM                        = 10121; // 人才服務-更新fcm
    public static final int API_TALENT_ACTION_EMP_SEARCH                        = 10122;
    public static final int API_TALENT_ACTION_SEARCH_DETAIL_INFO_TRIAL          = 10123; // 檢視人才明細-試用
    public static final int API_TALENT_ACTION_GET_SEARCH_PAGE_INFO_TRIAL        = 10124; // 進階查詢-試用
    /**
     * The saved search codes 10125 to 10128 return "SearchOptList", "DeleteSearchOpt",
     * "SaveSearchOpt" and "SearchOptResume".
     */
    public static final int API_TALENT_ACTION_GET_SEARCHOPTLIST                 = 10125; // 人才服務-我的搜尋清單
    public static final int API_TALENT_ACTION_DELETESEARCHOPT                   = 10126; // 人才服務-刪除搜尋條件
    public static final int API_TALENT_ACTION_SAVESEARCHOPT                     = 10127; // 人才服務-我的搜尋-存入
    public static final int API_TALENT_ACTION_SEARCHOPTRESUME                   = 10128; // 人才服務-我的搜尋-點選條件
    public static final int API_TALENT_ACTION_VISITRESUMEREADED                 = 10129; // 人才服務-瀏覽履歷已讀 -- 我瀏覽過的人才
    public static final int API_TALENT_ACTION_DELETEECHATLOG                    = 10130; // 人才服務-eChat取消紀錄
    /**
     * 10131 returns "AttachFileList" and 10132 returns "ResumeDeleteTag".
     */
    public static final int API_TALENT_ACTION_GETATTACHFILELIST                 = 10131; // 人才服務-履歷附件下載清單
    public static final int API_TALENT_ACTION_RESUMEDELETETAG                   = 10132;
    /**
     * 10133 returns "ActiveResumeReaded", sharing the "ActiveResume" stem with the strings of
     * 10025 and 10026.
     */
    public static final int API_TALENT_ACTION_ACTIVERESUMEREADED                = 10133; // 人才服務-已讀 (最近行動人才)
    /**
     * 10134 returns "EmpDutyKeyWord", with the W capitalised, and closes the talent band; the job
     * band starts at 20000.
     */
    public static final int API_TALENT_ACTION_EMPDUTYKEYWORD                    = 10134; // 人才服務-取公司 Keyword

    // -----------
    // 1111(Job)
    public static final int API_JOB_ACTION_LOGIN                       = 20000; // 會員登入
    /**
     * Returns "logout" in lower case, distinct from the talent band's "Logout". 20000 just above
     * returns "Login", the same string as talent code 10000, so "Login" alone does not show which
     * band a request came from.
     */
    public static final int API_JOB_ACTION_LOGOUT                      = 20001; // 會員登出
    /**
     * 20002 and 20003 share the case that returns "Search", so a company search and a job search
     * produce the same action string.
     */
    public static final int API_JOB_ACTION_SEARCH_COMPANY              = 20002; // 查詢公司
    public static final int API_JOB_ACTION_SEARCH_JOB                  = 20003; // 查詢職缺
    /**
     * 20004 returns "appversion", 20005 "getadbottom" and 20006 "getactions". Job band strings are
     * mostly lower case, though some, such as "GetPosition", are capitalised, so compare them
     * exactly.
     */
    public static final int API_JOB_ACTION_APP_VERSION_DATA            = 20004; // 1111 APP 最新版本號
    public static final int API_JOB_ACTION_AD_BANNER_LIST              = 20005; // 廣告資料列表
    public static final int API_JOB_ACTION_ACTION_LIST                 = 20006; // 功能列表
    /**
     * 20007 shares "suggestreply" with 30012 from the app band through stacked labels. Other
     * cross-band groups join 20122 with 30006, and 20065 and 20066 with 30027.
     */
    public static final int API_JOB_ACTION_SUGGEST_REPLY               = 20007;
    /**
     * 20008 returns "fbLogin", 20009 "UpdateAccount" and 20010 "RemoveFB"; 20011 returns
     * "isaccount".
     */
    public static final int API_JOB_ACTION_FB_LOGIN                    = 20008; // 使用facebook登入
    public static final int API_JOB_ACTION_LINK_ACCOUNT                = 20009; // 非綁定帳號更新為綁定帳號
    public static final int API_JOB_ACTION_UNLINK_ACCOUNT              = 20010; // 綁定帳號更新為非綁定帳號
    public static final int API_JOB_ACTION_CHECK_USER_ID               = 20011; // 檢查使用者帳號
    /**
     * 20012, 20013 and 20116 fall through to one case returning "MapSearch", so the work type,
     * resume and filter map searches share an action string.
     */
    public static final int API_JOB_ACTION_MAP_JOB_BY_WORKTYPE         = 20012; // 透過地圖取得職缺(by 工作type)
    public static final int API_JOB_ACTION_MAP_JOB_BY_RESUMES          = 20013; // 透過地圖取得職缺(by 有無履歷)
    /**
     * 20014 returns "GetPosition" and 20015 "GetCompany". In the 90000 band, 90003 and 90004
     * return the path-style "v1/Job/Vacancies" and "v1/Corp/Company" instead.
     */
    public static final int API_JOB_ACTION_JOB_DETAIL                  = 20014; // 取得職缺明細資料
    public static final int API_JOB_ACTION_COMPANY                     = 20015; // 取得公司明細資料
    /**
     * 20016 returns "GetPositionListByCompany" and 20017 "GetItemListByCompany".
     */
    public static final int API_JOB_ACTION_JOB_LIST_BY_COMPANY         = 20016; // 取得公司職缺清單
    public static final int API_JOB_ACTION_JOB_FILTER_BY_COMPANY       = 20017; // 取得公司模版化項目
    /**
     * 20018 and 20019 join 20129 in returning "GetCollectListByPage", so moving a job into the
     * collection and reading the collection give the same string. 20020 returns "Collect" from its
     * own case.
     */
    public static final int API_JOB_ACTION_COLLECT_JOB_ID              = 20018; // 職缺移入我的收藏
    public static final int API_JOB_ACTION_COLLECT_JOB_DATA            = 20019; // 取得我的收藏職缺清單
    public static final int API_JOB_ACTION_COLLECT_JOB                 = 20020; // 收藏職缺
    /**
     * 20021 and 20123 both return "DelCollect" through stacked labels.
     */
    public static final int API_JOB_ACTION_DELETE_COLLECT_JOB_ID       = 20021; // 刪除收藏的職缺
    /**
     * The company collection codes return "GetCollectCorpsByPage" (20022), "addcollectcorps"
     * (20023) and "delcollectcorps" (20024), mixing capitalised and lower-case styles within one
     * feature.
     */
    public static final int API_JOB_ACTION_COLLECT_COMPANY_DATA        = 20022; // 取得我收藏的公司
    public static final int API_JOB_ACTION_COLLECT_COMPANY             = 20023; // 企業收藏
    public static final int API_JOB_ACTION_DELETE_COLLECT_COMPANY      = 20024; // 刪除我收藏的企業
    /**
     * 20025 returns "getstatuslist".
     */
    public static final int API_JOB_ACTION_CORP_AND_JOB                = 20025; // 履歷已應徵成功的 公司id
    /**
     * 20026 returns "GetViewedListByPage" and 20027 "delviewed"; 20028 and 20029 return
     * "GetDeliverListByPage" and "DelDeliver".
     */
    public static final int API_JOB_ACTION_VIEW_LIST_BY_PAGE           = 20026; // 履歷瀏覽紀錄清單 (依據時間)
    public static final int API_JOB_ACTION_DELETE_VIEWED               = 20027; // 刪除我被瀏覽履歷的紀錄
    public static final int API_JOB_ACTION_DELIVER_BY_PAGE             = 20028; // 應徵紀錄清單 (依據時間)
    public static final int API_JOB_ACTION_DELETE_DELIVER              = 20029; // 刪除應徵資料
    /**
     * For mail, 20030 returns "GetMailListByPage"; 20031 and 20120 share "newgetmail"; 20032
     * returns "UpdateView", 20033 "delmail", 20034 "GetNoViewedCount", 20035 "getmailreplyform"
     * and 20036 "insertmailreply".
     */
    public static final int API_JOB_ACTION_MAIL_LIST_BY_PAGE           = 20030; // 我的信夾清單
    public static final int API_JOB_ACTION_MAIL_DETAIL                 = 20031; // 訊息明細
    public static final int API_JOB_ACTION_UPDATE_MAIL                 = 20032; // 設定信件是否已讀
    public static final int API_JOB_ACTION_DELETE_MAIL                 = 20033; // 刪除信件
    public static final int API_JOB_ACTION_GET_NO_VIEWED_COUNT         = 20034; // 所有信件是否有未讀
    public static final int API_JOB_ACTION_MAIL_REPLY                  = 20035; // 取得回信資訊
    public static final int API_JOB_ACTION_SEND_MAIL_REPLY             = 20036; // 回信儲存
    /**
     * 20037 returns "InsertResume" and 20038 "insertresumenew"; both carry the same comment but
     * map to different strings, so they are not interchangeable.
     */
    public static final int API_JOB_ACTION_INSERT_RESUME               = 20037; // 新增履歷
    public static final int API_JOB_ACTION_INSERT_RESUME_NEW           = 20038; // 新增履歷
    /**
     * 20039 returns "updatePass" and 20040 "updatename".
     */
    public static final int API_JOB_ACTION_UPDATE_PASS                 = 20039; // 修改密碼
    public static final int API_JOB_ACTION_UPDATE_NAME                 = 20040; // 修改姓名
    /**
     * 20041 returns "getpushflag", while 20042, 20043 and 20143 fall through to "insertpushflag",
     * so inserting and updating push settings share one string.
     */
    public static final int API_JOB_ACTION_PUSH_FLAG                   = 20041; // 取得推播通知設定
    public static final int API_JOB_ACTION_INSER_PUSH_FLAG             = 20042; // 設定推播通知設定
    public static final int API_JOB_ACTION_UPDATE_PUSH_FLAG            = 20043; // 設定推播通知設定
    /**
     * 20044 returns "getResumeList"; 20045 and 20046 return "getmemolist" and "updatememo".
     */
    public static final int API_JOB_ACTION_GET_RESUME                  = 20044; // 查詢我的履歷
    public static final int API_JOB_ACTION_GET_MEMO_LIST               = 20045; // 職缺備註列表
    public static final int API_JOB_ACTION_UPDATE_MEMO                 = 20046; // 職缺備註儲存
    // 一鍵式應徵
    public static final int API_JOB_ACTION_DEVLIVER_RESUME             = 20047; // 應徵公司
    /**
     * 20047, declared just above, returns "mailtoorgan". 20048 returns "getsearchablenew" and
     * 20049 "updatesearchable"; 20050 and 20051 return "getcorphidelist" and "updatecorphide".
     */
    public static final int API_JOB_ACTION_SEARCH_ABLE                 = 20048; // 被搜尋設定 -- Get Type
    public static final int API_JOB_ACTION_UPDATE_SEARCH_ABLE          = 20049; // 被搜尋設定 -- Set Type
    public static final int API_JOB_ACTION_CORP_HIDE_LIST              = 20050; // 被搜尋設定 -- Set 公司黑名單清單
    public static final int API_JOB_ACTION_UPDATE_CORP_HIDE            = 20051; // 被搜尋設定 -- 取消封鎖公司
    /**
     * Each of the first three match codes shares a string with a later code: 20052 and 20140 give
     * "getmatchcountnew", 20053 and 20139 give "getmatchlistbypagenew", and 20054 and 20132 give
     * "getmatchsetlist". 20055 returns "updatematchsetnew" alone.
     */
    public static final int API_JOB_ACTION_MATCH_COUNT                 = 20052; // 取得配對結果的類型統計數
    public static final int API_JOB_ACTION_MATCH_BY_PAGE               = 20053; // 取得配對結果清單 (依據分數)
    public static final int API_JOB_ACTION_RESUME_MATCH                = 20054; // 取得配對結果履歷資料
    public static final int API_JOB_ACTION_UPDATE_MATCH                = 20055; // 配對 更新配對設定值
    /**
     * 20056 returns "worknewslist" and 20057 "worknews"; 20058 and 20059 return "positionquestion"
     * and "insertquiz".
     */
    public static final int API_JOB_ACTION_WORK_NEWS                   = 20056; // 最新消息列表 (by 時間)
    public static final int API_JOB_ACTION_WORK_NEWS_DETAIL            = 20057; // 最新消息明細資料
    public static final int API_JOB_ACTION_JOB_QUESTIONS               = 20058; // 取得職缺問題
    public static final int API_JOB_ACTION_INSERTQUIZ                  = 20059; // 回答職缺 & 相應問題吸引選才
    /**
     * 20060 returns "rstepall", the only resume step string without a step number.
     */
    public static final int API_JOB_ACTION_RESUME_PREVIEW              = 20060; // 取得履歷資訊 (預覽)
    /**
     * 20061, 20062 and 20134 fall through to "resumename", so creating a resume, renaming it and
     * reading its name share one string.
     */
    public static final int API_JOB_ACTION_CREATE_RESUME               = 20061; // 取得履歷資訊 (新增)
    public static final int API_JOB_ACTION_UPDATE_RESUME_NAME          = 20062; // 設定履歷名稱/預設履歷
    /**
     * 20063 returns "resumeopened" and 20064 "resumedeleted".
     */
    public static final int API_JOB_ACTION_UPDATE_RESUME_SWITCH        = 20063; // 設定履歷可被查看
    public static final int API_JOB_ACTION_DELETE_RESUME               = 20064; // 刪除履歷
    /**
     * Each resume step has a get code and a save code that fall through to the same "rstep" string
     * with the step number appended. 20065 and 20066 give "rstep1", joined by 30027 from the app
     * band; getActionString(20068), for example, lands on the second pair and returns "rstep2".
     */
    public static final int API_JOB_ACTION_RESUME_BASIC_INFO           = 20065; // Rstep1 取得個人基本資料
    public static final int API_JOB_ACTION_SEND_RESUME_BASIC_INFO      = 20066; // Rstep1 儲存個人基本資料
    public static final int API_JOB_ACTION_RESUME_EDUCATION            = 20067; // Rstep2 取得求學歷程
    public static final int API_JOB_ACTION_SEND_RESUME_EDUCATION       = 20068; // Rstep2 儲存求學歷程
    public static final int API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS   = 20069; // Rstep3 取得求職條件
    public static final int API_JOB_ACTION_SEND_RESUME_JOB_CONDITIONS  = 20070; // Rstep3 儲存求職條件
    public static final int API_JOB_ACTION_GET_RESUME_WORK_EXP         = 20071; // Rstep4 取得工作經驗
    public static final int API_JOB_ACTION_SEND__RESUME_WORK_EXP       = 20072; // Rstep4 儲存工作經驗
    /**
     * 20073 and 20074 return "rstep5", and the autobiography pair 20075 and 20076 return "rstep6";
     * 20077, though also step 6, returns the separate "autobiography".
     */
    public static final int API_JOB_ACTION_GET_RESUME_LANGUAGE_AND_SKILL = 20073; // Rstep5 取得外語/專業能力
    public static final int API_JOB_ACTION_SEND_RESUME_LANGUAGE_AND_SKILL = 20074; // Rstep5 儲存外語/專業能力
    public static final int API_JOB_ACTION_GET__RESUME_AUTOBIOGRAPHY   = 20075; // Rstep6 取得自傳擬定
    public static final int API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY   = 20076; // Rstep6 儲存自傳擬定
    public static final int API_JOB_ACTION_GET_RESUME_AUTOBIOGRAPHY_MAGIC = 20077; // Rstep6 獲取妙招
    /**
     * 20078 returns "attachmentshow" and 20079 "attachdeleted". The link attachment codes 20202 to
     * 20205 use "exhibit" strings instead, so file and link attachments never share a case.
     */
    public static final int API_JOB_ACTION_GET_RESUME_FILE_ATTCHEM     = 20078; // 取得履歷附件列表
    public static final int API_JOB_ACTION_DELETE_RESUME_FILE_ATTCHEM  = 20079; // 刪除履歷附件資料
    /**
     * The lookup lists 20080 to 20088 each return their own string, in mixed styles: "tradelist",
     * "cityList", "dutyList", "schoollist", "benefitlist", "nationList", "majorList",
     * "certifylist" and "compskilllist". Compare them exactly, since case differs from one to the
     * next.
     */
    public static final int API_JOB_ACTION_GET_TRADE_LIST              = 20080; // 產業別清單
    public static final int API_JOB_ACTION_GET_CITY_LIST               = 20081; // 縣市區域清單
    public static final int API_JOB_ACTION_GET_DUTY_LIST               = 20082; // 取得職務別資料
    public static final int API_JOB_ACTION_GET_SCHOOL_LIST             = 20083; // 取得學校清單
    public static final int API_JOB_ACTION_GET_BENEFIT_LIST            = 20084; // 取得公司福利清單
    public static final int API_JOB_ACTION_GET_NATION_LIST             = 20085; // 取得國民基本資料/派遣國籍/國際語言程度/科目型
    public static final int API_JOB_ACTION_GET_MAJOR_LIST              = 20086; // 取得科系資料
    public static final int API_JOB_ACTION_GET_CERTIFY_LIST            = 20087; // 取得證照資料
    public static final int API_JOB_ACTION_GET_COMPSKILL_LIST          = 20088; // 我的履歷-->專業能力value
    /**
     * 20089 returns "resumeitemarray", 20090 "searchitemarray" and 20091 "resumeitemvision".
     */
    public static final int API_JOB_ACTION_GET_TYPE_INFO               = 20089; // 取得工作條件分類聯集 (過去grade/major/language)
    public static final int API_JOB_ACTION_GET_SEACH_CONDITION_TYPE    = 20090; // 「進階搜尋」-統計總結(過去exp與sRank)
    public static final int API_JOB_ACTION_GET_OPTIONS_VERSION         = 20091; // 讀取我的履歷各清單-統計資訊以及最新數目與最後的修訂日期-1
    /**
     * 20092 and 20093 return "mobileconfirmed" and "emailconfirmed", and 20094 returns
     * "DoubleCheck".
     */
    public static final int API_JOB_ACTION_CONFIRM_MOBILE              = 20092; // 顯示說明：全部欄位Oid+最後修改時間-mobile確認
    public static final int API_JOB_ACTION_CONFIRM_EMAIL               = 20093; // 顯示說明：全部欄位Oid+最後修改時間-Email確認
    public static final int API_JOB_ACTION_CONFIRM_STATE               = 20094; // 讀取人才手機/Email
    /**
     * 20095 returns "recommendkey" and 20096 "corphidesearch", so the two keyword codes map to
     * unrelated strings despite sharing a comment.
     */
    public static final int API_JOB_ACTION_GET_KEYWORD_LIST             = 20095; // 關鍵字資料
    public static final int API_JOB_ACTION_GET_COMPANY_KEYWORD_LIST     = 20096; // 關鍵字資料
    /**
     * The eChat codes 20097 to 20101 return "GetChatList", "GetChatDetail", "UpdateMsgRead",
     * "GetChatOption" and "updatechatoption"; only the last is lower case.
     */
    public static final int API_JOB_ACTION_GET_CHAT_LIST                = 20097; // eChat列表
    public static final int API_JOB_ACTION_GET_CHAT_DETAIL              = 20098; // eChat聊天內容
    public static final int API_JOB_ACTION_UPDATE_MSG_READ              = 20099; // 回報eChat訊息讀取
    public static final int API_JOB_ACTION_CHAT_OPTION                  = 20100; // 取得eChat訊息提示設定
    public static final int API_JOB_ACTION_UPDATE_CHAT_OPTION           = 20101; // 更新eChat訊息提示設定
    /**
     * 20102 returns the short "log", while 20148 returns "exceptionlog".
     */
    public static final int API_JOB_ACTION_SEND_LOG                     = 20102; // LOG上傳
    /**
     * 20103 returns "getKeywords" and 20104 "GetTopKeywordC".
     */
    public static final int API_JOB_ACTION_TOP_KEYWORD                  = 20103; // （我的最愛）搜尋結果點選紀錄
    public static final int API_JOB_ACTION_TOP_KEYWORD_FOR_COMPANY      = 20104; // （我的最愛）公司點選紀錄
    public static final int API_JOB_ACTION_SET_RESUME_FILE_ATTCHEM      = 20105; // 上傳履歷附檔
    public static final int API_JOB_ACTION_UPLOAD_IMAGE                 = 20106; // 上傳圖檔
    public static final int API_JOB_ACTION_DELETE_IMAGE                 = 20107; // 刪除圖片紀錄
    public static final int API_JOB_ACTION_GET_GPS_LAT_LON              = 20108; // （Google maps api）依當前位置搜尋周邊職務
    public static final int API_JOB_ACTION_GET_GPS_ADDRESS_LIST        = 20109; // （Google maps api）依關鍵字搜尋職務
    public static final int API_JOB_ACTION_GET_GPS_LAT_LON_FROM        = 20110; // （Google maps api）取得周邊關鍵字
    /**
     * 20111 returns "GetPositionTotalCount".
     */
    public static final int API_JOB_ACTION_GET_POSITION_COUNT           = 20111; // 區域、職務選單的結果數量
    public static final int API_JOB_ACTION_GET_APPVERSION               = 20112; // 讀取API最新版號
    /**
     * The transport lists 20113 to 20115 return "mrtList", "traList" and "shopList".
     */
    public static final int API_JOB_ACTION_GET_MRT_LIST                 = 20113; // 交通工具選擇清單-捷運站
    public static final int API_JOB_ACTION_GET_TRAIN_LIST               = 20114; // 交通工具選擇清單-火車站
    public static final int API_JOB_ACTION_GET_SHOP_LIST                = 20115; // 交通工具選擇清單-高鐵站、客運站名稱
    public static final int API_JOB_ACTION_MAP_JOB_BY_FILTER            = 20116; // 依據比對值過濾搜尋職缺列表(搜尋框)
    public static final int API_JOB_ACTION_CONFIRM_MOBILE_RECALL        = 20117; // 人才手機/Email 確認
    /**
     * 20118 returns "CheckResumeStep".
     */
    public static final int API_JOB_ACTION_CHECK_RESUMESTEP             = 20118; // 資料初始化
    /**
     * The collection folder codes return "getcollectfolder" (20119), "editcollectfolder" (20121),
     * "renamecollectfolder" (20124), "movecollectfolder" (20125) and "deletecollectfolder"
     * (20126), each from its own case.
     */
    public static final int API_JOB_ACTION_GET_COLLECT_FOLDER           = 20119; // 取得所有收藏資料夾清單人數
    public static final int API_JOB_ACTION_MAIL_DETAIL_UPDATE           = 20120; // 更新信件讀取狀態(new)
    public static final int API_JOB_ACTION_EDIT_COLLECT_FOLDER          = 20121; // 編輯收藏資料夾
    /**
     * 20122 falls through with the app band code 30006 to "insertcustommatch".
     */
    public static final int API_JOB_ACTION_INSERT_CUSTOM_MATCH          = 20122; // 新增自訂過濾資料夾
    public static final int API_JOB_ACTION_DELETE_COLLECT_JOB_ID_NEW    = 20123; // 刪除多卡片收藏職缺
    public static final int API_JOB_ACTION_RENAME_COLLECT_FOLDER        = 20124; // 依據我的收藏職務重命名
    public static final int API_JOB_ACTION_MOVE_COLLECT_FOLDER          = 20125; // 更動我的收藏資料夾
    public static final int API_JOB_ACTION_DELETE_COLLECT_FOLDER        = 20126; // 刪除我的收藏資料夾
    /**
     * 20127 returns "interimpassword", 20128 "contactmethod", 20130 "GetNoticeTabListByPage" and
     * 20131 "newpositionset".
     */
    public static final int API_JOB_ACTION_INTER_PASSWORD               = 20127; // 取得禁止回覆(密碼)文字
    public static final int API_JOB_ACTION_CONTACTMETHOD                = 20128; // 取得聯絡方式
    public static final int API_JOB_ACTION_GET_COLLECT_LIST_BY_PAGE     = 20129; // 以新卡片方式讀取我的收藏職缺清單
    public static final int API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE  = 20130; // 取得通知清單
    public static final int API_JOB_ACTION_NEW_POSITION_SET             = 20131; // 最新關鍵字設定(加入/刪除)
    public static final int API_JOB_ACTION_MATCH_SET_LIST               = 20132; // 配對通知更新配對條件設定回傳配對條件陣列
    /**
     * 20133 returns "getcustommatch", while 20135 to 20138 fall through to a single
     * "editcustommatch", so renaming, editing, deleting and adding a custom filter share one
     * string.
     */
    public static final int API_JOB_ACTION_GET_CUSTOM_MATCH             = 20133; // 讀取自訂過濾清單
    public static final int API_JOB_ACTION_RESUME_NAME                  = 20134; // 編輯履歷名稱取得主、副標題與當編輯版本
    public static final int API_JOB_ACTION_EDIT_CUSTOM_MATCH_RENAME     = 20135; // 自訂過濾清單名稱重新命名
    public static final int API_JOB_ACTION_EDIT_CUSTOM_MATCH            = 20136; // 自訂過濾編輯條件
    public static final int API_JOB_ACTION_DELETE_CUSTOM_MATCH          = 20137; // 刪除自訂過濾條件
    public static final int API_JOB_ACTION_ADD_CUSTOM_MATCH             = 20138; // 加入收藏自訂過濾條件
    public static final int API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW   = 20139; // 新卡片過濾職缺清單
    public static final int API_JOB_ACTION_GET_MATCH_COUNT_NEW          = 20140; // 配對結果的類型統計數
    public static final int API_JOB_ACTION_UPLOAD_SERVICE_DATA          = 20141; // 上傳及接收服務status資訊
    /**
     * 20142 returns "getManageStatus"; 20144 returns "getdeclaration".
     */
    public static final int API_JOB_ACTION_MANAGE_STATUS                = 20142;
    public static final int API_JOB_ACTION_NEW_UPDATE_PUSH_FLAG         = 20143; // 更新推播通知設定
    public static final int API_JOB_ACTION_DECLARATION                  = 20144; // 取得服務宣言文官網連結網址
    /**
     * 20145 to 20148 return "maprecommendkey", "edurecommendkey", "InsertFCM" and "exceptionlog".
     * Their constants drop the ACTION word but are handled by the same switch as the rest of the
     * band.
     */
    public static final int API_MAP_KEYWORD                             = 20145; // 推薦的地點的關鍵字列表
    public static final int API_JOB_RESUME_SCHOOL                       = 20146; // 取得學校名稱
    public static final int API_JOB_SET_TOKEN                           = 20147; // 上傳 Token
    public static final int API_JOB_EXCEPTIONLOG                        = 20148; // 上傳崩潰 Log
    /**
     * 20149 to 20151 return "GetResumePlusEditionList", "SetResumePlusEdition" and
     * "ResumePlusEditionOpened".
     */
    public static final int API_JOB_ACTION_GET_RESUME_PLUS_EDITIONLIST  = 20149; // 取得合併後的履歷列表
    public static final int API_JOB_ACTION_SET_RESUME_PLUS_EDITION      = 20150; // 設定合併履歷
    public static final int API_JOB_ACTION_RESUME_PLUS_EDITION_OPENED   = 20151; // 更新合併履歷可被查看選項
    public static final int API_JOB_ACTION_RESUME_PLUS_EDITION_SORT     = 20152;
    /**
     * 20153 returns "refreshSalt". The next constant jumps to 20200, so no code in this class
     * takes a value from 20154 to 20199.
     */
    public static final int API_JOB_ACTION_REFRESH_SALT                 = 20153; // 刷新 Salt
    /**
     * 20200 and 20201 return "SimilarCompany" and "SimilarPosition"; in the 50000 band, 50011
     * returns "job/similar-job".
     */
    public static final int API_JOB_ACTION_SAME_COMPANY                 = 20200; // 其他同類型也應徵(取得其他公公司)
    public static final int API_JOB_ACTION_SAME_POSITION                = 20201; // 其他同類型也應徵(取得其他同類型職位)
    /**
     * 20202, 20204 and 20205 fall through to "exhibitedit", so adding, deleting and updating a
     * link attachment share a string; 20203 alone returns "exhibitionshow".
     */
    public static final int API_JOB_ACTION_SET_RESUME_LINK_ATTCHEM      = 20202; // 新增/修改履歷附件列表超連結
    public static final int API_JOB_ACTION_GET_RESUME_Link_ATTCHEM      = 20203; // 取得履歷附件列表超連結
    public static final int API_JOB_ACTION_DELETE_RESUME_LINK_ATTCHEM   = 20204; // 刪除履歷附件列表超連結
    public static final int API_JOB_ACTION_UPDATE_RESUME_LINK_ATTCHEM   = 20205;
    /**
     * 20206 returns "DeliverListFilterStatus" and 20207 returns "SetMail".
     */
    public static final int API_JOB_ACTION_DELIVER_LIST_FILTER_OPENED   = 20206; // 更新應徵狀態
    public static final int API_JOB_ACTION_DELIVER_LIST_FILTER_MOVE_REFUSE = 20207; // 回報修改不合適
    /**
     * The custom resume codes 20208 to 20211 return "customResumeItemArray", "GetCustomResume",
     * "SetCustomResume" and "CustomResumeOpened".
     */
    public static final int API_JOB_ACTION_GET_RESUME_ITEM_ARRAY        = 20208; // 讀取自訂履歷清單
    public static final int API_JOB_ACTION_GET_CUSTOM_RESUME            = 20209; // 讀取自訂履歷內容
    public static final int API_JOB_ACTION_SET_CUSTOM_RESUME            = 20210; // 編輯自訂履歷內容
    public static final int API_JOB_ACTION_CUSTOM_RESUME_OPENED         = 20211; // 更新自訂履歷可被查看選項
    /**
     * 20212 returns "recallMailToOrgan", 20213 "SpeechSearch" and 20214 "appSetting".
     */
    public static final int API_JOB_ACTION_RECALL_MAIL_TO_ORGAN         = 20212; // 撤回信件
    public static final int API_JOB_ACTION_GET_SPEECH_SEARCH_LIST       = 20213; // 語音搜尋
    public static final int API_JOB_ACTION_GET_APP_SETTING              = 20214; // app行為偏好存取
    /**
     * 20215 returns "DelMailGroup" and ends the job band; single-mail deletion, 20033, returns
     * "delmail" instead.
     */
    public static final int API_JOB_ACTION_DELETE_MAIL_GROUP            = 20215; // 批次刪除信件

    // -----------
    // App
    public static final int API_APP_ACTION                              = 30000;
    /**
     * App band codes 30001 to 30005 return hyphenated strings such as "get-job-supply" and
     * "chk-app-ver", while 30007 to 30009 return unhyphenated ones such as "getjobsupply", so each
     * set keeps its own cases.
     */
    public static final int API_APP_ACTION_GET_SUPPLY_LIST              = 30001;
    public static final int API_APP_ACTION_GET_TOP_RECOMMEND_LIST       = 30002;
    public static final int API_APP_ACTION_GET_HOME_RECOMMEND_LIST      = 30003;
    public static final int API_APP_ACTION_GET_JOB_INFO_VERSION         = 30004;
    public static final int API_APP_ACTION_CHECK_APP_UPGRADE            = 30005;
    /**
     * Although it sits in the app band, 30006 shares "insertcustommatch" with 20122 through a
     * fall-through label.
     */
    public static final int API_JOB_INSERT_CUSTOM_MATCH                 = 30006;
    public static final int API_APP_ACTION_GET_NEW_SUPPLY_LIST          = 30007;
    public static final int API_APP_ACTION_GET_NEW_TOP_RECOMMEND_LIST   = 30008;
    public static final int API_APP_ACTION_GET_NEW_HOME_RECOMMEND_LIST  = 30009;
    /**
     * 30010 returns "GetUsefullyList", 30011 "GetTrainingList" and 30013 "FamousCompanyList".
     */
    public static final int API_APP_ACTION_GET_USEFULLY_LIST            = 30010;
    public static final int API_APP_ACTION_GET_TRAINING_LIST            = 30011;
    /**
     * 30012 falls through with 20007 to "suggestreply".
     */
    public static final int API_JOB_ACTION_SUGGEST_REPORT               = 30012;
    public static final int API_APP_ACTION_GET_FAMOUS_COMPANY_LIST      = 30013;
    /**
     * 30014 to 30017 return "workabilitylist", "UpdateRead", "checkispoint" and "checkIsValid".
     */
    public static final int API_JOB_ACTION_GET_WORKABILITY_LIST         = 30014;
    public static final int API_JOB_ACTION_UPDATE_READ                  = 30015;
    public static final int API_JOB_ACTION_RESUME_CHECK_IS_POINT        = 30016;
    public static final int API_JOB_ACTION_CHECKISVALID                 = 30017;
    /**
     * 30018 returns "getcompaign" and 30019 "getpositionlist"; 90001, further down, returns
     * "getTestData".
     */
    public static final int API_JOB_ACTION_COMPAIGN                     = 30018;
    public static final int API_JOB_ACTION_GET_POSITION_LIST            = 30019;
    /**
     * 30020 and 30021 return "CompeteSuitable" and "CompeteAnalysis", and 30022 returns
     * "WantedInfoVision".
     */
    public static final int API_JOB_ACTION_GET_COMPETE_SUITABLE         = 30020;
    public static final int API_JOB_ACTION_GET_COMPETE_ANALYSIS         = 30021;
    public static final int API_APP_ACTION_GET_WANTED_INFO_VISION       = 30022;
    /**
     * 30023 returns "InterviewList", while 50016 returns the path "interview/userInterviewList".
     */
    public static final int API_JOB_ACTION_GET_INTERVIEW_LIST           = 30023;
    /**
     * 30024 returns "getmatchnewjobcount", 30025 "gethomerecommendnew" and 30026 "matchitemarray".
     */
    public static final int API_JOB_ACTION_GET_MATCH_NEW_JOB_COUNT      = 30024;
    public static final int API_APP_ACTION_GET_HOME_RECOMMEND_NEW       = 30025;
    public static final int API_JOB_ACTION_GET_MATCH_ARRAY              = 30026;
    /**
     * 30027 shares "rstep1" with 20065 and 20066 through stacked labels.
     */
    public static final int API_JOB_ACTION_RESUME_UPDATE                = 30027;
    /**
     * 30028 and 30029 return "specialactivitycheckstatus" and "specialactivitysignup".
     */
    public static final int API_JOB_SPECIAL_ACTIVITY_LIST               = 30028;
    public static final int API_JOB_SPECIAL_ACTIVITY_SIGN_UP            = 30029;
    /**
     * 30030 and 30031 return "personalHotKeys" and "personalSearch".
     */
    public static final int API_JOB_ACTION_PERSONAL_HOTKEY              = 30030;
    public static final int API_JOB_ACTION_PERSONAL_SEARCH              = 30031;

    // -----------
    public static final int API_JOB_AUTH                                = 40000; // 檢查帳號登入資訊
    /**
     * Each code from 40000 to 40006 returns one lower-case word: "auth", "reauth", "profile",
     * "subjects", "submit", "report" and "match".
     */
    public static final int API_JOB_REAUTH                              = 40001; // 重覆上次的登入
    public static final int API_JOB_PROFILE                             = 40002; // 取得登入基本資料
    public static final int API_JOB_SUBJECTS                            = 40003; // 取得主旨清單
    public static final int API_JOB_SUBMIT                              = 40004; // 送出登入基本資料
    public static final int API_JOB_REPORT                              = 40005; // 需求回報
    /**
     * The "match" string of 40006 differs from every job band match string, such as
     * "getmatchcountnew", so it never shares a case with them.
     */
    public static final int API_JOB_MATCH                               = 40006; // 取得配對結果以及服務訊息

    // -----------
    public static final int API_V1_ACTION_LOGIN_TOKEN                   = 50000;
    /**
     * 50000 above returns "v1/Account/Login", the only string in this band with the v1 prefix.
     * From 50001 on, most strings are slash-separated paths such as "user/resume".
     */
    public static final int API_JOB_ACTION_GET_USER_RESUME_LIST         = 50001;
    /**
     * The company notice codes return strings under "corpnotification/": "CorpNoticeList" (50002),
     * "mailStartUpdate" (50003), "CorpNoticeDetail" (50008), "mailDel" (50009),
     * "CorpNoticeDetailUesrsend" (50010), "CategoryUpdate" (50024) and "updateread" (50027).
     */
    public static final int API_JOB_ACTION_GET_COMPANY_NOTICE_LIST      = 50002;
    public static final int API_JOB_ACTION_SET_COMPANY_NOTICE_STAR      = 50003;
    /**
     * 50004 to 50006 return "user/resume/save", "user/resume/delete" and "user/resume/copy",
     * extending the "user/resume" of 50001. 50021, 50031 and 50050 add "download", "print" and
     * "sync" under the same prefix.
     */
    public static final int API_JOB_ACTION_SET_USER_RESUME              = 50004;
    public static final int API_JOB_ACTION_DELETE_USER_RESUME           = 50005;
    public static final int API_JOB_ACTION_COPY_USER_RESUME             = 50006;
    /**
     * 50007 returns "user/info" and 50022 "user/info-list", while 50012 returns
     * "membercenter/index".
     */
    public static final int API_JOB_ACTION_GET_USER_INFO                = 50007;
    public static final int API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL    = 50008;
    public static final int API_JOB_ACTION_DELETE_COMPANY_NOTICE_DETAIL = 50009;
    public static final int API_JOB_ACTION_SEND_COMPANY_NOTICE_MESSAGE  = 50010;
    public static final int API_JOB_ACTION_SAME_POSITION_NEW            = 50011;
    public static final int API_JOB_ACTION_GET_MEMBER_INFO              = 50012;
    /**
     * 50013 returns "companyhistory/veiwrecordlist" and 50014 "companyhistory/veiwrecorddelall";
     * 50025 returns "companyhistory/VeiwrecordRead", which differs from them in case as well.
     */
    public static final int API_JOB_ACTION_GET_COMPANY_WATCH_LIST       = 50013;
    public static final int API_JOB_ACTION_DELETE_COMPANY_WATCH         = 50014;
    /**
     * The apply record codes 50015, 50019 and 50026 share the "applyRecord/" prefix, returning
     * "userApplyRecordList", "userApplyRecordDel" and "userApplyRecordRead" after it.
     */
    public static final int API_JOB_ACTION_GET_APPLY_RECORD_LIST        = 50015;
    public static final int API_JOB_ACTION_GET_INTERVIEW_LIST_NEW       = 50016;
    /**
     * 50017 returns "login/refreshtoken"; 50033 returns "header/login".
     */
    public static final int API_JOB_ACTION_REFRESH_TOKEN                = 50017;
    /**
     * The "search/" prefix covers 50018 "find-job", 50020 "find-corp", 50036 "find-item", 50049
     * "change-condition" and 50054 "ResultsLog".
     */
    public static final int API_JOB_ACTION_SEARCH_JOB_NEW               = 50018;
    public static final int API_JOB_ACTION_DEL_APPLY_RECORD_LIST        = 50019;
    public static final int API_JOB_ACTION_SEARCH_COMPANY_NEW           = 50020;
    public static final int API_JOB_ACTION_DOWNLOAD_RESUME              = 50021;
    public static final int API_JOB_ACTION_GET_USER_INFO_LIST           = 50022;
    /**
     * 50023 returns "resume/GetCoverLetter". The "resume/" prefix without "user/" also serves
     * 50041, 50042, 50048 and 50055.
     */
    public static final int API_JOB_ACTION_GET_COVER_LETTER             = 50023;
    public static final int API_JOB_ACTION_SET_FILTER_OPEN              = 50024;
    public static final int API_JOB_ACTION_SET_COMPANY_WATCH_READ       = 50025;
    public static final int API_JOB_ACTION_SET_DELIVER_READ             = 50026;
    public static final int API_JOB_ACTION_SET_COMPANY_NOTICE_READ      = 50027;
    /**
     * 50028 and 50029 return "blockade/userBlockTradeList" and "blockade/userblocktradeupdate";
     * 50051 returns "blockade/userBlockCompanyList".
     */
    public static final int API_JOB_ACTION_USER_BLOCK_TRADE_LIST        = 50028;
    public static final int API_JOB_ACTION_USER_BLOCK_TRADE_UPDATE      = 50029;
    /**
     * 50030 returns "member/print/log", a three-part path, while 50031 returns
     * "user/resume/print".
     */
    public static final int API_JOB_ACTION_SEARCH_PRINT_LOG             = 50030;
    public static final int API_JOB_ACTION_UPLOAD_PRINT_DATA            = 50031;
    /**
     * 50032 returns "ParamResume.json" and 50035 "ParamEmp.json"; these two are file names with an
     * extension rather than slash paths.
     */
    public static final int API_PARAM_ACTION_RESUME                     = 50032;
    public static final int API_JOB_ACTION_HEADER_LOGIN                 = 50033;
    /**
     * 50034 returns "NPS/NPS-send".
     */
    public static final int API_JOB_ACTION_NPS_SEND                     = 50034;
    public static final int API_PARAM_ACTION_EMP                        = 50035;
    public static final int API_PARAM_ACTION_FIND_ITEM                  = 50036;
    public static final int API_JOB_ACTION_UNDERAGE_INFO                = 50037;
    /**
     * 50038 returns "resumeGapsCheck", a plain word with no slash, unlike its neighbours.
     */
    public static final int API_JOB_ACTION_RESUME_GAPS_CHECK            = 50038;
    /**
     * 50039 and 50040 return "user/ai" and "user/ai/gpt_upd_status"; 50041 and 50042 return
     * "resume/ai" and "resume/ai/ai_gpt".
     */
    public static final int API_JOB_ACTION_USER_AI                      = 50039;
    public static final int API_JOB_ACTION_USER_AI_GPT_UPDATE_STATUS    = 50040;
    public static final int API_JOB_ACTION_RESUME_AI                    = 50041;
    public static final int API_JOB_ACTION_RESUME_AI_AI_GPT             = 50042;
    public static final int API_JOB_ACTION_CANNED_MESSAGE               = 50043;
    public static final int API_JOB_ACTION_CANNED_MESSAGE_EDIT          = 50044;
    /**
     * 50045 and 50046 return "chat/chatOrganHideList" and "chat/chatOrganHideUpd", and 50047
     * returns "home/ad-other".
     */
    public static final int API_JOB_ACTION_CHAT_ORGAN_HIDE_LIST         = 50045;
    public static final int API_JOB_ACTION_CHAT_ORGAN_HIDE_UPLOAD       = 50046;
    public static final int API_AD_OTHER_BANNER                         = 50047;
    public static final int API_JOB_ACTION_RESUME_DOWNLOAD              = 50048;
    public static final int API_JOB_ACTION_CHANGE_CONDITION             = 50049;
    public static final int API_JOB_ACTION_RESUME_SYNC                  = 50050;
    public static final int API_JOB_ACTION_USER_BLOCK_COMPANY_LIST      = 50051;
    public static final int API_JOB_ACTION_USER_BLOCK_COMPANY_ADD       = 50052;
    public static final int API_JOB_ACTION_USER_BLOCK_COMPANY_DEL       = 50053;
    public static final int API_JOB_ACTION_SEARCH_RESULTS_LOG           = 50054;
    public static final int API_JOB_ACTION_CREATE_RESUME_FROM_VOICE     = 50055;

    // -----------
    public static final int API_JOB_ACTION_COMPAIGN_TEST_DATA           = 90001;
    public static final int API_JOB_ACTION_GET_RESUME_URL               = 90002;
    /**
     * 90003 and 90004 return "v1/Job/Vacancies" and "v1/Corp/Company". Apart from 90001, which
     * returns "getTestData", every 90000 band code handled by the switch returns a string starting
     * with "v1/".
     */
    public static final int API_V1_ACTION_JOB_DETAIL                    = 90003;
    public static final int API_V1_ACTION_COMPANY                       = 90004;
    /**
     * 90005, 90006 and 90011 return "v1/other/AddAPILogs", "v1/other/AddAdLogs" and
     * "v1/other/AddExceptionLog".
     */
    public static final int API_V1_ACTION_API_LEVEL3LOG                 = 90005;
    public static final int API_V1_ACTION_ADD_AD_LOG                    = 90006;
    /**
     * 90007 to 90009 return "UserdelivejobList", "UserdelivejobAdd" and "UserdelivejobDelete"
     * under "v1/Delivefolder/"; 90010 returns "v1/Apply/ApplyMultiple".
     */
    public static final int API_V1_ACTION_USER_DELIVER_JOB_LIST         = 90007;
    public static final int API_V1_ACTION_USER_DELIVER_JOB_ADD          = 90008;
    public static final int API_V1_ACTION_USER_DELIVER_JOB_DELETE       = 90009;
    public static final int API_V1_ACTION_USER_APPLY_MULTIPLE           = 90010;
    public static final int API_V1_ACTION_ADD_EXCEPTION_LOG             = 90011;
    /**
     * 90012 to 90014 return "v1/resume/uploadResumePDF", "v1/resume/getResumeUploadList" and
     * "v1/resume/hideResumeUploaded" with a lower-case resume segment, whereas 90025 to 90028 use
     * "v1/Resume/" with a capital R.
     */
    public static final int API_V1_ACTION_UPLOAD_RESUME_PDF             = 90012;
    public static final int API_V1_ACTION_GET_RESUME_UPLOAD_LIST        = 90013;
    public static final int API_V1_ACTION_HIDE_RESUME_UPLOADED          = 90014;
    /**
     * 90015 returns "v1/Search/EnterSearchResult" and 90016 returns "v1/resume/SearchCondition".
     */
    public static final int API_V1_ACTION_ENTER_SEARCH_RESULT           = 90015;
    public static final int API_V1_ACTION_SEARCH_CONDITION_RESULT       = 90016;
    public static final int API_V1_ACTION_NOT_LOGIN_UPLOAD_RESUME_PDF   = 90017;
    public static final int API_V1_ACTION_NOT_LOGIN_GET_RESUME_PDF_LIST = 90018;
    public static final int API_V1_ACTION_LINK_RESUME_PDF               = 90019;
    /**
     * 90020 and 90021 return "v1/collect/addPositions" and "v1/collect/addCorps".
     */
    public static final int API_V1_ACTION_COLLECT_ADD_POSITIONS         = 90020;
    public static final int API_V1_ACTION_COLLECT_ADD_CORPS             = 90021;
    /**
     * 90022 to 90024 return "GetSelfImprovements", "DelSelfImprovement" and "EditSelfImprovement"
     * under "v1/Training/".
     */
    public static final int API_V1_ACTION_GET_SELF_IMPROVEMENTS         = 90022;
    public static final int API_V1_ACTION_DELETE_SELF_IMPROVEMENT       = 90023;
    public static final int API_V1_ACTION_EDIT_SELF_IMPROVEMENT         = 90024;
    /**
     * 90025 to 90028 return "v1/Resume/ResumeName", "v1/Resume/ResumeDeleted",
     * "v1/Resume/TotalWorkExperience" and "v1/Resume/ModifyWorkExperience"; compare the job band's
     * "resumename" for 20134.
     */
    public static final int API_V1_ACTION_RESUME_NAME                   = 90025;
    public static final int API_V1_ACTION_RESUME_DELETED                = 90026;
    public static final int API_V1_ACTION_RESUME_TOTAL_WORK_EXPERIENCE  = 90027;
    public static final int API_V1_ACTION_RESUME_MODIFY_WORK_EXPERIENCE = 90028;

    // -----------
    public static final int API_JOB_ACTION_UPLOAD_AVATAR_NEW            = 100000;
    public static final int API_JOB_ACTION_DELETE_AVATAR_NEW            = 100001;

    // -----------
    // I18N
    public static final int API_I18N_ACTION_GET_JOB_LANG_LIST           = 110000;
    /**
     * The I18N codes handled by the switch return lower-case hyphenated strings; for example
     * 110000 gives "get-job-lang-list" and 110001 gives "get-job-lang".
     */
    public static final int API_I18N_ACTION_GET_JOB_LANG                = 110001;
    public static final int API_I18N_ACTION_GET_LANG_TEST               = 110002;
    /**
     * 110002 returns "get-lang-test", 110003 "detect-version" and 110004 "catch-log"; 110006
     * returns "get-theme".
     */
    public static final int API_I18N_DETECT_VERSION                     = 110003;
    public static final int API_I18N_CATCH_LOG                          = 110004;
    public static final int API_I18N_ACTION_GET_ELF_QUESTION            = 110005;
    public static final int API_I18N_ACTION_GET_THEME                   = 110006;
    public static final int API_I18N_ACTION_GET_EVENTS                  = 110007;
    public static final int API_I18N_ACTION_GET_FUNCTION_SWITCH_JOB     = 110008;
    /**
     * The record codes 110009 to 110013 return "record-detect-info", "record-check-status",
     * "record-upload", "record-create-info" and "record-finished".
     */
    public static final int API_I18N_ACTION_RECORD_DETECT_INFO          = 110009;
    public static final int API_I18N_ACTION_RECORD_CHECK_STATUS         = 110010;
    public static final int API_I18N_ACTION_RECORD_UPLOAD               = 110011;
    public static final int API_I18N_ACTION_RECORD_CREATE_INFO          = 110012;
    public static final int API_I18N_ACTION_RECORD_FINISHED             = 110013;
    /**
     * 110014 returns "get-marketing-list"; 110015 and 110016 return "set-part-time-user-info" and
     * "get-part-time-user-info", and 110017 returns "update-token".
     */
    public static final int API_I18N_ACTION_GET_MARKETING_LIST          = 110014;
    public static final int API_I18N_ACTION_SET_PART_TIME_USER_INFO     = 110015;
    public static final int API_I18N_ACTION_GET_PART_TIME_USER_INFO     = 110016;
    public static final int API_I18N_ACTION_UPDATE_TOKEN                = 110017;

    // -----------
    // Data Science
    public static final int API_DATA_SCIENCE_PREDICT_JOB_CATEGORY       = 120000;
    /**
     * 120000 returns "predict_job_category" with underscores, and 120001 returns just "feedback".
     */
    public static final int API_DATA_SCIENCE_AI_ASSISTANT_FEEDBACK      = 120001;

    /**
     * 依 Action 代碼取得 API 名稱, 未定義的代碼回傳空字串
     */
    public static String getActionString(int requestType) {
        // action has no initial value, so Java's definite assignment rule lets the final return
        // compile only because every case group and the default assign it before breaking. A new
        // case that breaks without assigning action fails to compile rather than returning a stale
        // or null value.
        String action;
        // Each case label must be a compile-time constant, which every static final int field here
        // is, and no two labels may share a value. The order of cases does not change which one
        // matches; it matters only for stacked labels, which run on into the first assignment
        // below them.
        switch (requestType) {
            // Trace: getActionString(10000) matches here and returns "Login";
            // getActionString(20000) matches the job band case further down and also gets "Login",
            // though through a separate case.
            case API_TALENT_ACTION_LOGIN:                               action = "Login";                   break;  // 會員登入
            case API_TALENT_ACTION_LOGOUT:                              action = "Logout";                  break;  // 會員登出
            case API_TALENT_ACTION_REGISTER:                            action = "Register";                break;  // 會員註冊
            case API_TALENT_ACTION_TEXID_ADDRESS:                       action = "GCIS";                    break;  // 根據統編查詢公司名稱與地址
            case API_TALENT_ACTION_RESET_ACC:                           action = "ResetAcc";                break;  // 本帳號遺忘密碼須重設
            case API_TALENT_ACTION_CHANGE_NEW_PASSWORD:                 action = "ChangePassword";          break;  // 變更密碼與參數設定
            case API_TALENT_ACTION_GET_GROUP_LIST:                      action = "GroupList";               break;  // 讀取帳號管理群組清單
            case API_TALENT_ACTION_ACCOUNT_LIST:                        action = "AccountList";             break;  // 讀取帳號管理清單
            case API_TALENT_ACTION_GET_PUSH_INFO:                       action = "PushList";                break;  // 讀取 Vip 推播相關訊息
            case API_TALENT_ACTION_UPDATE_PUSH:                         action = "PushSwitch";              break;  // 儲存 Vip 推播相關設定值
            case API_TALENT_ACTION_GET_EMP_LIST:                        action = "EmpList";                 break;  // 取得快速啟動人才推播模式相關人才清單
            case API_TALENT_ACTION_GET_EMP_STATE:                       action = "EmpSwitch";               break;  // 快速啟動人才推播模式 ON/OFF
            case API_TALENT_ACTION_GET_SERVICE_INFO:                    action = "ServiceInfo";             break;  // 讀取檯手所屬服務的狀態訊息
            case API_TALENT_ACTION_GET_ACCOUNT_INFO:                    action = "AccountInfo";             break;  // 取得當前帳號與會員資料
            case API_TALENT_ACTION_GET_TAG_LIST:                        action = "TagList";                 break;  // 取得我的標籤清單
            case API_TALENT_ACTION_CREATE_NEW_FOLDER:                   action = "InsertTag";               break;  // 新增標籤(新增我的標籤資料夾)
            case API_TALENT_ACTION_DELETE_FOLDER:                       action = "TagDelete";               break;  // 刪除標籤
            case API_TALENT_ACTION_RE_NAME_FOLDER:                      action = "TagReName";               break;  // 重新命名標籤
            case API_TALENT_ACTION_ADD_FOLDER_COLLECT:                  action = "CollectTag";              break;  // 人才收藏到我的標籤
            case API_TALENT_ACTION_GET_TAG_RESUME:                      action = "TagResumes";              break;  // 顯示我的標籤人才列表
            case API_TALENT_ACTION_DELETE_TAG_RESUME:                   action = "TagResumeDelete";         break;  // 刪除我的標籤中的人才
            case API_TALENT_ACTION_SEARCH_DETAIL_INFO:                  action = "ResumeDetail";            break;  // 檢視人才明細（依標籤, 過去有點過）
            case API_TALENT_ACTION_RECORD_DETAIL:                       action = "ResumeDetailView";        break;  // 檢視人才明細(多筆清單)
            case API_TALENT_ACTION_GET_SEARCH_PAGE_INFO:                action = "SearchResume";            break;  // 進階查詢
            case API_TALENT_ACTION_GET_ACTIVE_EMP:                      action = "ActiveEmpList";           break;  // 取得我的行動人才所設定的快速啟動人才
            case API_TALENT_ACTION_GET_ACTION_RESUME:                   action = "ActiveResumeList";        break;  // 取我的行動人才清單
            case API_TALENT_ACTION_DELETE_ACTION_RESUME:                action = "ActiveResumeDelete";      break;  // 刪除行動人才中的 resumeId
            case API_TALENT_ACTION_GET_MATCH_EMP:                       action = "MatchEmpList";            break;  // 取得關鍵字所設定的快速啟動人才
            case API_TALENT_ACTION_GET_MATCH_LIST:                      action = "MatchResume";             break;
            case API_TALENT_ACTION_GET_NOTICE_MAIL_LIST:                action = "NoticeMailList";          break;  // 檢視 企業通知信 清單
            case API_TALENT_ACTION_GET_MAIL_INFO:                       action = "NoticeMailInfo";          break;  // 檢視 企業通知信 內容
            case API_TALENT_ACTION_DELETE_NOTICE_MAIL:                  action = "NoticeMailDelete";        break;  // 刪除企業通知信
            case API_TALENT_ACTION_SEND_REPLY_MSG:                      action = "NotifyReplyMsg";          break;
            case API_TALENT_ACTION_GET_NOTICE_MAIL_CONETEXT:            action = "NoticeMail";              break;
            case API_TALENT_ACTION_SEND_NOTICE_MAIL:                    action = "SendNoticeMail";          break;
            case API_TALENT_ACTION_GET_VERSION_INFO:                    action = "VersionOfAPP";            break;  // 取系統版本號資訊
            case API_TALENT_ACTION_GET_VIP_STATUS:                      action = "VIPStatus";               break;  // 檢視自動推播VIP的當下狀態
            case API_TALENT_ACTION_SWITCH_VIP_ENABLED:                  action = "VIPSwitch";               break;  // 啟動數鈕
            case API_TALENT_ACTION_SET_VIP_SCHEDULE:                    action = "VIPSchedule";             break;  // 設定主動換穎的日期與時間
            case API_TALENT_ACTION_GET_VIP_SCHEDULE_LOG:                action = "VIPScheduleLog";          break;  // 顯示主動換穎的紀錄
            case API_TALENT_ACTION_GET_VISIT_EMP:                       action = "VisitEmpList";            break;  // 檢視自動推播行動/在職者的當下狀態
            case API_TALENT_ACTION_GET_VISIT_LIST:                      action = "VisitResumes";            break;  // 我瀏覽過的人才清單
            case API_TALENT_ACTION_DELETE_VISIT_RESUME:                 action = "VisitResumeDelete";       break;  // 刪除我瀏覽過的人才
            case API_TALENT_ACTION_GET_USER_AUTHORITY:                  action = "UserAuthority";           break;  // 取得帳號資源權限值
            case API_TALENT_ACTION_GET_QUANTITY_LIST:                   action = "QuantityList";            break;  // 取得資源剩餘配額資訊與服務說明
            case API_TALENT_ACTION_SEND_CONTACT_US_INFO:                action = "ContactUs";               break;  // 取得客服資訊
            case API_TALENT_ACTION_GET_COMPANY_AD:                      action = "CompanyAD";               break;  // 向中心ADSERVER取得廣告資訊
            case API_TALENT_ACTION_GET_EMP_LAYOUT:                      action = "EmpLayout";               break;  // 新增/編輯角色 版面擺設(區分為主要/次要/簡要)
            case API_TALENT_ACTION_GET_LOAD_EMP:                        action = "LoadEmpData";             break;  // 取得角色明細(完整資料)
            case API_TALENT_ACTION_GET_SAVE_EMP:                        action = "SaveEmpData";             break;  // 新增/編輯角色 儲存
            case API_TALENT_ACTION_GET_DUTY_SAMPLE:                     action = "DutySample";              break;  // 在左邊可以晃動可關鍵字, 點了會在職務一欄
            case API_TALENT_ACTION_HAS_SAME_WORK_NAME:                  action = "EmpCityPos";              break;  // 檢查同一帳號角色名稱是否重覆
            case API_TALENT_ACTION_GET_CHAT_LOG_LIST:                   action = "eChatLog";                break;  // 取得eChat面談紀錄
            case API_TALENT_ACTION_GET_CHAT_LOG_UPDATE:                 action = "eChatLogUpdate";          break;  // 更新面談紀錄狀態
            case API_TALENT_ACTION_SET_EMP_BATCH:                       action = "EmpBatch";                break;  // 角色批次設定
            case API_TALENT_ACTION_GET_EMP_SORT_LIST:                   action = "EmpSortList";             break;  // 角色排序清單
            case API_TALENT_ACTION_SAVE_EMP_SORT:                       action = "EmpSortSave";             break;  // 角色排序儲存
            case API_TALENT_ACTION_GET_EMP_UPDATE:                      action = "EmpUpdateList";           break;  // 取得版面調整選單清單
            case API_TALENT_ACTION_SET_EMP_UPDATE:                      action = "EmpUpdateSave";           break;  // 版面調整儲存
            case API_TALENT_ACTION_DELETE_EMP_UPDATE:                   action = "EmpUpdateDelete";         break;  // 版面調整刪除 (恢復預設)
            // Labels marked "no break" carry no statements, so control drops straight to the next
            // label and on to the first assignment. getActionString(10062) enters here and returns
            // "Categorys" from the last label of the group. Moving a label away from the group, or
            // putting an assignment among them, would change the string those codes get.
            case API_TALENT_ACTION_TYPE_CATEGORY:                       // no break
            case API_TALENT_ACTION_TYPE_GRADE:                          // no break
            case API_TALENT_ACTION_TYPE_SEX:                            // no break
            case API_TALENT_ACTION_TYPE_MAIL_TYPE:                      // no break
            case API_TALENT_ACTION_TYPE_IDENTITY:                       // no break
            case API_TALENT_ACTION_TYPE_STUDENT_IDENTITY:               // no break
            case API_TALENT_ACTION_TYPE_INVITE_TYPE:                    // no break
            case API_TALENT_ACTION_TYPE_CATEGORY_FOR_JOBNEEDVERIFY:     // no break
            case API_TALENT_ACTION_GARDEN:                              // no break
            case API_TALENT_ACTION_GRADE_EMPLOYEE:                      // no break
            // Only this final label of the group assigns; the break after it keeps control from
            // running on into the "CategorysVer" case.
            case API_TALENT_ACTION_GRADEUP_SEARCH:                      action = "Categorys";               break;
            case API_TALENT_ACTION_GET_CATEGORYS_VER:                   action = "CategorysVer";            break;  // 人才服務-取得標籤版本號
            // The same pattern covers the eight codes from 10068 down to 10075:
            // getActionString(10073), for example, falls through the remaining labels to the
            // "tCodeJson" assignment.
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_TRADE:              // no break
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_NM:            // no break
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_PT:            // no break
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_ST:            // no break
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_HL:            // no break
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_CITY:               // no break
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_MAJOR:              // no break
            case API_TALENT_ACTION_GET_TCODE_TABLE_DATA:                action = "tCodeJson";               break;  // t_Code Table 資料
            case API_TALENT_ACTION_GET_SCODE_VER:                       action = "tCodeVer";                break;  // 人才服務-SCODE版號 Config 使用
            case API_TALENT_ACTION_GET_FEATUREDEFAULT:                  action = "FeatureDefault";          break;  // 取得大頭照人物動畫檔 最新版本內容
            case API_TALENT_ACTION_ACCOUNT_SENDVERIFY:                  action = "SendVerify";              break;
            case API_TALENT_ACTION_ACCOUNT_SAVEVERIFY:                  action = "SaveVerify";              break;
            case API_TALENT_ACTION_GET_SEARCHNO_PAGE_INFO:              action = "SearchTalentNoResume";    break;  // 人才服務-取今天已使用不顯示人才
            case API_TALENT_ACTION_GET_BLOCKED_LAYOUT:                  action = "BlockedLayout";           break;  // 人才服務-取封鎖候選人畫面格式
            case API_TALENT_ACTION_GET_SEARCHBLOCKTALENT:               action = "SearchBlockTalent";       break;  // 人才服務-搜尋人才(透過聯絡電話、信箱、姓名)
            case API_TALENT_ACTION_GET_BLOCKEDLIST:                     action = "BlockedList";             break;  // 人才服務-取封鎖候選人清單
            case API_TALENT_ACTION_GET_COMPLAIN_LAYOUT:                 action = "ComplainLayout";          break;  // 人才服務-投訴排程 畫面格式
            case API_TALENT_ACTION_GET_COMPLAINLIST:                    action = "ComplainList";            break;  // 人才服務-取得投訴清單
            case API_TALENT_ACTION_NEWBLOCKED:                          action = "NewBlocked";              break;  // 人才服務-新封鎖候選人
            case API_TALENT_ACTION_DELETEBLOCKED:                       action = "DeleteBlocked";           break;  // 人才服務-刪除候選人
            case API_TALENT_ACTION_GET_SEARCHMISSTALENT:                action = "SearchComplainTalent";    break;  // 人才服務-找不到行動人才明細
            case API_TALENT_ACTION_NEWCOMPLAINT:                        action = "NewComplain";             break;  // 人才服務-新投訴排程
            case API_TALENT_ACTION_DELETECOMPLAINT:                     action = "DelComplain";             break;  // 人才服務-刪除投訴
            case API_TALENT_ACTION_GETACCOUNTUSERLIST:                  action = "AccountUser";             break;  // 人才服務-人才庫登入帳號
            case API_TALENT_ACTION_GETFORWARDLAYOUT:                    action = "ForwardLayout";           break;  // 人才服務-優先轉發 畫面格式
            case API_TALENT_ACTION_FORWARDRESUME:                       action = "ForwardResume";           break;  // 人才服務-優先轉發 (新)
            case API_TALENT_ACTION_MAILSAMPLELIST:                      action = "MailSampleList";          break;  // 人才服務-企業信範本清單
            case API_TALENT_ACTION_MAILSAMPLELAYOUT:                    action = "MailSampleLayout";        break;  // 人才服務-企業信範本 畫面格式
            case API_TALENT_ACTION_LOADMAILSAMPLEDATA:                  action = "LoadMailSampleData";      break;  // 人才服務-企業信範本明細
            case API_TALENT_ACTION_EDITMAILSAMPLE:                      action = "EditMailSample";          break;  // 人才服務-新增編輯企業信範本
            case API_TALENT_ACTION_DELETEMAILSAMPLE:                    action = "DeleteMailsample";        break;  // 人才服務-刪除企業信範本
            case API_TALENT_ACTION_GETADDRESSBOOKLIST:                  action = "AddressBookList";         break;  // 人才服務-企業下的通訊錄清單
            case API_TALENT_ACTION_GETCOMPANYLAYOUT:                    action = "CompanyLayout";           break;  // 人才服務-企業聯絡資訊 畫面
            case API_TALENT_ACTION_LOADCOMPANYDATA:                     action = "LoadCompanyData";         break;  // 人才服務-企業聯絡資訊明細
            case API_TALENT_ACTION_SAVECOMPANYDATA:                     action = "SaveCompanyData";         break;  // 人才服務-企業聯絡資訊 儲存
            case API_TALENT_ACTION_COMPANYINTERVIEW:                    action = "CompanyInterView";        break;  // 人才服務-取面試狀況 --- 企業明細
            case API_TALENT_ACTION_COMPANYINTERVIEWDELETE:              action = "CompanyInterViewDelete";  break;  // 人才服務-刪除面試狀況 -- 企業明細
            case API_TALENT_ACTION_EMPINTERVIEW:                        action = "EmpInterView";            break;  // 人才服務-取面試狀況 -- 人員明細
            case API_TALENT_ACTION_EMPINTERVIEWDELETE:                  action = "EmpInterViewDelete";      break;  // 人才服務-刪除面試狀況 -- 人員明細
            case API_TALENT_ACTION_ADDRESSBOOK_LAYOUT:                  action = "AddressBookLayout";       break;  // 人才服務-通訊錄 (格式)
            case API_TALENT_ACTION_SAVEADDRESSBOOK:                     action = "SaveAddressBook";         break;  // 人才服務-通訊錄儲存 (新增/編輯)
            case API_TALENT_ACTION_UPDATEADDRESSBOOK:                   action = "UpdateAddressBook";       break;  // 人才服務-通訊錄啟用停用
            case API_TALENT_ACTION_DELETEADDRESSBOOK:                   action = "DeleteAddressBook";       break;  // 人才服務-通訊錄刪除
            case API_TALENT_ACTION_GETSEARCHLAYOUT:                     action = "SearchLayout";            break;  // 人才服務-查詢格式 (包含種類多寡)
            case API_TALENT_ACTION_GETSIMILARRESUME:                    action = "SimilarResume";           break;  // 人才服務-查詢推薦
            case API_TALENT_ACTION_SIMILARRESUMESIMPLE:                 action = "SimilarResumeSimple";     break;  // 人才服務-相似簡歷
            case API_TALENT_ACTION_ANNOUNCEMENT:                        action = "Announcement";            break;  // 人才服務-公告清單
            case API_TALENT_ACTION_ANNOUNCEMENTINFO:                    action = "AnnouncementInfo";        break;  // 人才服務-公告明細
            case API_TALENT_ACTION_EVENTPOST:                           action = "EventPost";               break;  // 人才服務-寫電子履歷
            // The trial codes are separate cases with suffixed strings, so they never fall into
            // the "ResumeDetail" or "SearchResume" cases of their non-trial counterparts.
            case API_TALENT_ACTION_SEARCH_DETAIL_INFO_TRIAL:            action = "ResumeDetailTrial";       break;  // ResumeDetail for Trial
            case API_TALENT_ACTION_GET_SEARCH_PAGE_INFO_TRIAL:          action = "SearchResumeTrial";       break;  // Search Resume for Trial
            case API_TALENT_ACTION_GET_SEARCHOPTLIST:                   action = "SearchOptList";           break;  // 人才服務-我的搜尋清單
            case API_TALENT_ACTION_DELETESEARCHOPT:                     action = "DeleteSearchOpt";         break;  // 人才服務-刪除搜尋條件
            case API_TALENT_ACTION_SAVESEARCHOPT:                       action = "SaveSearchOpt";           break;  // 人才服務-我的搜尋-存入
            case API_TALENT_ACTION_SEARCHOPTRESUME:                     action = "SearchOptResume";         break;  // 人才服務-我的搜尋-點選條件
            case API_TALENT_ACTION_VISITRESUMEREADED:                   action = "VisitResumeReaded";       break;  // 人才服務-瀏覽履歷已讀 -- 我瀏覽過的人才
            case API_TALENT_ACTION_DELETEECHATLOG:                      action = "eChatLogDelete";          break;  // 人才服務-eChat取消紀錄
            case API_TALENT_ACTION_GETATTACHFILELIST:                   action = "AttachFileList";          break;  // 人才服務-履歷附件下載清單
            case API_TALENT_ACTION_RESUMEDELETETAG:                     action = "ResumeDeleteTag";         break;
            case API_TALENT_ACTION_ACTIVERESUMEREADED:                  action = "ActiveResumeReaded";      break;  // 人才服務-已讀 (最近行動人才)
            case API_TALENT_ACTION_EMPDUTYKEYWORD:                      action = "EmpDutyKeyWord";          break;  // 人才服務-取公司 Keyword
            // -----------
            case API_JOB_ACTION_LOGIN:                          action = "Login";                   break;  // 會員登入
            case API_JOB_ACTION_LOGOUT:                         action = "logout";                  break;  // 會員登出
            // getActionString(20002) falls through to the next label and returns "Search", the
            // same as 20003.
            case API_JOB_ACTION_SEARCH_COMPANY:                 // no break
            case API_JOB_ACTION_SEARCH_JOB:                     action = "Search";                  break;  // 查詢 -- 公司//職缺
            case API_JOB_ACTION_APP_VERSION_DATA:               action = "appversion";              break;  // 1111 APP 最新版本號
            case API_JOB_ACTION_AD_BANNER_LIST:                 action = "getadbottom";             break;  // 廣告資料列表
            case API_JOB_ACTION_ACTION_LIST:                    action = "getactions";              break;  // 功能列表
            // 20007 and 30012 sit side by side here although their numbers are far apart:
            // fall-through groups follow source position, not numeric order.
            case API_JOB_ACTION_SUGGEST_REPLY:                  // no break
            case API_JOB_ACTION_SUGGEST_REPORT:                 action = "suggestreply";            break;
            case API_JOB_ACTION_FB_LOGIN:                       action = "fbLogin";                 break;  // 使用facebook登入
            case API_JOB_ACTION_LINK_ACCOUNT:                   action = "UpdateAccount";           break;  // 非綁定帳號更新為綁定帳號
            case API_JOB_ACTION_UNLINK_ACCOUNT:                 action = "RemoveFB";                break;  // 綁定帳號更新為非綁定帳號
            case API_JOB_ACTION_CHECK_USER_ID:                  action = "isaccount";               break;  // 檢查使用者帳號
            // Three map codes share "MapSearch"; 20116 is declared much later than the other two,
            // but its label is placed with them, which is what joins it to the group.
            case API_JOB_ACTION_MAP_JOB_BY_WORKTYPE:            // no break
            case API_JOB_ACTION_MAP_JOB_BY_RESUMES:             // no break
            case API_JOB_ACTION_MAP_JOB_BY_FILTER:              action = "MapSearch";               break;
            case API_JOB_ACTION_JOB_DETAIL:                     action = "GetPosition";             break;  // 取得職缺明細資料
            case API_JOB_ACTION_COMPANY:                        action = "GetCompany";              break;  // 取得公司明細資料
            case API_JOB_ACTION_JOB_LIST_BY_COMPANY:            action = "GetPositionListByCompany"; break;
            case API_JOB_ACTION_JOB_FILTER_BY_COMPANY:          action = "GetItemListByCompany";    break;  // 取得公司模版化項目
            // getActionString(20019) falls through both labels and returns "GetCollectListByPage",
            // as do 20018 and 20129.
            case API_JOB_ACTION_COLLECT_JOB_ID:                 // no break
            case API_JOB_ACTION_COLLECT_JOB_DATA:               // no break
            case API_JOB_ACTION_GET_COLLECT_LIST_BY_PAGE:       action = "GetCollectListByPage";    break;
            case API_JOB_ACTION_COLLECT_JOB:                    action = "Collect";                 break;
            case API_JOB_ACTION_DELETE_COLLECT_JOB_ID:          // no break
            case API_JOB_ACTION_DELETE_COLLECT_JOB_ID_NEW:      action = "DelCollect";              break;
            case API_JOB_ACTION_COLLECT_COMPANY_DATA:           action = "GetCollectCorpsByPage";   break;
            case API_JOB_ACTION_COLLECT_COMPANY:                action = "addcollectcorps";         break;
            case API_JOB_ACTION_DELETE_COLLECT_COMPANY:         action = "delcollectcorps";         break;
            case API_JOB_ACTION_CORP_AND_JOB:                   action = "getstatuslist";           break;
            case API_JOB_ACTION_VIEW_LIST_BY_PAGE:              action = "GetViewedListByPage";     break;
            case API_JOB_ACTION_DELETE_VIEWED:                  action = "delviewed";               break;
            case API_JOB_ACTION_DELIVER_BY_PAGE:                action = "GetDeliverListByPage";    break;
            case API_JOB_ACTION_DELETE_DELIVER:                 action = "DelDeliver";              break;
            case API_JOB_ACTION_MAIL_LIST_BY_PAGE:              action = "GetMailListByPage";       break;
            // The mail detail code 20031 and its update code 20120 both return "newgetmail", so
            // the string does not show whether a mail is read or updated.
            case API_JOB_ACTION_MAIL_DETAIL:                    // no break
            case API_JOB_ACTION_MAIL_DETAIL_UPDATE:             action = "newgetmail";              break;
            case API_JOB_ACTION_UPDATE_MAIL:                    action = "UpdateView";              break;
            case API_JOB_ACTION_DELETE_MAIL:                    action = "delmail";                 break;
            case API_JOB_ACTION_GET_NO_VIEWED_COUNT:            action = "GetNoViewedCount";        break;
            case API_JOB_ACTION_MAIL_REPLY:                     action = "getmailreplyform";        break;
            case API_JOB_ACTION_SEND_MAIL_REPLY:                action = "insertmailreply";         break;
            case API_JOB_ACTION_INSERT_RESUME:                  action = "InsertResume";            break;
            case API_JOB_ACTION_INSERT_RESUME_NEW:              action = "insertresumenew";         break;
            case API_JOB_ACTION_UPDATE_PASS:                    action = "updatePass";              break;
            case API_JOB_ACTION_UPDATE_NAME:                    action = "updatename";              break;
            case API_JOB_ACTION_PUSH_FLAG:                      action = "getpushflag";             break;
            // The three push flag codes fall through to "insertpushflag"; 20041 above returns the
            // separate "getpushflag".
            case API_JOB_ACTION_INSER_PUSH_FLAG:                // no break
            case API_JOB_ACTION_UPDATE_PUSH_FLAG:               // no break
            case API_JOB_ACTION_NEW_UPDATE_PUSH_FLAG:           action = "insertpushflag";          break;
            case API_JOB_ACTION_GET_RESUME:                     action = "getResumeList";           break;
            case API_JOB_ACTION_GET_MEMO_LIST:                  action = "getmemolist";             break;
            case API_JOB_ACTION_UPDATE_MEMO:                    action = "updatememo";              break;
            case API_JOB_ACTION_DEVLIVER_RESUME:                action = "mailtoorgan";             break;
            case API_JOB_ACTION_SEARCH_ABLE:                    action = "getsearchablenew";        break;
            case API_JOB_ACTION_UPDATE_SEARCH_ABLE:             action = "updatesearchable";        break;
            case API_JOB_ACTION_CORP_HIDE_LIST:                 action = "getcorphidelist";         break;
            case API_JOB_ACTION_UPDATE_CORP_HIDE:               action = "updatecorphide";          break;
            // Three two-code groups follow, each pairing a lower match code with a higher one.
            // getActionString(20052), for example, returns "getmatchcountnew", the same as
            // getActionString(20140).
            case API_JOB_ACTION_MATCH_COUNT:                    // no break
            case API_JOB_ACTION_GET_MATCH_COUNT_NEW:            action = "getmatchcountnew";        break;
            case API_JOB_ACTION_MATCH_BY_PAGE:                  // no break
            case API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW:     action = "getmatchlistbypagenew";   break;
            case API_JOB_ACTION_RESUME_MATCH:                   // no break
            case API_JOB_ACTION_MATCH_SET_LIST:                 action = "getmatchsetlist";         break;
            case API_JOB_ACTION_UPDATE_MATCH:                   action = "updatematchsetnew";       break;
            case API_JOB_ACTION_WORK_NEWS:                      action = "worknewslist";            break;
            case API_JOB_ACTION_WORK_NEWS_DETAIL:               action = "worknews";                break;
            case API_JOB_ACTION_JOB_QUESTIONS:                  action = "positionquestion";        break;
            case API_JOB_ACTION_INSERTQUIZ:                     action = "insertquiz";              break;
            case API_JOB_ACTION_RESUME_PREVIEW:                 action = "rstepall";                break;
            // 20061, 20062 and 20134 all arrive at "resumename" through the two empty labels above
            // its assignment.
            case API_JOB_ACTION_CREATE_RESUME:                  // no break
            case API_JOB_ACTION_UPDATE_RESUME_NAME:             // no break
            case API_JOB_ACTION_RESUME_NAME:                    action = "resumename";              break;
            case API_JOB_ACTION_UPDATE_RESUME_SWITCH:           action = "resumeopened";            break;
            case API_JOB_ACTION_DELETE_RESUME:                  action = "resumedeleted";           break;
            // getActionString(30027) falls into this group and returns "rstep1", the same string
            // as the two resume basic info codes.
            case API_JOB_ACTION_RESUME_BASIC_INFO:              // no break
            case API_JOB_ACTION_SEND_RESUME_BASIC_INFO:         // no break
            case API_JOB_ACTION_RESUME_UPDATE:                  action = "rstep1";                  break;
            // Each following pair maps a read code and a save code to one step string, so the
            // returned string alone does not show whether a step is read or saved.
            case API_JOB_ACTION_RESUME_EDUCATION:               // no break
            case API_JOB_ACTION_SEND_RESUME_EDUCATION:          action = "rstep2";                  break;
            case API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS:      // no break
            case API_JOB_ACTION_SEND_RESUME_JOB_CONDITIONS:     action = "rstep3";                  break;
            case API_JOB_ACTION_GET_RESUME_WORK_EXP:            // no break
            case API_JOB_ACTION_SEND__RESUME_WORK_EXP:          action = "rstep4";                  break;
            case API_JOB_ACTION_GET_RESUME_LANGUAGE_AND_SKILL:  // no break
            case API_JOB_ACTION_SEND_RESUME_LANGUAGE_AND_SKILL: action = "rstep5";                  break;
            case API_JOB_ACTION_GET__RESUME_AUTOBIOGRAPHY:      // no break
            case API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY:      action = "rstep6";                  break;
            case API_JOB_ACTION_GET_RESUME_AUTOBIOGRAPHY_MAGIC: action = "autobiography";           break;
            case API_JOB_ACTION_GET_RESUME_FILE_ATTCHEM:        action = "attachmentshow";          break;
            case API_JOB_ACTION_DELETE_RESUME_FILE_ATTCHEM:     action = "attachdeleted";           break;
            case API_JOB_ACTION_GET_TRADE_LIST:                 action = "tradelist";               break;
            case API_JOB_ACTION_GET_CITY_LIST:                  action = "cityList";                break;
            case API_JOB_ACTION_GET_DUTY_LIST:                  action = "dutyList";                break;
            case API_JOB_ACTION_GET_SCHOOL_LIST:                action = "schoollist";              break;
            case API_JOB_ACTION_GET_BENEFIT_LIST:               action = "benefitlist";             break;
            case API_JOB_ACTION_GET_NATION_LIST:                action = "nationList";              break;
            case API_JOB_ACTION_GET_MAJOR_LIST:                 action = "majorList";               break;
            case API_JOB_ACTION_GET_CERTIFY_LIST:               action = "certifylist";             break;
            case API_JOB_ACTION_GET_COMPSKILL_LIST:             action = "compskilllist";           break;
            case API_JOB_ACTION_GET_TYPE_INFO:                  action = "resumeitemarray";         break;
            case API_JOB_ACTION_GET_SEACH_CONDITION_TYPE:       action = "searchitemarray";         break;
            case API_JOB_ACTION_GET_OPTIONS_VERSION:            action = "resumeitemvision";        break;
            case API_JOB_ACTION_CONFIRM_MOBILE:                 action = "mobileconfirmed";         break;
            case API_JOB_ACTION_CONFIRM_EMAIL:                  action = "emailconfirmed";          break;
            case API_JOB_ACTION_CONFIRM_STATE:                  action = "DoubleCheck";             break;
            case API_JOB_ACTION_GET_KEYWORD_LIST:               action = "recommendkey";            break;
            case API_JOB_ACTION_GET_COMPANY_KEYWORD_LIST:       action = "corphidesearch";          break;
            case API_JOB_ACTION_GET_CHAT_LIST:                  action = "GetChatList";             break;
            case API_JOB_ACTION_GET_CHAT_DETAIL:                action = "GetChatDetail";           break;
            case API_JOB_ACTION_UPDATE_MSG_READ:                action = "UpdateMsgRead";           break;
            case API_JOB_ACTION_CHAT_OPTION:                    action = "GetChatOption";           break;
            case API_JOB_ACTION_UPDATE_CHAT_OPTION:             action = "updatechatoption";        break;
            case API_JOB_ACTION_SEND_LOG:                       action = "log";                     break;
            case API_JOB_ACTION_TOP_KEYWORD:                    action = "getKeywords";             break;
            case API_JOB_ACTION_TOP_KEYWORD_FOR_COMPANY:        action = "GetTopKeywordC";          break;
            case API_JOB_ACTION_GET_POSITION_COUNT:             action = "GetPositionTotalCount";   break;
            case API_JOB_ACTION_GET_MRT_LIST:                   action = "mrtList";                 break;
            case API_JOB_ACTION_GET_TRAIN_LIST:                 action = "traList";                 break;
            case API_JOB_ACTION_GET_SHOP_LIST:                  action = "shopList";                break;
            case API_JOB_ACTION_CHECK_RESUMESTEP:               action = "CheckResumeStep";         break;
            case API_JOB_ACTION_GET_COLLECT_FOLDER:             action = "getcollectfolder";        break;
            case API_JOB_ACTION_EDIT_COLLECT_FOLDER:            action = "editcollectfolder";       break;
            // The job band code 20122 and the app band code 30006 are stacked here, so both return
            // "insertcustommatch"; removing either label sends that code to the default branch.
            case API_JOB_ACTION_INSERT_CUSTOM_MATCH:            // no break
            case API_JOB_INSERT_CUSTOM_MATCH:                   action = "insertcustommatch";       break;
            case API_JOB_ACTION_RENAME_COLLECT_FOLDER:          action = "renamecollectfolder";     break;
            case API_JOB_ACTION_MOVE_COLLECT_FOLDER:            action = "movecollectfolder";       break;
            case API_JOB_ACTION_DELETE_COLLECT_FOLDER:          action = "deletecollectfolder";     break;
            case API_JOB_ACTION_INTER_PASSWORD:                 action = "interimpassword";         break;
            case API_JOB_ACTION_CONTACTMETHOD:                  action = "contactmethod";           break;
            case API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE:    action = "GetNoticeTabListByPage";  break;
            case API_JOB_ACTION_NEW_POSITION_SET:               action = "newpositionset";          break;
            case API_JOB_ACTION_GET_CUSTOM_MATCH:               action = "getcustommatch";          break;
            // Four custom match codes, 20135 to 20138, collapse into "editcustommatch" through
            // three empty labels.
            case API_JOB_ACTION_EDIT_CUSTOM_MATCH_RENAME:       // no break
            case API_JOB_ACTION_EDIT_CUSTOM_MATCH:              // no break
            case API_JOB_ACTION_DELETE_CUSTOM_MATCH:            // no break
            case API_JOB_ACTION_ADD_CUSTOM_MATCH:               action = "editcustommatch";         break;
            case API_JOB_ACTION_MANAGE_STATUS:                  action = "getManageStatus";         break;
            case API_JOB_ACTION_DECLARATION:                    action = "getdeclaration";          break;
            case API_MAP_KEYWORD:                               action = "maprecommendkey";         break;
            case API_JOB_RESUME_SCHOOL:                         action = "edurecommendkey";         break;
            case API_JOB_SET_TOKEN:                             action = "InsertFCM";               break;
            case API_JOB_EXCEPTIONLOG:                          action = "exceptionlog";            break;
            case API_JOB_ACTION_GET_RESUME_PLUS_EDITIONLIST:    action = "GetResumePlusEditionList"; break;
            case API_JOB_ACTION_SET_RESUME_PLUS_EDITION:        action = "SetResumePlusEdition";    break;
            case API_JOB_ACTION_RESUME_PLUS_EDITION_OPENED:     action = "ResumePlusEditionOpened"; break;
            case API_JOB_ACTION_REFRESH_SALT:                   action = "refreshSalt";             break;
            case API_JOB_ACTION_SAME_COMPANY:                   action = "SimilarCompany";          break;
            case API_JOB_ACTION_SAME_POSITION:                  action = "SimilarPosition";         break;
            // The three link edit codes fall through to "exhibitedit", and 20203 right after them
            // returns "exhibitionshow" from its own case.
            case API_JOB_ACTION_SET_RESUME_LINK_ATTCHEM:        // no break
            case API_JOB_ACTION_DELETE_RESUME_LINK_ATTCHEM:     // no break
            case API_JOB_ACTION_UPDATE_RESUME_LINK_ATTCHEM:     action = "exhibitedit";             break;
            case API_JOB_ACTION_GET_RESUME_Link_ATTCHEM:        action = "exhibitionshow";          break;
            case API_JOB_ACTION_DELIVER_LIST_FILTER_OPENED:     action = "DeliverListFilterStatus"; break;
            case API_JOB_ACTION_DELIVER_LIST_FILTER_MOVE_REFUSE: action = "SetMail";                break;
            case API_JOB_ACTION_GET_RESUME_ITEM_ARRAY:          action = "customResumeItemArray";   break;
            case API_JOB_ACTION_GET_CUSTOM_RESUME:              action = "GetCustomResume";         break;
            case API_JOB_ACTION_SET_CUSTOM_RESUME:              action = "SetCustomResume";         break;
            case API_JOB_ACTION_CUSTOM_RESUME_OPENED:           action = "CustomResumeOpened";      break;
            case API_JOB_ACTION_RECALL_MAIL_TO_ORGAN:           action = "recallMailToOrgan";       break;
            case API_JOB_ACTION_GET_SPEECH_SEARCH_LIST:         action = "SpeechSearch";            break;
            case API_JOB_ACTION_GET_APP_SETTING:                action = "appSetting";              break;
            case API_JOB_ACTION_DELETE_MAIL_GROUP:              action = "DelMailGroup";            break;

            // -----------
            case API_APP_ACTION_GET_SUPPLY_LIST:                action = "get-job-supply";          break;
            case API_APP_ACTION_GET_TOP_RECOMMEND_LIST:         action = "get-top-recommend";       break;
            case API_APP_ACTION_GET_HOME_RECOMMEND_LIST:        action = "get-home-recommend";      break;
            case API_APP_ACTION_GET_JOB_INFO_VERSION:           action = "get-info-ver";            break;
            case API_APP_ACTION_CHECK_APP_UPGRADE:              action = "chk-app-ver";             break;
            case API_APP_ACTION_GET_NEW_SUPPLY_LIST:            action = "getjobsupply";            break;
            case API_APP_ACTION_GET_NEW_TOP_RECOMMEND_LIST:     action = "gettoprecommendall";      break;
            case API_APP_ACTION_GET_NEW_HOME_RECOMMEND_LIST:    action = "gethomerecommend";        break;
            case API_APP_ACTION_GET_USEFULLY_LIST:              action = "GetUsefullyList";         break;
            case API_APP_ACTION_GET_TRAINING_LIST:              action = "GetTrainingList";         break;
            case API_APP_ACTION_GET_FAMOUS_COMPANY_LIST:        action = "FamousCompanyList";       break;
            case API_JOB_ACTION_GET_WORKABILITY_LIST:           action = "workabilitylist";         break;
            case API_JOB_ACTION_UPDATE_READ:                    action = "UpdateRead";              break;
            case API_JOB_ACTION_RESUME_CHECK_IS_POINT:          action = "checkispoint";            break;
            case API_JOB_ACTION_CHECKISVALID:                   action = "checkIsValid";            break;
            case API_JOB_ACTION_COMPAIGN:                       action = "getcompaign";             break;
            case API_JOB_ACTION_GET_POSITION_LIST:              action = "getpositionlist";         break;
            case API_JOB_ACTION_GET_COMPETE_SUITABLE:           action = "CompeteSuitable";         break;
            case API_JOB_ACTION_GET_COMPETE_ANALYSIS:           action = "CompeteAnalysis";         break;
            case API_APP_ACTION_GET_WANTED_INFO_VISION:         action = "WantedInfoVision";        break;
            case API_JOB_ACTION_GET_INTERVIEW_LIST:             action = "InterviewList";           break;
            case API_JOB_ACTION_GET_MATCH_NEW_JOB_COUNT:        action = "getmatchnewjobcount";     break;
            case API_APP_ACTION_GET_HOME_RECOMMEND_NEW:         action = "gethomerecommendnew";     break;
            case API_JOB_ACTION_GET_MATCH_ARRAY:                action = "matchitemarray";          break;
            case API_JOB_SPECIAL_ACTIVITY_LIST:                 action = "specialactivitycheckstatus"; break;
            case API_JOB_SPECIAL_ACTIVITY_SIGN_UP:              action = "specialactivitysignup";   break;
            case API_JOB_ACTION_PERSONAL_HOTKEY:                action = "personalHotKeys";         break;
            case API_JOB_ACTION_PERSONAL_SEARCH:                action = "personalSearch";          break;

            // -----------
            case API_JOB_AUTH: // 檢查帳號登入資訊
                action = "auth";
                break;
            case API_JOB_REAUTH: // 重覆上次的登入
                action = "reauth";
                break;
            case API_JOB_PROFILE: // 取得登入基本資料
                action = "profile";
                break;
            case API_JOB_SUBJECTS: // 取得主旨清單
                action = "subjects";
                break;
            case API_JOB_SUBMIT: // 送出登入基本資料
                action = "submit";
                break;
            case API_JOB_REPORT: // 需求回報
                action = "report";
                break;
            case API_JOB_MATCH: // 取得配對結果以及服務訊息
                action = "match";
                break;

            // -----------
            case API_V1_ACTION_LOGIN_TOKEN:                     action = "v1/Account/Login";        break;
            case API_JOB_ACTION_GET_USER_RESUME_LIST:           action = "user/resume";             break;
            case API_JOB_ACTION_GET_COMPANY_NOTICE_LIST:        action = "corpnotification/CorpNoticeList"; break;
            case API_JOB_ACTION_SET_COMPANY_NOTICE_STAR:        action = "corpnotification/mailStartUpdate"; break;
            case API_JOB_ACTION_SET_USER_RESUME:                action = "user/resume/save";        break;
            case API_JOB_ACTION_DELETE_USER_RESUME:             action = "user/resume/delete";      break;
            case API_JOB_ACTION_COPY_USER_RESUME:               action = "user/resume/copy";        break;
            case API_JOB_ACTION_GET_USER_INFO:                  action = "user/info";               break;
            case API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL:      action = "corpnotification/CorpNoticeDetail"; break;
            case API_JOB_ACTION_DELETE_COMPANY_NOTICE_DETAIL:   action = "corpnotification/mailDel"; break;
            case API_JOB_ACTION_SEND_COMPANY_NOTICE_MESSAGE:    action = "corpnotification/CorpNoticeDetailUesrsend"; break;
            case API_JOB_ACTION_SAME_POSITION_NEW:              action = "job/similar-job";         break;
            case API_JOB_ACTION_GET_MEMBER_INFO:                action = "membercenter/index";      break;
            case API_JOB_ACTION_GET_COMPANY_WATCH_LIST:         action = "companyhistory/veiwrecordlist"; break;
            case API_JOB_ACTION_DELETE_COMPANY_WATCH:           action = "companyhistory/veiwrecorddelall"; break;
            case API_JOB_ACTION_GET_APPLY_RECORD_LIST:          action = "applyRecord/userApplyRecordList"; break;
            case API_JOB_ACTION_GET_INTERVIEW_LIST_NEW:         action = "interview/userInterviewList"; break;
            case API_JOB_ACTION_REFRESH_TOKEN:                  action = "login/refreshtoken";      break;
            case API_JOB_ACTION_SEARCH_JOB_NEW:                 action = "search/find-job";         break;
            case API_JOB_ACTION_DEL_APPLY_RECORD_LIST:          action = "applyRecord/userApplyRecordDel"; break;
            case API_JOB_ACTION_SEARCH_COMPANY_NEW:             action = "search/find-corp";        break;
            case API_JOB_ACTION_DOWNLOAD_RESUME:                action = "user/resume/download";    break;
            case API_JOB_ACTION_GET_USER_INFO_LIST:             action = "user/info-list";          break;
            case API_JOB_ACTION_GET_COVER_LETTER:               action = "resume/GetCoverLetter";   break;
            case API_JOB_ACTION_SET_FILTER_OPEN:                action = "corpnotification/CategoryUpdate"; break;
            case API_JOB_ACTION_SET_COMPANY_WATCH_READ:         action = "companyhistory/VeiwrecordRead"; break;
            case API_JOB_ACTION_SET_DELIVER_READ:               action = "applyRecord/userApplyRecordRead"; break;
            case API_JOB_ACTION_SET_COMPANY_NOTICE_READ:        action = "corpnotification/updateread"; break;
            case API_JOB_ACTION_USER_BLOCK_TRADE_LIST:          action = "blockade/userBlockTradeList"; break;
            case API_JOB_ACTION_USER_BLOCK_TRADE_UPDATE:        action = "blockade/userblocktradeupdate"; break;
            case API_JOB_ACTION_SEARCH_PRINT_LOG:               action = "member/print/log";        break;
            case API_JOB_ACTION_UPLOAD_PRINT_DATA:              action = "user/resume/print";       break;
            // This case and the one for 50035 below are the two in this band that return ".json"
            // file names.
            case API_PARAM_ACTION_RESUME:                       action = "ParamResume.json";        break;
            case API_JOB_ACTION_HEADER_LOGIN:                   action = "header/login";            break;
            case API_JOB_ACTION_NPS_SEND:                       action = "NPS/NPS-send";            break;
            case API_PARAM_ACTION_EMP:                          action = "ParamEmp.json";           break;
            case API_PARAM_ACTION_FIND_ITEM:                    action = "search/find-item";        break;
            case API_JOB_ACTION_RESUME_GAPS_CHECK:              action = "resumeGapsCheck";         break;
            case API_JOB_ACTION_USER_AI:                        action = "user/ai";                 break;
            case API_JOB_ACTION_USER_AI_GPT_UPDATE_STATUS:      action = "user/ai/gpt_upd_status";  break;
            case API_JOB_ACTION_RESUME_AI:                      action = "resume/ai";               break;
            case API_JOB_ACTION_RESUME_AI_AI_GPT:               action = "resume/ai/ai_gpt";        break;
            case API_JOB_ACTION_CHAT_ORGAN_HIDE_LIST:           action = "chat/chatOrganHideList";  break;
            case API_JOB_ACTION_CHAT_ORGAN_HIDE_UPLOAD:         action = "chat/chatOrganHideUpd";   break;
            case API_AD_OTHER_BANNER:                           action = "home/ad-other";           break;
            case API_JOB_ACTION_RESUME_DOWNLOAD:                action = "resume/download";         break;
            case API_JOB_ACTION_CHANGE_CONDITION:               action = "search/change-condition"; break;
            case API_JOB_ACTION_RESUME_SYNC:                    action = "user/resume/sync";        break;
            case API_JOB_ACTION_USER_BLOCK_COMPANY_LIST:        action = "blockade/userBlockCompanyList"; break;
            case API_JOB_ACTION_SEARCH_RESULTS_LOG:             action = "search/ResultsLog";       break;
            case API_JOB_ACTION_CREATE_RESUME_FROM_VOICE:       action = "resume/CreateResumeFromVoice"; break;

            // -----------
            case API_JOB_ACTION_COMPAIGN_TEST_DATA:             action = "getTestData";             break;
            case API_V1_ACTION_JOB_DETAIL:                      action = "v1/Job/Vacancies";        break;
            case API_V1_ACTION_COMPANY:                         action = "v1/Corp/Company";         break;
            case API_V1_ACTION_API_LEVEL3LOG:                   action = "v1/other/AddAPILogs";     break;
            case API_V1_ACTION_ADD_AD_LOG:                      action = "v1/other/AddAdLogs";      break;
            case API_V1_ACTION_USER_DELIVER_JOB_LIST:           action = "v1/Delivefolder/UserdelivejobList"; break;
            case API_V1_ACTION_USER_DELIVER_JOB_ADD:            action = "v1/Delivefolder/UserdelivejobAdd"; break;
            case API_V1_ACTION_USER_DELIVER_JOB_DELETE:         action = "v1/Delivefolder/UserdelivejobDelete"; break;
            case API_V1_ACTION_USER_APPLY_MULTIPLE:             action = "v1/Apply/ApplyMultiple";  break;
            case API_V1_ACTION_ADD_EXCEPTION_LOG:               action = "v1/other/AddExceptionLog"; break;
            case API_V1_ACTION_UPLOAD_RESUME_PDF:               action = "v1/resume/uploadResumePDF"; break;
            case API_V1_ACTION_GET_RESUME_UPLOAD_LIST:          action = "v1/resume/getResumeUploadList"; break;
            case API_V1_ACTION_HIDE_RESUME_UPLOADED:            action = "v1/resume/hideResumeUploaded"; break;
            case API_V1_ACTION_ENTER_SEARCH_RESULT:             action = "v1/Search/EnterSearchResult"; break;
            case API_V1_ACTION_SEARCH_CONDITION_RESULT:         action = "v1/resume/SearchCondition"; break;
            case API_V1_ACTION_COLLECT_ADD_POSITIONS:           action = "v1/collect/addPositions"; break;
            case API_V1_ACTION_COLLECT_ADD_CORPS:               action = "v1/collect/addCorps";     break;
            case API_V1_ACTION_GET_SELF_IMPROVEMENTS:           action = "v1/Training/GetSelfImprovements"; break;
            case API_V1_ACTION_DELETE_SELF_IMPROVEMENT:         action = "v1/Training/DelSelfImprovement"; break;
            case API_V1_ACTION_EDIT_SELF_IMPROVEMENT:           action = "v1/Training/EditSelfImprovement"; break;
            case API_V1_ACTION_RESUME_NAME:                     action = "v1/Resume/ResumeName";    break;
            case API_V1_ACTION_RESUME_DELETED:                  action = "v1/Resume/ResumeDeleted"; break;
            case API_V1_ACTION_RESUME_TOTAL_WORK_EXPERIENCE:    action = "v1/Resume/TotalWorkExperience"; break;
            case API_V1_ACTION_RESUME_MODIFY_WORK_EXPERIENCE:   action = "v1/Resume/ModifyWorkExperience"; break;

            // -----------
            case API_I18N_ACTION_GET_JOB_LANG_LIST:             action = "get-job-lang-list";       break;
            case API_I18N_ACTION_GET_JOB_LANG:                  action = "get-job-lang";            break;
            case API_I18N_ACTION_GET_LANG_TEST:                 action = "get-lang-test";           break;
            case API_I18N_DETECT_VERSION:                       action = "detect-version";          break;
            case API_I18N_CATCH_LOG:                            action = "catch-log";               break;
            case API_I18N_ACTION_GET_THEME:                     action = "get-theme";               break;
            case API_I18N_ACTION_RECORD_DETECT_INFO:            action = "record-detect-info";      break;
            case API_I18N_ACTION_RECORD_CHECK_STATUS:           action = "record-check-status";     break;
            case API_I18N_ACTION_RECORD_UPLOAD:                 action = "record-upload";           break;
            case API_I18N_ACTION_RECORD_CREATE_INFO:            action = "record-create-info";      break;
            case API_I18N_ACTION_RECORD_FINISHED:               action = "record-finished";         break;
            case API_I18N_ACTION_GET_MARKETING_LIST:            action = "get-marketing-list";      break;
            case API_I18N_ACTION_SET_PART_TIME_USER_INFO:       action = "set-part-time-user-info"; break;
            case API_I18N_ACTION_GET_PART_TIME_USER_INFO:       action = "get-part-time-user-info"; break;
            case API_I18N_ACTION_UPDATE_TOKEN:                  action = "update-token";            break;

            // -----------
            case API_DATA_SCIENCE_PREDICT_JOB_CATEGORY:         action = "predict_job_category";    break;
            case API_DATA_SCIENCE_AI_ASSISTANT_FEEDBACK:        action = "feedback";                break;

            // Any int that matches no case ends up here, including zero and negative numbers;
            // getActionString(99999), for example, returns an empty string. The method returns
            // that literal rather than null, so callers can compare the result without a null
            // check.
            default:                                                // 未定義的Action
                action = "";
                break;
        }

        // The result is always one of the string literals assigned above or the empty string from
        // the default branch, never null, because every path through the switch assigns a literal
        // before reaching this line.
        return action;
    }
}
