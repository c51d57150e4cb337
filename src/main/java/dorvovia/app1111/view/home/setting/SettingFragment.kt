/*
 * Shows a settings screen with two pages in a ViewPager2 and a linked tab strip; the starting page
 * and resume-manager flag arrive through the fragment arguments. newInstance packs both values
 * into the bundle, and doInitialized reads them back to build the adapter, tabs and analytics
 * callback, then jumps to the page. The binding exists only between onCreateView and
 * onDestroyView.
 */
package dorvovia.app1111.view.home.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.databinding.FragmentSettingBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.home.setting.settingAdapter.SettingPageAdapter

/**
 * 設定頁面
 */
class SettingFragment : JobBaseFragment() {
	private var _binding: FragmentSettingBinding? = null
	/**
	 * Throws if read before onCreateView or after onDestroyView has cleared _binding.
	 */
	private val binding: FragmentSettingBinding get() = _binding!!
	
	// 1. Parameters
	private var pageNum = 0
	private var isToResumeManager = false
	
	// 2. binding.vpSetting
	private val pageChangeListener by lazy {
		// Created once per fragment, so the same object is registered on each new view and can be
		// unregistered in onDestroyView; positions other than 0 and 1 send no screen name.
		object : ViewPager2.OnPageChangeCallback() {
			override fun onPageSelected(position: Int) {
				when (position) {
					0 -> {
						// 通知設定
						FirebaseAnalyticsManager.sendScreenName(baseActivity, getString(R.string.event_notice))
					}
					1 -> {
						// 會員管理
						FirebaseAnalyticsManager.sendScreenName(baseActivity, getString(R.string.event_member_set))
					}
				}
			}
		}
	}
	
	private fun doInitialized(): Result<Unit> {
		// With no arguments, or no key, both values fall back to page 0 and false.
		pageNum = arguments?.getInt(ARG_PAGE_NUM) ?: 0
		isToResumeManager = arguments?.getBoolean(ARG_IS_TO_RESUME_MANAGER) ?: false
		
		// binding.vpSetting
		val settingPageAdapter = SettingPageAdapter(isToResumeManager, childFragmentManager, viewLifecycleOwner.lifecycle)
		binding.vpSetting.adapter = settingPageAdapter
		binding.vpSetting.registerOnPageChangeCallback(pageChangeListener)
		// binding.tabSetting
		TabLayoutMediator(binding.tabSetting, binding.vpSetting) { tab, position ->
			when (position) {
				0 -> tab.text = getTranslatedText(R.string.setting_notificationSettings)
				1 -> tab.text = getTranslatedText(R.string.setting_memberManagement)
				else -> tab.text = ""
			}
		}.attach()
		// Passing false jumps without a scroll animation; runCatching turns any exception into a
		// Result, which onViewCreated discards.
		return runCatching {
			binding.vpSetting.setCurrentItem(pageNum, false)
		}
	}
	
	private fun setListener() {
		binding.imgBack.setOnClickListener {
			gotoBack()
		}
	}
	
	private fun translatedTextOnView() {
		binding.tvTitle.text = getTranslatedText(R.string.home_mySettings)
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		_binding = FragmentSettingBinding.inflate(layoutInflater)
		return binding.root
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		// Must run before _binding is nulled, since binding throws afterwards.
		binding.vpSetting.unregisterOnPageChangeCallback(pageChangeListener)
		_binding = null
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		translatedTextOnView()
		doInitialized()
		setListener()
	}
	
	/**
	 * index is the ViewPager2 position stored under ARG_PAGE_NUM; for example, MemberSetting opens
	 * page 1.
	 */
	enum class ToPage(val index: Int) {
		NotificationSetting(0),
		MemberSetting(1)
	}
	
	companion object {
		private const val ARG_PAGE_NUM = "ARG_PAGE_NUM"
		private const val ARG_IS_TO_RESUME_MANAGER = "ARG_IS_TO_RESUME_MANAGER"
		
		/**
		 * JvmOverloads lets Java callers omit trailing arguments, which then take their defaults.
		 */
		@JvmStatic
		@JvmOverloads
		fun newInstance(
			toPage: ToPage = ToPage.NotificationSetting,
			isToResumeManager: Boolean = false,
		): SettingFragment {
			val args = bundleOf(
				ARG_PAGE_NUM to toPage.index,
				ARG_IS_TO_RESUME_MANAGER to isToResumeManager
			)
			return SettingFragment().apply {
				arguments = args
			}
		}
	}
}
