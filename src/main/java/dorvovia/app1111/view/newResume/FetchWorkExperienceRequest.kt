package dorvovia.app1111.view.newResume

import com.lorderel.function.connect.ResultHttpData

/**
 * 呼叫 Get Work Experience Info API 取得工作經歷資料
 * @return 取得工作經歷的回傳物件
 */
internal suspend fun ResumeExperienceFragment.fetchWorkExperienceInfo(): ResultHttpData =
    v5ApiRepository.getWorkExperienceInfo(userData, resumeGuid)
