package dorvovia.app1111.core_lib.helper

/**
 * Keys of the values that PreferenceHelper caches for a guest (not logged in) session.
 */
object Constants {
    const val KEY_GUEST_POSITION_ID = "guest_position_id"
    const val KEY_GUEST_TOTOLCOUNT = "guest_totolcount"
}
