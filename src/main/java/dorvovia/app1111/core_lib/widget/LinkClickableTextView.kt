/*
 * Builds styled, clickable text. setClickableText scans the message with every regex in
 * LinkType.regexMap, sorts the matches by position, and rewrites them left to right. Each match
 * keeps its own text, or website matches get a substitute label, and each gets a ClickableSpan
 * that reports the link type and original matched text to the listener. Keyword colors from
 * keywordColorMap are then laid over the result as foreground spans before the text and movement
 * method are set.
 */
package dorvovia.app1111.core_lib.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import dorvovia.app1111.core_lib.widget.model.LinkType

class LinkClickableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Result of the last setClickableText; keyword color spans are added to this same object, and
     * it is null before the first call and after release.
     */
    private var spannableString: SpannableString? = null
    /**
     * Message as given, before any link replacement; empty means nothing has been set yet, which
     * the keyword methods check.
     */
    private var fullText: String = ""
    @ColorInt private var linkColor: Int = Color.WHITE
    private var clickListener: LinkClickListener? = null
    private var replaceWebLinkText = ""
    /**
     * start and end index the original message with end exclusive, so they must be shifted by
     * earlier replacements before use on the built text.
     */
    private data class MatchLinkType(val type: LinkType, val start: Int, val end: Int, val originalText: String)
    private val findMatchLinks = mutableListOf<MatchLinkType>()

    /**
     * Keyword to color, applied to every literal occurrence and kept across setClickableText
     * calls.
     */
    private val keywordColorMap = mutableMapOf<String, Int>()

    fun interface LinkClickListener {
        fun onLinkClick(type: LinkType, linkStr: String)
    }

    fun setLinkClickListener(listener: LinkClickListener?) {
        this.clickListener = listener
    }

    fun setClickableText(message: String, @ColorInt linkColor: Int, replaceWebLinkText:String ="") {
        fullText = message
        this.linkColor = linkColor
        this.replaceWebLinkText = replaceWebLinkText
        val content = SpannableStringBuilder(fullText)
        // Without clearing, matches from the previous message would be replaced again at wrong
        // offsets.
        findMatchLinks.clear()

        LinkType.regexMap.forEach { (type, regex) ->
            regex.findAll(content).forEach { matchResult ->
                findMatchLinks.add(MatchLinkType(type, matchResult.range.first, matchResult.range.last + 1, matchResult.value))
            }
        }

        // indexOffset only stays correct when links are rewritten in ascending start order, and
        // the regexes add matches grouped by type.
        if(findMatchLinks.size > 1){
            findMatchLinks.sortBy { it.start }
        }

        // Running length change from earlier replacements. Example: a 20-character link at 10..30
        // replaced by a 4-character label gives -16, so a later link found at 40 is placed at 24.
        var indexOffset = 0
        for( link in findMatchLinks){
            val start = link.start + indexOffset
            val end = link.end + indexOffset
            val linkStr = if (link.type == LinkType.WEBSITE && replaceWebLinkText.isNotBlank()) {
                replaceWebLinkText
            } else {
                link.originalText
            }
            content.replace(start, end, linkStr, )
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The listener receives the original matched text even when a replacement
                    // label is displayed.
                    clickListener?.onLinkClick(link.type, link.originalText)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColor
                    ds.isUnderlineText = true
                }
            }
            content.setSpan(clickableSpan, start, start + linkStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            indexOffset += linkStr.length - (end - start)
        }

        spannableString = SpannableString(content)
        applyKeywordColorAndSetText()
    }

    private fun applyKeywordColorAndSetText() {
        keywordColorMap.forEach { (keyword, color) ->
            val pattern = Regex(Regex.escape(keyword))
            // Matching runs on the displayed text, so a keyword can match inside a replacement
            // label but not inside a hidden original link.
            pattern.findAll(spannableString.toString()).forEach {
                spannableString?.setSpan(
                    ForegroundColorSpan(color),
                    it.range.first,
                    it.range.last + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        text = spannableString
        // LinkMovementMethod is what routes taps to the ClickableSpans.
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun addKeywordColor(keyword: String, @ColorInt color: Int) {
        // Reapplying adds spans for every keyword again on the existing spannable, so earlier
        // spans stay underneath the new ones.
        keywordColorMap[keyword] = color
        if(fullText.isNotEmpty()){
            applyKeywordColorAndSetText()
        }
    }

    fun clearKeywordColors() {
        keywordColorMap.clear()
        if(fullText.isNotEmpty()){
            // Rebuilding from fullText yields a fresh spannable with no color spans left.
            setClickableText(fullText, linkColor, replaceWebLinkText)
        }
    }

    /**
     * Only the spannable reference and movement method are dropped; the text already set on the
     * view stays.
     */
    fun release() {
        try {
            spannableString = null
            movementMethod = null
        } catch (e: Exception) {
            //do nothing
        }
    }
}
