/*
 * Hides the progress view first, then on success stores the fetched work experience data and
 * refreshes all state. A payload of any other type stores null.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.api.data.JobData.WorkExperienceData
import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.extension.handler

/**
 * 處理取得工作經歷結果的回調
 */
internal fun ResumeExperienceFragment.handleFetchWorkExperienceResult(result: ResultHttpData) {
    dismissProgressView()
    result.handler(baseActivity, {
        workExperienceData = result.rtnData as? WorkExperienceData
        refreshAllState()
    }) {
        throw IllegalStateException("工作經歷資料抓取失敗")
    }
}
