/*
 * Reads the latest-version response at startup and stores the function-switch and marketing-list
 * versions. It then decides whether the language package must be fetched again and completes the
 * deferred once that work ends, so a waiting caller can continue.
 */
package dorvovia.app1111

import com.lorderel.function.connect.ResultHttpData
import com.lorderel.function.utils.Utils
import com.lorderel.newapi.model.LatestJobLangVersionResponse

import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper

import kotlinx.coroutines.CompletableDeferred

internal suspend fun saveLanguageVersion(data: ResultHttpData, activity: LogoActivity, deferred: CompletableDeferred<Unit>) = with(activity) {
    // A null response or one of another type leaves langJobVersion null, so the mismatch branch
    // fetches the package.
    val dataObject = data.rtnData as? LatestJobLangVersionResponse
    val langJobVersion = dataObject?.langJobVersion
    val localVersion = helper.getLocalLanguageVersion()
    PreferenceHelper.setFunctionSwitchVersion(dataObject?.funcVersion ?: "")
    marketingListVersion = dataObject?.marketingListVersion ?: ""

    when {
        // When a test file exists, the stored version is cleared and the package is always
        // fetched, whatever the result.
        Utils.isTestFileExist() -> {
            helper.saveLocalLanguageVersion("")
            callApiJobLang {
                deferred.complete(Unit)
            }
        }
        // Fetch the language package again when the stored version or the app version it was saved with differs
        localVersion == null || localVersion != langJobVersion ||
                PreferenceHelper.getLanguagePackageAppVersion().isNullOrEmpty() || PreferenceHelper.getLanguagePackageAppVersion() != "5.9.22.2" -> {
            // The version is saved only on success, so a failed fetch keeps the old value and the
            // check fires again.
            callApiJobLang { isSuccess ->
                if (isSuccess) {
                    helper.saveLocalLanguageVersion(langJobVersion ?: "")
                }
                deferred.complete(Unit)
            }
        }
        else -> {
            LanguageHelper.INSTANCE.reloadDictionaryMap()
            deferred.complete(Unit)
        }
    }
    // Only an explicit true enables the custom theme, and a missing response stores false.
    PreferenceHelper.setCustomTheme(dataObject?.customTheme == true)
}
