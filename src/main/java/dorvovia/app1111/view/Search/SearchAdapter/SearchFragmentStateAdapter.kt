/*
 * Feeds ViewPager2 one page per SearchTabData entry, and takes the page count from dataList.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import dorvovia.app1111.view.Search.Data.SearchTabData

class SearchFragmentStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val dataList: List<SearchTabData>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the Fragment already held by the entry rather than building a new one on each
        // call.
        return dataList[position].fragment
    }
}
