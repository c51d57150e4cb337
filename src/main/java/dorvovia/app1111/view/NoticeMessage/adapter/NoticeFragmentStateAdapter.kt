/*
 * Gives ViewPager2 one page per tab, in list order; FragmentStateAdapter calls createFragment when
 * a page is needed, and the fragment comes from that tab's initFragment.
 */
package dorvovia.app1111.view.NoticeMessage.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import dorvovia.app1111.Data.NoticeTabData

/** The message centre's tabs: each page is the fragment its tab builds. */
class NoticeFragmentStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabs: List<NoticeTabData>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = tabs[position].initFragment()
}
