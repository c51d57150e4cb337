/*
 * Renders a markdown string as a vertical stack of child views. Plain markdown goes to
 * Markwon-backed text views, while HTML and pipe tables, details blocks and the custom (button)
 * and (job_list) JSON blocks each get their own native views. setMarkdownText splits the input on
 * blank lines and gathers ordinary paragraphs in a shared buffer, which it flushes whenever a
 * special chunk appears, so the views keep document order. Style setters rebuild the Markwon
 * instance and re-render the stored text. Link taps, buttons and job cards all report through one
 * ClickListener, and job-card lists are kept per render so updateJobCardState can refresh them.
 */
package dorvovia.app1111.UtilsView.widget.markdown

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LineBackgroundSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.markdown.model.MarkdownButton
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.core_lib.widget.model.LinkType
import dorvovia.app1111.holder.FunSwitchDataHolder

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.RenderProps
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.spans.LastLineSpacingSpan
import io.noties.markwon.ext.latex.JLatexMathPlugin
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tasklist.TaskListPlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.html.HtmlTag
import io.noties.markwon.html.tag.SimpleTagHandler
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import io.noties.markwon.simple.ext.SimpleExtPlugin

import org.commonmark.node.Heading
import org.commonmark.node.Link
import org.commonmark.node.ListItem
import org.commonmark.node.ThematicBreak
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode

/**
 * 複合式 Markdown 的 View 容器
 *
 * - setMarkdownText: 設定輸入文字
 * - setMarkdownParams: 設定對應樣式
 */
class MarkdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "MarkdownView"
        /**
         * Detects a pipe table by a line that starts with a pipe and has at least one cell closed
         * by a pipe, followed on the next line by a delimiter row made only of dashes, colons and
         * spaces between pipes. For example "| a | b |\n|---|---|" matches, while a lone "| a |"
         * line does not. (?m) lets ^ anchor at any line inside a multi-line chunk.
         */
        private const val MARKDOWN_REGEX = "(?m)^\\|(.+\\|)+\\s*\\n\\|([-:\\s]+?\\|)+"
        /**
         * Lives in the companion object, so the set of expanded job-card keys is shared by every
         * MarkdownView in the process and outlives re-renders. renderJobCard reads it when
         * building a list, and the more-jobs callback adds to it; nothing here removes entries.
         */
        private var expandJobCardIds = mutableSetOf<Int>()
    }

    /**
     * Created on first use by renderButton or renderJobCard, which both parse the JSON found
     * between custom tags.
     */
    private val gson by lazy { Gson() }

    // 累積 Markdown Text 以利後續塞到 TextView 渲染
    private val buffer by lazy { StringBuilder() }
    /**
     * Built here from field defaults, then rebuilt in init once the styled attributes are read,
     * and again by refreshTextStyles, because the LaTeX plugin takes the text size when it is
     * built.
     */
    private var markwon: Markwon = createMarkwonTools(context)
    /**
     * Holds only the job-card lists of the current render. setMarkdownText, release and the error
     * fallback clear it, and updateJobCardState walks it.
     */
    private val jobCardRecyclerViews = mutableListOf<RecyclerView>() // 渲染過的職缺卡片
    /**
     * Resolved on the first job-card render and passed to every JobCardAdapter as expandedLimit.
     */
    private val jobCardLimitVisible by lazy { FunSwitchDataHolder.INSTANCE.jobCardLimitVisible() }

    /**
     * The last text given to setMarkdownText, after link formatting; refreshTextStyles renders it
     * again.
     */
    private var markdownText: String = ""

    // 樣式設定
    private var markdownTextColor: Int =
        MaterialColors.getColor(this, com.google.android.material.R.attr.colorOnBackground)
    /**
     * Handed to TextView.textSize, which treats a float as sp, and to the LaTeX plugin when
     * Markwon is built.
     */
    private var markdownTextSize: Float = 14f
    private var markdownTextIsSelectable: Boolean = false
    /**
     * Null means no theme overlay; getFinalContext wraps the text-view context only when this is
     * set.
     */
    @StyleRes
    private var activatedOverlayRes: Int? = null

    /**
     * Read at draw time by both kinds of link span, so a later change shows on the next redraw.
     * setMarkdownText always fills it, falling back to blue.
     */
    @ColorInt
    internal var linkColor: Int? = null
    /**
     * When not blank, replaces the visible text of every WEBSITE match in applyCustomLinks, while
     * the click still reports the original match.
     */
    private var replaceWebLinkText: String = ""

    init {
        // Children are stacked top to bottom in the order the render adds them.
        orientation = VERTICAL
        setPadding(0, 0, 0, 0)

        // With no attrs, as when renderDetailsAwareMarkdown builds a nested view in code, each
        // getter returns the default passed to it.
        context.theme.obtainStyledAttributes(attrs, R.styleable.MarkdownView, 0, 0)
            .apply {
                try {
                    markdownText = getString(R.styleable.MarkdownView_markdownText) ?: ""
                    markdownTextColor = getColor(
                        R.styleable.MarkdownView_markdownTextColor,
                        markdownTextColor
                    )
                    // getDimension returns pixels, so the result is divided by fontScale times
                    // densityDpi/160 to get back a value for textSize. Example: 14sp on a 320dpi
                    // screen at fontScale 1 reads as 28px, and 28 / (1 × 2) gives 14. When the
                    // attribute is absent, the default 14 × density takes the same path.
                    markdownTextSize = getDimension(
                        R.styleable.MarkdownView_markdownTextSize,
                        markdownTextSize * resources.displayMetrics.density
                    ) / (resources.configuration.fontScale * (resources.displayMetrics.densityDpi / 160f))
                    markdownTextIsSelectable = getBoolean(
                        R.styleable.MarkdownView_markdownTextIsSelectable,
                        markdownTextIsSelectable
                    )
                    val overlayId = getResourceId(R.styleable.MarkdownView_markdownActivatedOverlay, 0)
                    // A resource id of 0 means the attribute was not set, so it is stored as null
                    // and no overlay wrapper is used.
                    activatedOverlayRes = if (overlayId == 0) null else overlayId
                    // Rebuilt here because markdownTextSize may have changed above and the LaTeX
                    // plugin captures it on creation; this has to happen before setMarkdownText
                    // renders.
                    markwon = createMarkwonTools(context)
                    // clickListener is still null here, but every span and button looks it up at
                    // tap time, so a listener set later still receives these events.
                    setMarkdownText(markdownText)
                } finally {
                    // recycle runs even if rendering throws, because it sits in the finally block.
                    recycle()
                }
            }
    }

    /**
     * Read at tap time by every link span, button and job-card callback, so setting it after
     * rendering still takes effect.
     */
    private var clickListener: ClickListener? = null

    /**
     * 互動監聽
     */
    interface ClickListener {

        /**
         * Every method has an empty default body, so implementers override only the events they
         * need. onLinkClick receives the original matched text or the link destination.
         */
        fun onLinkClick(type: LinkType, linkStr: String) {}

        fun onButtonClick(model: MarkdownButton) {}

        fun onJobCardClick(jobCard: AIAssistantReceiveMessageModel.JobCard) {}

        fun onJobCardApplicationBox(jobCard: AIAssistantReceiveMessageModel.JobCard) {}

        fun onJobCardApplyJob(jobCard: AIAssistantReceiveMessageModel.JobCard) {}
    }

    fun setClickListener(listener: ClickListener?) {
        clickListener = listener
    }


    /**
     * 設定 Markdown 樣式
     */
    @JvmOverloads
    fun setMarkdownParams(
        @ColorInt textColor: Int? = null,
        textSize: Float? = null,
        isSelectable: Boolean? = null,
        @StyleRes activatedOverlayRes: Int? = null,
    ) {
        // A null argument keeps the current value, so callers can change one style alone. Passing
        // null for activatedOverlayRes therefore leaves an overlay that is already set in place.
        textColor?.let { markdownTextColor = it }
        textSize?.let { markdownTextSize = it }
        isSelectable?.let { markdownTextIsSelectable = it }
        activatedOverlayRes?.let { this.activatedOverlayRes = activatedOverlayRes }
        // Rebuilds Markwon and re-renders the stored text, so every call discards and recreates
        // all child views.
        refreshTextStyles()
    }

    /**
     * 設定 Markdown Text
     */
    fun setMarkdownText(
        text: String,
        @ColorInt linkColor: Int = this.linkColor ?: Color.BLUE,
        replaceWebLinkText: String = this.replaceWebLinkText
    ) {
        // Spaces inside markdown link targets are encoded before any splitting, so [a](my
        // file.pdf) is parsed as one link and becomes [a](my%20file.pdf).
        markdownText = text.formatMarkdownHyperlink()
        // Stored even when the defaults are used, so after the first call linkColor is never null.
        this.linkColor = linkColor
        this.replaceWebLinkText = replaceWebLinkText

        jobCardRecyclerViews.clear()
        // Old children and their job-card references are dropped first, so repeated calls never
        // stack content.
        removeAllViews()
        // Blank input leaves the view empty, but the text is still stored for refreshTextStyles.
        if (markdownText.isBlank()) return

        // Each render starts with an empty buffer.
        buffer.clear()
        try {
            // 分割 list 渲染資料
            markdownText.split(Regex("\n{2,}")).forEach { line ->
                val currentLine = line.trim().replace("<hr>", "---", true)
                // Chunks are the pieces between runs of two or more newlines, trimmed, with <hr>
                // turned into a markdown break. Branch order sets precedence. A chunk with an
                // unclosed (job_list) tag is dropped: it is neither buffered nor rendered. A
                // closed job-list or button block wins over any table or details block in the same
                // chunk, and tables win over details. Text around the special block in that chunk
                // goes to plain markdown rendering.
                when {
                    // 職缺清單區塊尚未結束，先不渲染
                    CustomTag.JobList.containsCustomTagPreformat(currentLine) -> {
                    }

                    // 找到自定義工具區塊，切割前後文(buffer)
                    CustomTag.JobList.containsCustomTag(currentLine) -> {
                        // Flushing first keeps the earlier paragraphs above the special block in
                        // view order.
                        renderBufferStringBeforeClear()
                        renderCustomTagAwareMarkdown(CustomTag.JobList, currentLine)
                    }

                    // 找到自定義工具區塊，切割前後文(buffer)
                    CustomTag.Button.containsCustomTag(currentLine) -> {
                        renderBufferStringBeforeClear()
                        renderCustomTagAwareMarkdown(CustomTag.Button, currentLine)
                    }

                    // 找到 table 相關區塊，切割前後文(buffer)
                    currentLine.containsHtmlTable() || currentLine.containsMarkdownTable() -> {
                        renderBufferStringBeforeClear()
                        renderTableAwareMarkdown(currentLine)
                    }

                    // 找到 Details 相關區塊，切割前後文(buffer)
                    currentLine.containsDetails() -> {
                        renderBufferStringBeforeClear()
                        renderDetailsAwareMarkdown(currentLine)
                    }

                    else -> {
                        // Consecutive plain chunks are merged into one text view, with the blank
                        // line restored between them. Example: chunks "A" and "B" build
                        // "A\n\n\nB\n", which is trimmed and rendered once when flushed.
                        if (buffer.isNotBlank()) buffer.append("\n\n")
                        buffer.append(currentLine).append('\n')
                    }
                }
            }
            // Flushes the paragraphs that followed the last special block.
            renderBufferStringBeforeClear()
        } catch (e: Exception) {
            // On any failure the partial render is discarded and the whole formatted text is shown
            // as one plain markdown view. The recorded report carries the full text.
            val throwable =
                Exception("渲染 Markdown 發生錯誤：\n$markdownText", e.cause)
            FirebaseCrashlytics.getInstance().recordException(throwable)
            jobCardRecyclerViews.clear()
            removeAllViews()
            buffer.clear()
            addView(renderMarkdownText(markdownText))
        }
    }

    /**
     * 渲染已解析完成的 Markdown 字串
     */
    private fun renderBufferStringBeforeClear() {
        // Does nothing when only whitespace has been collected, so no empty text views are added.
        if (buffer.isNotBlank()) {
            buffer.toString().trim().also {
                addView(renderMarkdownText(it))
            }
            buffer.clear()
        }
    }

    /**
     * 含特殊 Tag 渲染
     */
    private fun renderCustomTagAwareMarkdown(customTag: CustomTag, markdown: String) {
        // Blocks are written as (name)...(/name), for example (button){...}(/button). Each pass
        // renders the text before the first opening tag, then the block itself, and then continues
        // on what follows the first closing tag. Several blocks in one chunk therefore come out in
        // order.
        val tag = customTag.tag

        var remainingText = markdown

        while (customTag.containsCustomTag(remainingText)) {
            // Both searches ignore case, matching containsCustomTag.
            val tagStart = remainingText.indexOf("($tag)", ignoreCase = true)
            // A closing tag placed before the opening one makes tagEnd no greater than tagStart.
            // Example: "(/button)x(button)" gives tagStart 10 and tagEnd 0 + 9 = 9, so the loop
            // stops and the whole string falls through to plain text.
            val tagEnd = remainingText.indexOf("(/$tag)", ignoreCase = true) + "(/$tag)".length

            if (tagStart < 0 || tagEnd < 0 || tagEnd <= tagStart) break

            val before = remainingText.substring(0, tagStart).trim()
            val between = remainingText.substring(tagStart, tagEnd).trim()
            // Only the part after the block stays in the loop, so each pass moves forward and ends
            // once no complete pair remains.
            remainingText = remainingText.substring(tagEnd).trim()

            // 一般文字
            if (before.isBlank() == false) {
                addView(renderMarkdownText(before))
            }

            // The tags are stripped from the block and the rest is parsed as JSON. A block that
            // fails to parse adds no view, while the text around it is still rendered.
            when (customTag) {
                CustomTag.JobList -> {
                    val jobContent = between.replace("($tag)", "")
                        .replace("(/$tag)", "")
                    renderJobCard(jobContent)
                        ?.also { view ->
                            // 記錄職缺卡片以便後續更新狀態
                            if (view is RecyclerView) jobCardRecyclerViews.add(view)
                            addView(view)
                        }
                }

                CustomTag.Button -> {
                    val jobContent = between.replace("($tag)", "")
                        .replace("(/$tag)", "")
                    renderButton(jobContent)
                        ?.also { view ->
                            addView(view)
                        }
                }
            }
        }

        // 最後剩餘文字
        if (remainingText.isBlank() == false) {
            // The text after the last closing tag, or the whole string when the tags were out of
            // order.
            addView(renderMarkdownText(remainingText))
        }
    }

    /**
     * 含 Table 相關字段渲染
     */
    private fun renderTableAwareMarkdown(markdown: String) {
        // Each pass finds the earliest HTML table opening and the earliest markdown table match,
        // using Int.MAX_VALUE for a missing one, and handles whichever starts first. Equal values
        // can only mean both are missing, and that ends the loop.
        var remainingText = markdown

        while (remainingText.containsHtmlTable() || remainingText.containsMarkdownTable()) {
            val tableStart =
                remainingText.indexOf("<table", ignoreCase = true)
                    .takeIf { it >= 0 } ?: Int.MAX_VALUE
            val mdStart =
                remainingText.findFirstMarkdownTableIndex()
                    .takeIf { it >= 0 } ?: Int.MAX_VALUE

            if (tableStart < mdStart) {
                // Uses the first </table> in the text, so for nested HTML tables the outer table
                // is cut at the inner closing tag. If that closing tag precedes the opening one,
                // tableEnd is not past tableStart and the loop stops.
                val tableEnd = remainingText.indexOf("</table>", ignoreCase = true) + "</table>".length
                if (tableEnd > tableStart) {
                    val before = remainingText.substring(0, tableStart).trim()
                    val table = remainingText.substring(tableStart, tableEnd).trim()
                    remainingText = remainingText.substring(tableEnd).trim()

                    if (before.isNotBlank()) {
                        addView(renderMarkdownText(before))
                    }

                    // The HTML table becomes a native TableLayout, or plain markdown when Jsoup
                    // finds no table element.
                    addView(renderHtmlTable(table))
                } else break
            } else if (mdStart < tableStart) {
                // extractFirstMarkdownTable cuts the table out line by line, and only the text
                // after it stays in the loop.
                val (before, mdTable, after) = remainingText.extractFirstMarkdownTable()

                if (before.isNotBlank()) {
                    addView(renderMarkdownText(before))
                }
                addView(renderMarkdownTable(mdTable))

                remainingText = after.trim()
            } else break
        }

        // 最後剩餘文字
        if (remainingText.isNotBlank()) {
            // Leftover text after the last table is rendered as plain markdown.
            addView(renderMarkdownText(remainingText))
        }
    }

    /**
     * 解析 一般 Markdown 字串
     */
    private fun renderMarkdownText(markdown: String): TextView =
        AppCompatTextView(this.getFinalContext()).apply {
            // setMargins takes raw pixels: 8px above and below each text block.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(0, 8, 0, 8) }
            setLetterSpacing(0.1f)
            setTextColor(markdownTextColor)
            textSize = markdownTextSize
            setTextIsSelectable(markdownTextIsSelectable)

            // Markwon parses the text and applies its spans first. applyCustomLinks then works on
            // the rendered text, so its patterns see the visible text and not the markdown source.
            markwon.setMarkdown(this, markdown)
            applyCustomLinks(this)
        }

    /**
     * 解析 Details 語法 Markdown 字串
     */
    private fun renderDetailsAwareMarkdown(markdown: String) {
        // Parsed as a body fragment with pretty printing off, so the inner HTML keeps its original
        // line breaks and the markdown inside a details block still parses.
        val doc = Jsoup.parseBodyFragment(markdown)
        doc.outputSettings().prettyPrint(false)
        val body = doc.body()

        // Only top-level nodes are visited, and each non-details node becomes its own text view,
        // so text around a details block is split at its edges.
        body.childNodes().forEach { node ->
            when {
                node is Element && node.tagName()
                    .equals("details", ignoreCase = true) -> {
                    val summaryEl = node.selectFirst("summary")
                    // A details block without a summary still gets a header line, showing only the
                    // arrow.
                    val summaryText = summaryEl?.text()?.trim().orEmpty()

                    // 顯示摘要描述(粗體)
                    addView(renderMarkdownText("**▼ ${summaryText}**"))

                    // 移除摘要描述，剩下內容
                    summaryEl?.remove()
                    // The content left after the summary is removed is handed on as source text
                    // for the nested view.
                    val detailHtml = node.html().trim()

                    if (detailHtml.isNotEmpty()) {
                        // A nested MarkdownView renders the body, so tables, buttons, job lists
                        // and further details blocks inside it go through the same pipeline,
                        // indented by 16dp. Params are set before the text because
                        // setMarkdownParams rebuilds Markwon with the parent's text size and
                        // re-renders; only then does setMarkdownText render the body.
                        addView(
                            MarkdownView(context).apply {
                                this.setClickListener(this@MarkdownView.clickListener)
                                this.setMarkdownParams(
                                    this@MarkdownView.markdownTextColor,
                                    this@MarkdownView.markdownTextSize,
                                    this@MarkdownView.markdownTextIsSelectable,
                                    this@MarkdownView.activatedOverlayRes
                                )
                                setMarkdownText(
                                    detailHtml,
                                    this@MarkdownView.linkColor ?: Color.BLUE,
                                    this@MarkdownView.replaceWebLinkText
                                )
                                updatePadding(left = getDP(16))
                                layoutParams = LayoutParams(
                                    LayoutParams.MATCH_PARENT,
                                    LayoutParams.WRAP_CONTENT
                                )
                            }
                        )
                    }
                }

                else -> {
                    // Text nodes keep their raw text, and other elements are serialized back to
                    // HTML for Markwon's HTML plugin. Nodes that are only whitespace are skipped.
                    val nodeText = when {
                        node is TextNode -> node.wholeText
                        node is Element -> node.outerHtml()
                        else -> node.toString()
                    }.trim()
                    if (nodeText.isNotEmpty()) {
                        addView(renderMarkdownText(nodeText))
                    }
                }
            }
        }
    }

    /**
     * 解析純 HTML 字串
     */
    private fun renderHtmlTable(html: String): View {
        // Jsoup.parse wraps the fragment in a full document; if no table element is found, the
        // string is shown as markdown instead.
        val document = Jsoup.parse(html)
        val table = document.selectFirst("table") ?: return renderMarkdownText(html)

        val tableLayout = createTableLayout()
        // select("tr") returns every row in document order, including rows of any table nested
        // inside a cell.
        val rows = table.select("tr")

        for ((index, row) in rows.withIndex()) {
            val tableRow = createTableRowLayout()
            // Rows at index 2, 4, 6 and so on get the highlight background; the first row and the
            // odd rows stay plain.
            if (index > 0 && index % 2 == 0) {
                // 偶數列背景高亮
                tableRow.setBackgroundResource(R.drawable.bg_table_cell_obvious)
            }

            // 該 Row 資料串列
            val cells = row.select("th, td")
            // 寬度平均剋制
            val flex = if (cells.isNotEmpty()) 1f / cells.size else 1f

            // Each cell gets an equal weight: 4 cells give 0.25 each. A row with no cells still
            // adds an empty TableRow.
            for (cell in cells) {
                // Only th cells are bold.
                val isHeader = cell.tagName() == "th"
                // text() flattens the cell to plain text, dropping inner tags, before
                // createTableRowText renders it as markdown.
                val cellText = cell.text()
                val tableRowText = createTableRowText(flex, isHeader, cellText)
                tableRow.addView(tableRowText)
            }

            tableLayout.addView(tableRow)
        }

        return tableLayout
    }

    /**
     * 解析純 Markdown Table 字串
     */
    private fun renderMarkdownTable(markdown: String): View {
        // Only lines containing a pipe count as rows. With fewer than two there is no header and
        // delimiter pair, so the text is rendered as plain markdown.
        val rows = markdown.trim().lines().filter { it.contains("|") }
        if (rows.size < 2) return renderMarkdownText(markdown)

        val tableLayout = createTableLayout()
        // 跳過分隔線
        val headerRow = rows.first()
        // drop(2) skips the header and the delimiter row, which is taken to be the second pipe
        // line.
        val bodyRows = rows.drop(2)

        // Empty pieces are removed, so the outer pipes create no cells: "| a | b |" yields [a, b].
        // An empty header cell is removed the same way.
        val headers = headerRow.split("|").map { it.trim() }.filter { it.isNotEmpty() }
        val tableRow = createTableRowLayout()
        // The header count sets the weight for body cells too: 3 headers give each cell 1/3.
        val headerFlex = if (headers.isNotEmpty()) 1f / headers.size else 1f

        for (header in headers) {
            val tableRowText = createTableRowText(headerFlex, true, header)
            tableRow.addView(tableRowText)
        }

        tableLayout.addView(tableRow)

        for ((index, row) in bodyRows.withIndex()) {
            // Body rows strip only one outer pipe on each side, so empty cells are kept: "| a || c
            // |" gives [a, "", c].
            val cells = row.trim().removePrefix("|").removeSuffix("|").split("|").map { it.trim() }
            val tableRow = createTableRowLayout()
            // Highlights body rows at index 1, 3, 5 and so on, which are the second, fourth and
            // sixth rows under the header.
            if (index > 0 && index % 2 == 1) {
                // 奇數列背景高亮
                tableRow.setBackgroundResource(R.drawable.bg_table_cell_obvious)
            }

            for (cell in cells) {
                // Every body cell uses the header weight, whatever the row's own cell count.
                val tableRowText = createTableRowText(headerFlex, false, cell)
                tableRow.addView(tableRowText)
            }
            tableLayout.addView(tableRow)
        }

        return tableLayout
    }

    /**
     * 解析自定義工具 - Button 字串
     */
    private fun renderButton(markdown: String): View? = runCatching {
        // The content between (button) tags is JSON for MarkdownButton. Any exception while
        // parsing or building is caught, recorded and turned into null, so the caller adds
        // nothing.
        val model = gson.fromJson(markdown, MarkdownButton::class.java)

        MaterialButton(context).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only a top margin of 10dp is set, separating the button from the view above.
                setMargins(0, getDP(10), 0, 0)
            }

            // 樣式
            text = model.text // 按鈕文字
            // Fixed at 14, independent of markdownTextSize.
            textSize = 14f // 字體大小
            setTextColor(model.textColor) // 字體顏色
            isAllCaps = false // 全部大寫
            cornerRadius = getDP(5) // 圓角

            backgroundTintList =
                ColorStateList.valueOf(model.buttonTint)

            // 防止按鈕太小時被 Material 預設壓扁
            minimumHeight = getDP(36)
            minHeight = getDP(36)

            // 防止 margin 被內部 inset 影響
            insetTop = 0
            insetBottom = 0

            // 移除動畫陰影效果
            elevation = 0f
            translationZ = 0f
            // Clearing the animator stops Material from restoring elevation on press.
            stateListAnimator = null

            // The listener receives the parsed model on each tap.
            setOnClickListener {
                clickListener?.onButtonClick(model)
            }
        }
    }.getOrElse { e ->
        val throwable =
            Exception("渲染按鈕發生錯誤：\n$markdown", e.cause)

        FirebaseCrashlytics.getInstance().recordException(throwable)

        null
    }

    /**
     * 解析自定義工具 - JobCard 字串
     */
    private fun renderJobCard(markdown: String): View? = try {
        // Parsed as a JSON array of job cards; the TypeToken keeps the element type, which Gson
        // cannot recover from the generic List alone.
        val model = gson.fromJson<List<AIAssistantReceiveMessageModel.JobCard>>(
            markdown,
            object : TypeToken<List<AIAssistantReceiveMessageModel.JobCard>>() {}.type
        )

        // The key is the hash of the job ids joined by commas, for example "12,34" for ids 12 and
        // 34. The same ids in the same order give the same key across renders and instances. The
        // key becomes the view id and the entry used in expandJobCardIds.
        val toolKey = model.joinToString(",") { model -> model.jobId }.hashCode()
        RecyclerView(context).apply {
            id = toolKey
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 8, 0, 8)
            }
            layoutManager = LinearLayoutManager(context)
            orientation = RecyclerView.VERTICAL
            // Nested scrolling is off, so scrolling is left to the enclosing container.
            isNestedScrollingEnabled = false
            addItemDecoration(
                SpacesItemDecoration(SpacesItemDecoration.Direction.VERTICAL, getDP(4))
            )

            // Expansion is read only when the adapter is built, so a key added by the more-jobs
            // click affects lists built later with the same key.
            val isExpand = expandJobCardIds.contains(toolKey)

            adapter = JobCardAdapter(
                expand = isExpand,
                expandedLimit = jobCardLimitVisible
            ).apply {
                setData(model)
                setOnJobCardClick {
                    clickListener?.onJobCardClick(it)
                }
                setOnJobCardApplicationBox {
                    clickListener?.onJobCardApplicationBox(it)
                }
                setOnJobCardApplyJob {
                    clickListener?.onJobCardApplyJob(it)
                }
                // Records the key in the shared set, so a later render of the same job list starts
                // expanded.
                setOnMoreJobClick {
                    expandJobCardIds.add(toolKey)
                }
            }
        }
    } catch (e: Exception) {
        val throwable =
            Exception("渲染職缺卡片發生錯誤：\n$markdown", e.cause)

        FirebaseCrashlytics.getInstance().recordException(throwable)

        null
    }

    /**
     * 表格 Layout
     */
    private fun createTableLayout(): TableLayout = TableLayout(context).apply {
        // Margins of 12px above and below and padding of 8px, all in raw pixels.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { setMargins(0, 12, 0, 12) }
        setPadding(8, 8, 8, 8)
    }

    /**
     * 表格 Row Layout
     */
    private fun createTableRowLayout(): TableRow = TableRow(context).apply {
        layoutParams = TableLayout.LayoutParams(
            TableLayout.LayoutParams.MATCH_PARENT,
            TableLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * 表格 Row Text
     */
    private fun createTableRowText(
        flex: Float,
        isBold: Boolean,
        text: String
    ): TextView = AppCompatTextView(this.getFinalContext()).apply {
        // A width of 0 with a weight lets the TableRow split its width between cells by their
        // weights.
        layoutParams = TableRow.LayoutParams(
            0,
            TableRow.LayoutParams.MATCH_PARENT,
            flex
        )
        setPadding(8, 8, 8, 8)
        gravity = Gravity.CENTER_VERTICAL
        letterSpacing = 0.1f
        textSize = this@MarkdownView.markdownTextSize
        setTextColor(this@MarkdownView.markdownTextColor)
        setTextIsSelectable(markdownTextIsSelectable)
        // Bold comes from the typeface rather than markdown, so it stays after Markwon sets the
        // text.
        setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
        setBackgroundResource(R.drawable.bg_table_cell_border)

        // Cell text still goes through Markwon and the custom link pass, so inline markdown and
        // links in cells are rendered and clickable.
        markwon.setMarkdown(this, text)
        applyCustomLinks(this)
    }


    /**
     * Only text views use this context; buttons, tables, rows and job-card lists use the plain
     * context. A new wrapper is created on each call.
     */
    private fun getFinalContext(): Context {
        val style = activatedOverlayRes
        return if (style != null) {
            // 是否有設定顯示 Tips 的 Style
            ContextThemeWrapper(
                context,
                style
            )
        } else context
    }

    /**
     * The opening and closing tags must both appear, ignoring case, before a chunk counts as an
     * HTML table.
     */
    private fun String.containsHtmlTable(): Boolean {
        return contains("<table", true) && contains("</table>", true)
    }

    private fun String.containsMarkdownTable(): Boolean =
        MARKDOWN_REGEX.toRegex().containsMatchIn(this)

    /**
     * The opening and closing details tags must both appear, ignoring case.
     */
    private fun String.containsDetails(): Boolean =
        contains("<details", true) &&
                contains("</details>", true)

    /**
     * Both the opening and closing form must be present, ignoring case, for a block to be split
     * out.
     */
    private fun CustomTag.containsCustomTag(markdown: String): Boolean {
        return markdown.contains("($tag)", true) &&
                markdown.contains("(/$tag)", true)
    }

    /**
     * Marks a chunk that opens a block without closing it; setMarkdownText drops such chunks for
     * the job list.
     */
    private fun CustomTag.containsCustomTagPreformat(markdown: String): Boolean {
        return markdown.contains("($tag)", true) &&
                !markdown.contains("(/$tag)", true)
    }

    /**
     * 將網址轉換為可渲染內容
     */
    private fun String.formatMarkdownHyperlink(): String {
        // Captures the link text, the target and an optional quoted title; DOT_MATCHES_ALL lets
        // the text and target span lines. Only spaces in the target are encoded, and the title is
        // kept after a single space. Example: [a](x y "t") becomes [a](x%20y "t").
        val regex = """\[(.*?)]\(\s*(.+?)(?:\s+(".*?"|'.*?'))?\s*\)""".toRegex(RegexOption.DOT_MATCHES_ALL)

        return this.replace(regex) { matchResult ->
            val name = matchResult.groupValues[1]
            val url = matchResult.groupValues[2].replace(" ", "%20")
            val title = matchResult.groupValues[3]

            val titlePart = if (title.isNotEmpty()) " $title" else ""
            "[${name}]($url$titlePart)"
        }
    }

    /**
     * 找到第一個 Markdown Table 的 index
     */
    private fun String.findFirstMarkdownTableIndex(): Int {
        val regex = MARKDOWN_REGEX.toRegex()
        // Returns where the first regex match starts, or -1. renderTableAwareMarkdown maps -1 to
        // Int.MAX_VALUE.
        return regex.find(this)?.range?.first ?: -1
    }

    /**
     * 解析第一個 Markdown Table，將前、中、後切割出來
     *
     * @return Triple（前文、表格本文、後文）
     */
    private fun String.extractFirstMarkdownTable(): Triple<String, String, String> {
        // The table is the first line that starts with a pipe, plus every following line that also
        // does; the first line without a pipe ends it. The lines before and after are joined again
        // and trimmed. With no pipe line, the whole text comes back as the part before.
        val lines = this.lines()
        val tableStart = lines.indexOfFirst { it.trim().startsWith("|") }

        if (tableStart == -1) {
            return Triple(this, "", "")
        }

        var i = tableStart + 1
        while (i < lines.size && lines[i].trim().startsWith("|")) {
            i++
        }

        val before = lines.take(tableStart).joinToString("\n").trim()
        val table = lines.subList(tableStart, i).joinToString("\n").trim()
        val after = lines.drop(i).joinToString("\n").trim()

        return Triple(before, table, after)
    }

    /**
     * 設定 TextView 自定義 Link Click Listener
     */
    private fun applyCustomLinks(textView: TextView) {
        // Copies the text together with Markwon's spans, so the new spans are added without losing
        // them.
        val spannable = SpannableStringBuilder(textView.text)

        // 需要處理的文字索引與文字碼
        val matches = mutableListOf<Triple<LinkType, IntRange, String>>()

        // 處理所有已定義的高亮關鍵字
        for ((type, regex) in LinkType.regexMap) {
            // Every LinkType pattern runs over the same original text, so all ranges refer to
            // positions before any replacement.
            regex.findAll(textView.text!!).forEach {
                matches.add(Triple(type, it.range, it.value))
            }
        }

        // 取代文字，從最後面開始處理（避免 index 偏移）
        matches.sortedByDescending { it.second.first }.forEach { (type, range, word) ->
            val replacedWord =
                if (type == LinkType.WEBSITE && replaceWebLinkText.isBlank() == false) replaceWebLinkText
                else word
            // Replacing from the end keeps the earlier ranges valid. Example with
            // replaceWebLinkText "Open": a URL at 10..29 is replaced by 4 characters, the click
            // span covers 10 to 14, and the click still reports the original URL.
            spannable.replace(range.first, range.last + 1, replacedWord)
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        clickListener?.onLinkClick(
                            type,
                            word
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        // The color is read at draw time, so it follows the current linkColor.
                        ds.color = linkColor ?: Color.BLUE
                    }
                },
                range.first,
                range.first + replacedWord.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannable
        // LinkMovementMethod makes ClickableSpans respond to taps, including the link spans
        // Markwon added.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    // region ReloadData Function

    /**
     * 移除所有 View 的資訊
     */
    fun release() {
        // Leaves the stored text and expandJobCardIds untouched, so a later style change renders
        // the same text again.
        jobCardRecyclerViews.clear()
        removeAllViews()
    }

    /**
     * 透過 JobId 更新所有職缺卡片的狀態
     */
    fun updateJobCardState(jobId: String) {
        try {
            // Duplicates are removed by hashCode, and only lists whose adapter is a JobCardAdapter
            // are updated. Any exception during the update is dropped without being recorded.
            val jobCardRecycler = jobCardRecyclerViews.distinctBy { recyclerView ->
                recyclerView.hashCode()
            }.filter { recyclerView ->
                recyclerView.adapter is JobCardAdapter
            }

            jobCardRecycler.forEach { recyclerView ->
                val adapter = (recyclerView.adapter as JobCardAdapter)
                adapter.updateItem(jobId)
            }
        } catch (e: Exception) {
        }
    }

    // endregion

    // region Utils Function

    private fun refreshTextStyles() {
        // Needed because the LaTeX plugin captures markdownTextSize when it is built.
        markwon = createMarkwonTools(context)
        setMarkdownText(markdownText)
    }

    private fun createMarkwonTools(context: Context): Markwon {
        // Images are requested at the device's full screen width with their original height, taken
        // from the system metrics rather than this view's width.
        val widthPixels = Resources.getSystem().displayMetrics.widthPixels
        // Soft line breaks become real newlines, LaTeX is parsed inline as well, and the HTML
        // plugin gets an extra handler for <font color>.
        return Markwon.builder(context)
            // block parsing, such as headings, lists or block quotes
            .usePlugin(CorePlugin.create())
            // inline parsing, e.g. strikethrough or autolinks
            .usePlugin(MarkwonInlineParserPlugin.create())
            .usePlugin(SoftBreakAddsNewLinePlugin.create())
            .usePlugin(
                JLatexMathPlugin.create(markdownTextSize) { builder ->
                    builder.inlinesEnabled(true)
                }
            )
            .usePlugin(StrikethroughPlugin.create())
            .usePlugin(TablePlugin.create(context))
            .usePlugin(TaskListPlugin.create(context))
            .usePlugin(
                HtmlPlugin.create { plugin ->
                    plugin.addHandler(object : SimpleTagHandler() {
                        override fun getSpans(
                            configuration: MarkwonConfiguration,
                            renderProps: RenderProps,
                            tag: HtmlTag
                        ): Any? {
                            // Only <font> tags with a color attribute get a span. Color.parseColor
                            // accepts forms such as #RRGGBB or a named color, and an unparsable
                            // value yields no span. Example: <font color="#FF0000">x</font> colors
                            // x red.
                            val color = tag.attributes()["color"] ?: return null
                            return try {
                                ForegroundColorSpan(Color.parseColor(color))
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                        }

                        override fun supportedTags(): Collection<String> = listOf("font")
                    })
                }
            )
            .usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                    super.configureConfiguration(builder)
                    // Every tap on a markdown link arrives here through the Link span factory
                    // below. A destination that fully matches a LinkType pattern goes to the
                    // listener; any other link is opened with ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK
                    // allows that start from a non-Activity context. Failures, such as no app able
                    // to handle the link, are recorded instead of thrown.
                    builder.linkResolver { _, link ->
                        try {
                            // matches requires the whole link to fit the pattern, unlike the
                            // findAll search in applyCustomLinks; the first matching entry in
                            // regexMap's iteration order wins.
                            val type = LinkType.regexMap.entries.find { entity -> entity.value.matches(link) }?.key
                            if (type != null) clickListener?.onLinkClick(type, link)
                            else context.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                            )
                        } catch (e: Exception) {
                            val netException = Exception(
                                "無法開啟連結：$markdownText\n連結：$link\nError：${e.message}",
                                e.cause
                            )
                            FirebaseCrashlytics.getInstance().recordException(netException)
                        }
                    }
                }

                override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                    builder.setFactory(Heading::class.java) { config, props ->
                        val level = CoreProps.HEADING_LEVEL.get(props)
                        // AbsoluteSizeSpan with dip set to true gives sizes in dp, independent of
                        // markdownTextSize: H1 is 22, H2 is 20, H3 to H6 are 18, and any other
                        // level is 16.
                        val textSize = when (level) {
                            1 -> 22  // 大標 H1
                            2 -> 20  // 中標 H2
                            3, 4, 5, 6 -> 18
                            else -> 16
                        }
                        arrayOf(
                            AbsoluteSizeSpan(textSize, true),
                            StyleSpan(Typeface.BOLD)
                        )
                    }

                    // Replaces the default break span with a line drawn across the full line width
                    // at its vertical center, using the text paint.
                    builder.setFactory(ThematicBreak::class.java) { _, _ ->
                        arrayOf(object : LineBackgroundSpan {
                            override fun drawBackground(
                                canvas: Canvas,
                                paint: Paint,
                                left: Int,
                                right: Int,
                                top: Int,
                                baseline: Int,
                                bottom: Int,
                                text: CharSequence,
                                start: Int,
                                end: Int,
                                lineNumber: Int
                            ) {
                                // 在行的垂直中央畫分隔線
                                val centerY = (top + bottom) / 2f
                                canvas.drawLine(left.toFloat(), centerY, right.toFloat(), centerY, paint)
                            }
                        })
                    }

                    // Replaces the default link span, so its color follows linkColor and taps go
                    // through the resolver configured above.
                    builder.setFactory(Link::class.java) { configuration, props ->
                        val destination = CoreProps.LINK_DESTINATION.get(props)
                        val resolver = configuration.linkResolver()
                        arrayOf(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                if (destination != null) resolver.resolve(widget, destination)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = true
                                ds.color = this@MarkdownView.linkColor ?: Color.BLUE
                            }
                        })
                    }

                    // appendFactory keeps Markwon's own list item spans and adds 8dp of spacing on
                    // the first and last line of each item.
                    builder.appendFactory(ListItem::class.java) { _, _ ->
                        arrayOf(
                            FirstLineSpacingSpan(getDP(8)),
                            LastLineSpacingSpan(getDP(8))
                        )
                    }
                }
            })
            .usePlugin(ImagesPlugin.create())
            .usePlugin(
                GlideImagesPlugin.create(object : GlideImagesPlugin.GlideStore {
                    // Glide loads each image from its markdown destination, resized to the screen
                    // width.
                    override fun load(drawable: AsyncDrawable): RequestBuilder<Drawable> =
                        Glide.with(context)
                            .load(drawable.destination)
                            .override(widthPixels, Target.SIZE_ORIGINAL)

                    // Clears the Glide request when Markwon cancels the drawable.
                    override fun cancel(target: Target<*>) {
                        Glide.with(context).clear(target)
                    }
                })
            )
            .usePlugin(SimpleExtPlugin.create())
            .build()
    }

    /**
     * Tag names are matched ignoring case, in the form (name)...(/name). job_list carries a JSON
     * array of job cards, and button carries a JSON object for MarkdownButton.
     */
    private enum class CustomTag(val tag: String) {
        JobList("job_list"),
        Button("button");
    }

    // endregion

}
