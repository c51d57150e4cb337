/*
 * A four-page welcome pager with dot tabs, a skip link, and a final button group that appears only
 * on the last page. Page changes go through viewPager2Callback into checkFinalButtonVisible, which
 * posts a toggle between skip and the final group. fromReload is read from arguments in
 * onViewCreated before the pager is set up. When it is true, the final group stays hidden and skip
 * goes back instead of forward. Each forward exit stores IS_HAS_WELCOMED as true.
 */
package dorvovia.app1111.view.home.WelcomePage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.newapi.element.CatchLogEvent
import com.google.android.material.tabs.TabLayoutMediator
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.databinding.WelcomeMainPageBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.home.HomeGuideFragment

class WelcomeMainPage: JobBaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: WelcomeMainPageBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Defaults to false and is replaced from arguments in onViewCreated.
     */
    private var fromReload = false

    /**
     * Example: position 3 with fromReload false hides skip and shows the final group. Position 3
     * with fromReload true, or any other position, shows skip and hides the final group. The try
     * covers a call made while _binding is null.
     */
    fun checkFinalButtonVisible(currentPosition: Int) {
        try {
            // 3 為 WelcomePagerAdapter 中最後一頁的 position
            val shouldShowFinalButton = currentPosition == 3 && !fromReload
            binding.run {
                root.post {
                    tvSkip.isVisible = !shouldShowFinalButton
                    clFinalButton.isVisible = shouldShowFinalButton
                }
            }
        }catch (e:Exception){

        }
    }


    /**
     * Lazy, so register and unregister receive the same instance; unregistering needs that same
     * object.
     */
    private val viewPager2Callback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                checkFinalButtonVisible(position)
            }
        }
    }

    /**
     * Sends a click event named after the page being shown when the user leaves, marks the welcome
     * as seen, then opens the home guide. A position outside 0–3 sends no event but still
     * navigates.
     */
    private fun goToHomeGuide() {
        when (binding.vpWelcomePager.currentItem) {
            0 -> FirebaseAnalyticsManager.sendEvent(getString(R.string.event_set_welcome_1), CatchLogEvent.CLICK)
            1 -> FirebaseAnalyticsManager.sendEvent(getString(R.string.event_set_welcome_2), CatchLogEvent.CLICK)
            2 -> FirebaseAnalyticsManager.sendEvent(getString(R.string.event_set_welcome_3), CatchLogEvent.CLICK)
            3 -> FirebaseAnalyticsManager.sendEvent(getString(R.string.event_set_welcome_4), CatchLogEvent.CLICK)
        }
        DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_HAS_WELCOMED, true, true)
        gotoNextPage(HomeGuideFragment.newInstance())
    }

    private fun setListener() {
        binding.tvSkip.setOnClickListener {
            // In reload mode skip only goes back; it neither stores the flag nor sends an event.
            if (fromReload) gotoBack() else goToHomeGuide()
        }

        binding.tvCheckJob.setOnClickListener {
            goToHomeGuide()
        }

        binding.tvLoginOrRegister.setOnClickListener {
            // The welcome is marked as seen even though this path leads to login, not the home
            // guide.
            DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_HAS_WELCOMED, true, true)
            gotoNextPage(LoginFragment())
        }
    }

    /**
     * Held by the fragment, not the view, so the same adapter is reattached when the view is
     * recreated.
     */
    private val welcomePagerAdapter by lazy { WelcomePagerAdapter() }

    private fun setupViewPager() = binding.run {
        vpWelcomePager.adapter = welcomePagerAdapter
        vpWelcomePager.registerOnPageChangeCallback(viewPager2Callback)
        // The empty tab configurer leaves the tabs without text, giving one dot per page.
        TabLayoutMediator(tabDots, vpWelcomePager) { _, _ -> }.attach()
        // Sets the buttons for the page the pager starts on, without waiting for a page change.
        vpWelcomePager.post {
            checkFinalButtonVisible(vpWelcomePager.currentItem)
        }
    }

    /**
     * Empty body, so this hook takes no action on back press.
     */
    override fun handleOnBackPressed() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = WelcomeMainPageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered before _binding is cleared, because the binding getter throws once it is
        // null.
        binding.vpWelcomePager.unregisterOnPageChangeCallback(viewPager2Callback)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, for example when created without newInstance, this falls back to
        // false.
        fromReload = arguments?.getBoolean(ARG_FROM_RELOAD, false) ?: false
        setupViewPager()
        setListener()
    }

    companion object {
        /** 是否為重新開啟歡迎頁的參數 **/
        private const val ARG_FROM_RELOAD = "arg_from_reload"

        /**
         * The flag is kept in arguments so it survives when the system recreates the fragment.
         */
        fun newInstance(fromReload: Boolean) = WelcomeMainPage().apply {
            arguments = bundleOf(ARG_FROM_RELOAD to fromReload)
        }
    }
}
