/*
 * Builds colored SpannableStrings for job detail text. The first is a transit line with a
 * walking-person drawable in front. The second is a salary followed by a tinted warning drawable
 * that passes taps to a caller's listener. Both methods reserve one space character as the
 * drawable's slot, tint the drawable with a blend-mode color filter and place a CenterImageSpan
 * over that character. When ContextCompat.getDrawable returns null, the image step is skipped.
 */
package dorvovia.app1111.helper

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import dorvovia.app1111.R
import dorvovia.app1111.Utils.CenterImageSpan
import dorvovia.app1111.Utils.Utils

object JobDetailHelper {

    /**
     * 取得交通資訊文字 (字串置頭會有 Icon)
     */
    fun getMrtText(context: Context, mrt: String, @ColorInt color: Int): SpannableString {
        // The image span at 0..1 sits on this added space, so every character of mrt stays
        // visible; mrt "Exit 2" becomes " Exit 2", length 7.
        val mrtText = " $mrt" // 前方空一格為了讓 icon 顯示
        val spannableString = SpannableString(mrtText)
        spannableString.setSpan(
            ForegroundColorSpan(color),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        ContextCompat.getDrawable(
            context, R.drawable.fa6_solid_person_walking
        )?.let {
            // SRC_IN paints the color only where the drawable has pixels, so the icon matches the
            // text color.
            it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color, BlendModeCompat.SRC_IN
            )

            it.setBounds(0, 0, Utils.dpToPx(16), Utils.dpToPx(16))
            spannableString.setSpan(
                CenterImageSpan(it), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }

    /**
     * 取得無底薪自營薪資與提示 icon 文字
     */
    fun getNoBasicSalarySelfEmployedSalaryText(
        context: Context,
        salary: String,
        salaryTextColor: Int,
        iconTintColor: Int,
        hintIconClickListener: View.OnClickListener
    ): SpannableStringBuilder {
        // The trailing space is the icon's slot: salary "30000" gives "30000 ", length 6, with the
        // icon and click spans both on 5..6.
        val spannableStringBuilder = SpannableStringBuilder("$salary ") // icon 在後方要空格

        // If the drawable is null, neither the salary color span nor the icon is set, but the
        // click span below is still placed on the trailing space.
        ContextCompat.getDrawable(context, R.drawable.icon_11_warning)?.let {
            it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                iconTintColor, BlendModeCompat.SRC_ATOP
            )

            it.setBounds(0, 0, Utils.dpToPx(15), Utils.dpToPx(15))
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(salaryTextColor),
                0,
                salary.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val centerImageSpan = CenterImageSpan(it)
            centerImageSpan.setMarginLeft(Utils.dpToPx(4)) // 左方多一些間距
            spannableStringBuilder.setSpan(
                centerImageSpan,
                spannableStringBuilder.length - 1,
                spannableStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // hint icon 點擊事件
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                hintIconClickListener.onClick(widget)
            }
        }
        // This span shares the icon's range, so a tap on the icon calls hintIconClickListener,
        // provided the TextView has a movement method such as LinkMovementMethod.
        spannableStringBuilder.setSpan(
            clickableSpan,
            spannableStringBuilder.length - 1,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 補空格
        spannableStringBuilder.append(" ")
        // All spans are SPAN_EXCLUSIVE_EXCLUSIVE, so the space appended at index 6 in the example
        // gets neither the icon nor the click span, giving length 7.
        return spannableStringBuilder
    }
}
