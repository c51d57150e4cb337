/*
 * Builds color state lists and GradientDrawable shapes in code; every shape is a rectangle whose
 * corner radius makes it a pill, a circle or a rounded box.
 */
package dorvovia.app1111.Utils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.annotation.ColorInt

object ResourceUtils {

    fun createColorStateList(@ColorInt checkedColor: Int, @ColorInt uncheckedColor: Int): ColorStateList{
        // Order matters: the first matching state set wins, so checked views get checkedColor and
        // all others get uncheckedColor.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val colors = intArrayOf(checkedColor, uncheckedColor)
        return ColorStateList(states, colors)
    }

    fun createSolidCircleDrawable(@ColorInt color: Int): Drawable{
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            // The very large radius rounds the short sides fully, giving a circle for a square
            // view and a pill otherwise.
            cornerRadius = Utils.dpToPx(360).toFloat()
        }
    }
    fun createRoundedRectangleDrawable(@ColorInt color: Int, radius: Int = 4): Drawable{
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            // radius is used as raw pixels, with no dp conversion.
            this.cornerRadius = radius.toFloat()
        }
    }
    
    fun createHollowCircleDrawable(strokeWidth: Int = Utils.dpToPx(1), @ColorInt strokeColor: Int): Drawable{
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = Utils.dpToPx(360).toFloat()
            setStroke(strokeWidth, strokeColor)
        }
    }
}
