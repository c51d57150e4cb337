/*
 * Gson data model for a remote config document, holding a version string, per-platform app
 * settings and a spec section.
 */
package dorvovia.app1111.RemoteConfig

import com.google.gson.annotations.SerializedName

data class ConfigData(
    val ver:        String,
    @SerializedName("AppConfig")
    val appConfig:  AppConfig,
    val spec:       Spec
) {
    /**
     * The iOS list binds to the JSON key by field name, while Android is renamed through the
     * annotation.
     */
    data class AppConfig(val iOS: List<OsConfig>, @SerializedName("Android") val android: List<OsConfig>)
    data class OsConfig(val prj: String, val acts: List<Act>)
    data class Act(val ctrl: Int, val id: Int, val msg: Int)
    data class Spec(val ids: List<Map<String,String>>, val ctrls: List<Map<String,String>>, val msgs: List<Msg>)
    data class Msg(val id: Int, val content: String)
}
