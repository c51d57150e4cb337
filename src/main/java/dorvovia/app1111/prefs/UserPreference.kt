/*
 * Reads and writes the signed-in user's saved state through PreferenceHelper. It picks a login
 * credential and converts the stored user record between JSON and UserData with Gson. Saving a
 * record also refreshes the personal search parameters.
 */
package dorvovia.app1111.prefs

import android.content.Context
import com.lorderel.api.data.JobData.UserData
import com.google.gson.Gson
import dorvovia.app1111.Utils.PersonalSearchHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper

object UserPreference {
    /** Password of the login source: the account password, else the Google id, else the LINE id. */
    @JvmStatic
    val loginSourcePassword: String?
        get() {
            var pwd: String? = PreferenceHelper.password
            val googleId = PreferenceHelper.googleId
            val lineId = PreferenceHelper.lineId
            // The account password is kept when it is non-empty. Otherwise the Google id takes
            // priority over the LINE id, and null is returned when all three are empty.
            if (pwd!!.isEmpty()) {
                pwd = if (googleId.isEmpty()) {
                    if (lineId.isEmpty()) null else lineId
                } else {
                    googleId
                }
            }
            return pwd
        }

    @JvmStatic
    fun getUserData(): UserData? {
        if (!PreferenceHelper.isLogin) return null

        val userJson = PreferenceHelper.userData
        // Null is returned when logged out, when nothing is stored, or when parsing throws.
        if (userJson.isNotEmpty()) {
            try {
                return Gson().fromJson(userJson, UserData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    @JvmStatic
    fun setUserData(context: Context, userData: UserData?) {
        if (!PreferenceHelper.isLogin || userData == null) return

        try {
            // The record is saved before the search update, so if serialization throws, the search
            // parameters are left unchanged.
            PreferenceHelper.userData = Gson().toJson(userData)
            val searchHelper = PersonalSearchHelper(context)
            searchHelper.updatePersonalSearchParam(userData.userID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
