package dorvovia.app1111.auth

import com.lorderel.api.data.JobData.ExtensionData

/**
 * What a silent re-login reports when it can't restore the session: the account is suspended, or
 * logging in again failed.
 */
interface ReLoginCallback {
    fun onAccountSuspended(extensionData: ExtensionData)
    fun onLoginFailed(message: String)
}
