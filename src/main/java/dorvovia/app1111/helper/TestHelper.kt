/*
 * Caches in memory the test account identifiers read from the test-account app setting, and checks
 * whether the logged-in user matches one of them. fetchTestAccounts must run first: it fills the
 * shared list, and isTestAccount returns false until the list holds entries. formatTestCompanyName
 * is a standalone formatter.
 */
package dorvovia.app1111.helper

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.AppSettingId
import com.lorderel.newapi.model.AppSettingResponse
import com.lorderel.newapi.model.AppSettingTestAccount
import com.google.gson.Gson
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.handler
import dorvovia.app1111.prefs.UserPreference
import kotlinx.coroutines.CompletableDeferred
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

object TestHelper : KoinComponent {
    private val v5ApiRepository: V5ApiRepository by inject()

    private val testAccounts = mutableListOf<String>()

    @JvmStatic
    suspend fun fetchTestAccounts(activity: BaseActivity) {
        // A non-empty cache means an earlier fetch succeeded, while an empty result or a failure
        // leaves it empty so the next call fetches again.
        if (testAccounts.isNotEmpty()) return

        if (!PreferenceHelper.isLogin()) return

        // Completed by both callbacks, so awaiting it makes this function return only after the
        // result is handled.
        val deferred = CompletableDeferred<Unit>()
        val data: ResultHttpData = v5ApiRepository.getAppSetting(AppSettingId.TEST_ACCOUNT)
        data.handler(activity, {
            val rtnData = data.rtnData
            if (rtnData is AppSettingResponse) {
                val gson = Gson()
                val map = gson.fromJson(rtnData.result, AppSettingTestAccount::class.java)
                testAccounts.addAll(map.accountList.map {
                    it.account
                })
            } else {
                testAccounts.clear()
            }
            deferred.complete(Unit)

        }, {
            testAccounts.clear()
            deferred.complete(Unit)
        })
        deferred.await()
    }

    @JvmStatic
    fun formatTestCompanyName(companyName: String, deliveryType: Int?): String {
        // A null deliveryType prints as 0, e.g. ("Foo", null) gives "(0) Foo".
        return String.format(Locale.getDefault(), "(%d) %s", deliveryType ?: 0, companyName)
    }

    @JvmStatic
    fun isTestAccount(): Boolean {
        if (PreferenceHelper.isLogin()) {
            if (testAccounts.isNotEmpty()) {
                for (account in testAccounts) {
                    // Elvis binds tighter than ==, so with no user data the account is compared to
                    // the literal "Nothing".
                    if (account == PreferenceHelper.userId ||
                        account == UserPreference.getUserData()?.mobilePhone ?: "Nothing"
                    ) {
                        return true
                    }
                }
            }
        }

        return false
    }
}
