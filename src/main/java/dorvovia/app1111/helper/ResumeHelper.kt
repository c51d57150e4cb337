package dorvovia.app1111.helper

import androidx.annotation.DrawableRes
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobPost.WorkDetailInfo
import dorvovia.app1111.ChangeType
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.holder.AIAssistantDataHolder
import dorvovia.app1111.prefs.UserPreference
import java.util.Locale

/**
 * The texts the resume pages show for saved resume data: option names and cities in the app's
 * language, date ranges and durations, file-type icons; and the AI assistant's prompt after the
 * member changed a resume's job conditions.
 */
object ResumeHelper {

    private const val ACTION_RESUME_JOB_CONDITIONS = ApiAction.API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS

    /** "A,B" of option names, each in the app's language. */
    @JvmStatic
    fun getTranslatedOptionsText(names: String?): String =
        names.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
            .joinToString(",") { LanguageHelper.INSTANCE.getTranslatedText(it) }

    /** "100,200" of city codes as their names in the app's language. */
    @JvmStatic
    fun getTranslatedCityName(cityCodes: String?): String {
        val cities = ChangeType.getInstance().cityList
        return cityCodes.orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }
            .mapNotNull { code -> cities.firstOrNull { it.no == code }?.name }
            .joinToString(",") { LanguageHelper.INSTANCE.getTranslatedText(it) }
    }

    /** One city code (the basic data's city) as its name in the app's language. */
    @JvmStatic
    fun getTranslatedCityName(cityCode: Int): String = getTranslatedCityName(cityCode.toString())

    /** A city name as saved with a work experience, in the app's language. */
    @JvmStatic
    fun getTranslatedCityCodeByName(cityName: String?): String = getTranslatedOptionsText(cityName)

    /** The desired cities of the job conditions, in the app's language. */
    @JvmStatic
    fun getTranslatedCityCodeByNames(cityNames: String?): String = getTranslatedOptionsText(cityNames)

    /** "2019/03 ~ 2021/08", or "2019/03 ~ now" for the current job. */
    @JvmStatic
    fun getWorkExperienceDateRangeText(info: WorkDetailInfo): String {
        val end = if (info.corp_onjob == 1) LanguageHelper.INSTANCE.getTranslatedText(info.corp_onjobN)
        else yearMonth(info.corp_edate)
        return "${yearMonth(info.corp_sdate)} ~ $end"
    }

    /** The start and end of a training or certificate, "2019/03 ~ 2019/06". */
    @JvmStatic
    fun getSelfImprovementDateRangeText(startDate: String?, endDate: String?): String =
        "${yearMonth(startDate)} ~ ${yearMonth(endDate)}"

    /** A duration of months: "5 months", "1 year", "2 years 3 months". */
    @JvmStatic
    fun getDateRangeText(months: Int): String {
        val language = LanguageHelper.INSTANCE
        return when {
            months < 12 -> months.toString() + language.getTranslatedText(R.string.resume_months)
            months == 12 -> language.getTranslatedText(R.string.resume_oneYear)
            else -> (months / 12).toString() + language.getTranslatedText(R.string.resume_year) +
                    (months % 12).toString() + language.getTranslatedText(R.string.resume_months)
        }
    }

    /** The icon of an attachment from its extension. */
    @JvmStatic
    @DrawableRes
    fun getFileIconResIdByExtension(extension: String): Int =
        when (extension.lowercase(Locale.ROOT)) {
            "pdf" -> R.drawable.icon_16_file_pdf
            "doc", "docx" -> R.drawable.icon_16_file_word
            "xls", "xlsx" -> R.drawable.icon_16_file_excel
            "ppt", "pptx" -> R.drawable.icon_16_file_powerpoint
            "jpg", "jpeg", "png", "gif", "bmp" -> R.drawable.icon_16_file_jpg_png
            else -> R.drawable.icon_16_file_other
        }

    /**
     * After the job conditions of a resume changed: once they hold duties and a city, the AI
     * assistant is told (once per resume) that the resume is ready for matching, so it can offer
     * matching jobs.
     */
    @JvmStatic
    fun callApiJobConditionsDataToSendEvent(activity: BaseActivity, resumeGuid: String) {
        if (resumeGuid.isEmpty()) return
        ApiManager.getInstance().getResumeJobConditionsData(
            ACTION_RESUME_JOB_CONDITIONS, resumeGuid, UserPreference.getUserData(), false
        ) { data ->
            val conditions = data?.rtnData as? JobConditionsData ?: return@getResumeJobConditionsData
            if (data.rtnCode != 200 || conditions.duty.isNullOrEmpty() || conditions.city.isNullOrEmpty()) {
                return@getResumeJobConditionsData
            }
            val message = AIAssistantDataHolder.TriggerEvent.USER_RESUME_UPDATED_GUIDE_IMMEDIATE_MATCH.message
                .replace("{KEY}", resumeGuid)
            val service = (activity as? MainActivity)?.aiAssistantWebSocketService ?: return@getResumeJobConditionsData
            if (!AIAssistantDataHolder.INSTANCE.isSendEvent(message)) {
                AIAssistantDataHolder.INSTANCE.addSendEvent(message)
                service.sendEventMessage(activity, message)
            }
        }
    }

    /** "2019/03/15" or "2019-03" as "2019/03". */
    private fun yearMonth(date: String?): String {
        val parts = date.orEmpty().split('/', '-').filter { it.isNotBlank() }
        return if (parts.size >= 2) "${parts[0]}/${parts[1]}" else date.orEmpty()
    }
}
