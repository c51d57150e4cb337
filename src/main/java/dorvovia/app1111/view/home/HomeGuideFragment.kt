/*
 * Shows two mode choices and a confirm button. choose records the pick and restyles all three
 * views, and confirm writes the pick to AppModeHelper and then moves to the home tab. The styling
 * is drawn in code with GradientDrawable: the selected option and the enabled confirm button take
 * the chosen mode's accent, the part-time blue or otherwise the home blue, while the rest turn
 * gray. NONE is the state before any pick and keeps confirm disabled.
 */
package dorvovia.app1111.view.home

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat

import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.FragmentSwitchManager

/**
 * The app-mode guide shown after the welcome pages and after sign-up: the member picks
 * full-time or part-time job search, which AppModeHelper keeps and the home tab, the tab bar
 * colours and the search pages follow. Confirming opens the home tab.
 */
class HomeGuideFragment : JobBaseFragment() {

    /**
     * NONE means no mode is picked; neither option is highlighted and confirm is disabled.
     */
    enum class JobType {
        FULL_TIME,
        PART_TIME,
        NONE
    }

    companion object {
        @JvmStatic
        fun newInstance() = HomeGuideFragment()
    }

    /**
     * Read by confirm; every choose call updates it, even one made before the view has a context.
     */
    private var selected: JobType = JobType.NONE
    private var fullTimeView: TextView? = null
    private var partTimeView: TextView? = null
    private var confirmView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_home_guide, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_home_guide_title).text = getTranslatedText(R.string.welcome_look_for_job)
        fullTimeView = view.findViewById<TextView>(R.id.tv_full_time).apply {
            text = getTranslatedText(R.string.app_mode_full_time)
            setOnClickListener { choose(JobType.FULL_TIME) }
        }
        partTimeView = view.findViewById<TextView>(R.id.tv_part_time).apply {
            text = getTranslatedText(R.string.app_mode_part_time)
            setOnClickListener { choose(JobType.PART_TIME) }
        }
        confirmView = view.findViewById<TextView>(R.id.tv_confirm).apply {
            text = getTranslatedText(R.string.g_confirm)
            setOnClickListener { confirm() }
        }
        // Reopened (from the tester tools or after sign-up), the guide starts from the mode in use.
        choose(AppModeHelper.getAppMode())
    }

    private fun choose(type: JobType) {
        selected = type
        // The pick is stored before this check, so without a context only the styling is skipped.
        val context = context ?: return
        val accent = ContextCompat.getColor(
            context, if (type == JobType.PART_TIME) R.color.part_time_blue_color else R.color.home_blue_color
        )
        val gray = ContextCompat.getColor(context, R.color.gray)
        // Pairs each option view with its mode, so only the view whose mode equals the pick is
        // marked selected; for NONE both views are gray.
        listOf(fullTimeView to JobType.FULL_TIME, partTimeView to JobType.PART_TIME).forEach { (view, viewType) ->
            val isSelected = viewType == type
            view?.isSelected = isSelected
            view?.setTextColor(if (isSelected) accent else gray)
            view?.background = GradientDrawable().apply {
                // Sizes are dp multiplied by the screen density. At a density of 3 the option
                // corners are 24 px and their border is 6 px, and the confirm button's corners are
                // 72 px.
                cornerRadius = 8 * context.resources.displayMetrics.density
                setStroke((2 * context.resources.displayMetrics.density).toInt(), if (isSelected) accent else gray)
            }
        }
        // Disabling the button keeps a tap from confirming NONE; confirm also checks for it.
        confirmView?.isEnabled = type != JobType.NONE
        confirmView?.background = GradientDrawable().apply {
            cornerRadius = 24 * context.resources.displayMetrics.density
            setColor(if (type != JobType.NONE) accent else gray)
        }
    }

    private fun confirm() {
        if (selected == JobType.NONE) return
        FirebaseAnalyticsManager.sendEvent(
            getString(if (selected == JobType.PART_TIME) R.string.app_mode_part_time else R.string.app_mode_full_time),
            CatchLogEvent.CLICK
        )
        // Outside MainActivity, or without its tab bar, this is null and the mode is set without
        // one.
        val tabBar = (activity as? MainActivity)?.bottomTabBar
        AppModeHelper.setAppMode(selected, tabBar)
        // The home tab opens with the back stack cleared, so back does not return to the guide.
        if (tabBar != null) {
            tabBar.select(TabBarType.HOME, animation = false, notify = true)
        } else {
            FragmentSwitchManager.clearBackstack(
                baseActivity,
                if (selected == JobType.PART_TIME) PartTimeHomeFragment() else HomeFragment(),
                forceReplace = true
            )
        }
    }
}
