/*
 * Sealed set of re-login outcomes: a suspended account with its extension data, or a failure with
 * a message.
 */
package dorvovia.app1111.di

import com.lorderel.api.data.JobData.ExtensionData

sealed class ReLoginEvent {
    data class AccountSuspended(val extensionData: ExtensionData) : ReLoginEvent()
    data class LoginFailed(val message: String) : ReLoginEvent()
}
