/*
 * Shows a feedback form whose visible fields, upload prompt and help link depend on the
 * FeedbackType in the FeedBackData handed to setData before the view is built. Text watchers
 * re-run changeTextCheck, which requires every visible field to be filled, to recolour the submit
 * button. Focus changes re-run checkAll, which enforces format rules and paints error states. A
 * file reaches the form either through the DataManager key UPLOAD_FILE_DATA, read in onResume, or
 * through the ID-photo chooser, and FileHelper checks it before it is shown in a preview row.
 * Submitting uploads the file first and sends the suggestion from onResult once the upload
 * succeeds; with no file, the suggestion is sent directly.
 */
package dorvovia.app1111.view.Others

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.FeedBackUploadData
import com.lorderel.api.data.JobData.FeedbackResultData
import com.lorderel.api.data.JobData.FileData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.DataEnum.FeedbackFileStatus
import dorvovia.app1111.DataEnum.FeedbackType
import dorvovia.app1111.DataEnum.FileConstraint
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.helper.FileHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.CustomDatePicker
import dorvovia.app1111.view.CustomView.CustomResumeEditText
import dorvovia.app1111.view.Others.FeedBackDialog.FeedbackAlertDialog
import dorvovia.app1111.view.newResume.ResumeBaseFragment

import java.util.Locale

/**
 * The class and many of its methods are open, so subclasses can replace the layout, validation and
 * submit steps.
 */
open class FeedbackFragment : ResumeBaseFragment() {

    protected override val edgeToEdgeType: EdgeToEdgeType
        get() = EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME

    /**
     * Must be set through setData before onCreateView runs. onCreateView dereferences it with !!,
     * and any exception there ends in Utils.reStartAPP.
     */
    var feedBackData: FeedBackData? = null
    var contentView: View? = null
    var contentErrText: TextView? = null
    var tvContent: TextView? = null
    //姓名
    var mEditName: CustomResumeEditText? = null
    // mail
    var mEditEmail: CustomResumeEditText? = null
    //電話
    var mEditPhone: CustomResumeEditText? = null
    //身分證、護照號碼
    var mEditID: CustomResumeEditText? = null

    //生日
    var mEditBirthday: CustomResumeEditText? = null

    //公司名稱
    var mEditCompanyName: CustomResumeEditText? = null

    //工作名稱
    var mEditJobName: CustomResumeEditText? = null

    //時間
    var mEditTime: CustomResumeEditText? = null

    //年級
    var mEditGrade: CustomResumeEditText? = null

    //科系
    var mEditDepartment: CustomResumeEditText? = null

    //留言
    var mEditContent: EditText? = null
    /**
     * Length of the message text, refreshed after every edit of mEditContent and shown in
     * mTxtCount.
     */
    var count = 0
    var mTxtCount: TextView? = null
    var mUploadLayout: LinearLayout? = null
    var uploadName: TextView? = null
    var mBtnSubmit: Button? = null

    var mDataLayout: RelativeLayout? = null
    /**
     * File currently attached to the form. When it is null, setSendFeedBackSuccess skips the
     * upload and sends the suggestion alone.
     */
    var mChooseFileData: FileData? = null
    /**
     * Name used as the upload file name. showSelectedFile sets it, and an upload only happens
     * while both it and mExtension are non-empty.
     */
    var mFileName: String? = null
    /**
     * Extension read from the chosen file's name through Utils.getFileExtension. It selects the
     * preview icon and is passed to the upload call.
     */
    var mExtension: String? = null
    var mDatamanager: DataManager? = null
    var mDataimage: ImageView? = null
    var mDataText: TextView? = null
    /**
     * setEditTextHide sets this to true for FORGET_PASSWORD and CHANGE_NAME_GENDER_BIRTHDAY. It
     * switches the upload row to the ID-photo flow (reminder dialog, permission request,
     * GetContent chooser) instead of the generic Utils chooser, and it also changes the upload
     * label and notice.
     */
    var upDateID = false
    var mEnterTheme: LinearLayout? = null
    val mThemeLayout: LinearLayout? = null
    var dialog: FeedbackAlertDialog? = null

    /**
     * One watcher instance is shared by every form field through textChangeListener. Each
     * keystroke recomputes whether all visible required fields are filled and recolours the submit
     * button to match.
     */
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            setSendButton(changeTextCheck())
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Runs checkAll on both focus gain and focus loss, so format errors appear as the user moves
     * between name, email, phone and message. The Boolean result is ignored here.
     */
    val focusChangeListener = View.OnFocusChangeListener { _: View?, _: Boolean -> checkAll() }
    /**
     * All three launchers are registered in onViewCreated and must exist before any click can
     * reach them.
     */
    private var permissionsCaller: ActivityResultLauncher<String>? = null
    /**
     * Permission request for the ID-photo flow. When it is granted, it opens
     * idPhotoChooserLauncher.
     */
    private var idPhotoPermissionLauncher: ActivityResultLauncher<String>? = null
    private var idPhotoChooserLauncher: ActivityResultLauncher<String>? = null

    /**
     * Dispatches by view id among the help link, the upload row and the submit button.
     */
    val onClickListener =
        View.OnClickListener { view: View ->
            if (view.id == R.id.watch_qa) {
                openQa(feedBackData?.type)
            } else if (view.id == R.id.layout_upload) {
                // The reminder text depends on the type. Only the two ID-photo types have their
                // own message; any other type falls back to an empty string.
                if (upDateID) {
                    val msg: String
                    msg =
                        if (feedBackData?.type == FeedbackType.FORGET_PASSWORD) baseActivity.getString(R.string.upload_ID_photo_remind)
                        else if (feedBackData?.type == FeedbackType.CHANGE_NAME_GENDER_BIRTHDAY) baseActivity.getString(
                            R.string.upload_ID_photo_remind_file
                        )
                        else ""
                    // The left button asks for image-read permission, which then leads to the
                    // ID-photo chooser. The cancel button only closes the dialog.
                    showCustomDialog(baseActivity.getString(R.string.remind_title), msg, baseActivity.getString(R.string.selectphoto),
                        onLeftButton = {
                            requestMediaImagePermissions(idPhotoPermissionLauncher)
                        },
                        baseActivity.getString(R.string.btn_cancel)
                    ) { }
                } else {
                    // Generic chooser for types that need no ID photo. This fragment reads a
                    // selected file only from UPLOAD_FILE_DATA, in onResume.
                    Utils.getUtils(baseActivity)
                        .openFileChooser(baseActivity)
                }
            } else if (view.id == R.id.btn_confirm) {
                // checkAll runs first and paints any format errors. Because of &&, changeTextCheck
                // runs only when checkAll passes. Both checks must pass before the analytics event
                // fires and the submit begins.
                if (checkAll() && changeTextCheck()) {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_feedback_sent),CatchLogEvent.CLICK)
                    setSendFeedBackSuccess()
                }
            }
        }

    /**
     * Call this before the fragment's view is created, because onCreateView reads the type, title
     * and info texts from this data.
     */
    fun setData(mfeedBackData: FeedBackData) {
        feedBackData = mfeedBackData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatamanager = DataManager.getInstance(baseActivity)
        // Clears any file left under the shared key by an earlier screen, so onResume does not
        // attach it to this form.
        mDatamanager!!.removeData(DataManagerKey.UPLOAD_FILE_DATA)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        var view: View = inflater.inflate(R.layout.feed_fragment, container, false)
        // Any exception during view setup, such as missing feedBackData, is printed and the app is
        // restarted instead of showing a half-built form.
        try {
            // The inflated view is replaced by whatever setTitleBar returns, and every later
            // lookup runs against that returned view.
            view = setTitleBar(view, container, inflater)
            val title = view.findViewById<TextView>(R.id.title)
            val info_layout = view.findViewById<LinearLayout>(R.id.info_layout)
            val info_text_1 = view.findViewById<TextView>(R.id.info_text_1)
            val info_text_2 = view.findViewById<TextView>(R.id.info_text_2)
            // The value 2 is LinearLayout.SHOW_DIVIDER_MIDDLE. With the transparent divider
            // drawable set below, it only spaces the info texts apart.
            info_layout.showDividers = 2
            info_layout.dividerDrawable =
                Utils.createHorizontalDividerDrawable(
                    Utils.dpToPx(15),
                    ContextCompat.getColor(baseActivity, R.color.transparent)
                )
            title.text = feedBackData!!.des
            // Info lines with null or empty text are set to GONE so they take no space.
            if (feedBackData?.content1 == null || feedBackData?.content1!!.isEmpty()) {
                info_text_1.visibility = View.GONE
            } else {
                info_text_1.text = feedBackData?.content1
            }
            if(feedBackData?.content2 == null || feedBackData?.content2!!.isEmpty()) {
                info_text_2.visibility = View.GONE
            } else {
                info_text_2.text = feedBackData?.content2
            }

            view.findViewById<TextView>(R.id.watch_qa).setOnClickListener(onClickListener)
            mEditName = view.findViewById<CustomResumeEditText>(R.id.name_edittext)
            mEditEmail = view.findViewById<CustomResumeEditText>(R.id.email_edittext)
            mEditPhone = view.findViewById<CustomResumeEditText>(R.id.phone_edittext)
            mEditID = view.findViewById<CustomResumeEditText>(R.id.id_number_edittext)
            mEditBirthday = view.findViewById<CustomResumeEditText>(R.id.birthday_edittext)
            mEditCompanyName = view.findViewById<CustomResumeEditText>(R.id.company_name_edittext)
            mEditJobName = view.findViewById<CustomResumeEditText>(R.id.job_name_edittext)
            mEditTime = view.findViewById<CustomResumeEditText>(R.id.time_edittext)
            mEditGrade = view.findViewById<CustomResumeEditText>(R.id.grade_edittext)
            mEditDepartment = view.findViewById<CustomResumeEditText>(R.id.department_edittext)

            // Titles go through Html.fromHtml, so the string resources may carry markup in compact
            // mode.
            mEditName?.getTitle()?.text = Html.fromHtml(baseActivity.getString(R.string.name_need_write), FROM_HTML_MODE_COMPACT)
            mEditName?.setEditHint(baseActivity.getString(R.string.please_enter))
            mEditName?.setMaxCount(50)

            mEditEmail?.setmEditText(2)
            mEditEmail?.getTitle()?.text = Html.fromHtml(baseActivity.getString(R.string.mail), FROM_HTML_MODE_COMPACT)
            mEditEmail?.setEditHint(baseActivity.getString(R.string.please_enter))
            mEditEmail?.setMaxCount(100)

            mEditPhone?.getTitle()?.text = Html.fromHtml(baseActivity.getString(R.string.phone_num), FROM_HTML_MODE_COMPACT)
            mEditPhone?.setEditHint(baseActivity.getString(R.string.please_enter))
            // Numeric keyboard only. checkPhone later also requires at least 7 characters.
            mEditPhone?.editText?.inputType = InputType.TYPE_CLASS_NUMBER
            mEditPhone?.setMaxCount(30)

            mEditID?.setmEditText(1)
            mEditID?.getTitle()?.text = Html.fromHtml(baseActivity.getString(R.string.id_num), FROM_HTML_MODE_COMPACT)
            mEditID?.setEditHint(baseActivity.getString(R.string.only_for_search_data))
            mEditID?.setMaxCount(50)

            //生日
            mEditBirthday?.getTitle()?.text = Html.fromHtml(baseActivity.getString(R.string.birthday_date), FROM_HTML_MODE_COMPACT)
            mEditBirthday?.itemText?.setHint(baseActivity.getString(R.string.please_enter))
            mEditBirthday?.isTextView()
            mEditBirthday?.setOnClickListener {
                // The picker is seeded with the current birthday text. Type 0 tells
                // setDateBottomSheet to write the chosen date back into the birthday field.
                val datePicker = getDatePicker(mEditBirthday?.itemText?.text.toString(), DATE_BIRTHDAY)
                setDateBottomSheet(datePicker, 0)
            }

            mEditCompanyName?.getTitle()?.text = Html.fromHtml(baseActivity.getString(R.string.company_name_write), FROM_HTML_MODE_COMPACT)
            mEditCompanyName?.setEditHint(baseActivity.getString(R.string.please_enter))
            mEditCompanyName?.setMaxCount(30)

            //輸入工作名稱
            mEditJobName?.getTitle()?.text = Html.fromHtml(baseActivity.getString(R.string.job_name_write), FROM_HTML_MODE_COMPACT)
            mEditJobName?.setEditHint(baseActivity.getString(R.string.please_enter))
            mEditJobName?.setMaxCount(30)

            //時間
            mEditTime?.getTitle()?.text = Html.fromHtml(baseActivity.getString(R.string.time_write), FROM_HTML_MODE_COMPACT)
            mEditTime?.itemText?.setHint(baseActivity.getString(R.string.please_choose))
            mEditTime?.isTextView()
            mEditTime?.setOnClickListener {
                val datePicker = getDatePicker(mEditBirthday?.itemText?.text.toString(), DATE_BIRTHDAY)
                // Type 2 makes the sheet's check button move from the date wheel to the time wheel
                // before it fills mEditTime.
                setDateBottomSheet(datePicker, 2)
            }

            //目前就讀學校年級
            mEditGrade?.getTitle()?.text = Html.fromHtml(baseActivity.getString(R.string.grade_up), FROM_HTML_MODE_COMPACT)
            mEditGrade?.setEditHint(baseActivity.getString(R.string.please_enter_school))
            mEditGrade?.setMaxCount(30)

            //科系
            mEditDepartment?.getTitle()?.text = ""
            mEditDepartment?.setEditHint(baseActivity.getString(R.string.please_enter_major))
            mEditDepartment?.setMaxCount(30)

            // Prefills from the logged-in user. This happens before textChangeListener attaches
            // the shared watcher, so these setText calls do not recolour the button.
            val data = userData
            if(data != null) {
                mEditName?.editText?.setText(data.name)
                mEditEmail?.editText?.setText(data.getEmail())
                mEditPhone?.editText?.setText(data.getMobilePhone())
                mEditID?.editText?.setText(userId)
            }
            contentView = view.findViewById(R.id.content_view)
            contentErrText = view.findViewById(R.id.content_err_text)
            tvContent = view.findViewById(R.id.tv_content)
            tvContent?.setText(Html.fromHtml(baseActivity.getString(R.string.content_needwrite), FROM_HTML_MODE_COMPACT))
            mEditContent = view.findViewById<View>(R.id.edit_content) as EditText
            // The message field uses its own watcher, which recolours the button and updates the
            // counter. afterTextChanged relies on mTxtCount, which is assigned a few lines below;
            // this works because the callback only fires on later edits.
            mEditContent!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    setSendButton(changeTextCheck())
                }

                override fun afterTextChanged(editable: Editable) {
                    count = mEditContent!!.text.length
                    mTxtCount!!.text = count.toString()
                }
            })
            mTxtCount = view.findViewById<View>(R.id.txt_count) as TextView
            mUploadLayout = view.findViewById<LinearLayout>(R.id.layout_upload)
            mUploadLayout?.setOnClickListener(onClickListener)
            uploadName = view.findViewById<TextView>(R.id.upload_name)
            val txtNotice = view.findViewById<TextView>(R.id.id_upload_notice)
            // The device model, OS release and formatted app version are shown here and sent again
            // in sendSuggest, so both places must use the same values.
            view.findViewById<TextView>(R.id.txt_device_model).text = Build.MODEL
            view.findViewById<TextView>(R.id.txt_device_version).text = Build.VERSION.RELEASE
            view.findViewById<TextView>(R.id.txt_app_version).text =
                String.format(getString(R.string.job_version), "5.9.22.2", 786)
            mBtnSubmit = view.findViewById<View>(R.id.btn_confirm) as Button
            mBtnSubmit!!.setOnClickListener(onClickListener)
            mDataLayout = view.findViewById<RelativeLayout>(R.id.feed_back_data_layout)
            val delBtn = view.findViewById<ImageView>(R.id.feed_back_del_data)
            mDataimage = view.findViewById<ImageView>(R.id.feed_back_data_img)
            mDataText = view.findViewById<TextView>(R.id.feed_back_data_text)
            val iDPhotoExmple = view.findViewById<LinearLayout>(R.id.id_exmple_layout)
            // Removes the attached file and brings the upload row back.
            delBtn.setOnClickListener { selectDataDelete() }
            // Must run before the upload label and notice below, because it is what sets upDateID.
            setEditTextHide(feedBackData?.type)
            textChangeListener()
            textFocusListener()
            uploadName?.text =
                if (upDateID) baseActivity.getString(R.string.upload_ID_photo) else baseActivity.getString(R.string.upload_quest)
            if (upDateID) {
                txtNotice.text = Html.fromHtml(baseActivity.getString(R.string.upload_info), FROM_HTML_MODE_COMPACT)
                txtNotice.visibility = View.VISIBLE
                iDPhotoExmple.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Utils.reStartAPP(baseActivity)
        }
        return view
    }

    /**
     * 改變sendButton顏色
     */
    open fun setSendButton(isCheck: Boolean) {
        mBtnSubmit!!.background = ContextCompat.getDrawable(
            baseActivity,
            if (isCheck) R.drawable.btn_gradient else R.drawable.background_normal_button
        )
        if (isCheck) {
            mBtnSubmit!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.only_white))
        } else {
            mBtnSubmit!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
        }
    }

    /**
     * setTitle runs on every resume, so the title is restored after returning from the help page
     * or a chooser.
     */
    override fun onResume() {
        super.onResume()
        setTitle(baseActivity.getString(R.string.feedback))
        try {
            // pick up a file handed over through the data manager
            if (mDatamanager!!.getData(DataManagerKey.UPLOAD_FILE_DATA) != null) {
                // The key is removed right after reading, so the same file is not processed again
                // on the next resume. completeToChooseFile then validates the file.
                mChooseFileData = mDatamanager!!.getData(DataManagerKey.UPLOAD_FILE_DATA) as FileData
                mDatamanager!!.removeData(DataManagerKey.UPLOAD_FILE_DATA)
                completeToChooseFile(mChooseFileData)
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Clears any file still pending under the shared key, so it does not carry over to the next
     * feedback screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDatamanager!!.removeData(DataManagerKey.UPLOAD_FILE_DATA)
        Utils.dismissSnackBar()
    }

    override fun onPause() {
        super.onPause()
        Utils.dismissSnackBar()
    }

    /**
     * Handles a two-step chain: after the upload succeeds, sendSuggest fires a second request
     * tagged SUGGEST_REPLY. Only a 200 code with non-null data enters the success branch. A
     * successful reply shows a success snackbar and navigates back; any other status shows an
     * error snackbar.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        if (data != null && data.getRtnCode() == 200 && data.getRtnData() != null) {
            when (data.getTag()) {
                ApiAction.API_JOB_ACTION_UPLOAD_SERVICE_DATA -> {
                    dismissProgressView()
                    val feedBackUploadData = data.getRtnData() as FeedBackUploadData
                    if (feedBackUploadData.isSuccess()) {
                        // Passes the upload result on, so its file name is included in the
                        // suggestion request.
                        sendSuggest(feedBackUploadData)
                    } else {
                        showBaseSnackBar(
                            baseActivity.resources.getString(R.string.upload_annex_fail),
                            SnackBarType.ERROR
                        )
                    }
                }
                ApiAction.API_JOB_ACTION_SUGGEST_REPLY -> {
                    val result = data.getRtnData() as FeedbackResultData
                    if (result.status) {
                        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_feedback_success), CatchLogEvent.CLICK)
                        showBaseSnackBar(
                            baseActivity.resources.getString(R.string.submit_success),
                            SnackBarType.SUCCESS
                        )
                        gotoBack()
                    } else {
                        showBaseSnackBar(
                            baseActivity.resources.getString(R.string.submit_failure),
                            SnackBarType.ERROR
                        )
                    }
                }
            }
        } else {
            // On failure, only upload requests show a dialog. It uses the server's text when that
            // text is non-empty and a generic message otherwise. A failed SUGGEST_REPLY response
            // shows nothing here.
            if (data?.getTag() != null) {
                if (data.getTag() == ApiAction.API_JOB_ACTION_UPLOAD_SERVICE_DATA) {
                    if (data.rtnDataString != null && data.rtnDataString.length > 0) {
                        showCustomDialog(baseActivity.getString(R.string.title_tip), data.rtnDataString, null)
                    } else {
                        showCustomDialog(
                            baseActivity.getString(R.string.title_tip),
                            baseActivity.getString(R.string.replace_api_no_200),
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps a type to one of three category strings: member, job or app operation. For example,
     * TALKING gives app_operation. A null or unlisted type returns an empty string. sendSuggest
     * sends the result as the circumstance.
     */
    open fun getCircumstance(type: FeedbackType?): String? {
        var des = ""
        when (type) {
            FeedbackType.REGISTER, FeedbackType.LOGIN_LOGOUT, FeedbackType.NEWSLETTER, FeedbackType.FORGET_PASSWORD, FeedbackType.CHANGE_NAME_GENDER_BIRTHDAY, FeedbackType.OTHER_MEMBER -> des =
                baseActivity.getString(R.string.member_related)
            FeedbackType.RESUME_EDIT, FeedbackType.RESUME_OPEN, FeedbackType.UPLOAD_PHOTO_FILE, FeedbackType.OTHER_RESUME, FeedbackType.OTHER_JOB, FeedbackType.COMPANY_CONTACT, FeedbackType.MATCHING_REPORT, FeedbackType.JOB_APPLY_SALARY -> des =
                baseActivity.getString(R.string.job_related)
            FeedbackType.APP_OPERATION, FeedbackType.FUNCTION, FeedbackType.LOCATION, FeedbackType.CERTIFICATE, FeedbackType.TALKING -> des =
                baseActivity.getString(R.string.app_operation)
            else -> {}
        }
        return des
    }

    /**
     * Each type opens a fixed help page in WebViewFragment, and several types share a page. A null
     * or unlisted type still opens the WebView, but with an empty link.
     */
    private fun openQa(type: FeedbackType?) {
        var qaLink = ""
        when (type) {

            FeedbackType.REGISTER -> qaLink = "https://www.jobbank.example/QA/faq_answer?aq=12&qno=433"
            FeedbackType.LOGIN_LOGOUT -> qaLink = "https://www.jobbank.example/QA/faq_menu?aq=12"
            FeedbackType.NEWSLETTER -> qaLink = "https://www.jobbank.example/QA/faq_answer?aq=13&qno=667"
            FeedbackType.RESUME_EDIT, FeedbackType.RESUME_OPEN, FeedbackType.OTHER_RESUME -> qaLink = "https://www.jobbank.example/QA/faq_menu?aq=14"
            FeedbackType.UPLOAD_PHOTO_FILE -> qaLink = "https://www.jobbank.example/QA/faq_answer?aq=14&qno=456"
            FeedbackType.OTHER_JOB -> qaLink = "https://www.jobbank.example/QA/faq_menu?aq=17"
            FeedbackType.APP_OPERATION -> qaLink = "https://www.jobbank.example/QA/faq_answer?aq=14&qno=461"
            FeedbackType.FORGET_PASSWORD -> qaLink = "https://www.jobbank.example/QA/faq_answer?aq=12&qno=443"
            FeedbackType.CHANGE_NAME_GENDER_BIRTHDAY -> qaLink = "https://www.jobbank.example/QA/faq_answer?aq=13&qno=436"
            FeedbackType.OTHER_MEMBER -> qaLink = "https://www.jobbank.example/QA/faq_menu?aq=13"
            FeedbackType.FUNCTION, FeedbackType.LOCATION, FeedbackType.CERTIFICATE, FeedbackType.TALKING -> qaLink = "https://www.jobbank.example/QA/Index"
            FeedbackType.MATCHING_REPORT -> qaLink = "https://www.jobbank.example/QA/faq_answer?aq=15&qno=468"
            FeedbackType.JOB_APPLY_SALARY -> qaLink = "https://www.jobbank.example/QA/faq_menu?aq=15"
            FeedbackType.COMPANY_CONTACT -> qaLink = "https://www.jobbank.example/QA/faq_answer?aq=14&qno=459"
            else -> {}
        }
        gotoNextPage(WebViewFragment.newInstance(qaLink, "", false), null, true)
    }

    /**
     * From API 33, image access is requested with READ_MEDIA_IMAGES. Older versions use
     * READ_EXTERNAL_STORAGE.
     */
    private fun requestMediaImagePermissions(permissionsCaller: ActivityResultLauncher<String>?) {
        if (Build.VERSION.SDK_INT >= 33) {
            permissionsCaller?.launch(android.Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissionsCaller?.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * A null uri means the user cancelled, and nothing happens. Missing metadata shows the generic
     * error dialog. Both format and size failures show the same reselect dialog, unlike
     * completeToChooseFile. An accepted file is shown under a fixed resource name with its
     * extension appended.
     */
    private val onIdPhotoSelected =
        ActivityResultCallback { uri: Uri? ->
            if (uri == null) {
                return@ActivityResultCallback
            }

            val fileData = Utils.dumpMetaData(baseActivity, uri) ?: run {
                showFileErrorDialog()
                return@ActivityResultCallback
            }

            when (val status = FileHelper.checkFile(fileData, FileConstraint.DefaultFileConstraint())) {
                is FeedbackFileStatus.FormatNotAllowed -> showReselectFileDialog()
                is FeedbackFileStatus.SizeTooLarge -> showReselectFileDialog()
                FeedbackFileStatus.Available -> showSelectedFile(
                    fileData,
                    getString(R.string.upload_id_photo_file_name)
                )
            }
        }

    /**
     * Permission request for the generic chooser. If granted, it opens Utils' file chooser; if
     * denied, it shows a permission snackbar on this fragment's view.
     */
    private fun registerResultPermission(): ActivityResultLauncher<String> {
        val result =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isResult: Boolean ->
                if (isResult) {
                    Utils.getUtils(baseActivity)
                        .openFileChooser(baseActivity)
                } else {
                    Utils.showPermissionSnackBar(
                        requireView(),
                        R.string.permission_image_request_permission,
                        -1,
                        0,
                        null
                    )
                }
            }
        return result
    }

    private fun registerIdPhotoPermission(): ActivityResultLauncher<String> {
        return registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                idPhotoChooserLauncher?.launch("*/*")
            } else {
                Utils.showPermissionSnackBar(
                    requireView(),
                    R.string.permission_image_request_permission,
                    -1,
                    0,
                    null
                )
            }
        }
    }

    /**
     * GetContent returns a single content Uri, or null when the user backs out.
     */
    private fun registerFileChooser(callback: ActivityResultCallback<Uri?>): ActivityResultLauncher<String> {
        return registerForActivityResult(ActivityResultContracts.GetContent(), callback)
    }

    /**
     * AndroidX requires registerForActivityResult to be called before the fragment reaches
     * STARTED, and onViewCreated meets that requirement.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        permissionsCaller = registerResultPermission()
        idPhotoPermissionLauncher = registerIdPhotoPermission()
        idPhotoChooserLauncher = registerFileChooser(onIdPhotoSelected)
    }

    /**
     * Non-cancelable single-button dialog, shown when a file's metadata cannot be read or no file
     * data arrived.
     */
    private fun showFileErrorDialog() {
        val title = baseActivity.getString(R.string.system_title)
        val message = baseActivity.getString(R.string.error_other)
        val confirm = baseActivity.getString(R.string.btn_ok)
        PromptMessageDialog.newInstanceWithDefaultStyle(
            context = requireContext(),
            title = title,
            message = message,
            confirmText = confirm,
            isSingleButton = true,
            isCancelable = false
        ).show(childFragmentManager)
    }

    /**
     * Shown when the generic path rejects a file's format.
     */
    private fun showFileFormatNotSupportDialog() {
        val title = baseActivity.getString(R.string.system_title)
        val message = baseActivity.getString(R.string.not_support_file)
        val confirm = baseActivity.getString(R.string.btn_ok)
        PromptMessageDialog.newInstanceWithDefaultStyle(
            context = requireContext(),
            title = title,
            message = message,
            confirmText = confirm,
            isSingleButton = true,
            isCancelable = false
        ).show(childFragmentManager)
    }

    /**
     * The size is formatted to one decimal in the device locale and appended to the over_range
     * text. For example, 12.345 becomes "12.3" followed by " MB)".
     */
    private fun showFileSizeTooLargeDialog(fileSize: Double) {
        val title = baseActivity.getString(R.string.system_title)
        val message1 = baseActivity.getString(R.string.over_range)
        val formattedFileSize = String.format(Locale.getDefault(), "%.1f", fileSize)
        val message = message1 + formattedFileSize + " MB)"
        val confirm = baseActivity.getString(R.string.btn_ok)
        PromptMessageDialog.newInstanceWithDefaultStyle(
            context = requireContext(),
            title = title,
            message = message,
            confirmText = confirm,
            isSingleButton = true,
            isCancelable = false
        ).show(childFragmentManager)
    }

    /**
     * Used by the ID-photo path for both format and size rejections.
     */
    private fun showReselectFileDialog() {
        showCustomDialog(
            baseActivity.resources.getString(R.string.remind_title), baseActivity.resources.getString(
                R.string.re_choose_file),null)
    }

    /**
     * Stores the selection that setSendFeedBackSuccess uses for the upload. With withExt true, a
     * name such as N with extension jpg is shown as "N.jpg". The generic path passes the file's
     * own name, from which the extension was read, so it skips appending.
     */
    private fun showSelectedFile(
        fileData: FileData,
        fileName: String,
        withExt: Boolean = true,
    ) {
        mChooseFileData = fileData
        mExtension = Utils.getFileExtension(fileData.getName(), false)
        mFileName = fileName
        val name =
            StringBuilder(fileName)
        if (withExt) name.append("." + mExtension)
        mDataText?.text = name.toString()
        // Picks the preview icon from the extension.
        checkExtentionImage(mExtension!!)
        // Swaps the upload row for the preview row. selectDataDelete reverses this.
        mDataLayout?.visibility = View.VISIBLE
        mUploadLayout?.visibility = View.GONE
    }

    /**
     * 送出資料及回傳狀態
     */
    fun setDataUpload(fileName: String?, extension: String?) {
        if (!TextUtils.isEmpty(fileName) && mChooseFileData != null) {
            showProgressView()
            ApiManager.getInstance().addServiceFeedBackData(
                ApiAction.API_JOB_ACTION_UPLOAD_SERVICE_DATA,
                mChooseFileData!!.getUri(),
                mEditName!!.editText!!.text.toString(),
                fileName,
                extension,
                baseActivity,
                this
            )
        }
    }

    /**
     * The selection is cleared first, so a rejected file leaves nothing attached. Format failures
     * also drop the shared key. Size failures report the measured size. An accepted file keeps its
     * own name.
     */
    open fun completeToChooseFile(fileData: FileData?) {
        mChooseFileData = null
        if (fileData == null) {
            showFileErrorDialog()
        } else run {
            when (val status = FileHelper.checkFile(fileData, FileConstraint.DefaultFileConstraint())) {
                is FeedbackFileStatus.FormatNotAllowed -> {
                    mDatamanager?.removeData(DataManagerKey.UPLOAD_FILE_DATA)
                    showFileFormatNotSupportDialog()
                }
                is FeedbackFileStatus.SizeTooLarge -> {
                    showFileSizeTooLargeDialog(status.fileSize)
                }
                FeedbackFileStatus.Available -> {
                    showSelectedFile(fileData, fileData.getName(), withExt = false)
                }
            }
        }
    }

    /**
     * Shows the upload row again and forgets the file, so the next submit sends no attachment.
     */
    fun selectDataDelete() { //圖片刪除
        if (mUploadLayout != null) {
            mUploadLayout!!.visibility = View.VISIBLE
        }
        mDataLayout!!.visibility = View.GONE
        mChooseFileData = null
    }

    /**
     * Only the fields that checkAll validates get the focus listener: name, email, phone and
     * message.
     */
    open fun textFocusListener() {
        mEditName!!.editText?.onFocusChangeListener = focusChangeListener
        mEditEmail!!.editText?.onFocusChangeListener = focusChangeListener
        mEditPhone!!.editText?.onFocusChangeListener = focusChangeListener
        mEditContent!!.onFocusChangeListener = focusChangeListener
    }

    /**
     * Moves focus to the field and asks the input method to show implicitly. It does nothing if
     * the field already has focus.
     */
    open fun checkFocus(editText: EditText) {
        if (!editText.hasFocus()) {
            editText.requestFocus()
            val inputMethodManager =
                baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Hides fields per type. For example, FORGET_PASSWORD hides company, job, time and grade,
     * keeps birthday and ID, and turns on the ID-photo upload. Null and unlisted types keep every
     * field. The final check hides department whenever grade is hidden, so both are shown or
     * hidden together.
     */
    fun setEditTextHide(type: FeedbackType?) {
        when (type) {
            FeedbackType.REGISTER, FeedbackType.LOGIN_LOGOUT, FeedbackType.NEWSLETTER, FeedbackType.RESUME_EDIT, FeedbackType.RESUME_OPEN, FeedbackType.UPLOAD_PHOTO_FILE, FeedbackType.OTHER_RESUME, FeedbackType.OTHER_JOB, FeedbackType.APP_OPERATION -> {
                mEditBirthday?.visibility = View.GONE
                mEditCompanyName!!.visibility = View.GONE
                mEditJobName?.visibility = View.GONE
                mEditTime?.visibility = View.GONE
                mEditGrade?.visibility = View.GONE
            }
            FeedbackType.FORGET_PASSWORD -> {
                mEditCompanyName!!.visibility = View.GONE
                mEditJobName?.visibility = View.GONE
                mEditTime?.visibility = View.GONE
                mEditGrade?.visibility = View.GONE
                upDateID = true
            }
            FeedbackType.CHANGE_NAME_GENDER_BIRTHDAY -> {
                mEditCompanyName!!.visibility = View.GONE
                mEditJobName?.visibility = View.GONE
                mEditTime?.visibility = View.GONE
                upDateID = true
            }
            FeedbackType.OTHER_MEMBER, FeedbackType.FUNCTION, FeedbackType.LOCATION, FeedbackType.CERTIFICATE, FeedbackType.TALKING -> {
                mEditID?.visibility = View.GONE
                mEditBirthday?.visibility = View.GONE
                mEditCompanyName!!.visibility = View.GONE
                mEditJobName?.visibility = View.GONE
                mEditTime?.visibility = View.GONE
                mEditGrade?.visibility = View.GONE
            }
            FeedbackType.MATCHING_REPORT, FeedbackType.JOB_APPLY_SALARY, FeedbackType.COMPANY_CONTACT -> {
                mEditBirthday?.visibility = View.GONE
                mEditGrade?.visibility = View.GONE
            }
            else -> {}
        }
        if (mEditGrade?.visibility == View.GONE) {
            mEditDepartment?.visibility = View.GONE
        }
    }

    /**
     * The date and time fields are watched through itemText, so a value picked in the bottom sheet
     * also updates the button state.
     */
    open fun textChangeListener() {
        mEditName!!.editText?.addTextChangedListener(textWatcher)
        mEditEmail!!.editText?.addTextChangedListener(textWatcher)
        mEditPhone!!.editText?.addTextChangedListener(textWatcher)
        mEditID!!.editText?.addTextChangedListener(textWatcher)
        mEditBirthday?.itemText?.addTextChangedListener(textWatcher)
        mEditCompanyName!!.editText?.addTextChangedListener(textWatcher)
        mEditJobName!!.editText?.addTextChangedListener(textWatcher)
        mEditTime?.itemText?.addTextChangedListener(textWatcher)
        mEditGrade!!.editText?.addTextChangedListener(textWatcher)
        mEditDepartment!!.editText?.addTextChangedListener(textWatcher)
    }

    /**
     * Type 0 writes the date into the birthday field and closes the sheet. Type 2 first switches
     * the picker from the date wheel to the time wheel, and only the next press fills mEditTime
     * and closes the sheet.
     */
    open fun setDateBottomSheet(datePicker: CustomDatePicker, type: Int) {
        val sheet = CustomBottomSheet(baseActivity, 0, datePicker)
        sheet.checkButton.isSelected = true
        sheet.checkButton.setOnClickListener {
            val date = datePicker.selectDateZero
            val time = datePicker.time
            when (type) {
                0 -> {
                    mEditBirthday?.itemText?.text = date
                    sheet.dismiss()
                }
                2 -> {
                    val dateWheel = datePicker.getmDatePicker()
                    if (dateWheel.visibility == View.VISIBLE) {
                        datePicker.showTimePicker()
                    } else {
                        // The date and time are joined with two spaces.
                        mEditTime?.itemText?.text = "$date  $time"
                        sheet.dismiss()
                    }
                }
            }
        }
        sheet.rightTextView.visibility = View.INVISIBLE
        sheet.show()
    }

    /**
     * Hidden fields count as filled, and the message is always required. For example,
     * CHANGE_NAME_GENDER_BIRTHDAY requires name, email, phone, ID, birthday, grade, department and
     * message. The birthday and time checks are skipped when those views are null.
     */
    open fun changeTextCheck(): Boolean {
        var isCheck = true
        if (mEditName!!.visibility != View.GONE) {
            if (mEditName?.editText?.text?.length == 0) {
                isCheck = false
            }
        }
        if (mEditEmail?.visibility != View.GONE) {
            if (mEditEmail!!.editText?.text?.length == 0) {
                isCheck = false
            }
        }
        if (mEditPhone?.visibility != View.GONE) {
            if (mEditPhone!!.editText?.text?.length == 0) {
                isCheck = false
            }
        }
        if (mEditID?.visibility != View.GONE) {
            if (mEditID!!.editText?.text?.length == 0) {
                isCheck = false
            }
        }
        if (mEditBirthday != null) {
            if (mEditBirthday?.visibility != View.GONE) {
                if (mEditBirthday?.itemText?.text?.length == 0) {
                    isCheck = false
                }
            }
        }
        if (mEditCompanyName!!.visibility != View.GONE) {
            if (mEditCompanyName!!.editText?.text?.length == 0) {
                isCheck = false
            }
        }
        if (mEditJobName?.visibility != View.GONE) {
            if (mEditJobName!!.editText?.text?.length == 0) {
                isCheck = false
            }
        }
        if (mEditGrade?.visibility != View.GONE) {
            if (mEditGrade!!.editText?.text?.length == 0) {
                isCheck = false
            }
        }
        if (mEditDepartment?.visibility != View.GONE) {
            if (mEditDepartment!!.editText?.text?.length == 0) {
                isCheck = false
            }
        }
        if (mEditTime != null) {
            if (mEditTime?.visibility != View.GONE) {
                if (mEditTime?.itemText?.text?.length == 0) {
                    isCheck = false
                }
            }
        }

        if (mEditContent!!.text.length == 0) {
            isCheck = false
        }
        return isCheck
    }

    /**
     * Checks only fields that are not empty; empty fields are left to changeTextCheck. The name
     * rule depends on script. A name made only of characters in U+4E00 to U+9FA5 needs at least 2
     * characters; any other name needs 4. So a two-character CJK name passes, while "Tom" (3)
     * fails, and a name mixing CJK and Latin letters needs 4.
     */
    open fun checkAll(): Boolean {
        var isCheck = true
        //姓名
        if (mEditName!!.editText!!.text.isNotEmpty()) {
            if(mEditName?.editText?.text.toString().matches("[\\u4e00-\\u9fa5]+".toRegex())) {
                if (mEditName!!.editText!!.text.length < 2) {
                    mEditName!!.setErrText(baseActivity.getString(R.string.min_count).format(2))
                    mEditName!!.setEditBackgroundError()
                    isCheck = false
                }
            }
            if(!mEditName?.editText?.text.toString().matches("[\\u4e00-\\u9fa5]+".toRegex())) {
                if (mEditName!!.editText!!.text.length < 4) {
                    mEditName!!.setErrText(baseActivity.getString(R.string.min_count).format(4))
                    mEditName!!.setEditBackgroundError()
                    isCheck = false
                }
            }
            // Name is the first check and isCheck starts true, so here isCheck reflects only the
            // name rules.
            if (isCheck) {
                mEditName!!.setEditBackgroundNormal()
            }
        }

        //Email
        if (mEditEmail!!.editText!!.text.toString().isNotEmpty()) {
            // Format rules come from Utils.checkEmailValid. A valid entry clears the error
            // background.
            if (!Utils.checkEmailValid(mEditEmail!!.editText!!.text.toString())) {
                mEditEmail!!.setErrText(getString(R.string.email_err))
                mEditEmail!!.setEditBackgroundError()
                isCheck = false
            } else {
                mEditEmail!!.setEditBackgroundNormal()
            }
        }

        //Phone
        if (mEditPhone!!.editText!!.text.toString().isNotEmpty()) {
            // checkPhone combines the Utils format check with the minimum length.
            if (!checkPhone()) {
                mEditPhone?.setErrText(getString(R.string.wrong_phone_number))
                mEditPhone?.setEditBackgroundError()
                isCheck = false
            } else {
                mEditPhone?.setEditBackgroundNormal()
            }
        }

        //Content
        if (mEditContent!!.text.toString().isNotEmpty()) {
            // Messages shorter than 5 characters turn the field, its title and its underline red
            // and show the minimum-count text. Otherwise the normal colours are restored and the
            // error text is hidden.
            if (mEditContent!!.text.toString().length < 5) {
                mEditContent!!.setBackgroundColor(
                    ContextCompat.getColor(baseActivity, R.color.error_edit_red)
                )
                tvContent?.setTextColor(ContextCompat.getColor(baseActivity, R.color.error_line_red))
                contentView!!.setBackgroundColor(
                    ContextCompat.getColor(
                        baseActivity,
                        R.color.error_line_red
                    )
                )
                contentErrText?.text = baseActivity.getString(R.string.min_count).format(5)
                contentErrText?.visibility = View.VISIBLE
                isCheck = false
            } else {
                mEditContent!!.setBackgroundColor(
                    ContextCompat.getColor(
                        baseActivity,
                        R.color.transparent
                    )
                )
                tvContent?.setTextColor(
                    ContextCompat.getColor(
                        baseActivity,
                        R.color.text_defult_color
                    )
                )
                contentView!!.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.line))
                contentErrText?.visibility = View.GONE
            }
        }
        return isCheck
    }

    // 檢查電話號碼輯
    open fun checkPhone(): Boolean {
        val checkPhoneValid = Utils.checkPhoneValid(mEditPhone!!.editText!!.text.toString())
        val isSize = mEditPhone!!.editText!!.text.length >= 7
        return isSize && checkPhoneValid
    }

    /**
     * send data
     */
    open fun setSendFeedBackSuccess() {
        try {
            if (mChooseFileData != null && !TextUtils.isEmpty(mFileName) && !TextUtils.isEmpty(mExtension)) {
                setDataUpload(mFileName, mExtension)
            } else {
                sendSuggest(null)
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * 上傳到伺服器上
     */
    open fun sendSuggest(feedBackUploadData: FeedBackUploadData?) {
        var userID = mEditID!!.editText!!.text.toString()
        //留言
        val reason:MutableList<String> = mutableListOf()
        // The message comes first, followed by labelled lines for name, birthday and ID, which are
        // added even when those fields are hidden. A school and department line is added only
        // while grade is visible. The lines are joined with "\n".
        reason.add(mEditContent?.text.toString())

        reason.add(baseActivity.getString(R.string.question_name, mEditName?.editText?.text.toString()))
        reason.add(baseActivity.getString(R.string.question_birthday, mEditBirthday?.itemText?.text.toString()))
        reason.add(baseActivity.getString(R.string.question_id, mEditID?.editText?.text.toString()))
        if (mEditGrade?.visibility != View.GONE) {
            reason.add(baseActivity.getString(R.string.question_school, mEditGrade?.editText?.text.toString(), mEditDepartment?.editText?.text.toString()))
        }
        // The keyboard is hidden before the request starts.
        Utils.hideKeyboard(baseActivity)
        ApiManager.getInstance().suggestReply(
            ApiAction.API_JOB_ACTION_SUGGEST_REPLY,
            if (isLogin) userID else "",
            feedBackData!!.des,
            reason.joinToString(separator = "\n"),
            mEditName!!.editText!!.text.toString(),
            mEditEmail!!.editText!!.text.toString(),
            mEditPhone!!.editText!!.text.toString(),
            Build.MODEL,
            Build.VERSION.RELEASE,
            String.format(
                getString(R.string.job_version),
                "5.9.22.2",
                786,
            ),
            if (feedBackUploadData != null) feedBackUploadData.getFilename() else "",
            mEditCompanyName!!.editText!!.text.toString(), mEditJobName!!.editText!!.text.toString(),
            mEditTime?.itemText?.text.toString(), getCircumstance(feedBackData?.type), mEditBirthday?.itemText?.text.toString(), this
        )
    }

    /**
     * Uppercasing with Locale.ROOT matches "jpg", "Jpg" and "JPG" alike, without locale-specific
     * case rules. Extensions not listed here leave the current icon unchanged.
     */
    open fun checkExtentionImage(extension: String) {
        when (extension.uppercase(Locale.ROOT)) {
            "GIF" -> mDataimage!!.setImageDrawable(
                ContextCompat.getDrawable(
                    baseActivity,
                    R.drawable.icon_16_file_jpg_png
                )
            )
            "JPG", "PNG", "JPEG" -> mDataimage!!.setImageDrawable(
                ContextCompat.getDrawable(
                    baseActivity,
                    R.drawable.icon_16_file_jpg_png
                )
            )
        }
    }

}
