/*
 * Lists the options that match a search-bar keyword, with the first case-insensitive match in each
 * name coloured, and lets the user toggle them. Both lists are private copies. setConditionList
 * and setSelectList replace their contents, and each tap edits selectList and hands a fresh copy
 * to changeSelectedList.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobPost.BaseOptionType
import dorvovia.app1111.InterViewCallback.ChangeSelectedList
import dorvovia.app1111.R
import java.util.Locale

/**
 * The options that match the option page's search bar, the keyword marked in each. A tap picks or
 * drops an option: with maxCount 1 the pick replaces the choice, otherwise it is added while fewer
 * than maxCount are chosen (-1: no limit). Each change goes to [changeSelectedList] as a new list.
 */
class SearchbarAdapter(
    conditionList: ArrayList<BaseOptionType>,
    selectList: ArrayList<BaseOptionType>,
    private val maxCount: Int,
    private val changeSelectedList: ChangeSelectedList
) : RecyclerView.Adapter<SearchbarAdapter.ViewHolder>() {

    /**
     * Copies, so taps never change the lists the caller passed in.
     */
    private val conditionList = ArrayList(conditionList)
    private val selectList = ArrayList(selectList)
    private var keyWord = ""

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.searchbar_item_text)
        val check: ImageView = itemView.findViewById(R.id.searchbar_item_check)
    }

    /** The options to show and the keyword they matched. */
    fun setConditionList(list: ArrayList<BaseOptionType>, keyWord: String) {
        conditionList.clear()
        conditionList.addAll(list)
        this.keyWord = keyWord
        notifyDataSetChanged()
    }

    /** The options chosen so far. */
    fun setSelectList(list: ArrayList<BaseOptionType>) {
        selectList.clear()
        selectList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Options match when both no and nameA are equal, so a different instance with the same fields
     * counts as chosen.
     */
    private fun isSelected(option: BaseOptionType) = selectList.any { it.no == option.no && it.nameA == option.nameA }

    override fun getItemCount() = conditionList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.searchbar_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = conditionList[position]
        val name = option.nameA.orEmpty()
        val text = SpannableString(name)
        // Lowercasing both with Locale.ROOT makes the match case-insensitive; e.g. name "Java
        // Engineer" with keyword "eng" gives start 5 and a span from 5 to 8.
        val start = if (keyWord.isEmpty()) -1 else name.lowercase(Locale.ROOT).indexOf(keyWord.lowercase(Locale.ROOT))
        if (start >= 0) {
            text.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, R.color.blue_green)),
                start, start + keyWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.text.text = text
        val selected = isSelected(option)
        holder.itemView.isSelected = selected
        holder.check.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        holder.check.setImageResource(R.drawable.vector_check)
        holder.itemView.setOnClickListener {
            // Cases are checked in order, at tap time rather than bind time. With maxCount 3 and
            // three options chosen, tapping a chosen one removes it, while tapping another returns
            // early with no refresh and no callback.
            when {
                isSelected(option) -> selectList.removeAll { it.no == option.no && it.nameA == option.nameA }
                maxCount == 1 -> {
                    selectList.clear()
                    selectList.add(option)
                }
                maxCount == -1 || selectList.size < maxCount -> selectList.add(option)
                else -> return@setOnClickListener
            }
            // Every row is refreshed because with maxCount 1 the previously chosen row must lose
            // its check mark.
            notifyDataSetChanged()
            changeSelectedList.changeSelectedList(ArrayList(selectList))
        }
    }
}
