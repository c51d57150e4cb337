package dorvovia.app1111.view.Login.Register

import android.os.Bundle
import android.view.View
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.CheckIsValidData
import com.lorderel.api.data.JobData.ConfirmStateResult
import com.lorderel.api.data.JobData.RegisterData
import com.lorderel.api.data.JobData.StatusResult
import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.R
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.newResume.ResumeBaseFragment
import dorvovia.app1111.view.newResume.dialog.CustomResumeDialog

class RegisterFragment : ResumeBaseFragment() {

    private var checkIsValidData: CheckIsValidData? = null
    private var isCheckEmail = false
    private var isFirst = false
    private var mRegisterData: RegisterUserData? = null
    private val API_JOB_ACTION_CHECKISVALID_NAME_CHECK = 0
    private var limitTime = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        setupCustomEdits()
    }

    private var page = 0
    override fun onResume() {
        super.onResume()
        // Restore the page that was showing before the fragment was paused.
        setPage(page)
        facebookLogEvent("fb_mobile_add_payment_info", Bundle())
        super.onResume()

        // On page 2 the completion state is rechecked each time the fragment resumes.
        when (page) {
            2 -> checkAllFinish()
        }
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        this@RegisterFragment.dismissProgressView()

        // A -1 return code shows a retry dialog. This check is separate from the 200 handling
        // below, so it runs no matter what follows.
        if (data?.rtnCode == -1) {
            showCustomDialog(
                getTranslatedText(R.string.g_tips),
                getTranslatedText(R.string.regis_unstableNetworkSpeed),
                retryAction(),
                true
            )
        }

        // Only a 200 response goes on to per-tag handling. Each tag casts rtnData to the result
        // type that request returns.
        if (data != null && data.rtnCode == 200) {
            if (data.rtnCode == 200 && data.rtnData != null) {
                when (data.tag) {


                    /**
                     * 20038  註冊結果
                     */
                    20038 -> {
                        val result = data.rtnData as RegisterData
                        if (result.isStatus) {
                            normalColor(
                                getBindEmailLayout(),
                                getBindCodeTitle(),
                                getBindDivider(),
                                getBindErr()
                            )
                            // A non-empty phone in the pending registration data logs the phone
                            // success event. Otherwise, including when mRegisterData is null, the
                            // email success event is logged.
                            if (mRegisterData?.phone != null && !mRegisterData?.phone.isNullOrEmpty() ) {
                                FirebaseAnalyticsManager.sendScreenName(
                                    this@RegisterFragment.baseActivity,
                                    getString(R.string.event_register_check_id_page_phone_success)
                                )
                            } else {
                                FirebaseAnalyticsManager.sendScreenName(
                                    this@RegisterFragment.baseActivity,
                                    getString(R.string.event_register_check_id_page_email_success)
                                )
                            }
                            facebookLogEvent("fb_mobile_complete_registration", Bundle())
                            registerSuccess(result)
                        } else {
                            // A failed registration always logs the phone failure event, whichever
                            // field was used.
                            FirebaseAnalyticsManager.sendScreenName(
                                this@RegisterFragment.baseActivity,
                                getString(R.string.event_register_check_id_page_phone_fail)
                            )
                            errColor(
                                getBindEmailLayout(),
                                getBindCodeTitle(),
                                getBindDivider(),
                                getBindErr(),
                                result.getMessage()
                            )
                        }
                    }
                    /**
                     * 20011  設定身分證結果
                     */
                    20011 -> {
                        if (data.rtnCode == 200) {
                            val result = data.rtnData as StatusResult
                            setIDResultFinish(result)
                        }
                    }
                    /**
                     * 20092, 20093 發送手機驗證碼
                     */
                    20092, 20093 -> {
                        val result = data.rtnData as ConfirmStateResult
                        if (result.isStatus) {
                            // Keep the limit time the server sent with this code request for later
                            // use by the fragment.
                            this@RegisterFragment.limitTime=result.limitTime
                            // Clear any code typed for an earlier request so the new code is
                            // entered fresh.
                            getConfirmPhoneEdit()?.setText("")
                            normalColor(
                                getMBindingPhoneLayout(),
                                getPhoneTitle(),
                                getPhoneDidiver(),
                                getMBindPhoneErrorText()
                            )
                            // The code input appears only after a successful send, then completion
                            // is rechecked.
                            this@RegisterFragment.getBindCodeLayout()?.visibility = View.VISIBLE
                            checkAllFinish()
                            // isFirst is a one-shot flag. Only the first successful send after it
                            // is set goes to getBindResultSuccess; later sends go to
                            // getResultSuccess.
                            if (isFirst) {
                                isFirst = false
                                getBindResultSuccess(result)
                            } else {
                                getResultSuccess(result)
                            }
                        } else {
                            errColor(
                                getMBindingPhoneLayout(),
                                getPhoneTitle(),
                                getPhoneDidiver(),
                                getMBindPhoneErrorText(),
                                result.getMessage()
                            )
                        }

                    }
                    /**
                     * 30017  檢查欄位是否有效(email、姓名)
                     */
                    30017 -> {
                        // This shadows the outer data. The result is also stored in
                        // checkIsValidData so its message can be read in the error branches.
                        val data = data.rtnData as CheckIsValidData
                        checkIsValidData = data
                        // Both the email check and the name check come back under tag 30017.
                        // isCheckEmail tells them apart. It is cleared before the name check is
                        // sent, so that reply falls into the else branch.
                        if (isCheckEmail) {
                            isCheckEmail = false
                            if (data != null && data.result != null && data.result!!.status) {
                                getEmailEdit()?.setEditBackgroundNormal()
                                getEmailErr()?.visibility = View.GONE

                                // After the email passes, the name is checked with the same tag.
                                // Its reply decides whether the flow moves to page 3.
                                ApiManager.getInstance()
                                        .checkIsValid(
                                                30017,
                                                API_JOB_ACTION_CHECKISVALID_NAME_CHECK,
                                                getMNameEdit()?.editText?.text.toString(),
                                                this@RegisterFragment
                                        )

                                // ID, name and password are copied from the inputs only when
                                // registration data already exists. Otherwise nothing is stored.
                                if (mRegisterData != null) {
                                    mRegisterData!!.userID =
                                            getMIDNumberEdit()?.editText?.text.toString()
                                }
                                if (mRegisterData != null) {
                                    mRegisterData!!.name =
                                            getMNameEdit()?.editText?.text.toString()
                                }
                                if (mRegisterData != null) {
                                    mRegisterData!!.password =
                                            getMSetPassWordEdit()?.editText?.text.toString()
                                }
                            } else {
                                getEmailEdit()?.setEditBackgroundError()
                                getEmailErr()?.text = checkIsValidData?.result?.message
                                getEmailErr()?.visibility = View.VISIBLE
                            }
                        } else {
                            // This is the name check reply. Passing moves to page 3, and failing
                            // shows the server message in a dialog.
                            if (data != null && data.result != null && data.result!!.status) {
                                setPage(3)
                            } else {
                                val title = getTranslatedText(R.string.g_tips)
                                showCustomDialog(
                                    title,
                                    checkIsValidData?.result?.message,
                                    confirmAction(),
                                    true
                                )
                            }
                        }
                    }
                }
            } else if (data.rtnCode != -1) {
                // Reached when the return code is 200 but rtnData is null. It shows a network
                // warning whose button does nothing.
                CustomResumeDialog.newInstance(
                    this@RegisterFragment.getBaseActivity(),
                    this@RegisterFragment.getTranslatedText(R.string.home_reminderMessage),
                    this@RegisterFragment.getTranslatedText(R.string.regis_unstableNetworkSpeed),
                    false,
                    "",
                    Runnable {

                    }).show(this@RegisterFragment.getFragmentManager())
            } else if (data.rtnCode != -2) {
                showResultFailDialog(data.rtnCode)
            }
        }

    }

}
