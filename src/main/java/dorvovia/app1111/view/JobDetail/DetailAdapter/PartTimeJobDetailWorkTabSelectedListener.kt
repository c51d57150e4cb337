/*
 * Scrolls the job detail page to the section that matches a tapped tab, and logs a click analytics
 * event for that section. Each tab's tag holds a view id from the binding, and that id picks both
 * the header to scroll to and the event text. After each tap, the adapter's isRecyclerScroll flag
 * is set to false at once and set back to true 500 ms later on the main thread.
 */
package dorvovia.app1111.view.JobDetail.DetailAdapter

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.lorderel.newapi.element.CatchLogEvent
import com.google.android.material.tabs.TabLayout

import dorvovia.app1111.R
import dorvovia.app1111.databinding.PartimeJobdetailItemBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager

class PartTimeJobDetailWorkTabSelectedListener(
    private val binding: PartimeJobdetailItemBinding,
    private val adapter: PartTimeJobDetailAdapter,
    private val context: Context
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Posting defers the tag lookup and the header y reads until the scroll view's queued work
        // has run.
        binding.nestedScrollView.post {
            tab?.let {
                // Tags not among these four ids fall through with no scroll and no event, but the
                // flag toggle below still runs.
                when (it.tag) {
                    R.id.work_content_header -> {
                        // y is the header's offset in its parent, and toInt truncates it, so 812.6
                        // becomes 812.
                        binding.nestedScrollView.smoothScrollTo(0, binding.workContentHeader.y.toInt())
                        FirebaseAnalyticsManager.sendEvent(context.getString(R.string.event_description_content), CatchLogEvent.CLICK)
                    }
                    R.id.work_info_header -> {
                        binding.nestedScrollView.smoothScrollTo(0, binding.workInfoHeader.y.toInt())
                        FirebaseAnalyticsManager.sendEvent(context.getString(R.string.event_description_information), CatchLogEvent.CLICK)
                    }
                    R.id.work_restriction_layout -> {
                        binding.nestedScrollView.smoothScrollTo(0, binding.workRestrictionLayout.y.toInt())
                        FirebaseAnalyticsManager.sendEvent(context.getString(R.string.event_description_condition), CatchLogEvent.CLICK)
                    }
                    R.id.work_apply_type_layout -> {
                        binding.nestedScrollView.smoothScrollTo(0, binding.workApplyTypeLayout.y.toInt())
                        FirebaseAnalyticsManager.sendEvent(context.getString(R.string.event_description_way), CatchLogEvent.CLICK)
                    }
                }
            }
            try {
                adapter.isRecyclerScroll = false
                // Each tap makes its own Handler, so rapid taps queue several resets. Each reset
                // sets the flag to true 500 ms after its own tap, so an earlier tap's reset can
                // land before a later tap's window ends.
                Handler(Looper.getMainLooper()).postDelayed({
                    adapter.isRecyclerScroll = true
                }, 500)
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

    /**
     * Reselecting the current tab does nothing, so tapping it again does not scroll back to its
     * section.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
}
