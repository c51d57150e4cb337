package dorvovia.app1111.view.home.labelSource.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import dorvovia.app1111.Data.LabelSource

class HomeSourcePageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, val dataList: List<LabelSource.TabData>) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = dataList.size

    /**
     * Returns a new fragment of the class held in the list, with a copy of its arguments, each time
     * the pager asks, as it asks again for a page it removed.
     */
    override fun createFragment(position: Int): Fragment = dataList[position].fragment.let { held ->
        held.javaClass.getDeclaredConstructor().newInstance().apply { arguments = held.arguments?.let { Bundle(it) } }
    }
}
