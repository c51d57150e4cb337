/*
 * Loads the AI assistant's quick-question set and prepares it for display, and separately fetches
 * a short job list for the assistant. fetchAIAssistantQuestions suspends until the network
 * callback answers. It stores the set found under the VERSION key in the shared questions field
 * or, on failure, hands AIAssistantDataHolder a default set holding only a tip text.
 * parseQuestions must run afterwards: it translates the stored strIds, fills placeholders from the
 * search conditions in ResumeDataHolder, drops questions that cannot be filled, and hands the
 * result to the same holder. getNewJobList chains two ApiManager calls through callbacks.
 */
package dorvovia.app1111.helper

import androidx.annotation.StringRes
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.NoticeTabListData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.model.AIAssistantQuestions
import com.lorderel.newapi.model.SearchConditionResponse
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.handler
import dorvovia.app1111.holder.AIAssistantDataHolder
import dorvovia.app1111.holder.ResumeDataHolder
import kotlinx.coroutines.CompletableDeferred
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AIAssistantQuestionsHelper : KoinComponent {
    companion object {
        private const val TAG = "AIAssistantQuestionsHelper"
        /**
         * Key of the response map whose entry is kept; entries under any other key are ignored.
         */
        private const val VERSION = "20250227"
        /**
         * One lazily built instance shared app-wide, so the questions field set by a fetch is seen
         * by later parseQuestions calls.
         */
        @JvmStatic
        val INSTANCE: AIAssistantQuestionsHelper by lazy { AIAssistantQuestionsHelper() }
    }

    /**
     * Null until a fetch succeeds; a later successful fetch overwrites it, and a failed one leaves
     * any earlier value in place.
     */
    private var questions: AIAssistantQuestions? = null

    private val i18nApiRepository: I18nApiRepository by inject()
    private val apiManager: ApiManager by lazy { ApiManager.getInstance() }

    /**
     * 將 AI 小幫手的問題列表進行格式化處理
     *
     * 此函式會處理問題列表中的變數替換，根據使用者的搜尋設定替換相關欄位。
     * 支援的變數包括：
     * - {cityName}
     * - {cityN}
     * - {dutyN}
     * - {tradeN}
     * - {position0}
     *
     * 若變數對應的值缺失，action 為 2 的問題將被移除。
     * 若變數存在，將替換為對應的值。
     *
     * @param aiQuestions AI 小幫手的問題列表
     * @return AIAssistantQuestions AI 小幫手的問題列表
     */
    private fun formatQuestions(aiQuestions: AIAssistantQuestions): AIAssistantQuestions {
        val targetStrArr = listOf("{cityName}", "{cityN}", "{dutyN}", "{tradeN}", "{position0}")
        // Only questions with these actions are touched; all others pass through unchanged.
        val targetAction = listOf(2, 5)
        val resumeData = ResumeDataHolder.INSTANCE.searchConditionData

        return aiQuestions.copy(
            questionSections = aiQuestions.questionSections
                .map qSection@{ section ->
                    section.copy(
                        questionList = section.questionList
                            .map q@{ q ->
                                if (!targetAction.contains(q.action)) {
                                    return@q q
                                }
                                if (targetStrArr.isEmpty()) {
                                    return@q q
                                }

                                // The first placeholder found sends the question to
                                // formatSecretText, whose result (possibly null) replaces it;
                                // questions with no placeholder reach the final return unchanged.
                                targetStrArr.forEach t@{ target ->
                                    if ((q.secretText ?: "").contains(target)) {
                                        targetStrArr.forEach p@{ replacement ->
                                            if ((q.secretText ?: "").contains(replacement)) {
                                                return@q formatSecretText(q.secretText ?: "", resumeData) { replacedString, isMissedData ->
                                                    when {
                                                        // Action 2 keeps the question only when every
                                                        // placeholder present got a non-blank value;
                                                        // otherwise null removes it in filterNotNull.
                                                        q.action == 2 && !isMissedData -> q.copy(secretText = replacedString)
                                                        // Action 5 is kept whenever search data exists: any
                                                        // placeholder still unfilled loses its braces, e.g.
                                                        // "in {cityN}" with no cities becomes "in cityN",
                                                        // while {location-cityN} stays as written.
                                                        q.action == 5 -> q.copy(
                                                            secretText = replacedString.replace("\\{([^}]*)\\}".toRegex()) {
                                                                if (it.value != "{location-cityN}") {
                                                                    it.groupValues[1]
                                                                } else {
                                                                    it.value
                                                                }
                                                            },
                                                        )
                                                        else -> null
                                                    }
                                                }
                                            }
                                        }
                                        return@q null
                                    }
                                }
                                return@q q
                            }.filterNotNull()
                    )
                }
        )
    }

    private fun formatSecretText(
        secretText: String,
        resumeData: SearchConditionResponse.Data?,
        formatAction: (replacedText: String, isMissedData: Boolean) -> AIAssistantQuestions.QuestionList?
    ): AIAssistantQuestions.QuestionList? {
        // Without search conditions, every question with a placeholder is dropped, action 5
        // included.
        resumeData ?: return null
        // Lists are joined with commas, e.g. cities [A, B] give "A,B"; an empty or null list maps
        // to null, so it counts as missing.
        val targetDataMap = mapOf(
            "{cityName}" to (resumeData.cityName),
            "{cityN}" to resumeData.cityN?.joinToString(",").takeUnless { it.isNullOrEmpty() },
            "{dutyN}" to resumeData.dutyN?.joinToString(",").takeUnless { it.isNullOrEmpty() },
            "{tradeN}" to resumeData.tradeN?.joinToString(",").takeUnless { it.isNullOrEmpty() },
            "{position0}" to resumeData.position0,
        )
        var isMissedData = false
        // Each placeholder is replaced at all its occurrences in turn; a placeholder whose value
        // is null or blank is left in the text and flags the data as missing.
        val replacedText = targetDataMap.entries.fold(secretText) get@{ curString, (targetString, replaceString) ->
            if (curString.contains(targetString)) {
                if (replaceString.isNullOrBlank()) {
                    isMissedData = true
                    return@get curString
                } else {
                    return@get curString.replace(targetString, replaceString)
                }
            }else{
                return@get curString
            }
        }
        return formatAction(replacedText, isMissedData)
    }

    private fun getTranslatedText(@StringRes strId: Int): String {
        return LanguageHelper.INSTANCE.getTranslatedText(strId)
    }

    private fun getTranslatedTextByStrId(strId: String?): String {
        // A null strId yields an empty string, so absent texts become empty rather than null after
        // translation.
        return strId?.let { LanguageHelper.INSTANCE.getTranslatedTextByStrId(it) } ?: ""
    }

    /**
     * 透過 i18n 在字典查對應的 strId 取得對應的文字
     */
    private fun translateWithStrId(aiQuestions: AIAssistantQuestions): AIAssistantQuestions {
        // secretText is translated too, so placeholders must appear in the translated text for
        // formatQuestions to fill them.
        return aiQuestions.copy(
            defaultTipText = getTranslatedTextByStrId(aiQuestions.defaultTipText),
            questionSections = aiQuestions.questionSections.map { section ->
                section.copy(
                    questionSectionTitle = getTranslatedTextByStrId(section.questionSectionTitle),
                    questionList = section.questionList.map { question ->
                        question.copy(
                            questionText = getTranslatedTextByStrId(question.questionText),
                            secretText = getTranslatedTextByStrId(question.secretText)
                        )
                    }
                )
            }
        )
    }

    suspend fun fetchAIAssistantQuestions(baseActivity: BaseActivity) {
        // Completed by whichever callback branch runs, so this suspend function returns only after
        // the request has been answered.
        val lock = CompletableDeferred<Unit>()
        val defaultAIAssistantQuestions = AIAssistantQuestions(
            defaultTipText = getTranslatedText(R.string.elfQuickQuestion_defaultTipText),
            questionSections = listOf()
        )
        val connectListener = ConnectListener {
            it.handler(baseActivity, {
                runCatching {
                    // The map's values are not checked by this cast; a missing map or a missing
                    // VERSION entry throws into onFailure and falls back to the default set.
                    val networkData = (it.rtnData as? Map<String, AIAssistantQuestions>) ?: throw NullPointerException("data is null")
                    questions = networkData[VERSION] ?: throw NullPointerException("data[${VERSION}] is null")
                    lock.complete(Unit)
                }.onFailure {
                    // Failure paths publish the default set at once, whereas success only stores
                    // the data and waits for parseQuestions.
                    AIAssistantDataHolder.INSTANCE.addDefaultQAMessage(defaultAIAssistantQuestions)
                    lock.complete(Unit)
                }
            }){
                // The second lambda given to handler gets the same fallback as a parsing failure.
                AIAssistantDataHolder.INSTANCE.addDefaultQAMessage(defaultAIAssistantQuestions)
                lock.complete(Unit)
            }
        }

        i18nApiRepository.getElfQuestions(connectListener)
        // Suspends the caller until one of the completions above runs.
        lock.await()
    }

    fun getNewJobList(onSuccess: (jobList: List<JobData>) -> Unit, onFailed: () -> Unit) {
        val userId = PreferenceHelper.userId
        // First call: fetch the notice tab list for the stored user; each failure path below calls
        // onFailed and stops.
        apiManager.getNoticeTabListByPage(ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE, userId, 16, true) {
            val dataNoticeTabList = (it.rtnData as? NoticeTabListData) ?: run {
                onFailed()
                return@getNoticeTabListByPage
            }
            if (dataNoticeTabList.subscribeList.isNullOrEmpty()) {
                onFailed()
                return@getNoticeTabListByPage
            }
            //只取第一個
            val itemSubscribeTab = dataNoticeTabList.subscribeList.first()
            //用第一個的positionIDs來取得列表資料
            val positionIDs: String = itemSubscribeTab.positionIDs!!
            val positionIdArray = positionIDs.split(",")
            if (positionIdArray.isEmpty()) {
                onFailed()
            }

            // 最多顯示 5 筆
            val topNPositionIdArray = if (positionIdArray.size >= 5) {
                positionIdArray.take(5)
            } else {
                positionIdArray
            }

            val methodGetPositionByIds = ApiAction.API_JOB_ACTION_GET_POSITION_LIST
            // jobIds 用逗號隔開組合成一個字串
            val jobIds: String = topNPositionIdArray.joinToString(",")
            // Second call, nested in the first callback: only a 200 code with an array result
            // counts. Elements that are not JobData are discarded, and an empty result calls
            // onFailed.
            apiManager.getPositionList(methodGetPositionByIds, jobIds, true) {
                if (it.rtnCode != 200) {
                    onFailed()
                    return@getPositionList
                }
                val tempDataArray = it.rtnData as? Array<*> ?: run {
                    onFailed()
                    return@getPositionList
                }
                val newJobList = tempDataArray.filterIsInstance<JobData>()
                if (newJobList.isNotEmpty()) {
                    onSuccess(newJobList)
                } else {
                    onFailed()
                }
            }
        }
    }

    /**
     * Call after fetchAIAssistantQuestions; does nothing if no set was stored.
     */
    fun parseQuestions() {
        questions?.let {
            runCatching {
                // Translation must come first because formatting works on the translated
                // secretText; any exception in either step is swallowed by runCatching, and then
                // nothing is published.
                val formatQuestions = formatQuestions(translateWithStrId(it))
                AIAssistantDataHolder.INSTANCE.addDefaultQAMessage(formatQuestions)
            }
        }
    }

}
