/*
 * Holds a job post's advanced selections, mostly as lists of menu items that Gson can fill from
 * JSON, and turns them into strings. Each public getter hands one list to a private helper. The
 * helpers build one of four forms: comma-joined codes, the sum of all codes, the first item's code
 * or name, or names joined by a caller-given separator. Every helper returns an empty string for a
 * null or empty list. Salary values are taken from salaryData and salaryRangeStart instead. clone
 * makes a shallow copy, so the copy and the original share the same list objects.
 */
package com.lorderel.api.data.JobPost

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Collections

data class AdvancedType(
    var experienceTypeList: ArrayList<BaseMenuType>? = ArrayList(), // (用) 工作經驗
    var jobExp0: Int=0,
    var jobExp1: Int=0,
    var educationTypeList: ArrayList<BaseMenuType>? = ArrayList(),  // (用) 學歷
    @SerializedName("salaryTypeData")var salaryData: BaseMenuType= BaseMenuType(0, ""),    // (用) 薪資
    var workFromHomeList: ArrayList<BaseMenuType>? = ArrayList(),  // (用) 是否可居家上班
    var interviewFromHomeList: ArrayList<BaseMenuType>? = ArrayList(),  // (用) 若可居家上班，是否可居家面試
    var workTimeTypeList: ArrayList<BaseMenuType>? = ArrayList(),  // (用) 上班時段
    var companyReplyList: ArrayList<BaseMenuType>? = ArrayList(),  // (用) 履歷回覆期限(天)
    var vacationTypeList: ArrayList<BaseMenuType>? = ArrayList(),  // (用) 廠商福利
    var characterList: ArrayList<BaseMenuType>? = ArrayList(),  // (用) 個性特質
    var langList: ArrayList<BaseMenuType>? = ArrayList(),  // (用) 外語要求
    var tradeList: ArrayList<BaseOptionType>? = ArrayList(),  // (用) 行業別
    var attributeList: ArrayList<BaseMenuType>? = ArrayList(),  // (用) 屬性
    var featureList: ArrayList<BaseMenuType>? = ArrayList(),  // (用) 廠商特色
    var majorList: ArrayList<BaseOptionType>? = ArrayList(),  // (用) 科系
    var companyCapitalList: ArrayList<BaseMenuType>? = ArrayList(),  // (用) 公司資本額
    var salaryRangeStart: String="",  // (用) 薪資範圍 - 起
    var salaryRangeEnd: String="",  // (用) 薪資範圍 - 迄
    @SerializedName("arrCar") var arrCar: ArrayList<BaseMenuType> = arrayListOf(),  //(用) 需附
    @SerializedName("arrSpecial") var arrSpecial: ArrayList<BaseMenuType> = arrayListOf()  // (用) 特殊選項
) : Serializable, Cloneable {

    // These are the type codes that salaryType falls back to when salaryData.no is 100 or more.
    companion object{
        const val SALARY_TYPE_MONTH = 1
        const val SALARY_TYPE_HOUR = 4
    }

    // Comma-joined form, such as "3,7", while featureCode below sums the same codes into one
    // number.
    val featureCodeListString: String get() {
        return getCodeListString(featureList)
    }

    val featureCode: String get() {
        return getCodeTotalString(featureList)
    }

    fun getFeatureNameList(separation: String): String {
        return getNameListString(featureList, separation)
    }

    val vacationCode: String get() {
        return getCodeListString(vacationTypeList)
    }

    fun getVacationNameList(separation: String): String {
        return getNameListString(vacationTypeList, separation)
    }

    val attributeCodeListString: String get() {
        return getCodeListString(attributeList)
    }

    val attributeCode: String get() {
        return getCodeTotalString(attributeList)
    }

    fun getAttributeNameList(separation: String): String {
        return getNameListString(attributeList, separation)
    }

    val experienceCode: String get() {
        return getTheFirstCodeString(experienceTypeList)
    }

    val experienceName: String get() {
        return getTheFirstNameString(experienceTypeList)
    }

    val educationCode: String get() {
        return getTheFirstCodeString(educationTypeList)
    }

    val educationName: String get() {
        return getTheFirstNameString(educationTypeList)
    }

    // Uses the summed form, so items with codes 2 and 8 give "10", and an empty or null list gives
    // "".
    val specialCodeListString: String get() {
        return getCodeTotalString(arrSpecial)
    }

    val majorListString: String get() {
        return getCodeListStringForOption(majorList)
    }

    fun getMajorNameListString(separation: String): String {
        return getNameListStringForOption(majorList, separation)
    }

    val langCode: String get() {
        return getCodeListString(langList)
    }

    fun getLangNameList(separation: String): String {
        return getNameListString(langList, separation)
    }

    // Sums the work time codes into one string; workTimeCode below joins the same list with commas
    // instead.
    val workTimeCodeAdd: String get() {
        return getCodeTotalString(workTimeTypeList)
    }

    val workTimeCode: String get() {
        return getCodeListString(workTimeTypeList)
    }

    fun getWorkTimeNameList(separation: String): String {
        return getNameListString(workTimeTypeList, separation)
    }

    val carListString: String get() {
        return getCodeTotalString(arrCar)
    }

    val tradeCodeListString: String get() {
        return getCodeListStringForOption(tradeList)
    }

    fun getTradeNameListString(separation: String): String {
        return getNameListStringForOption(tradeList, separation)
    }

    val characterCode: String get() {
        return getCodeListString(characterList)
    }

    fun getCharacterNameList(separation: String): String {
        return getNameListString(characterList, separation)
    }

    // Unlike the getTheFirst* getters, this returns null, not "", when the list is null or empty.
    // It reads key instead of no.
    val companyCapitalCode: String? get() {
        if (companyCapitalList != null && companyCapitalList!!.isNotEmpty()) {
            return companyCapitalList!![0]?.key
        }
        return null
    }

    val workFromHomeCode: String get() {
        return getTheFirstCodeString(workFromHomeList)
    }

    val workFromHomeName: String get() {
        return getTheFirstNameString(workFromHomeList)
    }

    val interviewFromHomeCode: String get() {
        return getTheFirstCodeString(interviewFromHomeList)
    }

    val interviewFromHomeName: String get() {
        return getTheFirstNameString(interviewFromHomeList)
    }

    fun getWorkFromHomeList(separation: String): String {
        return getNameListString(workFromHomeList, separation)
    }

    val companyReplyCode: String get() {
        return getTheFirstCodeString(companyReplyList)
    }

    // An entered range start wins over the menu choice. With salaryRangeStart "" and salaryData.no
    // 3, this gives "3".
    val salaryCode: String get() {
        return if (salaryRangeStart.isEmpty()){ salaryData.no.toString() } else{ salaryRangeStart }
    }

    val salaryName: String get() {
        return salaryData.des?:""
    }

    // Codes under 100 are passed through unchanged. Larger values map to a type code: 30000 gives
    // "1" (month) and 200 gives "4" (hour). The boundary is 10000, which counts as month.
    val salaryType: String get() {
        return if (salaryData.no<100){ salaryData.no.toString() } else { if(salaryData.no>=10000) "$SALARY_TYPE_MONTH" else "$SALARY_TYPE_HOUR" }
    }

    private fun sortOptionTypeList(list: ArrayList<BaseMenuType>) {
        Collections.sort(list) { o1,
                                 o2 -> o1.no - o2.no }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // 調用父類的 clone 方法
        return super.clone()
    }

    // Joins each item's no with commas. For items numbered 3 and 5 this gives "3,5". A null or
    // empty list gives "".
    private fun getCodeListString(list: ArrayList<BaseMenuType>?): String {
        val builder = StringBuilder()
        if (list != null) {
            if (!list.isEmpty()) {
                for (type in list) {
                    // A comma is written only once the builder has content, so no comma leads the
                    // result.
                    if (builder.length > 0) {
                        builder.append(",")
                    }
                    builder.append(type.no)
                }
            }
        }

        return builder.toString()
    }

    private fun getCodeListStringForOption(list: ArrayList<BaseOptionType>?): String {
        val builder = StringBuilder()
        if (list != null) {
            if (!list.isEmpty()) {
                for (type in list) {
                    if (builder.length > 0) {
                        builder.append(",")
                    }
                    builder.append(type)
                }
            }
        }

        return builder.toString()
    }

    // Adds up every item's no rather than joining them. For codes 1, 2 and 8 this gives "11".
    private fun getCodeTotalString(list: ArrayList<BaseMenuType>?): String {
        var builder : String = ""
        if (list != null) {
            if (!list.isEmpty()) {
                var total: Int = 0
                for (type in list) {
                    total += type.no!!
                }
                // A total of zero or less yields "" instead of "0", the same as an empty list.
                if (total>0){
                    builder = "$total"
                }
            }
        }
        return builder
    }

    // Joins each item's des with the given separator. A null des is appended as the text "null".
    private fun getNameListString(list: ArrayList<BaseMenuType>?, separation: String): String {
        val builder = StringBuilder()
        if (list != null) {
            if (!list.isEmpty()) {
                for (type in list) {
                    // The separator depends on the builder already having text. If the first name
                    // is "", no separator is written before the second name.
                    if (builder.length > 0) {
                        builder.append(separation)
                    }
                    builder.append(type.des)
                }
            }
        }

        return builder.toString()
    }

    // Works like getNameListString, but reads BaseOptionType.name instead of des.
    private fun getNameListStringForOption(list: ArrayList<BaseOptionType>?, separation: String): String {
        val builder = StringBuilder()
        if (list != null) {
            if (!list.isEmpty()) {
                for (type in list) {
                    if (builder.length > 0) {
                        builder.append(separation)
                    }
                    builder.append(type.name)
                }
            }
        }

        return builder.toString()
    }

    // Only the first item counts, even if the list holds more. For a null or empty list this
    // returns "".
    private fun getTheFirstCodeString(list: ArrayList<BaseMenuType>?): String {
        if (list != null) {
            if (!list.isEmpty()) {
                return list[0].no.toString()
            }
        }

        return ""
    }

    private fun getTheFirstNameString(list: ArrayList<BaseMenuType>?): String {
        if (list != null) {
            if (!list.isEmpty()) {
                // A null des on the first item becomes "", so callers never get null from this.
                return list[0].des ?: ""
            }
        }

        return ""
    }
}
