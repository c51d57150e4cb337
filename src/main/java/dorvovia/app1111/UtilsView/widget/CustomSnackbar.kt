/*
 * Wraps a Material Snackbar that always lasts LENGTH_LONG. make puts the drawable at the start of
 * the message and can raise the bar by a margin in dp. setAction returns the wrapper so calls can
 * be chained before show.
 */
package dorvovia.app1111.UtilsView.widget

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.google.android.material.snackbar.Snackbar

/**
 * The app's snackbar: an icon before the message, an optional action, and raised above a bottom
 * bar when a margin is given.
 */
class CustomSnackbar private constructor(private val snackbar: Snackbar) {

    companion object {
        fun make(v: View, @DrawableRes drawableRes: Int, title: String, bottomViewMarginDp: Int = 0): CustomSnackbar {
            val snackbar = Snackbar.make(v, title, Snackbar.LENGTH_LONG)
            val density = v.resources.displayMetrics.density
            // This is Material's own id for the message view; if it is not found, the icon is
            // simply left out.
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.apply {
                setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
                compoundDrawablePadding = (8 * density).toInt()
            }
            // Only a positive margin is applied, and it is added to the bar's existing bottom
            // margin instead of replacing it.
            if (bottomViewMarginDp > 0) {
                (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.bottomMargin += (bottomViewMarginDp * density).toInt()
                    // Assigning the params back makes the changed margin take effect.
                    snackbar.view.layoutParams = it
                }
            }
            return CustomSnackbar(snackbar)
        }
    }

    fun setAction(text: CharSequence, listener: (View) -> Unit): CustomSnackbar {
        // The Kotlin lambda is adapted to the platform's click listener.
        snackbar.setAction(text) { listener(it) }
        return this
    }

    fun show() = snackbar.show()
}
