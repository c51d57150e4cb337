package dorvovia.app1111.Utils

import dorvovia.app1111.core_lib.helper.PreferenceHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The "don't remind me today" choice of the announcement dialog, kept as the day it was made.
 */
object DeclarationTimeUtils {

    /** Hides the announcements for the rest of today. */
    @JvmStatic
    fun hideForOneDay() {
        PreferenceHelper.setDeclarationHideTime(SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(Date()).toInt())
    }
}
