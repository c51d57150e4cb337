package dorvovia.app1111.core_lib.preference

/**
 * SharedPreferences 的檔案名稱
 */
enum class PreferenceType(val value: String) {
    /**
     * Each value names a separate preferences file; a key written in one file is not visible
     * through the other.
     */
    APP_SETTING("APP_SETTING"),
    LOCAL_DATA("LocalData"),
    // stores that PreferenceHelper's function-data, filter, auth and game setters and getters use
    FUNCTION_DATA_SET("FunctionDataSet"),
    FUNCTION_DATA_GET("FunctionDataGet"),
    FILTER("Filter"),
    AUTH("Auth"),
    GAME_SET("GameSet")
}
