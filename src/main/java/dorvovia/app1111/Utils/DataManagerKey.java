/*
 * Holds the string keys under which values are stored and read, gathered as static fields so every
 * caller shares one spelling of each key, plus three int constants at the end. A caller passes a
 * field, and the string it holds, not the field's name, is what identifies the entry. Most fields
 * are plain static and a few are static final; only the final ones are compile-time constants.
 */
package dorvovia.app1111.Utils;

// 這個類別是利用DataManager的不同Key值，以類別變數的方式來做Key值統一管理

public class DataManagerKey {

    /**
     * The key is always the string on the right, and its wording often differs from the field
     * name, so a key seen at run time must be traced back through the value, not the name.
     */
    public static String SEARCH_NUMBER = "search_number";//搜尋字內容
    public static String RESUME = "resume";
    /**
     * SEARCH_KEYWORD holds KeyWord while HOT_KEYWORD further down holds HotKeyWord; Java string
     * equality is exact and case-sensitive, so two fields share an entry only if their text
     * matches character for character.
     */
    public static String SEARCH_KEYWORD = "KeyWord";
    public static String KEY_IS_FIRST_TO_START_APP = "Key_is_first_to_start_app";
    public static String APPLICATION_RUNNING = "Application_running";
    public static String LAST_STAY_ALERT_FLAG_NOSHOW = "Last_stay_alert_flag_noshow";
    public static String SHOW_JOB_OR_COMPANY_FLAG = "show_job_or_company_flag";
    /**
     * The field says DATE but the stored key is hr_date; renaming the field changes nothing at run
     * time, while editing the string means entries written under the old text are no longer
     * reached through this field.
     */
    public static String HOMERECOMMEND_DATE = "hr_date";
    /**
     * SearchData, NowSearchData and SearchDataMatch further down are three separate keys even
     * though they share a stem.
     */
    public static String SEARCH_DATA = "SearchData";
    public static String URL_FRAGMENT_CODE = "url_fragment_code";
    public static String QUICKLY_SEARCH_DATA = "QuicklySearchData";
    public static String QUICKLY_SEARCH_FIRST = "quickly_search_first";
    public static String APP_SETTING_DATA = "app_setting_data";
    public static String SEARCH_DATA_WORK = "searchDataWork";
    public static String SEARCH_DATA_COMPANY = "searchDataCompany";
    /**
     * Holds searchDataFastOnJob, while PART_TIME_SEARCH_DATA_FAST_ON_JOB holds
     * searchDataPartTimeOnJob, so the full-time and part-time variants are kept in separate
     * entries.
     */
    public static String FULL_TIME_SEARCH_DATA_FAST_ON_JOB = "searchDataFastOnJob";
    public static String FILE_ATTACHMENT_DATA = "file_attachment_data";
    public static String MESSAGE = "message";
    public static String MAP_FILTER_DATA = "MapFilterData";
    public static String IS_FROM_FILTER = "is_from_filter";
    public static String IS_MAP_FRAGMENT = "is_map_fragment";
    public static String SHOWED_BELL_ANIM = "showed_bell_anim";
    public static String FROM_COMPETE = "from_compete";
    public static String FROM_TAB = "from_tab";
    public static String FROM_CHAT_CHAT = "from_chat_chat";
    public static String PART_TIME_SEARCH_DATA_FAST_ON_JOB = "searchDataPartTimeOnJob";
    public static String IS_FROM_JOB_LIST = "is_from_job_list";
    /**
     * Resume_education here and resume_education in API_JOB_ACTION_RESUME_EDUCATION differ only in
     * the case of the first letter; under case-sensitive comparison they are two keys, and giving
     * them the same text would make both fields address one entry.
     */
    public static String RESUME_EDUCATION = "Resume_education";
    public static String RESUME_EDUCATION_NEW = "Resume_education_new";
    public static String RESUME_SOCIETY = "Resume_society";
    /**
     * ResumeData and RESUME_PERSONAL_DATA's ResumePersonalData are distinct strings, so each holds
     * its own entry.
     */
    public static String RESUME_DATA = "ResumeData";
    public static String NEW_RESUME_TEMPORARY = "new_resume_temporary";
    public static String CHOOSE_COUNTRY = "choose_country";

    public static String CHOOSE_CITY = "choose_city";

    public static String CHOSE_WORK = "chose_work";

    public static String FROM_REGISTER = "from_register";

    public static String FROM_REGISTER_JOB_CONDITIONS_DATA = "from_register_job_conditions_data";


    public static String UPLOAD_FILE_DATA = "upload_file_data";
    public static String BONUS_IS_FILE_DATA = "bonus_is_file_data";

    public static String DIALOG_CODE = "DialogCode";
    public static String RESUME_SUMREQUIRED = "Resume_sumRequired";
    public static String RESUME_MAJOR = "Resume_major";
    public static String NOW_SEARCH_DATA = "NowSearchData";
    public static String USERID = "UserID";
    public static String UNIQEID = "uniqeID";
    public static String PASSWORD = "password";
    public static String AUTH_DATA = "auth_data";
    public static String BIRTHDAY = "birthday";
    public static String SING_IN_WAY = "sing_in_way";
    public static String RESUME_ERROR_MESSAGE = "resume_error_message";
    public static String JOB_LIST_FILTER = "job_list_filter";
    public static String WIDGETFINDWORK = "WIDGETFINDWORK"; //工作小幫手
    public static String PROFILE_DATA = "profile_data";
    /**
     * AreaArray, AreaList in QUICKLY_AREALIST and area_list_array in AREA_LIST_ARRAY differ in
     * wording and case, so they are three independent keys.
     */
    public static String AREA_ARRAY = "AreaArray";
    public static String RESUME_CONTACT_AREA = "Resume_contact_area";
    public static String RESUME_PERSONAL_DATA = "ResumePersonalData";
    public static String AREA_LIST_ARRAY = "area_list_array";
    public static String QUICKLY_AREALIST = "AreaList";
    public static String Login_FB_Data = "FbData";   //點選的Fb按鈕的狀態
    /**
     * Declared final with a literal value, so it is a compile-time constant: its text is inlined
     * wherever it is used and it can serve as a switch case label, which the plain static fields
     * above cannot.
     */
    public static final String EXTERNAL_URL_DEEPLINK_KEY = "external_url_deeplink_key";   //外部url要開的DeepLink
    public static String FIREBASE_FROM = "firebase_from";   // firebase來的text
    //行動通行證
    public static String FINGERPRINT_FB = "fingerprint_fb";   //fb的點選狀態
    public static String FINGERPRINT_GOOGLE = "fingerprint_google";   //google的點選狀態
    public static String FINGERPRINT_LINE = "fingerprint_line";   //line的點選狀態
    public static String FINGERPRINT_ACC = "fingerprint_acc";   //acc的點選狀態
    public static String FINGERPRINT_PSW = "fingerprint_psw";   //密碼
    public static String IS_FB_OR_GOOGLE = "is_fb_or_google";   //是否是FB(L)或Google的登入
    public static String TEST_DATE_TIME = "test_date_time";   //印出日期
    /**
     * Like HOMERECOMMEND_DATE, the stored text js_data does not follow the field name, so the
     * value is what to search for.
     */
    public static String JOB_REPLENISHMENT_DATA = "js_data";//工作關鍵字
    public static String ORGAN_NO = "organ_no";//公司ORGAN_NO
    public static String JOB_NO = "job_no";//工作JOB_NO
    public static String CORP_JOB_POSITION = "corp_job_position";
    public static String REGISTER_MODE = "register_mode";
    //履歷資料
    public static String RESUME_SALARY_NEGOTIABLE = "Resume_salary_negotiable";//經常薪水
    public static String RESUME_ALL_LIST = "ResumeAllList";
    public static String RESUME_RSTEP_3 = "Resume_rstep_3";
    public static String RESUME_RSTEP_1 = "Resume_rstep_1";
    public static String RESUME_RSTEP_1_PHONE_EMAIL = "Resume_rstep_1_phone_email";
    public static String HAVE_CHANGE_EXCLUDE_DATA = "have_change_exclude_data";//是否展開公司負面表列
    public static String EXCLUDE_LIST = "exclude_list";
    public static String COLLECT_JOB = "collect_job";   //開啟 職缺收藏列表 監聽
    public static String COLLECT_RECOMMEND = "collect_recommend";   //開啟 推薦職缺收藏列表 監聽
    public static String COLLECT = "collect";//收藏 tab
    public static String RECOMMEND_WORK = "recommend_work";//推薦工作 tab
    public static String NOTICE_NUMBER = "notice_number"; //收藏-刪除職缺或公司數量
    public static String NOTICE_TAB_LIST = "notice_tab_list";
    public static String NOTICE_TAB_COMPANY_VIEW = "notice_tab_company_view";
    public static String NOTICE_TAB_COMPANY_WATCH_LIST = "notice_tab_company_watch_list";
    public static String NOTICE_TITLE = "notice_title";
    public static String IS_INTERVIEW = "isInterview";
    /**
     * For these count keys the field name and the value are identical, so a stored key maps
     * straight back to its field.
     */
    public static String ChatCount = "ChatCount";
    /**
     * DeliverCount is a different key from deliveryCount held by DeliverySameJobCount further
     * down, since spelling and case both differ.
     */
    public static String DeliverCount = "DeliverCount";
    public static String MailCount = "MailCount";
    public static String ViewedCount = "ViewedCount";
    public static String WORK_NOTIFY_COUNT = "WorkNotifyCount";
    /**
     * This is a String key; the int TAB_ constants at the end are values, not keys, and cannot be
     * passed where a String key is expected.
     */
    public static String SEARCH_TABPOSITION = "Tab_position";
    public static String JOBRESULT_PAGEKEY = "JobResultPageKey";
    public static String COMPANYWATCH_PAGEKEY = "CompanyWatchPageKey";
    public static String HOME_RECOMMEND_LIST_DATA = "HomeRecommendListData";
    public static String JOB_NEWS_DATA = "JobNewsData";
    public static String SYSTEM_ACT_DATA = "SystemActData";
    public static String ACTIVITY_DATA = "ActivityData";
    // 大家都在看
    public static String RANDOM_SEARCH_DATA = "random_search_data";
    public static String ACTION_MANAGE_OVERLAY_PERMISSION = "manage_overlay_permission";
    public static String LOGIN_DATA_REPORT = "login_data_report";
    public static String LOGIN_TOKEN_DATA = "login_token";
    public static String DATE_SET_MEMORY = "date_set_memory";

    public static String TRAINING_LIST = "trainingList"; //訓練積分列表
    public static String USEFULLY_LIST = "usefullyList"; //求職工具列表

    // 誰看過我
    public static String WANTED_INFO_VISION = "wantedInfoVision";
    // 訂閱紅點 (庫 · 收藏 Tab紅點)
    public static String SEE_PUSH = "see_push";
    public static String SEE_FLOAT = "see_float";
    // 職缺 收藏上限限制
    public static String MY_COLLECT_JOB_LIST = "my_collect_job_list";
    public static String FAMOUS_COMPANY_LIST = "FAMOUS_COMPANY_LIST";
    /**
     * The _VERSION key is a separate entry from FAMOUS_COMPANY_LIST; nothing in this class ties
     * the two together, so any pairing of list and version is kept by the code that reads them.
     */
    public static String FAMOUS_COMPANY_LIST_VERSION = "FAMOUS_COMPANY_LIST_VERSION";
    // 公司 收藏上限限制
    public static String MY_COLLECT_COM_LIST = "my_collect_com_list";
    public static String FROM_JOB_DETAIL_COLLECT = "from_job_detail_collect";
    public static String LOGIN_JOB_DATA_COLLECT = "login_job_data_collect";
    public static String MailFilterCount = "MailFilterCount";
    public static String ShowMailFilterCount = "ShowMailFilterCount";
    public static String USER_DATA = "userData";

    public static String MATCH_DATA = "match_data";//MatchData
    public static String MATCH_NEW_COUNT = "match_new_count";//matchNewCount
    public static String MATCH_EMPTY_RETURN = "match_empty_return";
    public static String APP_CONFIG_IDS = "app_config_ids";
    public static String APP_CONFIG_MSGS = "app_config_msgs";
    public static String APP_CONFIG_CTRLS = "app_config_ctrls";
    public static String ANDROID_JOB_ACTS_ID = "android_job_acts_id";
    public static String ANDROID_JOB_ACTS_MSG = "android_job_acts_msg";
    public static String ANDROID_JOB_ACTS_CTRL = "android_job_acts_ctrl";
    /**
     * A separate key from ACTIVITY_DATA, following the same list-plus-version pairing as
     * FAMOUS_COMPANY_LIST_VERSION.
     */
    public static String ACTIVITY_DATA_VERSION = "ActivityDataVersion";
    public static String RESUME_FIlTER_DATA = "resume_filter_data"; // 履歷篩選條件
    public static String ALL_LAYER_THREE = "all_layer_three"; // 全選
    public static String CORP_AND_JOB = "CorpandJob"; // 公司名稱跟工作名稱
    public static String RESUME_LIST_SINGLE = "ResumeListSingle";
    public static String ASK_DISABLED_FLAG = "AskDisabledFlag";
    public static String IM_SHORT_STATUS = "Im_short_status";
    public static String ASK_DISABLED_FLAG_NOSHOW = "AskDisabledFlagNoShow";
    // 領航後，公司關閉
    public static String COMPANY_CLOSE = "company_close";
    public static String FINGERPRINT_PERMISSION = "fingerprint_permission";
    public static String SEARCH_AREA_HASHMAP = "SearchAreaHashMap";
    public static String SEARCH_DATA_MATCH = "SearchDataMatch"; //unLogin 條件篩選后的data
    // 迴圈複數
    public static String LOOP_SAME_JOB_DETAIL = "loop_same_job_detail";
    public static String ASK_DISABLED_POSITION_FLAG = "AskDisabledPositionFlag"; //迴圈徵才提示label
    // 迴圈複數瀏覽紀錄
    public static String LOOP_SAME_COMPANY_DETAIL = "loop_same_company_detail";
    public static String COMPANYDETAILDATA = "companyDetailData";
    // 從成就中心，進入條件設定頁面，資料備存狀況
    public static String RESUME_AREA = "ResumeArea";
    public static String RESUME_NEED_STEP = "resume_need_step";
    public static String RESUME_NEED_STEP_ALL_WRITE = "resume_need_step_all_write";
    public static String BACK_TO_SAME_JOB = "back_to_same_job";
    public static String LOGIN_JOB_DATA = "login_job_data"; //迴圈複數 轉換登入 loginJobData
    /**
     * 訓練
     */
    public static String RESUME_BONUS_STEP = "resume_bonus_step";
    public static String RESUME_EDIT_NUMBER = "resume_edit_number";
    public static String BONUS_LIGHT_SAVE_SUCCESS = "bonus_light_save_success";
    // 領航加積分動畫狀態
    public static String IS_BACK_FROM_DELIVERY = "is_back_from_delivery";
    public static String IS_BACK_FROM_MOVE = "is_back_from_move";//從主動履歷轉換過去的，不可以編輯
    // 兩次以上發信給同一家公司
    public static String DeliverySameJobCount = "deliveryCount";
    // 最近搜尋
    public static String SEARCH_COUNT = "SearchCount";
    public static String HOT_KEYWORD = "HotKeyWord";
    public static String HOT_KEYWORDC = "HotKeyWordC";
    public static String JOIN_ACTIVITY_TASK = "join_activity_task"; //新領航加積分渠道
    public static String PHONE_HAVE_FINGERPRINT = "phone_have_fingerprint";
    public static String MATCH_ALL_DATA = "match_all_data"; //個資收集
    public static String RESUME_SCHOOL_EDUCATION = "resume_school_education"; //學校科系搜尋關鍵字（適用科系判斷）
    public static String MATCH_CONDITION = "match_condition";
    public static String MATCH_DATA_STRING = "match_data_string";
    /**
     * MATCH_GUID, MATCH_GUID_NEW and MATCH_GUID_READ differ only by suffix; each names its own
     * entry, and none is derived from another.
     */
    public static String MATCH_GUID = "match_guid";
    public static String MATCH_GUID_NEW = "match_guid_new";
    public static String MATCH_READ_API = "match_read_api";
    public static String MATCH_GUID_READ = "match_guid_read";
    public static String MATCH_CONDITION_IS_EMPTY = "match_condition_is_empty";
    public static String MATCH_SUBSCRIPT_SUCCESS = "match_subscript_success";
    public static String MATCH_CONDITION_IS_EDIT = "match_condition_is_edit";
    public static String MATCH_CONDITION_IS_RESUME = "match_condition_is_resume";
    public static String IM_DISABLED_FLAG = "ImDisabledFlag";     //誰對你履歷感興趣彈窗提示
    public static String DECLARATION_DATA = "DeclarationData";
    public static String DECLARATION_FLAG = "DeclarationFlag";
    public static String IS_HAS_WELCOMED = "is_has_welcomed";
    public static String UNFINISH_RESUME_CLOSE = "unfinish_resume_close";
    public static String OPEN_REPORT_DIALOG = "open_report_dialog";
    // 公司收藏上限限制
    public static String COMPANY_COLLECT_LIST = "company_collect_list";
    public static String JOB_COLLECT_LIST = "job_collect_list";
    public static String NOTICE_SEND_RESUME_FLAG = "notice_send_resume_flag";
    /**
     * Final like EXTERNAL_URL_DEEPLINK_KEY, so this text is also inlined at each use and is usable
     * as a case label.
     */
    public static final String RESUME_UPDATED_WAIT_SEND_EVENT = "resume_updated_wait_send_event";
    public static String RESUME_MATCH = "resume_match";
    public static String FIRST_OPEN_JOB_DETAIL = "FirstOpenJobDetail";
    public static String TEST_RESULT_BACK = "test_result_back";
    public static String RESUME_DETAIL_PAGE2 = "resume_detail_page2";
    public static String IS_FROM_SET = "is_from_set";
    public static String IS_DELIVERY = "is_delivery";

    public static String HALF_MEMBER_DATA = "half_member_data";

    /**
     * Another compile-time constant; changing its literal takes effect only in code recompiled
     * against this class, because callers hold the inlined copy.
     */
    public static final String IS_AUTOBIOGRAPHY_EMPTY = "is_autobiography_empty";

    /**
     * Compare with RESUME_EDUCATION, which holds Resume_education: the two strings differ only in
     * letter case and so name separate entries.
     */
    public static String API_JOB_ACTION_RESUME_EDUCATION = "resume_education";
    public static String JOB_ACTION_COMPAIGN = "JOB_ACTION_COMPAIGN";
    /**
     * Unlike the String keys above, these three are int values 0, 1 and 2, consecutive from zero,
     * so they fit as indexes into a zero-based sequence of three; none is final, so they cannot be
     * switch case labels.
     */
    public static int TAB_JOB = 0;
    public static int TAB_WORK = 1;
    public static int TAB_COMPANY = 2;
    public static final String WIDGET_SHORTCUT_ATTR_KEY = "widget_shortcut_attr_key";
    public static final String FILL_OUT_RESUME_QUESTIONNAIRE_STATUS = "fill_out_resume_questionnaire_status";
    /**
     * Field and value are both is_without; the lower-case field name has no effect at run time,
     * since only the string counts as the key.
     */
    public static String is_without = "is_without";
}
