package dorvovia.app1111.view.home.labelSource.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import dorvovia.app1111.Data.LabelSource

class HomeSourcePageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, val dataList: List<LabelSource.TabData>) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = dataList.size

    /**
     * Returns the fragment instance already held in the list, so each page position always maps to
     * one fixed fragment object.
     */
    override fun createFragment(position: Int): Fragment = dataList[position].fragment
}
