package com.lorderel.newapi.model

import com.lorderel.api.data.JobPost.WorkDetailInfo

/**
 * Adds or changes one company of a resume's work experience; with corp_id empty the company is
 * added, with it set that company is removed.
 */
data class ModifyWorkExperienceBody(
    val resumeGuid: String,
    val corpInfo: CorpInfo
) {
    data class CorpInfo(
        val corp_id: String,
        val corp_organ: String?,
        val corp_position: String?
    )

    companion object {
        fun convertToCorpInfo(item: WorkDetailInfo): CorpInfo = CorpInfo(
            corp_id = item.corp_id ?: "",
            corp_organ = item.corp_organ,
            corp_position = item.corp_position
        )
    }
}
