package dorvovia.app1111.view.Login.Register

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.newBaseOptionType
import com.lorderel.newapi.element.CatchLogEvent
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.OnChooseNationCallBack
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.newResume.ResumeBaseFragment

open class RegisterFragment : ResumeBaseFragment() {

    private val mNationCallBack: OnChooseNationCallBack = OnChooseNationCallBack { type ->
        setNationData(type)
    }

    private var mRegisterData: RegisterUserData? = null
    private var isOpenWeb = false

    private var page = 0

    private var isCheckEmail = false

    private fun goBackPage() {
        when (page) {
            1 -> {
                //Firebase Analytics 報名資料頁面_返回
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_register_data_page_back), CatchLogEvent.CLICK)
                // Ask before leaving unless the nation is set (or Taiwan), the birthday is filled and the other fields are empty
                if ((getMNationEdit()?.getValueText().isNullOrEmpty() && getMNationEdit()?.getValueText() != getTranslatedText(R.string.regis_taiwan)) ||
                    getMIDNumberEdit()?.getEditText()?.text.toString().isNotEmpty() ||
                    getMNameEdit()?.getEditText()?.text.toString().isNotEmpty() ||
                    getMBirthday()?.getValueText().isNullOrEmpty() ||
                    getEmailEdit()?.getEditText()?.text.toString().isNotEmpty()) {
                    showCustomDialog(
                        getTranslatedText(R.string.g_tips),
                        getTranslatedText(R.string.regis_confirmAbandonRegistrationAlmostDone),
                        getTranslatedText(R.string.regis_continueRegistration),
                        object : CustomDialogCallBack {
                            override fun dataCallBack(editstr: String) {}
                            override fun dataCallBack() {
                                //Firebase Analytics 報名資料頁面_停留
                                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_register_data_page_stay), CatchLogEvent.CLICK)
                            }
                        },
                        getTranslatedText(R.string.regis_reluctantlyGiveUp)
                    ) {
                        // Analytics is wrapped so a failure there cannot stop the user from
                        // leaving.
                        runCatching {
                            //Firebase Analytics 報名資料頁面_放棄
                            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_register_data_page_give_up), CatchLogEvent.CLICK)
                        }
                        gotoBack()
                    }
                } else gotoBack()
            }
            else -> {
                // In the web flow, back always leaves the fragment; the flag is cleared only when
                // the phone number view is showing.
                if (isOpenWeb) {
                    if (getPhoneNumber()?.visibility == View.VISIBLE) isOpenWeb = false
                    gotoBack()
                } else {
                    // The page index never drops below 0, so on the first page back redraws the
                    // same page.
                    if (page > 0) page--
                    setPage(page)
                }
            }
        }
    }

    private val mFocusChangeListener = View.OnFocusChangeListener { view, _ ->
        checkPage1(view)
    }

    private val mItemClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.back_login -> gotoBack()
            // canClickAgain blocks rapid repeated taps from opening the country picker twice.
            R.id.register_nation -> if(Utils.canClickAgain() == true){
                val nextFragment = ChooseCountryFragment.newInstance(mNationCallBack)
                nextFragment.sethasTaiwan(false)

                gotoNextPage(nextFragment, null, true)
            }
            R.id.register_next_button ->
                if (Utils.canClickAgain() == true) {
                    Utils.hideKeyboard(getBaseActivity())
                    verifyPhone()
                }
            R.id.next -> {
                // A 10-character ID that passes the ROC check fixes the nation to Taiwan (option
                // 0) and hides the sex and nation selectors, since the user no longer needs to
                // choose them.
                if (getMIDNumberEdit()?.getEditText()?.text.toString().length == 10 && Utils.checkROCID(getMIDNumberEdit()?.getEditText()?.text.toString())) {
                    val nationType = newBaseOptionType(
                        0,
                        getTranslatedText(R.string.regis_taiwan)
                    )
                    mRegisterData?.nationData = nationType
                    getMSexSelectLayout()?.visibility = View.GONE
                    getRegisterNationLayout()?.visibility = View.GONE
                }
                if (checkPageOne()) {
                    // The email is trimmed of spaces and control characters (anything up to ' ')
                    // before both the format check and the server request, so both see the same
                    // string.
                    if (Utils.checkEmailValid(getEmailEdit()?.getEditText()?.text.toString().trim { it <= ' ' })) {
                        // The flag is raised before the request is sent, and the progress view
                        // stays up until the result comes back to this fragment, which is passed
                        // as the listener.
                        isCheckEmail = true
                        showProgressView()
                        ApiManager.getInstance()
                            .checkIsValid(
                                30017,
                                1,
                                getEmailEdit()?.getEditText()?.text.toString()
                                    .trim { it <= ' ' },
                                this@RegisterFragment
                            )
                    } else {
                        // A malformed email never reaches the server; the error is shown inline
                        // instead.
                        getEmailEdit()?.setEditBackgroundError()
                        getEmailErr()?.text =
                            getTranslatedText(R.string.regis_emailError)
                        getEmailErr()?.visibility = View.VISIBLE
                    }
                }
            }
            R.id.last_page ->
                if (checkPageTwe()) {
                    //Firebase Analytics 報名資料頁面_完成
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_register_finish), CatchLogEvent.CLICK)
                    // The verify code is trimmed the same way as the email so stray whitespace
                    // does not fail verification.
                    val verifyCode: String = getConfirmPhoneEdit()?.text.toString().trim { it <= ' ' }
                    mRegisterData?.email = getEmailEdit()?.editText?.text.toString().trim { it <= ' ' }
                    mRegisterData?.phone =
                        getMBindPhoneEdit()?.text.toString()
                    mRegisterData?.verifyType = 1
                    // The collected data is checked before the verify code is submitted.
                    checkAllFinish()
                    allDataFinishResult(verifyCode = verifyCode)
                }
            R.id.get_verify_code -> if (Utils.canClickAgain()) {
                // Without registration data there is nothing to send a code for, so the click is
                // ignored.
                mRegisterData ?: return@OnClickListener

                getConfirmPhoneEdit()?.requestFocus()
                setRegisterSuccess()
            }
            R.id.birthday -> setDateBottomSheet(
                getDatePicker(getMBirthday()?.getValueText(), 0), 0
            )
        }
    }

    private fun normalColor(
        layout: View?,
        title: TextView?,
        didiver: View?,
        textView: TextView?
    ) {
        // Hides the error text and restores the title, divider and background to their normal
        // colours.
        textView?.visibility = View.GONE
        title?.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray))
        didiver?.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.line))
        layout?.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white))
    }
    private var educationTypeList: ArrayList<BaseMenuType>? = null

    private fun locationPermissionResult(permissionMap: Map<String, Boolean>) {
        // Either fine or coarse location is enough to look up the area; only when both are refused
        // is the warning shown.
        if (permissionMap[Manifest.permission.ACCESS_FINE_LOCATION] == true || permissionMap[Manifest.permission.ACCESS_COARSE_LOCATION] == true) setAreaDataFromLocation()
        else {
            showBaseSnackBar(getTranslatedText(R.string.regis_locationPermissionDeniedCannotLocate), SnackBarType.WARNING)
        }
    }


    private fun onEducationLevelItemClick() {

        val selectedEducationLevelTypes = getDeslist(getEducationInfo().education, educationTypeList) ?: arrayListOf()

        setCustomBottomViewSheet(
            getTranslatedText(R.string.g_educationLevel),
            {
                // Only the first checked item is used as the education level; with nothing checked
                // the sheet closes and nothing changes.
                if (!getBottomSheetCheckBoxAdapter().des.isNullOrEmpty()) {
                    val selectedType = getBottomSheetCheckBoxAdapter().des[0] as BaseMenuType

                    val selectedEducationLevel = selectedType.des ?: ""

                    showEducationLevelStatusView(selectedEducationLevel) { selectedEducationLevelStatus ->
                        if (selectedEducationLevelStatus.isNotEmpty()) {
                            getEducationInfo().apply {
                                education = selectedType.no
                                educationN = selectedEducationLevel
                                educationUp = selectedEducationLevelStatus[0].no
                                educationUpN = selectedEducationLevelStatus[0].des
                            }

                            getEducationLevelView()?.setContent(
                                getBaseActivity().getString(R.string.create_simplified_resume_education_level,
                                    getEducationInfo().educationN, getEducationInfo().educationUpN))

                            // Level 1 hides, clears and disables the major field and stores the
                            // fixed general major; level 9 shows it prefilled with the general
                            // class text; every other level clears majorDes and leaves the field
                            // editable for the user.
                            when (getEducationInfo().education) {
                                1 -> {
                                    getMajorNameView()?.visibility = View.GONE
                                    getMajorNameView()?.getEditText()?.setText("")
                                    getMajorNameView()?.getEditText()?.setEnabled(false)

                                    getEducationInfo().apply {
                                        major = "180101"
                                        majorN = getTranslatedText(R.string.regis_generalStudies)
                                        majorDes = getTranslatedText(R.string.regis_generalClass)
                                    }
                                }
                                9 -> {
                                    getMajorNameView()?.visibility = View.VISIBLE

                                    getEducationInfo().apply {
                                        major = "180101"
                                        majorN = getTranslatedText(R.string.regis_generalStudies)
                                        majorDes = getTranslatedText(R.string.regis_generalClass)
                                    }

                                    getMajorNameView()?.getEditText()?.setText(getEducationInfo().majorDes)
                                }
                                else -> {
                                    getMajorNameView()?.visibility = View.VISIBLE
                                    getMajorNameView()?.getEditText()?.setText("")
                                    getMajorNameView()?.getEditText()?.setEnabled(true)

                                    getEducationInfo().apply {
                                        majorDes = ""
                                    }
                                }
                            }

                            // The next button's colour depends on checkPageOne, so it is refreshed
                            // after the education fields change.
                            setTextViewColor(checkPageOne(), getNext())
                        }
                    }
                }
            },
            educationTypeList,
            selectedEducationLevelTypes,
            true
        )
        val customBottomSheet = getCustomBottomSheet()
        customBottomSheet.show()

        // A level that was already saved makes the sheet confirm itself as soon as it opens, so
        // the user goes straight to the status choice for that level.
        if (selectedEducationLevelTypes.size > 0) {
            customBottomSheet.checkButton.callOnClick()
        }
    }

}
