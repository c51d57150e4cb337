package dorvovia.app1111.helper

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.function.connect.ResultHttpData

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils

import kotlin.jvm.JvmStatic

/**
 * 處理錯誤的結果
 */
object ResultHelper {

    /**
     * 當出現錯誤時的處理
     *
     * @param activity [BaseActivity]
     * @param data [ResultHttpData]
     */
    @JvmStatic
    fun handleError(activity: BaseActivity, data: ResultHttpData) {
        // A -1 code means a timeout, and the message shows the action. All other codes, 500
        // included, show the generic server error with the code.
        when (data.rtnCode) {
            -1 -> activity.showTimeoutSnackBar(data.action)
            500 -> activity.showServerConnectionErrorSnackBar(data.rtnCode)
            else -> activity.showServerConnectionErrorSnackBar(data.rtnCode)
        }
        // The exception log is sent after the snackbar for every code.
        sendApiExceptionLog(activity, data)
    }

    /**
     * 發送 API 異常 Log
     *
     * @param activity [BaseActivity]
     * @param data [ResultHttpData]
     */
    @JvmStatic
    fun sendApiExceptionLog(activity: BaseActivity, data: ResultHttpData) {
        // A missing apiInfo or URL is passed as an empty string to getErrorPath.
        ApiExceptionLogHelper.sendApiExceptionLog(
            activity,
            data.actionName,
            data.rtnCode.toString(),
            data.errPage,
            ApiExceptionLogHelper.getErrorPath(data.apiInfo?.apiUrl ?: "")
        )
    }

    // region 共用函式 - SnackBar

    /**
     * 顯示伺服器錯誤 SnackBar
     *
     * @param this@showServerConnectionErrorSnackBar [BaseActivity]
     * @param rtnCode rtnCode
     */
    private fun BaseActivity.showServerConnectionErrorSnackBar(rtnCode: Int) {
        // The code is added in parentheses. For example, 500 gives the error text followed by
        // "(500)".
        Utils.showBaseSnackBar(
            this,
            "${getString(R.string.error_server_connection_failed)}($rtnCode)",
            SnackBarType.ERROR
        )
    }

    /**
     * 顯示連線逾時 SnackBar
     *
     * @param this@showTimeoutSnackBar [BaseActivity]
     * @param action 錯誤代碼
     */
    private fun BaseActivity.showTimeoutSnackBar(action: Int) {
        // The action is added as "[t:action]". For example, 3 gives the timeout text followed by
        // "[t:3]".
        Utils.showBaseSnackBar(
            this,
            "${getString(R.string.error_connect_timeout)}[t:$action]",
            SnackBarType.ERROR
        )
    }

    // endregion 共用函式 - SnackBar
}
