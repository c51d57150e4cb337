package dorvovia.app1111.view.newResume

import com.lorderel.api.data.JobPost.WorkDetailInfo
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.ModifyWorkExperienceBody
import dorvovia.app1111.extension.ncAccessToken

/**
 * 呼叫 Modify Work Experience API（新增 / 刪除公司）
 * 透過 ModifyWorkExperienceBody.convertToCorpInfo() 將 WorkDetailInfo 轉換為 CorpInfo
 */
internal suspend fun ResumeExperienceFragment.modifyWorkExperience(
    item: WorkDetailInfo,
    isDelete: Boolean
): ResultHttpData = apiRepository.modifyWorkExperience(
    ncAccessToken = userData.ncAccessToken ?: "",
    body = ModifyWorkExperienceBody(
        resumeGuid = resumeGuid,
        corpInfo = ModifyWorkExperienceBody.convertToCorpInfo(item).copy(corp_id = (if (isDelete) item.corp_id else null) ?: "")
    )
)
