/*
 * Reads the lists AppConfigClient stored in DataManager and answers questions about them.
 * configMsg walks the parallel acts lists to turn one act id into a title, content and ctrl label.
 * The Boolean checks test whether a given action id is present in the stored id list. Each read
 * uses a safe cast, so missing or mistyped data becomes null and yields empty strings or defaults.
 */
package dorvovia.app1111.RemoteConfig

import android.content.Context

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.function.utils.Utils

import dorvovia.app1111.Utils.DataManagerKey

class AppConfigUtils {
    /**
     * Takes the first map containing the key; a null list or no match gives null.
     */
    private fun getMapValueByKey(list: List<Map<String, String>>?, key: String): String? {
        return list?.firstOrNull { it.containsKey(key) }?.get(key)
    }

    companion object {
        @JvmStatic
        val INSTANCE: AppConfigUtils by lazy { AppConfigUtils() }
    }

    /**
     * 取得配置對應的 [ConfigData.Msg] 中的 [ConfigData.Msg.content]
     * @param context 應用程式的 Context
     * @param id [ConfigData.Act] 中的 [ConfigData.Act.id]
     * @return 依序為 id 對應名稱、文案內容、ctrl 對應名稱
     */
    fun configMsg(context: Context, id: Int): ArrayList<String> {
        // Traced example: ids [105, 108], ctrls [1, 2], msgs [3, 4] and id 108 match index 1. The
        // title then comes from the ids map under "108" and the ctrl label from the ctrls map
        // under "2". The content is that of the Msg whose id is 4. If an id repeats, the last
        // matching index wins because the loop never stops early.
        var retContent = ""
        var retMsg = ""
        var retTitle = ""
        val listId: List<Any?>? = DataManager.getInstance(context).getData(DataManagerKey.ANDROID_JOB_ACTS_ID) as? List<Any?>
        val listCtrl: List<Any?>? = DataManager.getInstance(context).getData(DataManagerKey.ANDROID_JOB_ACTS_CTRL) as? List<Any?>
        val listMsg: List<Any?>? = DataManager.getInstance(context).getData(DataManagerKey.ANDROID_JOB_ACTS_MSG) as? List<Any?>
        val listIds: List<Map<String, String>>? = DataManager.getInstance(context).getData(DataManagerKey.APP_CONFIG_IDS) as? List<Map<String, String>>
        val listCtrls: List<Map<String, String>>? = DataManager.getInstance(context).getData(DataManagerKey.APP_CONFIG_CTRLS) as? List<Map<String, String>>
        val listMsgs: List<ConfigData.Msg>? = DataManager.getInstance(context).getData(DataManagerKey.APP_CONFIG_MSGS) as? List<ConfigData.Msg>
        if (listId != null && listCtrl != null && listMsg != null) {
            listId.forEachIndexed{index, any ->
                    if (any == id && listCtrl.size > index && listMsg.size > index) {
                    val key = (any as? Int)?.toString() ?: ""
                    val ctrl = listCtrl[index] as? Int
                    val msg = listMsg[index] as? Int
                    retTitle = getMapValueByKey(listIds, key) ?: ""
                    retMsg = getMapValueByKey(listCtrls, ctrl?.toString() ?: "") ?: ""
                    retContent = listMsgs?.firstOrNull { it.id == msg }?.content ?: ""
                }
            }
        }
        return arrayListOf(retTitle, retContent, retMsg)
    }


    fun isHideResumeImport(context: Context): Boolean {
        // When the test file exists, the answer is false whatever the stored data says.
        if (Utils.isTestFileExist()) return false

        val data: List<Any?>? = DataManager.getInstance(context).getData(DataManagerKey.ANDROID_JOB_ACTS_ID) as? List<Any?>
        return data?.contains(AppConfigClient.HIDE_RESUME_IMPORT) == true
    }

    fun isJobCanChat(context: Context): Boolean {
        val data: List<Any?>? = DataManager.getInstance(context).getData(DataManagerKey.ANDROID_JOB_ACTS_ID) as? List<Any?>
        // With no stored id list the result is false; otherwise the presence of OPEN_JOB_TO_CHAT
        // (104) turns chat off.
        return data != null && !data.contains(AppConfigClient.OPEN_JOB_TO_CHAT)
    }
}
