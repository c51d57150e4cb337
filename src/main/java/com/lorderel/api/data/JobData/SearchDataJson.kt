package com.lorderel.api.data.JobData

import org.json.JSONObject

/**
 * The search condition as the parameters of a job search: the same names that ApiManager sends
 * with a job list request (action 20003) and that the search log records.
 */
fun toJSONObject(searchData: SearchData?): JSONObject {
    val json = JSONObject()
    val data = searchData ?: return json
    val advanced = data.advancedData
    json.put("keyword", data.keyword)
    json.put("role", data.type)
    json.put("jobType", data.jobtype)
    json.put("xjt", data.xjt)
    // the areas picked, with the cities picked by region in the part-time recommendation sheet
    val sheetCities = data.searchRecommendLocations?.filterToSearchRecommendCity()?.takeIf { it.selected }?.data.orEmpty().map { it.code }
    json.put("city", (listOf(data.areaCodeListString) + sheetCities).filter { it.isNotEmpty() }.joinToString(","))
    // the part-time categories chosen in that sheet: its hot keys, by id
    json.put("hotkeyList", data.searchRecommendHotkeyList.orEmpty().joinToString(",") { it.id.toString() })
    json.put("duty", data.dutyCodeListString)
    json.put("trade", data.tradeCodeListString)
    json.put("attribute", advanced.attributeCodeListString)
    json.put("major", data.majorList.joinToString(",") { it.no.toString() })
    json.put("certify", data.certifyList.joinToString(",") { it.no.toString() })
    json.put("compSkill", data.compSkillList.joinToString(",") { it.no.toString() })
    json.put("excludeTrade", data.excludeTradeResetListString)
    json.put("excludeCompany", data.excludeCompanyN)
    json.put("excludeSaw", data.excludeSaw)
    json.put("excludeSend", if (data.isExcludeSend) 1 else 0)
    json.put("workTime", advanced.workTimeCode)
    json.put("salaryType", advanced.salaryType)
    json.put("salary0", advanced.salaryRangeStart)
    json.put("salary1", advanced.salaryRangeEnd)
    json.put("experience", advanced.experienceCode)
    json.put("education", advanced.educationCode)
    json.put("vacation", advanced.vacationCode)
    json.put("fieldSort", data.fieldSort)
    json.put("orderType", data.orderType)
    json.put("searchRange", data.searchRange)
    json.put("workToMRTDistance", data.workToMRTDistance)
    return json
}

@JvmName("searchDataToJSONObject")
fun SearchData?.toJSONObject(): JSONObject = toJSONObject(this)
