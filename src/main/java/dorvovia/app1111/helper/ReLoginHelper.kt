/*
 * Handles the forced logout path: it builds the login-failed and permission-error dialogs, calls
 * the logout API and clears local session data. Pressing confirm on the permission dialog calls
 * the logout API, but only when a device id is stored. A successful reply then runs
 * logoutRemoveDataOK, which wipes data and opens the forgot-password feedback page.
 * logoutRemoveData does the same wipe but sends a MainActivity back to home. Both wipes run the
 * same ordered steps before navigating.
 */
package dorvovia.app1111.helper

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCancelCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ExtensionData

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.FeedbackType
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.Others.FeedBackData
import dorvovia.app1111.view.Others.FeedbackFragment
import dorvovia.app1111.view.Others.FeedbackMainFragment
import dorvovia.app1111.view.home.HomeFragment

/**
 * 重新登入事件 Helper
 */
object ReLoginHelper {

    /**
     * 呼叫登出 API
     *
     * @param baseActivity [BaseActivity]
     * @param onLogoutSuccess 登出後要執行的動作
     */
    fun callLogoutApi(
        baseActivity: BaseActivity,
        onLogoutSuccess: () -> Unit
    ) {
        // 進行登出
        ApiManager.getInstance().LogoutJob(ApiAction.API_JOB_ACTION_LOGOUT, Utils.getDeviceUUID(baseActivity)) {
            // onLogoutSuccess runs only when rtnCode is 200 and rtnData is non-null; any other
            // reply, including a failed call, is dropped silently with no retry or message.
            if (it.rtnCode == 200 && it.rtnData != null) {
                if (it.rtnData != null) {
                    onLogoutSuccess()
                }
            }
        }
    }

    /**
     * 建立登入失敗的 Dialog
     *
     * @param baseActivity [BaseActivity]
     * @param message 錯誤訊息
     *
     * @return [CustomAlertDialogNew]
     */
    fun createLoginFailedDialog(baseActivity: BaseActivity, message: String?): CustomAlertDialogNew {
        // The empty string gives the dialog no cancel button, and both OK callbacks are empty, so
        // pressing OK starts no further action from here; the !! throws if newInstance returns
        // null.
        return CustomAlertDialogNew.newInstance(
            baseActivity,
            baseActivity.getString(R.string.remind_title),
            message,
            false,
            "",
            baseActivity.getString(R.string.tips_ok),
            object : CustomDialogCallBack {
                override fun dataCallBack() {}
                override fun dataCallBack(editstr: String) {}
            },
            null,
            null
        )!!
    }

    /**
     * 建立重新登入 Dialog
     *
     * @param baseActivity [BaseActivity]
     * @param extensionData [ExtensionData]
     *
     * @return [CustomAlertDialogNew]
     */
    fun createPermissionDialog(baseActivity: BaseActivity, extensionData: ExtensionData): CustomAlertDialogNew {
        // A null or empty server message falls back to the default permission-denied text, and the
        // retry hint is always appended; for example, a message of "" yields the default text
        // followed by the hint.
        val errStr = (extensionData.responseInfo.message?.takeIf {
            it.isNotEmpty()
        } ?: baseActivity.resources.getString(R.string.error_permission_deined)) + baseActivity.getString(R.string.error_permission_try)

        return CustomAlertDialogNew.newInstance(
            baseActivity,
            baseActivity.resources.getString(R.string.error_title_notice),
            errStr,
            false,
            "",
            null,
            object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {}
                override fun dataCallBack() {
                    // When no device id is stored, confirming does nothing here: no logout call is
                    // made and local data stays.
                    if (PreferenceHelper.deviceId.isNotEmpty()) {
                        callLogoutApi(baseActivity) {
                            logoutRemoveDataOK(baseActivity)
                        }
                    }
                }
            },
            null,
            CustomDialogCancelCallBack {}
        )
    }

    fun logoutRemoveData(baseActivity: BaseActivity) {
        // copyAppSetting runs before removeAllData and reSetAppSetting after it, so keep this
        // order when changing the wipe.
        Utils.copyAppSetting()
        DataManager.getInstance(baseActivity).removeAllData()
        Utils.reSetAppSetting()
        Utils.removeSaveData(baseActivity)
        Utils.showBaseSnackBar(baseActivity, baseActivity.getString(R.string.tips_logout_success), SnackBarType.SUCCESS)
        // Only a MainActivity is sent to a new HomeFragment with the back stack cleared; other
        // activities get the wipe, snackbar and IM stop only.
        if (baseActivity is MainActivity) {
            FragmentSwitchManager.gotoNextPage(baseActivity, HomeFragment())
            FragmentSwitchManager.clearBackstack(baseActivity)
        }
        Utils.stopIMService(baseActivity, false)
    }

    fun logoutRemoveDataOK(baseActivity: BaseActivity) {
        Utils.copyAppSetting()
        DataManager.getInstance(baseActivity).removeAllData()
        Utils.reSetAppSetting()
        Utils.removeSaveData(baseActivity)
        Utils.showBaseSnackBar(baseActivity, baseActivity.getString(R.string.tips_logout_success), 0)

        // FeedbackMainFragment is pushed first, so the forgot-password FeedbackFragment opens on
        // top of it.
        FragmentSwitchManager.gotoNextPage(baseActivity, FeedbackMainFragment())
        val feedbackFragment = FeedbackFragment().apply {
            feedBackData = FeedBackData(
                type = FeedbackType.FORGET_PASSWORD,
                des = baseActivity.getString(R.string.forget_psw),
                content1 = baseActivity.getString(R.string.member_tip_3),
                content2 = baseActivity.getString(R.string.member_tip_4)
            )
        }
        FragmentSwitchManager.gotoNextPage(baseActivity, feedbackFragment,true)
        // The IM service is stopped last, after the wipe and navigation, as in logoutRemoveData.
        Utils.stopIMService(baseActivity, false)
    }
}
