/*
 * Supplies the AppInfoProvider with a fixed version string and the stored user's talent number,
 * falling back to "0" when no user data exists.
 */
package dorvovia.app1111.core.utils

import com.lorderel.newapi.core.AppInfoProvider
import dorvovia.app1111.prefs.UserPreference

class AppInfoProviderImpl : AppInfoProvider {
    override fun getAppVersion(): String {
        return "5.9.22.2"
    }

    override fun getTalentNo(): String {
        return UserPreference.getUserData()?.talentNo ?: "0"
    }
}
