package dorvovia.app1111.view.home.setting.settingAdapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import dorvovia.app1111.view.home.setting.SettingNoticeFragment
import dorvovia.app1111.view.home.setting.Setting_Memberfrgment

/**
 * Gives ViewPager2 two pages. Position 0 is the notice settings fragment, and position 1 is the
 * member fragment, which receives isToResumeManager.
 */
class SettingPageAdapter(
    private val isToResumeManager: Boolean,
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 or 1 throws.
        return when (position) {
            0 -> SettingNoticeFragment()
            1 -> Setting_Memberfrgment(isToResumeManager)
            else -> throw IndexOutOfBoundsException("Invalid position: $position")
        }
    }

    /**
     * This count must stay equal to the number of branches in createFragment.
     */
    override fun getItemCount(): Int = 2
}
