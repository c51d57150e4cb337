/*
 * Edits one language version of a resume autobiography in a text box, caps its length at 8000
 * non-space characters, and uploads it. The caller first supplies the data, the language and a
 * listener through setData. onCreateView then builds the view from those fields, and onResume
 * attaches a text watcher and a keyboard layout listener that onPause removes again. The save
 * button's clickable state doubles as the unsaved-changes flag checked on back press. Saving goes
 * through ApiManager, and the reply arrives in onResult, which reports back to the listener; a
 * secretary bottom sheet leads to style templates or AI-generated autobiographies, and a chosen
 * template returns its text as a fragment result.
 */
package dorvovia.app1111.view.newResume.resumeOptions

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.ResumeStatusResult
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.model.CreateGptAutobiographyResponse
import com.lorderel.newapi.model.GptAutobiographyResponseV5

import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.InterViewCallback.AutobiographyListener
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.ViewResumeEditAutobiographyBinding
import dorvovia.app1111.extension.accessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.CustomView.AutobiographyBottomSheetDialogFragment
import dorvovia.app1111.view.newResume.AiAutobiographyGeneratingFragment
import dorvovia.app1111.view.newResume.AiAutobiographyListFragment
import dorvovia.app1111.view.newResume.AutobiographyTemplateFragment
import dorvovia.app1111.view.newResume.ResumeBaseFragment
import dorvovia.app1111.view.newResume.ResumeDetailFragment
import dorvovia.app1111.view.newResume.data.AutobiographySecretaryItemData
import dorvovia.app1111.view.newResume.data.CopyData
import dorvovia.app1111.view.newResume.data.convertToAiAutobiographyListData
import dorvovia.app1111.view.newResume.dialog.CustomResumeDialog

import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class EditAutobiographyFragment : ResumeBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every view getter below reads through it,
     * so after the view is destroyed they return null and the ?. calls on them do nothing.
     */
    private var _binding: ViewResumeEditAutobiographyBinding? = null
    private val binding get() = _binding

    private val title: TextView? get() = binding?.title

    private val editContent: EditText? get() = binding?.editContent

    private val magicLayout: LinearLayout? get() = binding?.magicLayout
    private val contentCount: TextView? get() = binding?.contentCount

    private val mMainLayout: LinearLayout? get() = binding?.mainlayoutAutobiography
    private val clearBtn: TextView? get() = binding?.clearBtn
    private val save: TextView? get() = binding?.save

    /**
     * Notified only after the server confirms a save, with the reply and the edited autobiography
     * object.
     */
    private var autobiograplyCallback: AutobiographyListener? = null
    /**
     * Holds the object returned by CopyData in setData. saveAutobiographyData writes the edited
     * text into it, and this same object is sent to the server and passed to the callback.
     */
    private var autobiography = AutobiographyData()
    /**
     * Either CHINESE or ENGLISH once setData has run. At the default 0 neither title is set and
     * saving writes to neither text field, though the upload still happens.
     */
    private var language: Int = 0
    private var rootView: View? = null
    /**
     * Last measured visible height of the window in pixels. 0 means nothing has been measured yet,
     * so the first layout pass only records a baseline.
     */
    private var rootViewVisibleHeight: Int = 0
    /**
     * Set to 100 when the DataManager holds the all-steps-written key. At 100 or more the
     * secretary button opens the secretary sheet; below that it opens the incomplete-resume
     * dialog.
     */
    private var sumRequired: Int = 0
    private var content: String? = null

    private val apiRepository: ApiRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both result listeners are registered once per fragment instance here, not each time the
        // view is created.
        setFragmentResultListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the layout for this fragment
        _binding = ViewResumeEditAutobiographyBinding.inflate(inflater, container, false)

        // userData is sent along with every save request.
        userData = UserPreference.getUserData()

        // resumeGuid keeps its previous value when no resume is stored, and the AI calls then send
        // an empty string in its place.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.RESUME_DATA) != null) {
            val _resumeData = DataManager.getInstance(context)
                .getData(DataManagerKey.RESUME_DATA) as ResumeData
            resumeGuid = _resumeData.resumeGuid

        }

        if (DataManager.getInstance(context)
                .getData(DataManagerKey.RESUME_NEED_STEP_ALL_WRITE) != null
        ) {
            sumRequired = 100
        }

        // initView reads language and content, so setData must have been called before the view is
        // created.
        initView()
        return binding?.root
    }

    private fun initView() {
        binding?.autobiographySecretaryTitle?.text =
            getTranslatedText(R.string.resume_autobiographySecretary)
        binding?.autobiographySecretaryDescription?.text =
            getTranslatedText(R.string.resume_autobiographyTips)
        binding?.goExperienceText?.text = getTranslatedText(R.string.resume_goToTaste)
        binding?.editContent?.hint = getTranslatedText(R.string.resume_writeAnImpressiveAutobiography)

        // The AI secretary area is hidden for the English version, and onSoftKeyboardHide shows it
        // again only for Chinese.
        if (language == ENGLISH) {
            magicLayout?.visibility = View.GONE
        }

        if (language == CHINESE) {
            title?.text = getTranslatedText(R.string.resume_chineseAutobiography)
        }

        if (language == ENGLISH) {
            title?.text = getTranslatedText(R.string.resume_foreignAutobiography)
        }

        save?.text = getTranslatedText(R.string.resume_save)
        // setOnClickListener makes a view clickable, so the disable call has to come after it.
        // Otherwise the save button would start enabled and back would prompt about unsaved
        // changes.
        save?.setOnClickListener { onSaveButtonClick() }
        setSaveButtonEnabled(false)
        clearBtn?.text = getTranslatedText(R.string.resume_clean)
        clearBtn?.setOnClickListener { onClearButtonClick() }
        binding?.goExperience?.setOnClickListener {
            if (sumRequired >= 100) {
                showAutobiographySecretaryDialog()
            } else {
                val infoView = View.inflate(context, R.layout.resume_dialog_resumenocomplete, null)
                CustomResumeDialog.newInstance(
                    context,
                    infoView,
                    true,
                    getTranslatedText(R.string.resume_goToModify)
                ) {
                    // Runs when the dialog's modify action is chosen: it calls gotoBack twice,
                    // then opens the resume detail page, but only if a resume is stored.
                    gotoBack()
                    gotoBack()

                    val data = DataManager.getInstance(baseActivity).getData(
                        DataManagerKey.RESUME_DATA
                    ) as? ResumeData
                    if (data != null) {
                        gotoNextPage(
                            ResumeDetailFragment.newInstance(data.convertToResumeDetailDefaultViewData())
                        )
                    }
                }.show(fragmentManager)
            }
        }
        binding?.titleBack?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        initAutobiographyData()
    }

    /**
     * When this runs during view creation, the text watcher is not yet attached (it is added in
     * onResume), so loading the text does not enable save. The length filter caps raw characters
     * while the count ignores spaces, so the cap is shifted by the number of spaces.
     */
    private fun initAutobiographyData() {
        // Empty content leaves the box and its filter untouched, and the counter is not filled
        // until the user types.
        if (!content.isNullOrEmpty()) {
            editContent?.setText(content)
            val newStart = countWords(editContent?.text.toString())
            setAutobiographyWordCount(newStart)
            val length = editContent?.text?.length ?: 0
            // The count is already at the limit, so the length is capped at the current size and
            // nothing more can be typed.
            if (newStart >= AUTOBIOGRAPHY_MAX_COUNT) {
                editContent?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
            } else if (length >= AUTOBIOGRAPHY_MAX_COUNT) {
                // Example: 8050 characters of which 100 are spaces gives a count of 7950. sub is
                // 100, so the cap is 8100 and 50 more characters fit.
                val sub = length - newStart
                editContent?.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(sub  + AUTOBIOGRAPHY_MAX_COUNT))
            } else {
                editContent?.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(AUTOBIOGRAPHY_MAX_COUNT))
            }
        }
    }

    /**
     * 回上一頁
     */
    override fun handleOnBackPressed() {
        // 如果有資料未儲存，提示使用者是否儲存
        if (save?.isClickable == true) {
            // A clickable save button means there are edits since the last load or save, so back
            // shows the unsaved-changes dialog instead of leaving.
            showChangesHaveNotBeenSavedDialog()
        } else {
            super.handleOnBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Must be called before the view is created. It picks the text for the given language and
     * keeps the copied data, the listener and the language. A languages value other than CHINESE
     * or ENGLISH leaves content unchanged.
     */
    fun setData(
        autobiographyData: AutobiographyData,
        languages: Int,
        mAutobiograplyCallback: AutobiographyListener?
    ) {
        if (languages == CHINESE) {
            content = autobiographyData.autobiography
        }
        if (languages == ENGLISH) {
            content = autobiographyData.autobiographyENG
        }
        autobiography = CopyData.getInstance().copyAutobiographyData(autobiographyData)
        autobiograplyCallback = mAutobiograplyCallback
        language = languages
    }

    /**
     * Clearing happens only after confirmation. setText("") goes through the text watcher when it
     * is attached, which enables save so the empty text can then be saved.
     */
    private fun onClearButtonClick() {
        showCustomDialog(
            getTranslatedText(R.string.resume_clean),
            getTranslatedText(R.string.resume_deleteAutobiographyConfirmTips),
            getTranslatedText(R.string.g_sure),
            object : CustomDialogCallBack {
                override fun dataCallBack() {
                    editContent?.setText("")
                }

                override fun dataCallBack(editstr: String) {
                }
            },
            getTranslatedText(R.string.g_cancel)) { }
    }

    /**
     * Sorts by countWords. 0 saves an empty autobiography, 1 to 9 shows the minimum-length tip, 10
     * to 8000 saves, and above 8000 shows the maximum-length tip. An all-space text counts as -1
     * and matches no branch, so tapping save does nothing.
     */
    private fun onSaveButtonClick() {
        val wordCount = countWords(editContent?.text.toString())
        if (wordCount == 0) {
            saveAutobiographyData()
        } else if (wordCount in 1..<AUTOBIOGRAPHY_MIN_COUNT) {
            showCustomDialog(
                getTranslatedText(R.string.g_tips),
                getTranslatedText(R.string.resume_autobiographyMinLength),
                null
            )
        } else if (wordCount in AUTOBIOGRAPHY_MIN_COUNT..AUTOBIOGRAPHY_MAX_COUNT) {
            saveAutobiographyData()
        } else if (wordCount > AUTOBIOGRAPHY_MAX_COUNT) {
            showCustomDialog(
                getTranslatedText(R.string.g_tips),
                getTranslatedText(R.string.resume_autobiographyMaxLength),
                null
            )
        }
    }

    /**
     * Reply handler for the create call. Only a CreateGptAutobiographyResponse with status 1 moves
     * on to the generating page; any other status stays on this page once the progress view is
     * dismissed.
     */
    private val createGptAutobiographyListener =
        ConnectListener { data ->
            dismissProgressView()
            data.handler(baseActivity, {
                if (data.rtnData is CreateGptAutobiographyResponse) {
                    val resp = data.rtnData as CreateGptAutobiographyResponse
                    if (resp.status == 1) {
                        gotoNextPage(AiAutobiographyGeneratingFragment())
                    }
                }
            })
        }

    /**
     * Asks for the existing AI autobiographies of this resume. The request is made only when the
     * stored user data has an access token.
     */
    private fun callGptAutobiographyListApi() {
        showProgressView()
        lifecycleScope.launch {
            UserPreference.getUserData()?.accessToken?.let {
                apiRepository.getGptAutobiographyListV5(
                    it,
                    resumeGuid ?: ""
                ) { data ->
                    dismissProgressView()
                    data.handler(
                        baseActivity,
                        {
                            if (data.rtnData is GptAutobiographyResponseV5) {
                                val response = data.rtnData as GptAutobiographyResponseV5
                                // A non-empty list opens the list page if any entry has a status
                                // other than 0, and the generating page if every entry is 0. For
                                // example, statuses [0, 2] open the list and [0, 0] open the
                                // generating page. A null or empty list starts a new generation
                                // instead.
                                if (!response.result.isNullOrEmpty()) {
                                    // result is non-null here, so any() returns a plain Boolean
                                    // and the != false check equals it.
                                    if (response.result?.any { it.status != 0 } != false) {
                                        gotoNextPage(
                                            AiAutobiographyListFragment.newInstance(
                                                response.convertToAiAutobiographyListData()
                                            ),
                                            null,
                                            true
                                        )
                                    } else {
                                        gotoNextPage(AiAutobiographyGeneratingFragment())
                                    }
                                } else {
                                    callCreateGptAutobiographyApi(createGptAutobiographyListener)
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Takes the listener so the caller keeps the reply handling. The progress view shown here is
     * dismissed by that listener.
     */
    private fun callCreateGptAutobiographyApi(connectListener: ConnectListener) {
        showProgressView()
        lifecycleScope.launch {
            UserPreference.getUserData()?.accessToken?.let {
                apiRepository.createGptAutobiographyV5(it, resumeGuid.orEmpty(), connectListener)
            }
        }
    }

    /**
     * Attached in onResume and removed in onPause. Any change enables save, and each change
     * recounts the text, updates the counter and resets the length filter by the same rules as
     * initAutobiographyData.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            setSaveButtonEnabled(true)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val inputStr = s.toString()
            val newStart = countWords(inputStr)
            // An all-space text gives -1 from countWords, and the counter shows 0 instead.
            val shownCount = if (newStart < 0) 0 else newStart
            setSaveButtonEnabled(true)
            setAutobiographyWordCount(shownCount)
            if (newStart >= AUTOBIOGRAPHY_MAX_COUNT) {
                // Capping at the current length still allows deleting characters but not adding
                // them.
                editContent?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(inputStr.length))
            } else {
                val length = editContent?.text?.length ?: 0
                if (length >= AUTOBIOGRAPHY_MAX_COUNT) {
                    val sub = length - newStart
                    editContent?.filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(sub + AUTOBIOGRAPHY_MAX_COUNT))
                } else {
                    editContent?.filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(AUTOBIOGRAPHY_MAX_COUNT))
                }
            }
        }

        override fun afterTextChanged(s: Editable) {
        }
    }


    /**
     * Detects the soft keyboard from changes in the window's visible height, because
     * SOFT_INPUT_ADJUST_PAN set in onResume does not resize the layout. A drop of more than 200 px
     * counts as the keyboard showing and a rise of more than 200 px as it hiding. Smaller changes
     * are ignored and keep the old baseline. Example: a baseline of 2000 and a new height of 1200
     * is a drop of 800, so the main layout becomes 1200 px tall and the counter and AI area are
     * hidden.
     */
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        rootView?.getWindowVisibleDisplayFrame(r)
        val visibleHeight = r.height()
        println("" + visibleHeight)
        if (rootViewVisibleHeight == 0) {
            rootViewVisibleHeight = visibleHeight
            return@OnGlobalLayoutListener
        }

        //沒有變化，繼續等待
        if (rootViewVisibleHeight == visibleHeight) {
            return@OnGlobalLayoutListener
        }

        //鍵盤彈出來了
        if (rootViewVisibleHeight - visibleHeight > 200) {
            rootViewVisibleHeight = visibleHeight
            // Full width and as tall as the visible height. The RelativeLayout params are
            // converted to FrameLayout params for the main layout.
            val relativeParams = FrameLayout.LayoutParams(
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, rootViewVisibleHeight
                )
            )
            mMainLayout?.layoutParams = relativeParams
            onSoftKeyboardShow()
            return@OnGlobalLayoutListener
        }

        //鍵盤收起了
        if (visibleHeight - rootViewVisibleHeight > 200) {
            rootViewVisibleHeight = visibleHeight
            val relativeParams = FrameLayout.LayoutParams(
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, rootViewVisibleHeight
                )
            )
            mMainLayout?.layoutParams = relativeParams
            onSoftKeyboardHide()
        }
    }

    /**
     * Mirrors initView: the AI area comes back only for the Chinese version, and the counter
     * always comes back.
     */
    private fun onSoftKeyboardHide() {
        try {
            if (language == CHINESE) {
                magicLayout?.visibility = View.VISIBLE
            }
            contentCount?.visibility = View.VISIBLE
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Called when the visible height drops by more than 200 px.
     */
    private fun onSoftKeyboardShow() {
        contentCount?.visibility = View.GONE
        magicLayout?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Pan mode keeps the window size fixed, so the layout listener sees the keyboard only as a
        // change in the visible frame.
        baseActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Listeners are added here and removed in onPause, so each resume registers them once.
        editContent?.addTextChangedListener(textWatcher)
        rootView = baseActivity.window.decorView
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    /**
     * Only a 200 reply to the autobiography send action that carries a ResumeStatusResult is
     * handled; the progress view is dismissed for any reply. A false status shows the message and
     * keeps save enabled. On success, save is disabled first, which clears the unsaved-changes
     * flag; then the message is shown, the listener gets the saved object and gotoBack is called.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        if (data != null && data.tag == ApiAction.API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY && data.rtnCode == 200 && data.rtnData != null) {
            val resultObj = data.rtnData as? ResumeStatusResult
            if (resultObj != null) {
                if (!resultObj.isStatus) {
                    showErrDialog(resultObj.message)
                    return
                }
                setSaveButtonEnabled(false)
                showBaseSnackBar(resultObj.message)
                autobiograplyCallback?.autobiograplyCallback(data, autobiography)
                gotoBack()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // The keyboard is hidden and the layout listener removed only while the observer is
            // alive, because removing a listener from a dead ViewTreeObserver throws.
            if (rootView?.viewTreeObserver?.isAlive == true) {
                Utils.hideKeyboard(
                    baseActivity
                )
                rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        editContent?.removeTextChangedListener(textWatcher)
    }


    /**
     * The clickable flag is both the button's enabled state and the unsaved-changes flag, and the
     * color shows which state applies.
     */
    private fun setSaveButtonEnabled(enabled: Boolean) {
        if (enabled) {
            save?.isClickable = true
            save?.setTextColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.button_color
                )
            )
        } else {
            save?.isClickable = false
            save?.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
        }
    }

    /**
     * Fills the counter string with the current count and the 8000 limit.
     */
    private fun setAutobiographyWordCount(currentCount: Int) {
        contentCount?.text = getString(
            R.string.autobiography_word_count,
            currentCount,
            AUTOBIOGRAPHY_MAX_COUNT
        )
    }

    /**
     * Counts the characters that are not ASCII spaces or no-break spaces; it does not count words.
     * "ab c" gives 4 - 1 = 3 and an empty string gives 0. A text of only spaces gives -1, so
     * callers can tell it apart from empty. Any exception leaves the result at 0.
     */
    private fun countWords(src: String): Int {
        var result = 0
        try {
            val totalLength = src.length
            val spaceLength = appearNumber(src, " ") + appearNumber(src, "\u00a0")
            result = if (totalLength == spaceLength && totalLength != 0) {
                -1
            } else {
                totalLength - spaceLength
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Counts the non-overlapping regex matches of findText. Both callers pass a single space
     * character, which matches literally.
     */
    private fun appearNumber(srcText: String, findText: String): Int {
        var count = 0
        val p: Pattern = Pattern.compile(findText)
        val m: Matcher = p.matcher(srcText)
        while (m.find()) {
            count++
        }
        return count
    }

    /**
     * Writes the box text into the field for the current language, logs the matching analytics
     * event and sends the whole autobiography object. The reply comes back through onResult
     * because this fragment is passed as the listener.
     */
    private fun saveAutobiographyData() {
        val atContent = editContent?.text.toString()
        if (language == CHINESE) {
            this.autobiography.autobiography = atContent
            FirebaseAnalyticsManager.sendEvent(
                getString(R.string.event_my_resume_chinese_save), CatchLogEvent.CLICK
            )
        }

        if (language == ENGLISH) {
            this.autobiography.autobiographyENG = atContent
            FirebaseAnalyticsManager.sendEvent(
                getString(R.string.event_my_resume_foreign_language_save), CatchLogEvent.CLICK
            )
        }

        showProgressView()
        ApiManager.getInstance().sendResumeAutobiographyData(
            ApiAction.API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY, this.autobiography,
            resumeGuid, userData, this
        )
    }

    private fun setFragmentResultListener() {
        // A template page returns its text under USE_TEMPLATE, and that text replaces the box
        // content. Save is enabled directly because the text watcher may not be attached when the
        // result arrives.
        setFragmentResultListener(EDIT_AUTOBIOGRAPHY_FRAGMENT_REQUEST_KEY) { _, bundle ->
            if (bundle.containsKey(USE_TEMPLATE)) {
                content = bundle.getString(USE_TEMPLATE, "")
                initAutobiographyData()
                setSaveButtonEnabled(true)
            }
        }
        // Both branches store whether the box is empty under is_autobiography_empty before moving
        // on: to the template page, or to the AI list check.
        setFragmentResultListener(
            "autobiography_bottom_sheet_dialog_request_key"
        ) { _, bundle ->
            if (bundle.containsKey("click_id")) {
                when (bundle.getString("click_id")) {
                    "style_template" -> {
                        FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_my_resume_autobiography_try),
                            CatchLogEvent.CLICK
                        )
                        DataManager.getInstance(baseActivity).setData(
                            "is_autobiography_empty",
                            editContent?.text.toString().isEmpty()
                        )

                        /* 進入風格模板 */
                        gotoNextPage(
                            AutobiographyTemplateFragment.newInstance(),
                            null,
                            true
                        )
                    }

                    "ai_customization" -> {
                        DataManager.getInstance(baseActivity).setData(
                            "is_autobiography_empty",
                            editContent?.text.toString().isEmpty()
                        )

                        /* 檢查是否有 AI 自傳客製資料 */
                        callGptAutobiographyListApi()
                    }
                }

            }
        }
    }

    /**
     * Shown on back when there are unsaved edits. The callback given with the return-to-save text
     * does nothing, so the user stays here; the trailing lambda given with the confirm-exit text
     * calls gotoBack without saving.
     */
    private fun showChangesHaveNotBeenSavedDialog() {
        showCustomDialog(
            getTranslatedText(R.string.resume_autobiographySecretary),
            getTranslatedText(R.string.resume_unsavedChanges),
            getTranslatedText(R.string.resume_returnToSave),
            object : CustomDialogCallBack {
                override fun dataCallBack() {
                }

                override fun dataCallBack(editstr: String) {}
            },
            getTranslatedText(R.string.resume_confirmExit)
        ) { gotoBack() }
    }

    /**
     * 表示撰寫履歷自傳秘書的按鈕事件
     */
    private fun showAutobiographySecretaryDialog() {
        // Each item carries an id, a title, a tip and an icon. The ids are the click_id values
        // handled in setFragmentResultListener.
        val items = mutableListOf<AutobiographySecretaryItemData>().apply {
            add(
                AutobiographySecretaryItemData(
                    "style_template",
                    getTranslatedText(R.string.resume_applyStyleTemplate),
                    getTranslatedText(R.string.resume_recommendedTempleteTips),
                    R.drawable.style_template
                )
            )
            add(
                AutobiographySecretaryItemData(
                    "ai_customization",
                    getTranslatedText(R.string.resume_aiCustomization),
                    getTranslatedText(R.string.resume_generationTime),
                    R.drawable.ai_customization
                )
            )
        }

        /* 顯示履歷自傳秘書的 Dialog */
        AutobiographyBottomSheetDialogFragment.newInstance(
            getTranslatedText(R.string.resume_autobiographySecretary),
            items
        ).show(baseActivity.supportFragmentManager, "")
    }

    companion object {
        /**
         * Public so that another fragment can send a result to this one. A bundle holding
         * USE_TEMPLATE loads its string as the content.
         */
        const val EDIT_AUTOBIOGRAPHY_FRAGMENT_REQUEST_KEY =
            "edit_autobiography_fragment_request_key"
        const val USE_TEMPLATE = "use_template"

        /**
         * Compared with the languages value passed to setData.
         */
        private const val CHINESE = 1
        private const val ENGLISH = 2


        /**
         * Limits on the non-space character count from countWords; both ends are inclusive when
         * saving.
         */
        private const val AUTOBIOGRAPHY_MAX_COUNT = 8000
        private const val AUTOBIOGRAPHY_MIN_COUNT = 10
    }
}
