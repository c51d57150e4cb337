/*
 * Defines the string keys under which the app stores and looks up values in SharedPreferences,
 * grouped by feature with Chinese notes beside many of them. Each constant is a compile-time
 * const, so its text is copied into every caller at build time. The stored string, not the
 * constant's name, is what links a write to a later read. Changing a value therefore leaves
 * anything already saved under the old string unreachable. Keys are case-sensitive, so values that
 * differ only in case are separate entries. No key says which PreferenceType file it belongs to;
 * the code that passes it to a store chooses that.
 */
package dorvovia.app1111.core_lib.preference

object PreferenceKey {


    const val COLLECTION_LINK = "collectionLink"
    const val NOTICE_DETAIL = "noticeDetail"
    const val SEARCH_RESULT_APPLICATION_BOX_HINT_WATCHED = "search_result_application_box_hint_watched"

    /* 外部類型代碼 */
    // 最新的履歷類型
    const val REQUIRED_RESUME = "requiredResume"
    /**
     * A second, independent entry; writing REQUIRED_RESUME does not change this one.
     */
    const val REQUIRED_RESUME2 = "requiredResume2"

    // 搜尋地點列表
    const val SEARCH_TRAIN_LIST = "SearchTrainList" //火車站
    const val SEARCH_SCHOOL_LIST = "SearchSchoolList" // 學校
    const val SEARCH_MRT_LIST = "SearchMRTList" // 捷運
    /**
     * The stored text is SearchBusinList, not the constant name, so code that reads this list must
     * go through the constant instead of retyping a name from it.
     */
    const val SEARCH_BUSINESS_LIST = "SearchBusinList"

    // 自定義主題
    const val CUSTOM_THEME = "custom_theme"
    /**
     * Version and data are separate keys, so each is written and removed on its own and clearing
     * one leaves the other in place; the marketing pair below works the same way.
     */
    const val FUNCTION_SWITCH_VERSION = "function_switch_version" //功能開關版本
    const val FUNCTION_SWITCH_DATA = "function_switch_data" //功能開關資料
    const val AI_ASSISTANT_DISPLAY = "ai_assistant_display" //AI助手圖示顯示
    const val REMOTE_APP_RESOURCE = "remote_app_resource" //遠端app資源 (圖片等等)
    const val MARKETING_LIST_VERSION = "marketing_list_version" //行銷訊息列表版本
    const val MARKETING_LIST_DATA = "marketing_list_data" //行銷訊息列表資料
    /**
     * Stored as match_new, with the words in the opposite order from the constant name, as
     * interview_new is on the next line.
     */
    const val NEW_JOB_MATCH_NOTIFY = "match_new" //新的工作匹配通知
    const val NEW_INTERVIEW_NOTIFY = "interview_new" //新的面試通知


    const val COMPUTER_SKILL_LIST: String = "CompSkillList" //電腦專長列表
    const val TRADE_LIST: String = "TradeList" //產業類別列表
    const val CERTIFY_LIST: String = "CertifyList" //證照列表
    const val WORKABILITY_LIST: String = "workabilityList" //工作能力列表
    const val SCHOOL_LIST: String = "SchoolList" //學校列表
    const val MAJOR_LIST: String = "MajorList" //科系列表


    const val KEYWORD_RECORD_COMPANY = "keywordRecordCompany"
    /**
     * Differs from SEARCH_RECORD_JOB only in the leading word and its case, so the two keys
     * address distinct entries.
     */
    const val KEYWORD_RECORD_JOB = "keywordRecordJOB"
    const val KEYWORD_RECORD_MAIN = "keywordRecordMain"
    const val SEARCH_RECORD_COMPANY = "SearchRecordCompany" //搜尋紀錄 : 公司名稱
    const val SEARCH_RECORD_JOB = "SearchRecordJOB" //搜尋紀錄 : 職缺名稱
    const val SEARCH_RECORD_WORK = "SearchRecordWork"
    const val KEYWORD_RECORD_MAP = "keywordRecordMap" //職缺地圖 僅需一筆紀錄
    const val KEYWORD_SEARCH_MAP = "Search_Map_Keyword"
    const val FULL_TIME_SEARCH_RECORD_FAST_ON_JOB = "FullTimeSearchRecordFastOnJob"
    const val KEYWORD_RECORD_FAST_ON_JOB = "keywordRecordFastOnJob"

    /***
     * 最新的帳號登入資訊
     */
    const val USER_DATA = "userData"//key

    const val USER_AGE = "User_Age"//使用者年齡
    const val USER_SEX = "User_Sex"//使用者性別

    const val USER_ID = "UserID"
    const val PASSWORD = "password"

    const val IS_LOGIN = "isLogin"//使用者是否登入

    const val LAST_CHOSEN_JOB_FAVORITE_FOLDER = "last_chosen_job_favorite_folder" //上次所選的職務收藏資料夾

    const val LAST_CHOSEN_COMPANY_FAVORITE_FOLDER = "last_chosen_company_favorite_folder" //上次所選的企業收藏資料夾

    const val PHONE_MODEL: String = "PhoneModel"

    const val LOGIN_WAY = "loginWay"

    /**
     * 手機裝置資料
     */
    const val DEVICE_ID = "DeviceID"
    const val FCM_TOKEN_ID = "TokenID"
    const val FLAG_FCM_TOKEN_ID_REFRESH = "flag_refresh_new_token_id"

    const val SELECTED_RESUME_GUID = "selected_resume_guid"

    /**
     * 第三方登入相關
     */
    const val GOOGLE_ID = "Googleid"
    const val LINE_ID = "Lineid"
    const val FB_ID = "Fbid"



    /**
     * The value ends in an underscore, unlike the other keys here; any key built by appending text
     * to it depends on that exact ending.
     */
    const val WORK_TYPE = "WorkType_" //工作類型

    /**
     * 註冊成功後暫時存取資訊
     */
    const val SIGNUP_IMPORTING_RESUME = "signup_importing_resume" //註冊時的履歷匯入
    const val REGISTER_TIME_STAMP = "Register_time_stamp"

    const val RESUME_SALARY_TYPE: String = "resume_salary_type"
    const val RESUME_ELEMENTARY: String = "resume_elementary"//小學
    const val RESUME_UNIVERSITY: String = "resume_university"//大學
    const val RESUME_HIGH_SCHOOL: String = "resume_highschool"//高中職


    /**
     * 履歷匯入
     */
    const val ANALYSIS_AND_SAVE_TO_DB = "analysisAndSaveToDB"//解析完檔案儲存到本機資料庫
    const val PARAM_FIND_VISION_JSON = "paramFindVisionJson"//暫時性存取credentialsType Find (相關的類別)
    const val PARAM_RESUME_VISION_JSON = "paramResumeVisionJson"
    const val PARAM_EMP_VISION_JSON = "paramEmpVisionJson"
    const val ADD_RESUME = "addResume"//導入的檔案加入或取代履歷

    const val NEW_ACT_BADGE_COUNT = "act_badge_count" //活動中心 新的通知
    const val NEW_SYSTEM_BADGE_COUNT = "system_badge_count" //系統訊息中心 新的通知

    const val LANGUAGE_PACKAGE_VERSION = "language_package_version" //語言包版本
    const val LANGUAGE_PACKAGE_APP_VERSION = "language_package_app_version" //語言包app版本
    const val LAUNCH_DATA_PACKAGE_APP_VERSION = "launch_data_package_app_version" //啟動資料包的app版本
    const val OPTION_DATA_VERSION = "option_data_version" //選項資料版本

    // 使用者的系統語言
    const val SYSTEM_LANGUAGE = "system_language"

    const val SEARCH_CONDITION_TYPE_LIST = "SearchConditionTypeList" //搜尋類別列表
    const val MATCH_CONDITION_TYPE_LIST = "MatchConditionTypeList" //匹配條件類別列表
    const val CITY_LIST = "CityList" //城市列表

    const val NATION_LIST: String = "NationList"

    // 是否第一次開APP
    const val IS_FIRST_TO_START_APP_DATE = "IS_FIRST_TO_START_APP_DATE"
    const val BENEFIT_LIST: String = "BenefitList"


    const val DECLARATION_HIDE_TIME = "DECLARATION_HIDE_TIME" // 聲明設定隱藏時間

    /**
     *  Home
     *  首頁與匹配的工作流程引導
     */
    const val GUIDE_HOME_1 = "guideHome_1"
    const val GUIDE_HOME_2 = "guideHome_2"
    const val GUIDE_HOME_3 = "guideHome_3"
    const val GUIDE_MATCH_1 = "guideMatch_1"
    const val GUIDE_MATCH_2 = "guideMatch_2"
    const val HOME_RESUME_TIP_SHOW = "resume_tip_open"
    const val HOME_RESUME_TIP_DATE = "resume_tip_date"
    const val HOME_GRID_MENU = "homeGridMenu"
    /**
     * The stored string is TUTORIAL_CAN_SHOWN, which differs from the constant's name by one
     * letter; lookups through the constant use the stored form.
     */
    const val TUTORIAL_CAN_SHOW = "TUTORIAL_CAN_SHOWN" //教學引導
    /**
     *  語音搜尋的引導
     */
    const val GUIDE_VOICE_SEARCH_1 = "guideVoiceSearch1"
    const val GUIDE_VOICE_SEARCH_2 = "guideVoiceSearch2"
    const val GUIDE_VOICE_SEARCH_3 = "guideVoiceSearch3"

    const val RESUME_AUTO_UPDATE = "resume_auto_update"

    /**
     * comapny_detail_fragment
     */
    const val COMPANY_DETAIL_FRAGMENT_DATA = "comapny_detail_fragment"

    /**
     * job_detail_fragment
     */
    const val JOB_DETAIL_FRAGMENT_DATA = "job_detail_fragment"

    /**
     * 報名紀錄
     */
    const val DELIVERY = "delivery"

    /**
     * 儲存成功過 voice_resume guid 的緩存
     */
    const val SUCCESSFUL_VOICE_RESUME_GUID_SET = "successful_voice_resume_guid_set"

    /**
     * HomeItemSwitchData
     */
    const val HOME_ITEM_SWITCH_DATA = "HomeItemSwitchData"

    const val FUTURE_INTERVIEW = "future_interview" //未來的面試
    const val PASS_INTERVIEW = "pass_interview" //已過去面試


    /**
     * 是否為dark mode
     */
    const val SYSTEM_THEME = "mode_night"

    const val QUICK_JOB_SEARCH = "everyDayJobSearch"

    const val IS_PART_TIME_MODE = "is_part_time_mode" //找打工模式
    /**
     * Kept apart from FULL_TIME_SEARCH_RECORD_FAST_ON_JOB, so part-time and full-time quick
     * searches are saved as separate entries.
     */
    const val PART_TIME_SEARCH_RECORD_FAST_ON_JOB = "PartTimeSearchRecordFastOnJob"
    const val IS_SHOW_PART_TIME_SEARCH_RECOMMEND_POPUP = "is_show_part_time_search_recommend_popup" //是否展示打工模式搜尋推薦的popup
}
