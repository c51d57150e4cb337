/*
 * Supplies ViewPager2 with one fragment per hot-key tab in dataList. Resume-pair and search-record
 * types get a HomeSearchFragment, and every other type gets a HomeTabNew whose auto-refresh flag
 * comes from HomeDataHolder by keyName. Both kinds forward their scroll begin and stop callbacks
 * to the optional lambdas, so a null lambda ignores them. A null list gives zero pages.
 */
package dorvovia.app1111.view.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lorderel.api.data.JobData.PersonalHotKeyData

import dorvovia.app1111.holder.HomeDataHolder
import dorvovia.app1111.view.home.HomeTab.HomeCustomTabType
import dorvovia.app1111.view.home.HomeTab.HomeSearchFragment
import dorvovia.app1111.view.home.HomeTab.HomeTabNew

class HomeTabFragmentStateAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle,
                                  val dataList: List<PersonalHotKeyData>?, val onScrollBegin: (() -> Unit)? = null, val onScrollStop: (() -> Unit)? = null) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // Only called for positions below getItemCount, so the index is in range whenever dataList
        // is non-null.
        val data = dataList?.get(position)

        return if (data?.type == HomeCustomTabType.HOME_RESUME_PAIR_TYPE.type || data?.type == HomeCustomTabType.HOME_SEARCH_RECORD_TYPE.type) {
            HomeSearchFragment.newInstance(data.type ?: HomeCustomTabType.HOME_RESUME_PAIR_TYPE.type,
                    data.keyName).setCallback(object : HomeSearchFragment.Callback {
                override fun onScrollBegin() {
                    this@HomeTabFragmentStateAdapter.onScrollBegin?.invoke()
                }

                override fun onScrollStop() {
                    this@HomeTabFragmentStateAdapter.onScrollStop?.invoke()
                }
            })
        } else {
            // A null keyName is looked up as an empty string in HomeDataHolder.
            HomeTabNew.newInstance(data, HomeDataHolder.INSTANCE.getHomeTabNewAutoRefresh(data?.keyName ?: ""))
                    .setCallback(object : HomeTabNew.Callback {
                        override fun onScrollBegin() {
                            this@HomeTabFragmentStateAdapter.onScrollBegin?.invoke()
                        }

                        override fun onScrollStop() {
                            this@HomeTabFragmentStateAdapter.onScrollStop?.invoke()
                        }
                    })
        }
    }

    override fun getItemCount(): Int {
        // With a null dataList no pages exist, so createFragment is never called.
        return dataList?.size ?: 0
    }

}
