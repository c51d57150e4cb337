/*
 * Builds the pieces of a job list item. These are colored salary and location strings, TextView
 * tags with colored rounded backgrounds, and a FlexboxLayout filled with those tags in a fixed
 * order. It also converts between date strings, timestamps and display text with SimpleDateFormat.
 * Every tag factory goes through createTagView, which resolves text and background color resources
 * and sets the size in sp. setTagLayout clears the layout before adding tags, so a second call on
 * the same layout replaces its tags instead of adding more.
 */
package dorvovia.app1111.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.lorderel.newapi.model.SearchConditionInfo
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import dorvovia.app1111.R
import dorvovia.app1111.Utils.ResourceUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ViewListTagBinding
import java.text.SimpleDateFormat
import java.util.Locale

object JobViewHelper {

    /**
     * Salary "30000" with commit "negotiable" becomes "30000 negotiable". salaryColor covers 0..5
     * and salaryCommitColorRes covers 6..16. A null or empty commit leaves only the salary text.
     */
    fun buildSalaryText(
        context: Context,
        salary: String?,
        salaryCommit: String?,
        @ColorRes salaryColor: Int,
        @ColorRes salaryCommitColorRes: Int = R.color.list_text_2,
    ): CharSequence {
        val salaryText = StringBuilder().apply {
            append(salary.orEmpty())
            if (!salaryCommit.isNullOrEmpty()) {
                append(" ").append(salaryCommit)
            }
        }.toString()
        val salaryTextSpan = SpannableString(salaryText)
        // 薪資設置顏色
        salaryTextSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, salaryColor)),
            0,
            salary?.length ?: 0,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The commit is always the last part of salaryText, so its start is found by counting back
        // from the end.
        salaryCommit?.takeIf { it.isNotEmpty() }?.let { commit ->
            salaryTextSpan.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        salaryCommitColorRes
                    )
                ),
                salaryText.length - commit.length,
                salaryText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return salaryTextSpan
    }

    /**
     * The color resource is resolved to a color int first, because the drawable helper receives
     * bgColor as an Int value.
     */
    private fun createTagBackground(context: Context, @ColorRes backgroundColor: Int): Drawable {
        val bgColor = ContextCompat.getColor(context, backgroundColor)
        return ResourceUtils.createRoundedRectangleDrawable(bgColor, Utils.dpToPx(4))
    }

    fun createFastOnJobTagView(context: Context): TextView {
        return createTagView(
            context,
            LanguageHelper.INSTANCE.getTranslatedText(R.string.home_doJobNow),
            R.color.list_tag_text_5,
            R.color.list_tag_background_5
        )
    }

    fun createNormalTagView(context: Context, text: CharSequence): TextView {
        return createTagView(
            context,
            text,
            R.color.list_tag_text_normal,
            R.color.list_tag_background_normal
        )
    }

    /**
     * replyDays 3 gives "3 " followed by the translated home_instantReply text.
     */
    fun createReplyDaysTagView(context: Context, replyDays: Int): TextView {
        val replyText =
            "$replyDays ${LanguageHelper.INSTANCE.getTranslatedText(R.string.home_instantReply)}"
        return createTagView(
            context,
            replyText,
            R.color.list_tag_text_2,
            R.color.list_tag_background_2
        )
    }

    /**
     * A null result from SearchHelper gives an empty list, so no tags are made. Each returned text
     * becomes a normal-styled tag.
     */
    fun createSearchConditionInfoView(context: Context, info: List<SearchConditionInfo>): List<TextView> {
        return (SearchHelper.getSearchConditionInfoTextList(context, info) ?: emptyList()).map {
            createTagView(context, it, R.color.list_tag_text_normal, R.color.list_tag_background_normal)
        }
    }

    fun createTagView(
        context: Context,
        text: CharSequence,
        @ColorRes textColorRes: Int,
        @ColorRes backgroundColorRes: Int,
        textSize: Float = 12f
    ): TextView {
        // The tag is inflated without a parent and the binding root is returned as the TextView.
        // Layout params come only from callers such as setTagLayout.
        return with(ViewListTagBinding.inflate(LayoutInflater.from(context)).root) {
            this.text = text
            setTextColor(ContextCompat.getColor(context, textColorRes))
            background = createTagBackground(context, backgroundColorRes)

            // The size is applied after inflation, so textSize, 12 sp by default, takes precedence
            // over any size in the inflated layout.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            return@with this
        }
    }

    fun createUrgentTagView(context: Context): TextView {
        return createTagView(
            context,
            LanguageHelper.INSTANCE.getTranslatedText(R.string.home_urgent),
            R.color.list_tag_text_1,
            R.color.list_tag_background_1
        )
    }

    /**
     * The result has the form "location | treatment [commit]". For "Taipei", "30000" and
     * "negotiable", the text is "Taipei | 30000 negotiable". workTreatmentTextColor covers 9..14
     * and list_text_2 covers 15..25.
     */
    fun getWorkLocationAndWorkTreatmentText(
        context: Context,
        workLocation: String,
        workTreatment: String,
        @ColorInt workTreatmentTextColor: Int,
        salaryCommit: String? = null
    ): SpannableString {
        val workLocationAndWorkTreatment = StringBuilder()
            .append(workLocation)
            .append(" ")
            .append("|")
            .append(" ")
            .append(workTreatment)
            .apply {
                if (!salaryCommit.isNullOrEmpty()) {
                    append(" ").append(salaryCommit)
                }
            }.toString()

        val workLocationAndWorkTreatmentSpan = SpannableString(workLocationAndWorkTreatment)

        // 薪資設置顏色
        val indexOfWorkTreatment = workLocationAndWorkTreatment.indexOf(workTreatment)
        workLocationAndWorkTreatmentSpan.setSpan(
            ForegroundColorSpan(workTreatmentTextColor),
            indexOfWorkTreatment,
            indexOfWorkTreatment + workTreatment.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The commit is the last part of the string, so its start is the total length minus the
        // commit length. Its color is fixed to list_text_2 rather than taken as a parameter.
        salaryCommit?.takeIf { it.isNotEmpty() }?.let { commit ->
            // 薪資備註設置顏色
            val indexOfSalaryCommit = workLocationAndWorkTreatment.length - commit.length
            workLocationAndWorkTreatmentSpan.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.list_text_2
                    )
                ),
                indexOfSalaryCommit,
                indexOfSalaryCommit + commit.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return workLocationAndWorkTreatmentSpan
    }

    /**
     * 添加工作列表、工作查詢結果的標籤欄位
     */
    fun setTagLayout(
        tagLayout: FlexboxLayout,
        isRemind: Boolean,
        isRinitiative: Int,
        experience: String? = null,
        isHandpicked: Boolean,
        isFastOnJob: Boolean = false,
        searchConditionInfo: List<SearchConditionInfo>? = null,
        fastOnJobTime: String? = null
    ) {
        tagLayout.apply {
            flexWrap = FlexWrap.WRAP
            setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
            // A transparent divider shown only between items adds gaps between tags without
            // drawing anything. Its size comes from the two 4.getDP() arguments.
            setDividerDrawable(
                Utils.createDividerDrawable(4.getDP(), 4.getDP(), ContextCompat.getColor(context, R.color.transparent)))
            // Existing children are removed first, so tags from an earlier call do not pile up.
            removeAllViews()
            // The order is urgent, handpicked, reply days, experience and fast-on-job on shared
            // lines. Then each search condition and fastOnJobTime go on their own lines.
            if (isRemind) addView(createUrgentTagView(this.context))
            if (isHandpicked) {
                addView(
                    createTagView(
                        this.context,
                        LanguageHelper.INSTANCE.getTranslatedText(R.string.home_handPick),
                        R.color.list_tag_text_3,
                        R.color.list_tag_background_3
                    )
                )
            }
            // isRinitiative is used as a day count, and only values above zero add a tag.
            if (isRinitiative > 0) addView(createReplyDaysTagView(this.context, isRinitiative))
            if (!experience.isNullOrEmpty()) addView(createNormalTagView(this.context, experience))
            if (isFastOnJob) addView(createFastOnJobTagView(this.context))
            // 設定搜尋條件標籤，各自換行
            if (!searchConditionInfo.isNullOrEmpty()) {
                createSearchConditionInfoView(this.context, searchConditionInfo).forEach { v ->
                    v.layoutParams = FlexboxLayout.LayoutParams(
                        WRAP_CONTENT, WRAP_CONTENT
                    ).apply {
                        // isWrapBefore starts a new flex line before each condition tag, so each
                        // one sits alone on its row.
                        this.isWrapBefore = true
                    }
                    addView(v)
                }
            }
            if (!fastOnJobTime.isNullOrEmpty()) {
                val view = createNormalTagView(this.context, fastOnJobTime)
                view.layoutParams = FlexboxLayout.LayoutParams(
                    WRAP_CONTENT, WRAP_CONTENT
                ).apply {
                    this.isWrapBefore = true
                }
                addView(view)
            }
        }
    }

    /**
     * Returns epoch milliseconds. It returns null for null or empty input, and for text the
     * pattern cannot parse, because the catch below returns null for any exception from parse. A
     * new SimpleDateFormat is made per call because that class is not thread-safe.
     */
    fun stringToTimestamp(dateString: String?, format: String): Long? {
        if (dateString.isNullOrEmpty()) return null
        val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
        return try {
            simpleDateFormat.parse(dateString)?.time
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 將時間戳轉換成指定格式的日期字串，若屬於今天且 todayString 不為空則顯示 todayString
     */
    fun timestampToFormattedDate(timestamp: Long, format: String, todayString: String = ""): String {
        // DateUtils.isToday compares against the current day in the device time zone. An empty
        // todayString turns the substitution off, so today's dates are formatted like any other.
        if (DateUtils.isToday(timestamp) && todayString.isNotEmpty()) {
            return todayString
        } else {
            val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
            // DateFormat.format accepts a Number and reads it as epoch milliseconds, so the Long
            // is passed straight in.
            return simpleDateFormat.format(timestamp)
        }
    }
}
