package com.lorderel.newapi.element

/**
 * Each string is a page or error key written to logs; changing one splits that page's history
 * under two names, so only add new entries.
 */
enum class CatchLogName(val value: String) {
    JOB_RESUME_LIST("job_resumelist"),  // 履歷管理 列表
    JOB_VOICE_RESUME("job_voiceresume"), // AI 錄音檔
    JOB_HOME("job_home"), // MEMBER_join_J1111 首頁
    JOB_RESUME_PAIR_SELECT("job_resumepairselect"),// 選擇投遞履歷頁面
    JOB_RESUME_DETAIL_CONDITION("job_resumedetailcondition"),// 履歷詳細條件
    JOB_NOTIFY("job_notify"),// 通知頁
    JOB_NOTIFY_IM("job_notify_im"),// 通知頁-立即聊聊
    JOB_NOTIFY_COMPANY_MESSAGE("job_notify_companymessage"),// 通知頁-企業訊息
    JOB_NOTIFY_COMPANY_WATCH("job_notify_companywatch"),// 通知頁-關注企業
    JOB_NOTIFY_NEW_JOB("job_notify_newjob"),// 通知頁-本週熱門新職缺
    JOB_SEARCH("job_search"),// 搜尋
    JOB_SEARCH_FULL_JOB("job_search_fulljob"),// 搜尋-全職
    JOB_SEARCH_COMPANY("job_search_company"), // 搜尋-企業
    JOB_SEARCH_PART_TIME("job_search_parttime"), // 搜尋-兼差打工
    JOB_APPLICATION_BOX("job_applicationbox"), // 履歷投遞
    JOB_APPLICATION_BOX_NO_QUESTION("job_applicationbox_noquestion"), // 履歷投遞-無雇主問題
    JOB_APPLICATION_BOX_QUESTION("job_applicationbox_question"), // 履歷投遞-有雇主問題
    JOB_DETAIL("job_jobdetail"), // 職缺詳情
    SEARCH_JOB_LIST("job_searchjoblist"), // 搜尋結果
    MEMBER_CENTER("job_membercenter"), // 會員中心
    JOB_AI_REALTIME_MESSAGE("job_airealtimemessage"), // AI即時建議
    JOB_DETAIL_COMPANY("job_detailcompany"), // 企業詳情
    JOB_FAVORITE_COMPANY_LIST("job_favoritecompanylist"), // 追蹤企業
    JOB_SEARCH_RESULT_COMPANY("job_searchresultcompany"), // 搜尋結果-公司
    JOB_REAL_TIME_DETAIL("job_realtimedetail"), // 即時面試-對話詳情
    /**
     * These app entries name error sources rather than screens.
     */
    APP_JOB("app_job"), // 應用程式錯誤 JOB
    APP_RECRUIT("app_recruit"), // 應用程式錯誤 RECRUIT
    APP_JOB_AI("app_job_ai"), // 應用程式錯誤 AI
    APP_JOB_ERROR("app_job_error"), // 應用程式錯誤
}
