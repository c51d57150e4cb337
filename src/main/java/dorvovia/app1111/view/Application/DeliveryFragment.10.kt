package dorvovia.app1111.view.Application

import android.os.Bundle
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.DeliverQuestionData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.ApplicationBoxQuizType
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.model.Option
import com.lorderel.newapi.model.Quiz
import com.google.gson.Gson
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.newResume.ResumePreviewFragment

class DeliveryFragment : JobBaseFragment(), ItemLstener, DeliveryItemPositionCallback {

    private var mResumeList: ArrayList<ResumeData> = arrayListOf()
    private var mSelectedResumeData: ResumeData? = null
    private var dataManager: DataManager? = null

    private var selectPos: Int = -1

    override fun resumePositionCallback(pos: Int) {

        mSelectedResumeData = mResumeList[pos]

        selectPos = pos

        // Uses the resume chosen at pos; pos must be a valid index or the lookup throws before the
        // request is made.
        ApiManager.getInstance().getResumeJobConditionsData(
            20069, mSelectedResumeData!!.resumeGuid,
            getUserData()
        ) { data: ResultHttpData -> resumePositionCallbackResult(this, data) }
    }

    override fun reviewResumeCallback(pos: Int) {

        val analyticsLabel = R.string.event_description_review_resume

        FirebaseAnalyticsManager.sendEvent(getString(analyticsLabel), CatchLogEvent.CLICK)

        // An out-of-range position or a resume without a guid opens nothing, though the click
        // event above is still sent.
        mResumeList.getOrNull(pos)?.resumeGuid?.let {
            gotoNextPage(ResumePreviewFragment.newInstance(it), null, true)
        }
    }

    enum class DeliveryFrom {
        VOICE,
        SIMILAR_JOB_APPLY,
        APPLICATION_BOX,
        IM,
        OTHER;

        companion object {
            /**
             * Matching is by exact, case-sensitive enum name; any unknown value becomes OTHER.
             */
            fun find(value: String): DeliveryFrom =
                DeliveryFrom.values().associateBy { it.name }[value] ?: OTHER
        }
    }

    fun setDataManager(dataManager: DataManager?) {
        this.dataManager = dataManager
    }

    /**
     * 取得備用選項個別資料
     *
     * 為以下型態
     * 0_規劃chrome,1_熟悉JavaScript
     * [answer]_[questionItems]
     */
    fun String.toOptions(): List<Option> {
        // Example: "0_A,1_B" gives two options, values 0 and 1, both unchecked; an empty string
        // gives an empty list.
        return this.split(",").mapNotNull {
            // An entry with no underscore, or with an underscore inside the option text, does not
            // split into exactly two parts and is dropped.
            val split = it.split("_")
            if (split.size == 2) {
                val value = split[0].toIntOrNull()
                if (value != null) {
                    Option(split[1], value, false)
                } else null
            } else null
        }
    }

    /**
     * 將主控台的問題集合，轉換為投遞履歷結果頁面
     * [quizType] 參考 [ApplicationBoxQuizType]
     */
    fun ArrayList<DeliverQuestionData>.toQuizList(): List<Quiz> {
        return this.mapNotNull {
            // Kinds 1 and 4 both render as single choice; any kind other than 1 to 4 is left out
            // of the result.
            when (it.kind) {
                1, 4 -> {
                    Quiz(
                        it.questionItems.toOptions().map { option ->
                            if (option.answerValue.toString() == it.answer) {
                                option.isChecked = true
                                option
                            } else {
                                option
                            }
                        },
                        it.question,
                        it.no,
                        ApplicationBoxQuizType.SINGLE_CHOICE.value,
                        it.answer
                    )
                }
                2 -> {
                    // Multi-choice answers arrive as one comma-separated string, e.g. "0,2" checks
                    // the options numbered 0 and 2; a null answer checks none.
                    val answerList = it.answer?.split(",") ?: emptyList()

                    val optionList = it.questionItems.toOptions().map { option ->
                        if (answerList.contains(option.answerValue.toString())) {
                            option.isChecked = true
                            option
                        } else {
                            option
                        }
                    }

                    // The checked state lives in the options, so the quiz answer string stays
                    // empty for multi-choice.
                    Quiz(
                        optionList,
                        it.question,
                        it.no,
                        ApplicationBoxQuizType.MULTI_CHOICE.value,
                        ""
                    )
                }
                3 -> {
                    Quiz(
                        emptyList(),
                        it.question,
                        it.no,
                        ApplicationBoxQuizType.SHORT_ANSWER.value,
                        it.answer
                    )
                }
                else -> null
            }
        }
    }

    companion object {
        /**
         * [fromSimilarTotalCount] 進 DeliveryFragment 時篩選的職缺數
         * [DeliveryFrom] 事件來源
         * [typeString] VOICE 傳遞選擇職缺的文字列表
         */
        @JvmStatic
        fun newInstance(
            deliveryFrom: DeliveryFrom,
            dataList: List<DeliveryData>,
            fromSimilarTotalCount: Int = -1,
            typeString: String = ""
        ): DeliveryFragment {
            val fragment = DeliveryFragment()

            val bundle = Bundle().apply {
                putString("DELIVERY_FROM", deliveryFrom.name)
                // The list is stored as JSON text, so DeliveryData needs no Parcelable support to
                // pass through the arguments.
                putString("DELIVERY_DATA", Gson().toJson(dataList))
                // -1 is the default when the caller gives no count.
                putInt("FROM_SIMILAR_TOTAL_COUNT", fromSimilarTotalCount)
                putString("TYPE_STRING", typeString)
            }

            fragment.arguments = bundle

            return fragment
        }
    }

}
