/*
 * Supplies the welcome pager's four fixed pages, each a Triple of a drawable, a title string and a
 * subtitle string resource ID. onCreateViewHolder makes a MyViewHolder for every view type.
 * onBindViewHolder passes the Triple at each position to bind, which sets the image and resolves
 * both strings through the item view's context. The page count, and so the last position 3 that
 * WelcomeMainPage checks, comes from the size of pageList.
 */
package dorvovia.app1111.view.home.WelcomePage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.R
import dorvovia.app1111.databinding.ItemWelcomePageBinding

class WelcomePagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * List order is page order; within each Triple, first is the image, second the title, third
     * the subtitle.
     */
    private val pageList = mutableListOf<Triple<Int, Int, Int>>().apply {
        add(Triple(R.drawable.img_ill_screens_1, R.string.welcome_1_first_title, R.string.welcome_1_second_title))
        add(Triple(R.drawable.img_ill_screens_2, R.string.welcome_2_first_title, R.string.welcome_2_second_title))
        add(Triple(R.drawable.img_ill_screens_3, R.string.welcome_3_first_title, R.string.welcome_3_second_title))
        add(Triple(R.drawable.img_ill_screens_4, R.string.welcome_4_first_title, R.string.welcome_4_second_title))
    }

    override fun getItemCount(): Int = pageList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only MyViewHolder is handled; a holder of any other type would be left unbound.
        when (holder) {
            is MyViewHolder -> holder.bind(pageList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = MyViewHolder.from(parent)

    private class MyViewHolder(private val binding: ItemWelcomePageBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): MyViewHolder {
                // The item is not attached to the parent here; RecyclerView attaches item views
                // itself.
                val binding = ItemWelcomePageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MyViewHolder(binding)
            }
        }

        fun bind(data: Triple<Int, Int, Int>) {
            // Strings are resolved through the item view's context, so they use that context's
            // current resources.
            binding.root.context.let {ctx->
                binding.imgPage.setImageResource(data.first)
                binding.tvTitle.text = ctx.getString(data.second)
                binding.tvSubtitle.text = ctx.getString(data.third)
            }
        }
    }
}
