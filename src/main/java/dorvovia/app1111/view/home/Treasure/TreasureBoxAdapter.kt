/*
 * Shows a fixed list of TreasureData cards in a RecyclerView. Each row inflates treasure_box_item
 * and is filled from the item at its position. A tap hands the item's url and title to
 * DeepLinkHelper, with the given fragment as the host.
 */
package dorvovia.app1111.view.home.Treasure

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.helper.DeepLinkHelper

/** The job box's cards; a tap opens the card's page as the app opens web links. */
class TreasureBoxAdapter(
    private val context: Context,
    private val dataList: List<TreasureData>,
    private val fragment: JobBaseFragment,
) : RecyclerView.Adapter<TreasureBoxAdapter.ViewHolder>() {

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.treasure_box_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.image.setImageResource(item.imageID)
        holder.title.text = item.title
        holder.value.text = item.value
        // A card with a null or empty url does nothing when tapped. Otherwise the title is passed
        // along with the url.
        holder.itemView.setOnClickListener {
            val url = item.url
            if (!url.isNullOrEmpty()) DeepLinkHelper.INSTANCE.openWebLink(fragment, url, item.title)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.treasure_image)
        val title: TextView = view.findViewById(R.id.treasure_title)
        val value: TextView = view.findViewById(R.id.treasure_value)
    }
}
