/*
 * Builds the parameter maps and request bodies for I18nApiService calls. Each one is stamped with
 * the talent number from appInfo and the os string, and most also get the current uuid from
 * uuidProvider. Provider values are read on every call. The os string is the exception: it is
 * fixed when the factory is built.
 */
package com.lorderel.newapi.core

import android.os.Build

import com.lorderel.function.utils.Utils
import com.lorderel.newapi.core.utils.UuidProvider
import com.lorderel.newapi.model.LanguagePackBody
import com.lorderel.newapi.model.RecordCheckStatusBody
import com.lorderel.newapi.model.RecordDetectInfoBody
import com.lorderel.newapi.model.RecordFinishedBody

class I18nParamFactory(
    private val appInfo: AppInfoProvider,
    private val uuidProvider: UuidProvider
) {
    /**
     * The string is computed once at construction. For example, Android 14, app version 3.2 and
     * model X1 give "Android_job_14_3.2_X1".
     */
    val os: String = "Android_job_${Build.VERSION.RELEASE}_${appInfo.getAppVersion()}_${Build.MODEL}"

    /**
     * Each call returns a new mutable map, so callers can add or overwrite keys without affecting
     * other requests.
     */
    fun baseMap(): MutableMap<String, String> = mutableMapOf(
        "tNo" to appInfo.getTalentNo(),
        "os" to os,
        "uuid" to uuidProvider.current(),
        "security_key" to ApiConfig.i18nSecurityKey
    )

    /**
     * The tNo and uuid passed in here replace the ones that baseMap filled in from the providers.
     */
    fun catchLogParams(
        logName: String,
        event: String,
        itemName: String,
        tNo: String?,
        group: String,
        ip: String?,
        uuid: String?,
        otd: String?,
        deviceId: String,
        age: Int?,
        gender: Int?,
        fcmToken: String?,
        locationCache: LocationCache
    ): Map<String, String> = baseMap().apply {
        put("log_name", logName)
        put("platform", "16")
        put("event", event)
        put("item_name", itemName)
        // A null tNo is sent as an empty string; the base value is not kept.
        put("tNo", tNo.orEmpty())
        put("group", group)
        put("ip", ip.orEmpty())
        put("uuid", uuid.orEmpty())
        // The otd key appears only when otd is non-null. The other nullable fields are always
        // sent, as empty strings when null.
        otd?.let { put("otd", it) }
        put("deviceid", deviceId)
        put("age", age?.toString().orEmpty())
        put("gender", gender?.toString().orEmpty())
        // The location cache is read separately for latitude and longitude, and each falls back to
        // "0" when no location is available.
        put("gpslat", locationCache.get()?.latitude?.toString() ?: "0")
        put("gpslon", locationCache.get()?.longitude?.toString() ?: "0")
        put("apiagent", ParamsAgentUtil.getAgent())
        put("fcmtoken", fcmToken.orEmpty())
    }

    /**
     * test_version is added only when Utils.isTestFileExist() reports true.
     */
    fun jobLangListQuery(): Map<String, String> {
        val result = baseMap()
        if (Utils.isTestFileExist()) {
            result["test_version"] = "0.0.1"
        }
        return result
    }

    fun languagePackBody(lang: String): LanguagePackBody = LanguagePackBody(
        lang,
        uuid = uuidProvider.current(),
        tNo = appInfo.getTalentNo(),
        os = os
    )

    /**
     * This body uses the uuid passed in, not the one from uuidProvider.
     */
    fun recordCheckStatusBody(uuid: String): RecordCheckStatusBody = RecordCheckStatusBody(
        uuid = uuid,
        tNo = appInfo.getTalentNo(),
        os = os
    )

    fun recordDetectInfoBody(talentNo: Int): RecordDetectInfoBody = RecordDetectInfoBody(
        talentNo = talentNo,
        tNo = appInfo.getTalentNo(),
        os = os,
        uuid = uuidProvider.current()
    )

    /**
     * The analyticsStatus argument is stored in the analyzeStatus field.
     */
    fun recordFinishedBody(uuid: String, analyticsStatus: String): RecordFinishedBody =
        RecordFinishedBody(
            analyzeStatus = analyticsStatus,
            uuid = uuid,
            tNo = appInfo.getTalentNo(),
            os = os
        )
}
