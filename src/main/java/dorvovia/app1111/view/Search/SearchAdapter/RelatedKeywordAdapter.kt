/*
 * Lists keyword suggestions in a RecyclerView, colors the part of each keyword that matches what
 * the user typed, and reports taps with the full keyword. Items arrive through
 * ListAdapter.submitList and are diffed by DiffItemCallback. onBindViewHolder hands each item to
 * ViewHolder.bind, which sets the optional start icon, builds the highlighted text with
 * buildHighlightedText and installs the click listener.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.Data.RelatedKeywordData
import dorvovia.app1111.databinding.ViewRelatedKeywordItemBinding

/**
 * 關鍵字輸入後列出的可點選關鍵字列表
 *
 * @property startIconRes Int? 左邊圖示
 * @property textColorRes Int 字樣顏色-一般
 * @property highlightTextColorRes Int? 字樣顏色-關鍵字用戶輸入
 * @property onItemClick Function1<String, Unit> 點選關鍵字回傳
 */
class RelatedKeywordAdapter(
    @DrawableRes private val startIconRes: Int? = null,
    @ColorRes private val textColorRes: Int,
    @ColorRes private val highlightTextColorRes: Int? = null,
    private val onItemClick: (String) -> Unit,
) : ListAdapter<RelatedKeywordData, RelatedKeywordAdapter.ViewHolder>(DiffItemCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewRelatedKeywordItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    inner class ViewHolder(
        private val binding: ViewRelatedKeywordItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        /**
         * 關鍵字Highlight。關鍵字用戶輸入 -> highlightTextColorRes whereas the rest -> textColorRes
         *
         * @param full String 關鍵字
         * @param highlightWord String 關鍵字用戶輸入
         * @return CharSequence SpannableString
         */
        private fun buildHighlightedText(full: String, highlightWord: String): CharSequence {
            val textColor = ContextCompat.getColor(context, textColorRes)
            val hightlightColor = highlightTextColorRes?.let {
                ContextCompat.getColor(context, it)
            }
            // Sets the base color on the view itself as a side effect, so unhighlighted characters
            // use textColorRes even when a plain String is returned.
            binding.keyword.setTextColor(textColor)

            // Without a highlight color, or with empty input, there is nothing to mark, so the
            // keyword is returned unchanged.
            if (hightlightColor == null || highlightWord.isEmpty()) return full

            // Only the first case-insensitive match is colored: for full "Java Developer" and
            // input "dev", index is 5 and the span covers 5 to 8.
            val index = full.indexOf(highlightWord, ignoreCase = true)
            if (index == -1) return full

            val spannable = SpannableString(full)
            spannable.setSpan(
                ForegroundColorSpan(hightlightColor),
                index,
                index + highlightWord.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            return spannable
        }

        fun bind(item: RelatedKeywordData) {
            // Both branches run on every bind, so a recycled row's icon visibility is reset to
            // match startIconRes.
            startIconRes?.let {
                binding.searchIcon.visibility = View.VISIBLE
                binding.searchIcon.setImageResource(it)
            } ?: run {
                binding.searchIcon.visibility = View.GONE
            }
            binding.keyword.text = buildHighlightedText(item.keyword, item.inputKeyword)
            // Passes item.keyword, the whole suggestion, not the typed inputKeyword.
            binding.root.setOnClickListener { onItemClick.invoke(item.keyword) }
        }
    }

    class DiffItemCallback : DiffUtil.ItemCallback<RelatedKeywordData>() {
        override fun areItemsTheSame(
            oldItem: RelatedKeywordData,
            newItem: RelatedKeywordData,
        ): Boolean {
            // Rows are identified by keyword alone, so two items with the same keyword count as
            // the same row.
            return oldItem.keyword == newItem.keyword
        }

        override fun areContentsTheSame(
            oldItem: RelatedKeywordData,
            newItem: RelatedKeywordData,
        ): Boolean {
            // Uses RelatedKeywordData's equals to decide whether a matching row must be rebound.
            return oldItem == newItem
        }
    }
}
