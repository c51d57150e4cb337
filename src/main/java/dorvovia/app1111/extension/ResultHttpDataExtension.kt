/*
 * Extensions that route an HTTP result by its return code. Both first check the response
 * timestamp, then run the success callback on code 200, or otherwise report the error and run the
 * failure callback. handler returns nothing, while handlerResponse returns the chosen callback's
 * value.
 */
package dorvovia.app1111.extension

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.api.data.ApiAction
import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.helper.ApiLogHelper
import dorvovia.app1111.helper.ResultHelper

fun ResultHttpData.handler(
    activity: BaseActivity,
    onSuccess: (() -> Unit)? = null,
    onFailure: (() -> Unit)? = null
) {
    ApiLogHelper.checkApiTimestamp(activity, this.respTime, this.apiInfo)
    if (this.rtnCode == 200) {
        onSuccess?.invoke()
    } else {
        // Errors from the exception-log call itself are not passed to handleError; handlerResponse
        // has no such skip.
        if (this.action != ApiAction.API_V1_ACTION_ADD_EXCEPTION_LOG) {
            ResultHelper.handleError(activity, this)
        }
        onFailure?.invoke()
    }
}

fun <T> ResultHttpData.handlerResponse(
    activity: BaseActivity,
    onSuccess: (() -> T)? = null,
    onFailure: (() -> T)? = null
): T? {
    ApiLogHelper.checkApiTimestamp(activity, this.respTime, this.apiInfo)
    // Yields null when the matching callback is not given.
    return if (this.rtnCode == 200) {
        onSuccess?.invoke()
    } else {
        ResultHelper.handleError(activity, this)
        onFailure?.invoke()
    }
}
