/*
 * Request body pairing a resume guid with one company's work-experience fields. The companion's
 * converter builds the company part field by field from a WorkDetailInfo, so a body is made by
 * converting one entry and pairing it with the guid of the resume it belongs to.
 */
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
    /**
     * Property names keep the corp_ prefix and underscores, matching the WorkDetailInfo fields
     * they are copied from; the N-suffixed strings sit beside numeric fields of the same stem.
     */
    data class CorpInfo(
        val corp_id: String,
        val corp_organ: String?,
        val corp_position: String?,
        val corp_salary: Int,
        val corp_salary_bonus: Int,
        val corp_salary_hidden: Int,
        val corp_salary_hiddenN: String?,
        val corp_salary_months: Int,
        val corp_salary_type: Int,
        val corp_salary_year: Int,
        val corp_onjob: Int,
        val corp_onjobN: String?,
        val corp_sdate: String?,
        val corp_edate: String?,
        val corp_hidden: Int,
        val corp_hiddenN: String?,
        val corp_staff: Int,
        val corp_staffN: String?,
        val corp_roleN: String?,
        val corp_dutyN: String?,
        val corp_tradeN: String?,
        val corp_cityN: String?,
        val corp_scaleN: String?,
        val corp_descript: String?
    )

    companion object {
        /**
         * Copies every field unchanged except corp_id, where null becomes an empty string; so an
         * entry without an id yields a body that adds the company rather than removing one.
         */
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
            corp_salary_year = item.corp_salary_year,
            corp_onjob = item.corp_onjob,
            corp_onjobN = item.corp_onjobN,
            corp_sdate = item.corp_sdate,
            corp_edate = item.corp_edate,
            corp_hidden = item.corp_hidden,
            corp_hiddenN = item.corp_hiddenN,
            corp_staff = item.corp_staff,
            corp_staffN = item.corp_staffN,
            corp_roleN = item.corp_roleN,
            corp_dutyN = item.corp_dutyN,
            corp_tradeN = item.corp_tradeN,
            corp_cityN = item.corp_cityN,
            corp_scaleN = item.corp_scaleN,
            corp_descript = item.corp_descript
        )
    }
}
