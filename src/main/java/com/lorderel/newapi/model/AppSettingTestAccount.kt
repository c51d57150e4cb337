package com.lorderel.newapi.model

/**
 * The test-account app setting, as the JSON text of AppSettingResponse.result.
 */
data class AppSettingTestAccount(
    val accountList: List<Account>
) {
    data class Account(
        val account: String
    )
}
