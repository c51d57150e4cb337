package dorvovia.app1111.view.Application

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.DeliverQuestionData
import com.lorderel.api.data.JobData.MemoData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.newapi.model.OtherAdBannerResponse
import com.lorderel.newapi.repository.ApiRepository
import com.google.firebase.analytics.FirebaseAnalytics
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.DeliveryFragmentBinding
import dorvovia.app1111.view.Application.Adapter.ChoseResumeAdapter
import dorvovia.app1111.view.CustomView.CustomLayoutView
import dorvovia.app1111.view.CustomView.CustomResumeEditText
import dorvovia.app1111.view.JobDetail.DetailAdapter.SimilarJobAdapter
import org.koin.android.ext.android.inject

class DeliveryFragment : JobBaseFragment(), DeliveryItemPositionCallback, ItemLstener {

    companion object {
        const val DELIVERY_DATA: String = "DELIVERY_DATA"
        const val DELIVERY_FRAGMENT_REQUEST_KEY: String = "DELIVERY_FRAGMENT_REQUEST_KEY"
        const val DELIVERY_FROM: String = "DELIVERY_FROM"
        const val FROM_SIMILAR_TOTAL_COUNT: String = "FROM_SIMILAR_TOTAL_COUNT"
        const val TYPE_STRING: String = "TYPE_STRING"
        const val UPDATE_RESUME: String = "UPDATE_RESUME"
    }

    private var _binding: DeliveryFragmentBinding? = null

    private var mEventString: String? = null

    private var mSelectedResumeData: ResumeData? = null

    private var mSelectedMemoTitle: String? = null
    private var mSelectedMemoEditString: String? = null
    private var mSelectedMemoNo: String? = null

    private var mQuestionLayout: LinearLayout? = null
    private var adBannerData: OtherAdBannerResponse.Data.Data? = null

    // 外部參數
    private val fromSimilarTotalCount by lazy { requireArguments().getInt(FROM_SIMILAR_TOTAL_COUNT) }
    /**
     * If the argument is absent, this defaults to an empty string instead of null. The other lazy
     * arguments read requireArguments(), which throws if no arguments bundle was set.
     */
    private val typeString by lazy { requireArguments().getString(TYPE_STRING, "") }

    // 來源
    private val deliveryFrom by lazy { requireArguments().getSerializable(DELIVERY_FROM) as DeliveryFrom }

    private var mResumeList: ArrayList<ResumeData> = ArrayList<ResumeData>()
    private var mMemoList: ArrayList<MemoData> = ArrayList<MemoData>()
    private var mDeliverQuestionList: ArrayList<DeliverQuestionData> = ArrayList<DeliverQuestionData>()

    private var mInflater: LayoutInflater? = null
    private var mUserId: String = ""
    private var isClick: Boolean = true

    private var alreadyDelivery: Boolean = false
    private var backgroundLayout: RelativeLayout? = null
    private var bottomBar: LinearLayout? = null
    private var btnSubmit: TextView? = null
    var canCancel: Boolean = false
    var cancelDelivery: LinearLayout? = null
    private var checkRecord: TextView? = null
    private var choseResumeAdapter: ChoseResumeAdapter? = null
    private var countDownTimer: CountDownTimer? = null
    private var customLayoutView: CustomLayoutView? = null
    private var customLayoutWithoutList: CustomLayoutView? = null
    private var dataManager: DataManager? = null
    private var deliveryCount: Int = 0
    private var googlePlayLayout: RelativeLayout? = null
    private var imageAd: ImageView? = null
    private var imageAdWithoutList: ImageView? = null
    private var isCallback: Boolean = false
    private var isWatchMore: Boolean = false
    var mCancelDelivery: LinearLayout? = null
    private var mCheckRecord: TextView? = null
    private var mClickImg: ImageView? = null
    private var mClickLayout: LinearLayout? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var mNoResumeLayout: LinearLayout? = null
    var mTimeText: TextView? = null
    private var memoContent: CustomResumeEditText? = null
    private var memoCount: TextView? = null
    private var memoTitle: CustomResumeEditText? = null
    private var memotitleCount: RelativeLayout? = null
    private var popMorePage: Boolean = false
    private var positionCount: TextView? = null
    private var positionView: RecyclerView? = null
    private var recyclerView: RecyclerView? = null
    private var remindLayout: RelativeLayout? = null
    private var reset: TextView? = null
    private var resetPos: Int = 0
    private var resumeRemind: RelativeLayout? = null
    private var sameJobData: ArrayList<SimilarJobData>? = null
    private var sameJobLayout: RelativeLayout? = null
    private var sameJobRecyclerView: RecyclerView? = null
    private var scrollView: NestedScrollView? = null
    private var selfRecommendList: RecyclerView? = null
    private var similarJobAdapter: SimilarJobAdapter? = null
    var timeText: TextView? = null
    private var titleCount: TextView? = null
    private var titleText: TextView? = null
    private var watchArrow: ImageView? = null
    private var watchMore: LinearLayout? = null
    private var watchText: TextView? = null
    private var withoutListLayout: RelativeLayout? = null

    private val apiRepository: ApiRepository by inject()

    /**
     * A value of -1 means no position has been chosen yet.
     */
    private var selectPos: Int = -1
    /**
     * A LinkedHashSet keeps the types in insertion order and drops duplicates, so each type
     * appears once in the order it was first added.
     */
    private val deliveryTypeList: MutableSet<Int> = LinkedHashSet()
    var deliveryDataList: MutableList<DeliveryData> = ArrayList()

    private val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME

    private val onClickListener = View.OnClickListener { }


    @SuppressLint("RestrictedApi")
    private fun addQuizCheckView(no: Int, questionData: DeliverQuestionData?) {
        // A null question adds nothing, not even its title. The same holds in all three addQuiz
        // methods.
        if (questionData == null)
            return

        // The view is inflated with a null parent, so root layout params from the XML are not
        // applied until addView attaches it to mQuestionLayout.
        val contentType: LinearLayout =
            mInflater!!.inflate(
                R.layout.layout_deliver_quiz_check_group,
                null
            ) as LinearLayout
        val contentsLayout = contentType.findViewById<LinearLayout>(R.id.quizContentLayout)
        val cvQuizTitle = contentType.findViewById<TextView>(R.id.quizContentText)
        cvQuizTitle.text = questionData.question

        // The item string is split on every comma, so option text can never contain a comma. An
        // empty questionItems gives one empty item, which the underscore check then drops.
        val contents = questionData.questionItems.split(",").toTypedArray()

        // add Contents
        for (i in contents.indices) {
            val value = contents[i]
            // Each item in questionItems has the form "tag_text", split on the first underscore
            // only, so the text part may itself contain underscores. For "2_Part_time", the tag is
            // "2" and the text is "Part_time".
            val index = value.indexOf("_")

            // The test is index > 0, so an item with no underscore, or one that starts with "_"
            // (an empty tag), is skipped and gets no check box.
            if (index > 0) {
                val contentTag = value.substring(0, index)
                val contentText = value.substring(index + 1, value.length)

                val itemView =
                    mInflater!!.inflate(
                        R.layout.layout_deliver_quiz_check_box,
                        null
                    ) as CheckBox
                // The tag holds the option's tag part. The listener reads it back with a String
                // cast to report which option changed.
                itemView.tag = contentTag
                itemView.text = contentText
                itemView.setOnCheckedChangeListener { buttonView, isChecked ->
                    val mColor: Int
                    if (isChecked) {
                        mColor = Utils.getColor(context, R.color.blue_green)
                    } else {
                        Utils.getColor(context, R.color.black)
                        mColor = Utils.getColor(
                            context,
                            R.color.line
                        )
                    }
                    buttonView.buttonTintList = ColorStateList.valueOf(mColor)

                    // A check box reports both checking and unchecking, so the answer list can
                    // drop an option as well as add it. This differs from the radio group, which
                    // only reports selections.
                    updateAnswerList(questionData, buttonView.tag as String, isChecked)
                }

                contentsLayout.addView(itemView)
            }
        }

        // mInflater and mQuestionLayout must already be set before any addQuiz method runs,
        // because both are dereferenced with !! and a null throws.
        mQuestionLayout!!.addView(contentType)
    }

    private fun addQuizEditView(no: Int, questionData: DeliverQuestionData?) {
        if (questionData == null)
            return

        val contentType =
            mInflater!!.inflate(R.layout.layout_deliver_quiz_edit_group, null) as LinearLayout
        // The container is tagged with the question number, so its EditText answer can later be
        // matched back to its question by walking mQuestionLayout. Only this edit group is tagged
        // this way.
        contentType.tag = questionData.no
        val contentsLayout = contentType.findViewById<LinearLayout>(R.id.quizContentLayout)
        val cvQuizTitle = contentType.findViewById<TextView>(R.id.quizContentText)
        cvQuizTitle.text = questionData.question
        val editText = contentType.findViewById<TextView>(R.id.txt_count)
        val mEditText = contentType.findViewById<EditText>(R.id.layout_deliver_quiz_edit_item)
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current character count after every edit. For example,
                // typing "abc" shows 3, and it falls back to 0 when the text is cleared.
                editText.text = mEditText.text.length.toString()
            }
        })
        mQuestionLayout!!.addView(contentType)
    }

    @SuppressLint("RestrictedApi")
    private fun addQuizRadioView(no: Int, questionData: DeliverQuestionData?) {
        if (questionData == null)
            return

        val contentType: LinearLayout =
            mInflater!!.inflate(
                R.layout.layout_deliver_quiz_radio_group,
                null
            ) as LinearLayout
        // The same id, quizContentLayout, is a RadioGroup in this layout and a LinearLayout in the
        // check-box layout. The group has to be the direct parent of its buttons for them to
        // exclude each other.
        val contentsLayout = contentType.findViewById<RadioGroup>(R.id.quizContentLayout)
        val cvQuizTitle = contentType.findViewById<TextView>(R.id.quizContentText)
        cvQuizTitle.text = questionData.question

        val contents = questionData.questionItems.split(",").toTypedArray()
        // Kind 4 stacks the options vertically. Every other kind lays the same options out in a
        // single horizontal row.
        if (questionData.kind == 4) {
            contentsLayout.orientation = LinearLayout.VERTICAL
        } else {
            contentsLayout.orientation = LinearLayout.HORIZONTAL
        }

        // add Contents
        for (i in contents.indices) {
            val value = contents[i]
            val index = value.indexOf("_")

            if (index > 0) {
                val contentTag = value.substring(0, index)
                val contentText = value.substring(index + 1, value.length)

                val itemView =
                    mInflater!!.inflate(
                        R.layout.layout_deliver_quiz_radio_button,
                        null
                    ) as RadioButton
                itemView.tag = contentTag
                itemView.text = contentText
                itemView.setOnCheckedChangeListener { buttonView, isChecked ->
                    val color: Int
                    if (isChecked) {
                        // Only the newly checked button is reported. The radio group unchecks the
                        // previous button itself, and that event only changes its tint, so
                        // updateAnswerList must treat each call as replacing the earlier answer.
                        updateAnswerList(questionData, buttonView.tag as String, true)
                        Utils.getColor(context, R.color.blue_green)
                        color = Utils.getColor(context, R.color.blue_green)
                    } else {
                        Utils.getColor(context, R.color.black)
                        color = Utils.getColor(
                            context,
                            R.color.light_gray
                        )
                    }
                    buttonView.buttonTintList = ColorStateList.valueOf(color)
                }
                contentsLayout.addView(itemView)
            }
        }

        mQuestionLayout!!.addView(contentType)
    }

}
