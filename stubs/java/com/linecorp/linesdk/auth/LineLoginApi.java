// Stand-in for the LINE SDK's sign-in entry (com.linecorp.linesdk, not served). A sign-in service is not rebuilt:
// the login intent names LINE's sign-in screen, which nothing here answers, so a sign-in ends cancelled (no
// result data) unless the result intent carries a user id, as a test hands back with resultIntent(userId).
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.Scope;

import java.util.ArrayList;

public class LineLoginApi {
    public static final String ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN";
    static final String EXTRA_CHANNEL_ID = "channel_id";
    static final String EXTRA_SCOPES = "scopes";
    static final String EXTRA_USER_ID = "user_id";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId) {
        return getLoginIntent(context, channelId, new LineAuthenticationParams.Builder().build());
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        if (channelId == null || channelId.isEmpty()) throw new IllegalArgumentException("channel id is empty");
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : params.getScopes()) scopes.add(scope.getCode());
        return new Intent(ACTION_LOGIN).setPackage(context.getPackageName())
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putStringArrayListExtra(EXTRA_SCOPES, scopes);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null) return new LineLoginResult(LineApiResponseCode.CANCEL, null, null);
        String userId = intent.getStringExtra(EXTRA_USER_ID);
        if (userId == null) {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null,
                    new LineApiError("the result carries no profile"));
        }
        return new LineLoginResult(LineApiResponseCode.SUCCESS, new LineProfile(userId), null);
    }

    /** Stand-in only: the result a signed-in LINE user hands back to the login screen's caller (for tests). */
    public static Intent resultIntent(String userId) {
        return new Intent().putExtra(EXTRA_USER_ID, userId);
    }
}
