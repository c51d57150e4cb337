/*
 * Runs a voice job search screen laid out as a scrolling conversation, where each step appends a
 * SearchItem row to linearLayout and then scrolls scrollView to the bottom. onCreateView starts a
 * looping load animation, and 500 ms later init stops it, adds a greeting row and, after another
 * 500 ms, a row with the speech button. Start rows own a SpeechRecognizer and report through
 * SpeechCallback, whose speechCallback here appends message, start or restart rows by type.
 * onResult turns a speech search response into an answer or error row, and an answer row's confirm
 * button opens the job search result page with keywords from the response.
 */
package dorvovia.app1111.view.Search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobData.SpeechData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.InterViewCallback.SpeechCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.RecognitionProgressView
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment

import java.util.Locale

/**
 * Fragment view fields are set only in onCreateView and are later dereferenced with !!, so no row
 * may be built before that.
 */
class VoiceSearchNewFragment : JobBaseFragment(), SpeechCallback {

    private var mView: View? = null
    private var loadLayout: LinearLayout? = null
    private var linearLayout: LinearLayout? = null
    private var scrollView: ScrollView? = null
    private var answerLayout: LinearLayout? = null
    private var ivLoad: ImageView? = null
    private var animLoading: AnimationDrawable? = null


    /**
     * Picks the greeting constructor by name: a null user, null name or empty name gets the
     * nameless SPEECH_FIRST row. Exceptions in the delayed block are printed and swallowed, so a
     * failure there leaves the screen without a start row.
     */
    private fun init() {
        loadLayout!!.visibility = View.GONE
        animLoading!!.stop()
        val userData = getUserData()
        if (userData == null || null == userData.name || userData.name.isEmpty()) {
            val searchItem = SearchItem(baseActivity, SPEECH_FIRST, this)
            linearLayout!!.addView(searchItem)
        } else {
            val searchItem = SearchItem(baseActivity, SPEECH_FIRST, userData.name, this)
            linearLayout!!.addView(searchItem)
        }
        linearLayout!!.postDelayed({
            try {
                val start = SearchItem(baseActivity, SPEECH_START, this@VoiceSearchNewFragment)
                linearLayout!!.addView(start)
                scrollView!!.fullScroll(View.FOCUS_DOWN)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 500)
    }

    /**
     * The scroll is posted 30 ms later so that it runs on a later message loop pass, after the now
     * visible load row is laid out.
     */
    override fun loadCallback() {
        animLoading!!.start()
        loadLayout!!.visibility = View.VISIBLE
        linearLayout!!.postDelayed({ scrollView!!.fullScroll(View.FOCUS_DOWN) }, 30)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mView = inflater.inflate(R.layout.voice_search_layout_new, container, false)
        mView?.setBackgroundColor(ContextCompat.getColor(baseActivity,R.color.voice_search_background))

        // The tutorial lambda passes false to showTutorial, matching the false given to
        // getTutorialData.
        tutorialHelper.getTutorialData(TutorialHelper.Type.VOICE_SEARCH, false, { pics, texts ->
            tutorialUIUseCase.showTutorial(pics, texts,false)
        })

        mView?.findViewById<ImageView>(R.id.cancel_button)?.setOnClickListener { gotoBack() }
        linearLayout = mView?.findViewById(R.id.speech_linear_layout)
        loadLayout = mView?.findViewById(R.id.load_layout)
        answerLayout = mView?.findViewById(R.id.answer_layout)
        scrollView = mView?.findViewById(R.id.scroll_view)
        ivLoad = mView?.findViewById(R.id.animation_load)
        ivLoad?.setBackgroundResource(R.drawable.anim_load_list)
        // The cast throws if anim_load_list does not inflate to an AnimationDrawable, so that
        // drawable must stay an animation list.
        animLoading = ivLoad?.background as AnimationDrawable
        // Not one-shot, so the animation loops until init or onResult stops it.
        animLoading!!.isOneShot = false
        animLoading!!.start()
        // init is posted rather than called directly, so the load animation plays for at least 500
        // ms before the greeting appears.
        loadLayout?.postDelayed({ init() }, 500)
        return mView
    }

    override fun onResult(result: ResultHttpData?) {
        super.onResult(result)
        // Only a 200 code with non-null data reaches the success branch; within it only the speech
        // search list tag is handled, and any other tag is ignored.
        if (result != null && result.rtnCode == 200 && result.rtnData != null) {
            when (result.tag) {
                ApiAction.API_JOB_ACTION_GET_SPEECH_SEARCH_LIST -> {
                    val speechData = result.rtnData as SpeechData
                    loadLayout!!.visibility = View.GONE
                    animLoading!!.stop()
                    // A null message yields an error row and an error event; otherwise an
                    // SPEECH_ANSWER row is added, and its own init decides which buttons it
                    // offers.
                    if (speechData.message == null) {
                        val searchItem = SearchItem(baseActivity, SPEECH_SINGLE, baseActivity.getString(R.string.speech_recognizer_error), this)
                        linearLayout!!.addView(searchItem)
                        FirebaseAnalyticsManager.sendEvent(resources.getString(R.string.event_voice_search_error), null, "observation")
                    } else {
                        val searchItem = SearchItem(baseActivity, SPEECH_ANSWER, speechData, this)
                        linearLayout!!.addView(searchItem)
                    }
                    linearLayout!!.postDelayed({ scrollView!!.fullScroll(View.FOCUS_DOWN) }, 30)
                }
            }
        } else {
            // A null result, a non-200 code or missing data all land here. The fail dialog is
            // skipped for a null result and for codes -5 and -2, but the link error event is sent
            // in every case.
            if (result != null) {
                if (result.rtnCode != -5 && result.rtnCode != -2) {
                    showResultFailDialog(result.rtnCode)
                }
            }
            FirebaseAnalyticsManager.sendEvent(resources.getString(R.string.event_voice_search_link_error), null, "observation")
        }
    }

    /**
     * Runs on every resume, so the screen name is reported again and the window background is
     * reset to the gradient each time.
     */
    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsManager.sendScreenName(baseActivity,
                baseActivity.getString(R.string.event_voice_search))
        baseActivity.window.setBackgroundDrawable(ContextCompat.getDrawable(baseActivity , R.drawable.home_layout_gradient))
    }

    /**
     * Type 1 appends only a message row; type 2 appends a message row plus a new start row; type 3
     * appends a start row after 30 ms; type 4 appends a restart row, then a start row 500 ms
     * later. SearchItem passes SPEECH_ANSWER (3) and SPEECH_SINGLE (4) as types, so those land in
     * cases 3 and 4, not in the row types of the same name.
     */
    override fun speechCallback(type: Int, message: String?) {
        try {
            when (type) {
                1 -> {
                    // For types 1 and 2 a null or empty message adds nothing, but the scroll below
                    // is still posted.
                    if (message != null && message.isNotEmpty()) {
                        val searchItem = SearchItem(baseActivity, SPEECH_SINGLE, message, this)
                        linearLayout!!.addView(searchItem)
                    }
                }
                2 -> {
                    if (message != null && message.isNotEmpty()) {
                        val speechSearchItem = SearchItem(baseActivity, SPEECH_SINGLE, message, this)
                        linearLayout!!.addView(speechSearchItem)
                        val startSpeech = SearchItem(baseActivity, SPEECH_START, this)
                        linearLayout!!.addView(startSpeech)
                    }
                }
                3 -> linearLayout!!.postDelayed({
                    val startSpeech = SearchItem(baseActivity, SPEECH_START, this)
                    linearLayout!!.addView(startSpeech)
                }, 30)
                4 -> {
                    val restart = SearchItem(baseActivity, SPEECH_RESTART, this)
                    linearLayout!!.addView(restart)
                    linearLayout!!.postDelayed({
                        val startSpeech = SearchItem(baseActivity, SPEECH_START, this)
                        linearLayout!!.addView(startSpeech)
                    }, 500)
                }
            }
            // Posted for every type, including unmatched ones; any exception in the branch is
            // printed, not rethrown.
            linearLayout!!.postDelayed({ scrollView!!.fullScroll(View.FOCUS_DOWN) }, 30)
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Every row inflates the same speech_search_item layout, which holds all variants, and type
     * selects which part becomes visible. The class is inner so it can reach the fragment's
     * baseActivity, mView, linearLayout and scrollView.
     */
    inner class SearchItem : LinearLayout {
        private var type = 0
        private var firstLayout: LinearLayout? = null
        var startLayout: LinearLayout? = null
        private var loadLayout: LinearLayout? = null
        private var restartLayout: LinearLayout? = null
        private var singleLayout: LinearLayout? = null
        private var tvHi: TextView? = null
        private var tvStart: TextView? = null
        private var singleMessage: TextView? = null
        private var load: ImageView? = null
        var btStart: TextView? = null
        var recognitionProgressView: RecognitionProgressView? = null
        var tvSpeechResult: TextView? = null
        private var tvMessage: TextView? = null
        private var tvYes: TextView? = null
        private var tvRestart: TextView? = null
        private var speechData: SpeechData? = null
        private var message: String? = null
        /**
         * True while listening. It flips after each tap of btStart, so stopRecognition sees true
         * on the second tap.
         */
        private var speaking = false
        private var speechRecognizer: SpeechRecognizer? = null
        /**
         * stopRecognition also proceeds when this is true, even if speaking is false.
         */
        internal var firstCallback = false
        var speechCallback: SpeechCallback
        private var mContext: Context? = null
        internal var getSuccess = false

        /**
         * Used for rows without payload. A null context returns before inflating, leaving an empty
         * LinearLayout that init never fills.
         */
        constructor(context: Context?, type: Int, speechCallback: SpeechCallback) : super(context) {
            this.type = type
            this.speechCallback = speechCallback
            if (context == null)
                return
            mContext = context
            val mInflater = LayoutInflater.from(context)
            mInflater.inflate(R.layout.speech_search_item, this)
            init()
        }

        /**
         * Carries the SpeechData that a SPEECH_ANSWER row reads in init.
         */
        constructor(context: Context?, type: Int, speechData: SpeechData?, speechCallback: SpeechCallback) : super(context) {
            this.type = type
            this.speechData = speechData
            this.speechCallback = speechCallback
            if (context == null)
                return
            mContext = context
            val mInflater = LayoutInflater.from(context)
            mInflater.inflate(R.layout.speech_search_item, this)
            init()
        }

        /**
         * message is displayed only by SPEECH_SINGLE rows.
         */
        constructor(context: Context?, type: Int, message: String?, speechCallback: SpeechCallback) : super(context) {
            this.type = type
            this.message = message
            this.speechCallback = speechCallback
            if (context == null)
                return
            mContext = context
            val mInflater = LayoutInflater.from(context)
            mInflater.inflate(R.layout.speech_search_item, this)
            init()
        }

        @SuppressLint("SetTextI18n")
        private fun init() {
            firstLayout = findViewById(R.id.first_layout)
            startLayout = findViewById(R.id.start_speech_item)
            // SearchItem has no answerLayout of its own, so this rebinds the fragment's
            // answerLayout to this row's answer view; the last row built holds it.
            answerLayout = findViewById(R.id.answer_layout)
            singleLayout = findViewById(R.id.single_message_bear)
            loadLayout = findViewById(R.id.load_layout)
            restartLayout = findViewById(R.id.restart_layout)
            singleMessage = findViewById(R.id.single_message_text)
            tvHi = findViewById(R.id.hi_text)
            tvStart = findViewById(R.id.touch_start_text)
            tvMessage = findViewById(R.id.message_text)
            // Same view as tvStart, so stopRecognition reveals the prompt that the first tap hid.
            tvSpeechResult = findViewById(R.id.touch_start_text)
            tvYes = findViewById(R.id.yes_text)
            tvRestart = findViewById(R.id.restart_text)
            // Looked up in the fragment root, not in this row.
            load = mView!!.findViewById(R.id.animation_load)
            btStart = findViewById(R.id.start_button)
            recognitionProgressView = findViewById(R.id.recognition_view)
            when (type) {
                SPEECH_FIRST -> firstLayout?.visibility = View.VISIBLE
                SPEECH_START -> {
                    startLayout?.visibility = View.VISIBLE
                    // Each start row creates its own recognizer, released in onDetachedFromWindow.
                    speechRecognizer = SpeechRecognizer.createSpeechRecognizer(baseActivity)
                    recognitionProgressView?.setSpeechRecognizer(speechRecognizer)
                    recognitionProgressView?.setRecognitionListener(SearchRecognitionListener(this, this@VoiceSearchNewFragment))
                    recognitionProgressView?.setSingleColor(ContextCompat.getColor(context, R.color.blue_green))
                    // The first tap hides and clears the prompt, relabels the button to stop and
                    // starts listening. The second tap stops.
                    btStart?.setOnClickListener {
                        if (speaking) {
                            stopRecognition()
                        } else {
                            tvStart?.visibility = View.GONE
                            tvStart?.text = ""
                            btStart?.text = mContext!!.getString(R.string.touch_stop)
                            startRecognition()
                        }
                        speaking = !speaking
                    }
                }
                SPEECH_ANSWER -> {
                    // The answer bubble appears only for a non-empty message; otherwise it stays
                    // hidden.
                    if (speechData != null && speechData!!.message != null && speechData!!.message.isNotEmpty()) {
                        tvMessage?.text = speechData!!.message
                        answerLayout?.visibility = View.VISIBLE
                    }
                    // Button wiring runs only for response type 1 with a non-null resultList.
                    // Other responses keep the default buttons and get only the restart listener
                    // below.
                    if (speechData!!.resultList != null && speechData!!.type == 1) {
                        var keywords = ""
                        if (speechData!!.keys != null && speechData!!.keys.size > 0) {
                            if (speechData!!.supportedApis != null && speechData!!.supportedApis.size > 0) {
                                for (api in speechData!!.supportedApis) {
                                    if (api.name == null || api.name.isEmpty()) {
                                        continue
                                    }
                                    if (api.name.lowercase(Locale.ROOT) == "search" && api.params != null && api.params.size > 0) {
                                        for (param in api.params) {
                                            // parameter names are only inspected here, nothing is taken from them
                                            if (param.name.lowercase(Locale.ROOT) == "keyword" || param.name.lowercase(Locale.ROOT) == "combineword") {
                                            }
                                        }
                                    }
                                }
                            }
                            // Slashes become spaces and keys are joined with a trailing space; for
                            // example, keys ["sales/marketing", "remote"] give "sales marketing
                            // remote ", trimmed on use.
                            if (speechData?.keys?.isNotEmpty() == true) {
                                for (key in speechData!!.keys) {
                                    keywords += key.replace("/", " ") + " "
                                }
                            }

                            // Utils.canClickAgain gates repeated taps. Both SearchData.keyword and
                            // SearchParam.combineWord get the same trimmed keywords, with
                            // fieldSort 1 and the voice page code.
                            tvYes?.setOnClickListener {
                                if (Utils.canClickAgain()) {
                                    FirebaseAnalyticsManager.sendEvent(resources.getString(R.string.event_voice_search_yes), CatchLogEvent.CLICK)
                                    val searchData = SearchData()
                                    searchData.keyword = keywords.trim()
                                    searchData.fieldSort = 1
                                    val param = SearchParam()
                                    param.combineWord = keywords.trim()
                                    param.fieldSort = 1
                                    gotoNextPage(JobSearchResultFragment.newInstance(searchData, param, JobSearchResultFragment.PAGE_CODE_VOICE))
                                }
                            }
                            // Only a non-empty ArrayList counts as results; otherwise only the
                            // button labels change, and the listeners stay as set.
                            val resultLis = if (speechData!!.resultList is ArrayList<*>) speechData!!.resultList as ArrayList<*>? else null
                            if (resultLis == null || resultLis.isEmpty()) {
                                tvYes?.text = mContext!!.getString(R.string.view_result)
                                tvRestart?.text = mContext!!.getString(R.string.look_up_again)
                            }
                        } else {
                            // With no keys both buttons are hidden, and sending SPEECH_ANSWER (3)
                            // makes the fragment append a fresh start row after 30 ms.
                            tvYes?.visibility = View.GONE
                            tvRestart?.visibility = View.GONE
                            speechCallback.speechCallback(SPEECH_ANSWER, "")
                        }
                    }
                    // Clearing both listeners makes the answer row single-use. After 500 ms,
                    // sending SPEECH_SINGLE (4) makes the fragment append a restart row and then a
                    // start row.
                    tvRestart?.setOnClickListener {
                        if (Utils.canClickAgain()) {
                            FirebaseAnalyticsManager.sendEvent(resources.getString(R.string.event_voice_search_no), CatchLogEvent.CLICK)
                            tvYes?.setOnClickListener(null)
                            tvRestart?.setOnClickListener(null)
                            tvRestart?.background = ContextCompat.getDrawable(baseActivity, R.drawable.background_round_frame_green_radius_7)
                            tvRestart?.setTextColor(ContextCompat.getColor(baseActivity, R.color.only_white))
                            tvRestart?.postDelayed({ speechCallback.speechCallback(SPEECH_SINGLE, "") }, 500)
                        }
                    }
                }
                // A null or empty message leaves the row with every variant hidden.
                SPEECH_SINGLE -> if (message != null && !message!!.isEmpty()) {
                    singleMessage?.text = message
                    singleLayout?.visibility = View.VISIBLE
                }
                SPEECH_LOADING -> loadLayout?.visibility = View.VISIBLE
                SPEECH_RESTART -> restartLayout?.visibility = View.VISIBLE
            }
            // Each row schedules its own scroll 50 ms after init, on top of any scroll the
            // fragment posts.
            linearLayout!!.postDelayed({ scrollView!!.fullScroll(View.FOCUS_DOWN) }, 50)
        }

        /**
         * Shows the animated progress view and starts free-form listening in the device's default
         * locale tag. Failures are only printed, and speaking still flips to true afterwards.
         */
        private fun startRecognition() {
            try {
                recognitionProgressView!!.play()
                recognitionProgressView!!.visibility = View.VISIBLE
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                speechRecognizer!!.startListening(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Hides the progress view and the button for good, so a row listens at most once, and
         * shows touch_start_text in their place.
         */
        fun stopRecognition() {
            try {
                if (firstCallback || speaking) {
                    speechRecognizer?.stopListening()
                    recognitionProgressView!!.visibility = View.GONE
                    recognitionProgressView!!.stop()
                    btStart!!.visibility = View.GONE
                    tvSpeechResult!!.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Releases the recognizer when the row leaves the window, for example when the fragment's
         * view is torn down.
         */
        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            speechRecognizer?.destroy()
            speechRecognizer = null
        }
    }

    /**
     * Row types run from 1 to 6 and callback types from 1 to 4, so the two groups share numeric
     * values, such as ERROR and SPEECH_FIRST both being 1.
     */
    companion object {
        const val SPEECH_FIRST = 1
        const val SPEECH_START = 2
        const val SPEECH_ANSWER = 3
        const val SPEECH_SINGLE = 4
        const val SPEECH_LOADING = 5
        const val SPEECH_RESTART = 6
        const val ERROR = 1
        const val ERROR_NO_MATCH = 2
        const val RESTART_NOT_UNDERSTAND = 3
        const val ALL_RESTART = 4
    }
}
