/*
 * Helpers for token data held on users and refresh responses. One copies a refreshed token's
 * fields into a new Token. The others parse a user's stored token JSON with Gson to pull out an
 * access token. The property forms delegate to these parsers, so each read parses the JSON again.
 */
package dorvovia.app1111.extension

import com.lorderel.api.data.JobData.RefreshTokenData
import com.lorderel.api.data.JobData.Token
import com.lorderel.api.data.JobData.UserData
import com.lorderel.newapi.model.NcToken
import com.google.gson.Gson

fun RefreshTokenData.convertToToken(): Token = Token().apply {
    // Read from the receiver up front, because inside these apply blocks a bare this is the new
    // Token or Result.
    val token = this@convertToToken.token
    this.status = 1
    this.result = Token.Result().apply {
        // When the source token is null, all four fields stay null.
        this.refresh_token = token?.refresh_token
        this.access_token = token?.access_token
        this.token_type = token?.token_type
        this.expires_in = token?.expires_in
    }
}

fun UserData.getAccessToken(): String? =
    try {
        // Any exception while parsing or reading the result is swallowed and gives null, as does a
        // missing result or access token.
        Gson().fromJson(tokenJson, Token::class.java).result?.access_token
    } catch (e: Exception) {
        null
    }

fun UserData.getNcAccessToken(): String? =
    try {
        Gson().fromJson(ncTokenJson, NcToken::class.java).data?.access_token
    } catch (e: Exception) {
        null
    }

/** The property form its callers import; it reads the same token as getAccessToken and getNcAccessToken. */
val UserData.accessToken: String? @JvmName("accessTokenOf") get() = getAccessToken()
val UserData.ncAccessToken: String? @JvmName("ncAccessTokenOf") get() = getNcAccessToken()
