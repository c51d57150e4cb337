/*
 * Tracks, per tutorial, whether it may still be shown, and maps each Type to the image and text
 * resource lists it displays. All flags live in one String-to-Boolean map stored as JSON in
 * PreferenceHelper.canShowTutorial. getTutorialData builds the resource lists through parseType,
 * then reads the flag through getThenSetShowTutorial, which by default flips it to false so each
 * tutorial is offered once. setTutorialCanShow overwrites a single flag. Every read and write
 * reloads or rewrites the whole map, and the instance caches nothing.
 */
package dorvovia.app1111.helper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper

/**
 * 用來管理導覽相關
 * 包含各情境的顯示與否
 */
class TutorialHelper {

    /**
     * 各導覽類型與其儲存顯示狀態用的key
     */
    enum class Type(val key: String) {
        /**
         * Each key is the string used in the stored map, so changing a constant's text orphans the
         * saved flag and that tutorial counts as unseen again.
         */
        JOB_CHAT(TUTORIAL_JOB_CHAT_KEY),
        NOTIFY_CHAT(TUTORIAL_NOTIFY_CHAT_KEY),
        SEARCH_CHAT(TUTORIAL_SEARCH_CHAT_KEY),

        HOME_FULL(TUTORIAL_HOME_FULL_KEY),
        HOME_PART_TIME(TUTORIAL_HOME_PART_TIME_KEY),
        HOME_PART_TIME_FILTER(TUTORIAL_HOME_PART_TIME_FILTER_KEY),
        IM_DETAIL(TUTORIAL_IM_DETAIL_KEY),
        SEARCH_JOB(TUTORIAL_SEARCH_JOB_KEY),
        VOICE_SEARCH(TUTORIAL_VOICE_SEARCH_KEY),
        MY_INTERVIEW(TUTORIAL_MY_INTERVIEW_KEY),
        SIMILAR_APPLY(TUTORIAL_SIMILAR_KEY),
        DELIVERY_JOB(TUTORIAL_DELIVERY_JOB_KEY),
        RESUME_ADD(TUTORIAL_ADD_RESUME_KEY),
        RESUME_EDIT(TUTORIAL_EDIT_RESUME_KEY),
        RESUME_EDIT_COLLECTION(TUTORIAL_RESUME_EDIT_COLLECTION),
        APPLICATION_BOX(TUTORIAL_APPLICATION_BOX_KEY),
        RESUME_MAIN(TUTORIAL_RESUME_MAIN_KEY),

        VOICE_RESUME_ALL(TUTORIAL_VOICE_RESUME_ALL),
        VOICE_RESUME_START_RECORD(TUTORIAL_VOICE_RESUME_START_RECORD_KEY),
        VOICE_RESUME_FINISH_RECORD(TUTORIAL_VOICE_RESUME_FINISH_RECORD_KEY),
        VOICE_RESUME_GENERATE_RESUME(TUTORIAL_VOICE_RESUME_GENERATE_RESUME_KEY),
        VOICE_RESUME_GENERATE_AUTOBIOGRAPHY(TUTORIAL_VOICE_RESUME_GENERATE_AUTOBIOGRAPHY_KEY),
    }

    /**
     * The constants are private, yet the nested enum entries above can still reference them
     * because they are declared inside this class.
     */
    companion object {
        private const val TUTORIAL_JOB_CHAT_KEY = "TUTORIAL_JOB_CHAT_KEY"
        private const val TUTORIAL_NOTIFY_CHAT_KEY = "TUTORIAL_NOTIFY_CHAT_KEY"
        private const val TUTORIAL_SEARCH_CHAT_KEY = "TUTORIAL_SEARCH_CHAT_KEY"
        private const val TUTORIAL_HOME_FULL_KEY = "TUTORIAL_HOME_FULL_KEY"
        private const val TUTORIAL_HOME_PART_TIME_KEY = "TUTORIAL_HOME_PART_TIME_KEY"
        private const val TUTORIAL_HOME_PART_TIME_FILTER_KEY = "TUTORIAL_HOME_PART_TIME_FILTER_KEY"
        private const val TUTORIAL_IM_DETAIL_KEY = "TUTORIAL_IM_DETAIL_KEY"
        private const val TUTORIAL_SEARCH_JOB_KEY = "TUTORIAL_SEARCH_JOB_KEY"
        private const val TUTORIAL_VOICE_SEARCH_KEY = "TUTORIAL_VOICE_SEARCH_KEY"
        private const val TUTORIAL_MY_INTERVIEW_KEY = "TUTORIAL_MY_INTERVIEW_KEY"
        private const val TUTORIAL_SIMILAR_KEY = "TUTORIAL_SIMILAR_KEY"
        private const val TUTORIAL_DELIVERY_JOB_KEY = "TUTORIAL_DELIVERY_JOB_KEY"
        private const val TUTORIAL_ADD_RESUME_KEY = "TUTORIAL_ADD_RESUME_KEY"
        private const val TUTORIAL_EDIT_RESUME_KEY = "TUTORIAL_EDIT_RESUME_KEY"
        private const val TUTORIAL_RESUME_EDIT_COLLECTION = "TUTORIAL_RESUME_EDIT_COLLECTION"
        private const val TUTORIAL_APPLICATION_BOX_KEY = "TUTORIAL_APPLICATION_BOX_KEY"
        /**
         * The stored value carries a "_1" suffix that its constant name lacks, so saved maps hold
         * RESUME_MAIN under that suffixed string.
         */
        private const val TUTORIAL_RESUME_MAIN_KEY = "TUTORIAL_RESUME_MAIN_KEY_1"
        private const val TUTORIAL_VOICE_RESUME_ALL = "TUTORIAL_VOICE_RESUME_ALL"
        private const val TUTORIAL_VOICE_RESUME_START_RECORD_KEY = "TUTORIAL_VOICE_RESUME_START_RECORD_KEY"
        private const val TUTORIAL_VOICE_RESUME_FINISH_RECORD_KEY = "TUTORIAL_VOICE_RESUME_FINISH_RECORD_KEY"
        private const val TUTORIAL_VOICE_RESUME_GENERATE_RESUME_KEY = "TUTORIAL_VOICE_RESUME_GENERATE_RESUME_KEY"
        private const val TUTORIAL_VOICE_RESUME_GENERATE_AUTOBIOGRAPHY_KEY = "TUTORIAL_VOICE_RESUME_GENERATE_AUTOBIOGRAPHY_KEY"
    }

    /**
     * 將現存Map塞到PreferenceHelper
     */
    private fun saveCurrentMap(currentMap: Map<String, Boolean>) {
        // Replaces the whole stored string, so callers must pass the complete map loaded by
        // getCurrentShowMap, or any key they leave out is lost.
        PreferenceHelper.canShowTutorial = Gson().toJson(currentMap)
    }

    /**
     * 若加新的導覽key，在此函式最後加上key預設值為true即可
     */
    private fun getCurrentShowMap(): MutableMap<String, Boolean> {
        // An empty string means nothing has been saved yet.
        val savedString = PreferenceHelper.canShowTutorial
        return if (savedString.isNotEmpty()) {
            // The TypeToken keeps the generic Map<String, Boolean> type at runtime so Gson decodes
            // values as Booleans.
            val typeOfHashMap = object : TypeToken<Map<String, Boolean>>() {}.type
            Gson().fromJson<MutableMap<String, Boolean>>(savedString, typeOfHashMap)
        } else {
            // These defaults apply only before the first save. A key added later never reaches an
            // existing saved map through this list. For example, with saved {"A":false}, a new key
            // B is absent, and getThenSetShowTutorial treats the missing value as true.
            mutableMapOf(
                TUTORIAL_JOB_CHAT_KEY to true,
                TUTORIAL_NOTIFY_CHAT_KEY to true,
                TUTORIAL_SEARCH_CHAT_KEY to true,
                TUTORIAL_HOME_FULL_KEY to true,
                TUTORIAL_HOME_PART_TIME_KEY to true,
                TUTORIAL_HOME_PART_TIME_FILTER_KEY to true,
                TUTORIAL_IM_DETAIL_KEY to true,
                TUTORIAL_SEARCH_JOB_KEY to true,
                TUTORIAL_VOICE_SEARCH_KEY to true,
                TUTORIAL_MY_INTERVIEW_KEY to true,
                TUTORIAL_SIMILAR_KEY to true,
                TUTORIAL_DELIVERY_JOB_KEY to true,
                TUTORIAL_EDIT_RESUME_KEY to true,
                TUTORIAL_ADD_RESUME_KEY to true,
                TUTORIAL_RESUME_EDIT_COLLECTION to true,
                TUTORIAL_APPLICATION_BOX_KEY to true,
                TUTORIAL_RESUME_MAIN_KEY to true,
                TUTORIAL_VOICE_RESUME_ALL to true,
                TUTORIAL_VOICE_RESUME_START_RECORD_KEY to true,
                TUTORIAL_VOICE_RESUME_FINISH_RECORD_KEY to true,
                TUTORIAL_VOICE_RESUME_GENERATE_RESUME_KEY to true,
                TUTORIAL_VOICE_RESUME_GENERATE_AUTOBIOGRAPHY_KEY to true,
            )
        }
    }

    /**
     * 用來判斷是否要顯示此類型的導覽
     * [isSaveShown]為true時，會將此類型標記為已顯示並儲存
     */
    private fun getThenSetShowTutorial(typeKey: String, isSaveShown: Boolean = true): Boolean {
        // Loading fresh each call means concurrent helpers see each other's saves, but two
        // interleaved load-modify-save sequences can overwrite one another.
        val currentShowMap = getCurrentShowMap()
        // A missing key falls back to true, so unknown or newly added types show once.
        val showTutorial = currentShowMap[typeKey] ?: true
        // The value is read before it is written, so the first call returns true and stores false,
        // and later calls return false. With isSaveShown false nothing is written, not even the
        // defaults.
        if (isSaveShown) {
            currentShowMap[typeKey] = false
            saveCurrentMap(currentShowMap)
        }
        return showTutorial
    }

    /**
     * Resolves the type to its resource lists and hands them, together with its storage key, to
     * the callback synchronously.
     */
    private fun parseType(
        type: Type,
        callback: (guideImgResIds: List<Int>, guideText: List<Int>, typeKey: String) -> Unit
    ) {
        with(type) {
            // This when has no else branch and covers every Type, so adding an enum entry will not
            // compile until it gets a list here. JOB_CHAT gets no images, only text.
            val guideImgResIds = when(this) {
                Type.JOB_CHAT -> listOf()

                Type.NOTIFY_CHAT -> listOf(
                        R.drawable.notify_chat_tutorial_1,
                        R.drawable.notify_chat_tutorial_2,
                        R.drawable.notify_chat_tutorial_3,
                        R.drawable.notify_chat_tutorial_4,
                )

                Type.SEARCH_CHAT -> listOf(
                        R.drawable.search_chat_tutorial_1,
                        R.drawable.search_chat_tutorial_2,
                        R.drawable.search_chat_tutorial_3,
                )

                Type.HOME_FULL -> listOf(R.drawable.home_guide_1,)

                Type.HOME_PART_TIME -> listOf(R.drawable.part_time_job_recommend_guide_1,R.drawable.part_time_job_recommend_guide_2,)

                Type.HOME_PART_TIME_FILTER -> listOf(R.drawable.part_time_job_recommend_guide_3,)

                Type.IM_DETAIL -> listOf(R.drawable.im_detail_apply_job_guide_1,)

                Type.SEARCH_JOB -> listOf(R.drawable.search_do_job_now_guide_1,)

                Type.VOICE_SEARCH -> listOf(R.drawable.voice_search_guid_1, R.drawable.voice_search_guid_2, R.drawable.voice_search_guid_3)

                Type.MY_INTERVIEW -> listOf(R.drawable.future_interview, R.drawable.pass_interview)

                Type.SIMILAR_APPLY -> listOf(R.drawable.multi_apply_guide_1,R.drawable.multi_apply_guide_2,)

                Type.DELIVERY_JOB -> listOf(R.drawable.delivery,)

                Type.RESUME_EDIT -> listOf(R.drawable.edit_resume_guide_1,R.drawable.edit_resume_guide_2,)

                Type.RESUME_ADD -> listOf(R.drawable.resume_do_job_now_guide_1,)

                Type.RESUME_EDIT_COLLECTION -> listOf(R.drawable.collection_link,)

                Type.APPLICATION_BOX -> listOf(R.drawable.application_box_guide_1,R.drawable.application_box_guide_2,R.drawable.application_box_guide_3,)

                Type.RESUME_MAIN -> listOf(R.drawable.resume_main_guide_1,)

                Type.VOICE_RESUME_ALL -> listOf(R.drawable.voice_resume_default_guide, R.drawable.voice_resume_record_guide, R.drawable.voice_resume_finish_record_guide_1, R.drawable.voice_resume_finish_record_guide_2, R.drawable.voice_resume_generate_resume_guide, R.drawable.voice_resume_autobiography_guide)

                Type.VOICE_RESUME_START_RECORD -> listOf(R.drawable.voice_resume_default_guide, R.drawable.voice_resume_record_guide)

                Type.VOICE_RESUME_FINISH_RECORD -> listOf(R.drawable.voice_resume_finish_record_guide_1, R.drawable.voice_resume_finish_record_guide_2)

                Type.VOICE_RESUME_GENERATE_RESUME -> listOf(R.drawable.voice_resume_generate_resume_guide)

                Type.VOICE_RESUME_GENERATE_AUTOBIOGRAPHY -> listOf(R.drawable.voice_resume_autobiography_guide)
            }
            // Only the three chat types have captions. Every other type receives an empty text
            // list, so its images show without text.
            val guideText = when(this) {
                Type.JOB_CHAT -> listOf(R.string.tutorial_job_chat_1)
                Type.NOTIFY_CHAT -> listOf(R.string.tutorial_notify_chat_1,R.string.tutorial_notify_chat_2,R.string.tutorial_notify_chat_3,R.string.tutorial_notify_chat_4)
                Type.SEARCH_CHAT -> listOf(R.string.tutorial_search_chat_1,R.string.tutorial_search_chat_2,R.string.tutorial_search_chat_3)
                else -> {
                    listOf()
                }
            }

            // The key passed on is the enum's stored key, not its name.
            val typeKey = this.key
            callback(guideImgResIds, guideText, typeKey)
        }
    }

    /**
     * 顯示導覽的主要函式呼叫
     * @param isSaveShown 是否將呼叫顯示狀態儲存
     * @param onTutorialShown 此類型導覽已顯示過（不再顯示）時呼叫
     */
    fun getTutorialData(
        type: Type,
        isSaveShown: Boolean = true,
        onTutorialGot: (guideImgResIds: List<Int>, guideText: List<Int>)->Unit,
        onTutorialShown: (()->Unit)? = null
    ) {
        // The flag is marked shown as soon as this runs with isSaveShown true, before the caller
        // actually displays anything. When onTutorialShown is null, an already-seen tutorial
        // produces no callback at all.
        parseType(type) { guideImgResIds, guideText, typeKey ->
            if (getThenSetShowTutorial(typeKey, isSaveShown)) {
                // Both lists come straight from parseType, so either may be empty (JOB_CHAT
                // images, non-chat texts).
                onTutorialGot.invoke(guideImgResIds, guideText)
            } else {
                onTutorialShown?.invoke()
            }
        }
    }

    /**
     * 外面想控制tutorial行為，會需要呼叫此
     */
    fun setTutorialCanShow(type: Type, canShow: Boolean) {
        // This is a load-modify-save, so other keys stay as they were. Setting canShow to true
        // makes the next getTutorialData call deliver data again.
        val currentShowMap = getCurrentShowMap()
        currentShowMap[type.key] = canShow
        saveCurrentMap(currentShowMap)
    }
}
