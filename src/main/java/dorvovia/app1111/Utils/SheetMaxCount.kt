package dorvovia.app1111.Utils

/**
 * 限制 多選 sheet 的最大可選數量
 */
object SheetMaxCount{
    /**
     * Same-named constants differ between screens, e.g. JOB_TYPE is 5 here but 10 for Matching, so
     * a screen must read its own group.
     */
    object Resume{  //簡歷
        // 意願工作類型
        const val JOB_TYPE = 5
        // 意願工作地區 (滿意工作地區)
        const val WORK_PLACE = 10
        // 技能速查 (工作技能)
        const val WORK_SKILL = 100
        // 技能速查 (電腦專長)
        const val COMPUTER_LICENSE = 100
        // 技能速查 (語文專長)
        const val EXPERTISE_LICENSE = 100
    }

    object Matching {   //媒合
        // 意願求職類型編輯
        const val JOB_TYPE = 10
        // 工作地區編輯
        const val WORK_PLACE = 10
        // 科系查詢（學歷+科系）
        const val MAJOR = 6
        // 專長證照
        const val EXPERTISE_LICENSE = 6
        // 多選單支援：產業類別
        const val INDUSTRY_TYPE = 6
        // 多選單支援：電腦專長
        const val COMPUTER_SKILL = 6
    }

    object HomeGuide {  //新手引導
        // 意願工作類型（新手引導）
        const val JOB_TYPE = 10
        // 意願工作地區（新手引導）
        const val WORK_PLACE = 5
    }

    object SearchJob {  //找工作
        // 工作地區（找工作-工作地點）
        const val WORK_AREA = 10
        // 意願工作（找工作-意願工作類型）
        const val JOB_TYPE = 10
        // 多選單分類：產業類別
        const val COMPANY_INDUSTRY = 6
    }

    object SearchFastOnJob {  //找工作
        // 搜尋頁 - 工作地區
        const val WORK_AREA = 10
        // 搜尋頁 - 意願工作類型
        const val JOB_TYPE = 10
    }

    object SearchCompany { //找公司
        // 企業查詢 - 產業類別
        const val COMPANY_INDUSTRY = 6
        // 企業查詢 - 地點
        const val COMPANY_AREA = 10
    }

    object SearchPartTime {
        // 打工查詢 - 應徵學歷
        const val SCHOOL = 1
        // 打工查詢 - 科系
        const val MAJOR = 6
        // 打工查詢 - 工作類型
        const val JOB_TYPE = 10
        // 打工查詢 - 工作地區
        const val WORK_AREA = 10
        // 打工查詢 - 產業類別
        const val COMPANY_INDUSTRY = 6
    }
}
