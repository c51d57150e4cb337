package dorvovia.app1111.view.Login

import android.content.Intent
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment as FacebookLoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope

/** What the sign-in activities of Google and Facebook hand back to the app, built with their libraries' own classes. */
object SignInResults {
    /** Google's sign-in result for the account [id] (its result extra, built by the library's own factory). */
    fun google(id: String, email: String, name: String): Intent = Intent().putExtra("googleSignInAccount",
        GoogleSignInAccount.zab(id, null, email, name, null, null, null, 0L, id, emptySet<Scope>()))

    /** What Facebook's login activity hands back to the request it was started with: a token for the user [id]. */
    fun facebook(asked: Intent, token: String, id: String): Intent {
        val request = asked.getBundleExtra(FacebookLoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(FacebookLoginFragment.EXTRA_REQUEST)!!
        val accessToken = AccessToken(token, request.applicationId, id, request.permissions, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        return Intent().putExtra(FacebookLoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken))
    }
}
