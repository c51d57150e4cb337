/*
 * Counts down the wait before a verification code can be resent. Each second it updates the
 * fragment's phoneNumber text with the seconds remaining, and when it finishes it re-enables the
 * resend control.
 */
package dorvovia.app1111.view.Login.Register

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Html
import android.view.View

import dorvovia.app1111.R

internal class RegisterCountDownTimer(millisInFuture: Long, private val fragment: RegisterFragment) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        fragment.isTime = false
        fragment.setAuthCodeClick(true)
        fragment.phoneNumber?.text = fragment.getTranslatedText(R.string.regis_youCanNowResendVerificationCode)
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // isTime makes this block run on the first tick only: it disables the auth-code control
        // and shows the text once.
        if (!fragment.isTime) {
            fragment.isTime = true
            fragment.setAuthCodeClick(false)
            fragment.phoneNumber?.visibility = View.VISIBLE
        }

        // Seconds come from integer division, e.g. 4999 ms shows 4.
        fragment.phoneNumber?.text = Html.fromHtml(
            fragment.getTranslatedText(R.string.regis_pleaseWaitAmount)
                    + "\t<font color=\"#58C1C0\">" + millisUntilFinished / 1000 + "</font>\t"
                    + fragment.getTranslatedText(R.string.regis_secondsToResendVerificationCode),
            Html.FROM_HTML_MODE_COMPACT
        )
    }
}
