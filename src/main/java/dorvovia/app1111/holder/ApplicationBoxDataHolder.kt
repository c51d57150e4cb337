/*
 * Tracks which job IDs the user has put in the application box, and stores per-job quiz answers as
 * one JSON map in private shared preferences. There is one lazily created instance. Add and remove
 * launch on the activity's lifecycle scope on the IO dispatcher and pass a ConnectListener to the
 * repository; a status of 1 updates the ID set before the caller's callback runs.
 * getApplicationBoxList rebuilds the whole set from two list requests run at the same time. Every
 * quiz write reads the stored map first, changes it and writes the whole map back.
 */
package dorvovia.app1111.holder

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.ApplicationBoxQuizType
import com.lorderel.newapi.element.UserDeliverJobListPageType
import com.lorderel.newapi.model.Quiz
import com.lorderel.newapi.model.UserDeliverJobAddResponse
import com.lorderel.newapi.model.UserDeliverJobDeleteResponse
import com.lorderel.newapi.model.UserDeliverJobListResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.ncAccessToken
import dorvovia.app1111.prefs.UserPreference
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The constructor is private, so callers reach the holder only through INSTANCE.
 */
class ApplicationBoxDataHolder private constructor() : KoinComponent {
    /**
     * Resolved from Koin on first access, not at construction.
     */
    internal val apiRepository: ApiRepository by inject()

    companion object {
        private const val APPLICATION_BOX_SHARED_PREFS = "ApplicationBoxSharedPrefs"
        private const val APPLICATION_QUIZZES = "application_quizzes"

        @JvmStatic
        val INSTANCE: ApplicationBoxDataHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApplicationBoxDataHolder()
        }
    }

    /**
     * A set, so adding the same ID twice keeps one entry; its size is the box count.
     */
    private var jobIdList = mutableSetOf<Int>()

    fun addJobId(jobId: Int) {
        jobIdList.add(jobId)
    }

    fun addJobIds(jobIds: Set<Int>) {
        jobIdList.addAll(jobIds)
    }

    /**
     * Runs the add request and reports (success, server message) through onComplete; the ID joins
     * the set only on success.
     */
    fun addToApplicationBox(
        activity: BaseActivity,
        accessToken: String,
        jobId: Int,
        onComplete: (Boolean, String) -> Unit
    ) {

        activity.lifecycleScope.launch(Dispatchers.IO) {

            val listener = ConnectListener { data ->
                data.handler(activity, {
                    val response: UserDeliverJobAddResponse? =
                        data.rtnData as? UserDeliverJobAddResponse

                    response?.let {
                        // Only status 1 counts as success; any other status reports false with the
                        // server's message, or an empty one when it is null.
                        val isSuccess = it.status == 1
                        if (isSuccess) {
                            // The set is updated here, before onComplete, so the later addJobId in
                            // changApplicationBoxState adds nothing new.
                            jobIdList.add(jobId)
                        }
                        onComplete(isSuccess, it.message.orEmpty())
                    }

                }, {
                    // The handler's failure branch reports false with an empty message.
                    onComplete(false, "")
                })
            }

            apiRepository.userDeliverJobAdd(accessToken, jobId, listener)
        }
    }



    /**
     * Toggles membership: isAdded true removes the job, false adds it. With no stored user data or
     * no access token it returns without calling either callback.
     */
    fun changApplicationBoxState(baseActivity: BaseActivity, jobId: Int, isAdded: Boolean, addSuccess: (isSuccess: Boolean, message: String) -> Unit, removeSuccess: (isSuccess: Boolean, message: String) -> Unit, ignoreClickAgain : Boolean = false) {
        val data = UserPreference.getUserData() ?: return
        val accessToken = data.ncAccessToken ?: return

        if (isAdded) {
            //已加入 -> 要移除
            removeFromApplicationBox(baseActivity, accessToken, jobId) { isSuccess, message ->
                if (isSuccess) {
                    removeJobId(jobId)
                    removeSuccess(true, message)
                } else {
                    removeSuccess(false, message)
                }
            }
        } else {
            //為加入 -> 要新增
            if(!ignoreClickAgain) {
                // Only adding is click-throttled; if the check fails, nothing is sent and no
                // callback runs.
                if (!Utils.canClickAgain()) return
            }

            addToApplicationBox(baseActivity, accessToken, jobId) { isSuccess, message ->
                if (isSuccess) {
                    addJobId(jobId)
                    addSuccess(true, message)
                } else {
                    addSuccess(false, message)
                }
            }
        }
    }

    /**
     * Resets both the in-memory IDs and the stored quiz answers.
     */
    fun clear(context: Context) {
        jobIdList.clear()
        clearQuizzesAndAnswers(context)
    }

    fun clearJobIds() {
        jobIdList.clear()
    }

    fun clearQuizzesAndAnswers(context: Context) {
        val sharedPreferences = context.getSharedPreferences(APPLICATION_BOX_SHARED_PREFS, Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        // Clears every key in the ApplicationBoxSharedPrefs file, not only the quizzes key.
        edit.clear()
        edit.apply()
    }

    /**
     * A null jobId gives false, since only non-null IDs are ever added.
     */
    fun containsJobId(jobId: Int?): Boolean {
        return jobIdList.contains(jobId)
    }

    fun getApplicationBoxCount(): Int {
        return jobIdList.size
    }

    /**
     * Both async requests run at the same time in the given scope; awaitAll keeps their order, so
     * index 0 is NO_QUIZ and index 1 is QUIZ.
     */
    fun getApplicationBoxList(scope: LifecycleCoroutineScope, accessToken: String) {

        scope.launch {
            val deferredList = mutableListOf<Deferred<ResultHttpData>>()

            deferredList.add(async {
                apiRepository.userDeliverJobList(accessToken, UserDeliverJobListPageType.NO_QUIZ)
            })

            deferredList.add(async {
                apiRepository.userDeliverJobList(accessToken, UserDeliverJobListPageType.QUIZ)
            })

            val responseList = deferredList.awaitAll()

            val jobResponse = responseList[0].rtnData as? UserDeliverJobListResponse
            val surveyResponse = responseList[1].rtnData as? UserDeliverJobListResponse

            // The set is cleared only after both requests finish. If a response is not a
            // UserDeliverJobListResponse, its IDs are simply missing. Example: NO_QUIZ returns
            // jobs 5 and 7 and QUIZ returns 9, giving {5, 7, 9} and a count of 3.
            jobIdList.clear()

            jobIdList.addAll(jobResponse?.data?.map { it.jobId } ?: emptyList())
            jobIdList.addAll(surveyResponse?.data?.map { it.jobId } ?: emptyList())
        }
    }

    fun getQuizzesAndAnswers(context: Context): Map<Int, List<Quiz>> {
        val sharedPreferences = context.getSharedPreferences(APPLICATION_BOX_SHARED_PREFS, Context.MODE_PRIVATE)
        // A missing key yields "", which Gson parses to null; that case and malformed JSON both
        // return an empty map.
        val string = sharedPreferences.getString(APPLICATION_QUIZZES, "")
        return try {
            val dataSet: Map<Int, List<Quiz>>? =
                Gson().fromJson(string, object : TypeToken<Map<Int, List<Quiz>>>() {}.type)
            dataSet ?: mapOf()
        } catch (e: JsonSyntaxException) {
            mapOf()
        }
    }

    /**
     * Returns true only if every checked quiz is answered; an empty list gives true.
     */
    fun isFillOutComplete(quizzes: List<Quiz>) : Boolean {
        var isNotFillOut = false

        quizzes.forEach {
            // Acts as a continue: once one quiz is unanswered, the rest are skipped and the result
            // stays false.
            if(isNotFillOut) return@forEach

            val type = it.quizType
            when {
                type == ApplicationBoxQuizType.SINGLE_CHOICE.value -> {
                    // A choice quiz is unanswered when it has no options, or when no option is
                    // checked. An empty options list also counts, because all() on an empty list
                    // is true.
                    it.options?.let { options ->
                        isNotFillOut = options.all { option -> !option.isChecked }
                    } ?: run {
                        isNotFillOut = true
                    }
                }
                type == ApplicationBoxQuizType.MULTI_CHOICE.value -> {
                    it.options?.let { options ->
                        isNotFillOut = options.all { option -> !option.isChecked }
                    } ?: run {
                        isNotFillOut = true
                    }
                }
                // Short answers count as unanswered when singleAnswer is empty; quiz types not
                // listed here are never marked unanswered.
                type == ApplicationBoxQuizType.SHORT_ANSWER.value -> {
                    isNotFillOut = it.singleAnswer.isEmpty()
                }
            }
        }
        return !isNotFillOut
    }

    /**
     * Mirrors addToApplicationBox with the delete request; on status 1 the ID leaves the set.
     */
    fun removeFromApplicationBox(
        activity: BaseActivity,
        accessToken: String,
        jobId: Int,
        onComplete: (Boolean, String) -> Unit
    ) {

        activity.lifecycleScope.launch(Dispatchers.IO) {

            val listener = ConnectListener { data ->
                data.handler(activity, {

                    val response: UserDeliverJobDeleteResponse? =
                        data.rtnData as? UserDeliverJobDeleteResponse

                    response?.let {
                        val isSuccess = it.status == 1
                        if (isSuccess) {
                            jobIdList.remove(jobId)
                        }
                        onComplete(isSuccess, it.message.orEmpty())
                    }
                }, {
                    onComplete(false, "")
                })
            }

            apiRepository.userDeliverJobDelete(accessToken, jobId, listener)
        }
    }


    fun removeJobId(jobId: Int) {
        jobIdList.remove(jobId)
    }

    fun removeQuizzesAndAnswers(context: Context, jobIds: Set<Int>) {
        // IDs not in the stored map are ignored; the whole map is written back even if nothing
        // changed.
        val map = getQuizzesAndAnswers(context).toMutableMap()
        map.keys.removeAll(jobIds.toSet())
        val sharedPreferences = context.getSharedPreferences(APPLICATION_BOX_SHARED_PREFS, Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString(APPLICATION_QUIZZES, Gson().toJson(map))
        edit.apply()
    }

    fun saveQuizzesAndAnswers(context: Context, jobId: Int, quizzes: List<Quiz>) {
        // Saving replaces any answers already stored for this jobId.
        val map = getQuizzesAndAnswers(context).toMutableMap()
        map[jobId] = quizzes
        val sharedPreferences = context.getSharedPreferences(APPLICATION_BOX_SHARED_PREFS, Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString(APPLICATION_QUIZZES, Gson().toJson(map))
        edit.apply()
    }

    /**
     * Copies answers from oldList into the quiz objects of newList in place and returns that same
     * list. Quizzes are matched by quizNo, and answers are kept only when the type and the
     * question are both unchanged.
     */
    fun updateQuizzes(oldList: List<Quiz>, newList: List<Quiz>): List<Quiz> {
        newList.forEach {
            val oldQuiz = oldList.firstOrNull { old -> old.quizNo == it.quizNo }
            if (oldQuiz != null) {
                if (it.quizType == oldQuiz.quizType && it.question == oldQuiz.question) {
                    if (it.quizType == ApplicationBoxQuizType.SHORT_ANSWER.value) {
                        it.singleAnswer = oldQuiz.singleAnswer
                    } else {
                        // Checked states are copied only when the option lists compare equal; each
                        // option takes isChecked from the first equal old option.
                        if (it.options == oldQuiz.options) {
                            it.options?.forEach { option ->
                                val oldOption = oldQuiz.options?.firstOrNull { old -> old == option }
                                oldOption?.let {
                                    option.isChecked = it.isChecked
                                }
                            }

                            // For single choice, singleAnswer becomes the answerValue of the first
                            // checked option. Example: if option B is checked and its answerValue
                            // is 2, singleAnswer becomes "2".
                            if (it.quizType == ApplicationBoxQuizType.SINGLE_CHOICE.value) {
                                it.options?.firstOrNull { option -> option.isChecked }?.let { option ->
                                    it.singleAnswer = option.answerValue.toString()
                                }
                            }
                        }
                    }
                }
            }
        }
        return newList
    }

    /**
     * Wraps the set-based overload for one job.
     */
    fun removeQuizzesAndAnswers(context: Context, jobId: Int) {
        removeQuizzesAndAnswers(context, setOf(jobId))
    }
}
