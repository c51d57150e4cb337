/*
 * Lists sponsored news items, binding each row by position from an optional list, and forwards row
 * taps to a HomeTabChildClickListener. Each row shows a translated ad tag, an image loaded through
 * Glide, and the item's title and content text.
 */
package dorvovia.app1111.view.home.InfoNews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.InfoNewsPushData
import com.bumptech.glide.Glide
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.NewsItemBinding
import dorvovia.app1111.view.home.HomeTab.HomeTabChildClickListener

/**
 * A null list makes the adapter report zero rows.
 */
class InfoNewsAdapter(
    private val dataList: ArrayList<InfoNewsPushData>? = null,
    private val mHomeTabChildClickListener: HomeTabChildClickListener,
) :
    RecyclerView.Adapter<InfoNewsAdapter.MyViewHolder>() {
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            NewsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = dataList?.size ?: 0

    inner class MyViewHolder(val binding: NewsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // If the list is null, the item is null, and only the tag text below is set.
            val item = dataList?.get(position)
            binding.apply {
                // The tag text is looked up through LanguageHelper on every bind rather than taken
                // from the layout.
                tvTag.text = LanguageHelper.INSTANCE.getTranslatedText(R.string.home_sponsoredAd)
                // 取得資料

                try {
                    item?.let {
                        // With an empty image URL no load is started and the image view is
                        // cleared.
                        if (!item.imageSUrl.isNullOrEmpty()) {
                            Glide.with(itemView.context).load(item.imageSUrl)
                                .into(binding.infoNewsImage)
                        } else {
                            // Clearing also cancels any pending load left over from the row's
                            // previous item.
                            Glide.with(itemView.context).clear(binding.infoNewsImage)
                        }

                        // A missing title or content clears that text view.
                        binding.infoNewsText.text = item.title.orEmpty()
                        binding.infoNewsValue.text = item.content.orEmpty()

                        // The row position is stored on the clickable layout.
                        binding.infoNewsLayout.tag = position
                        // The listener captures this bind's item, so a tap reports the item that
                        // was shown.
                        binding.infoNewsLayout.setOnClickListener {
                            // Exceptions thrown by the listener are caught here instead of leaving
                            // the click handler.
                            try {
                                mHomeTabChildClickListener.onInfoNewsClick(item)
                            } catch (e: Exception) {
                                e.stackTrace
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
        }
    }
}
