package com.lorderel.newapi.model

import com.lorderel.api.data.JobPost.WorkDetailInfo

/**
 * Adds or removes one company of a resume's work experience: with corp_id empty the company is
 * added, with it set that company is removed.
 */
data class ModifyWorkExperienceBody(
    val resumeGuid: String,
    val corpInfo: CorpInfo
) {
    data class CorpInfo(
        val corp_id: String,
        val corp_organ: String?,
        val corp_position: String?,
        val corp_salary: String?,
        val corp_salary_bonus: String?,
        val corp_salary_hidden: String?,
        val corp_salary_hiddenN: String?,
        val corp_salary_months: Int,
        val corp_salary_type: String?,
        val corp_salary_year: String?
    )

    companion object {
        fun convertToCorpInfo(item: WorkDetailInfo): CorpInfo = CorpInfo(
            corp_id = item.corp_id ?: "",
            corp_organ = item.corp_organ,
            corp_position = item.corp_position,
            corp_salary = item.corp_salary,
            corp_salary_bonus = item.corp_salary_bonus,
            corp_salary_hidden = item.corp_salary_hidden,
            corp_salary_hiddenN = item.corp_salary_hiddenN,
            corp_salary_months = item.corp_salary_months,
            corp_salary_type = item.corp_salary_type,
            corp_salary_year = item.corp_salary_year
        )
    }
}
