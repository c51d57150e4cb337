/*
 * Shows a pager of label-source tabs and relays the resume the user picks there to the parent
 * fragment manager. When the view is created, it builds a single `RESUME_MATCH` tab that holds a
 * `ResumeMatchSourceFragment` and hands it to `HomeSourcePageAdapter`. It then stores a callback
 * in that fragment's companion listener slot. The callback re-sends each chosen `ResumeData` as a
 * fragment result under `REQUEST_KEY_RESUME_MATCH`. The binding exists only between `onCreateView`
 * and `onDestroyView`, so every view access goes through safe calls.
 */
package dorvovia.app1111.view.home.labelSource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import dorvovia.app1111.Data.LabelSource
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Type.LabelType
import dorvovia.app1111.databinding.FragmentLabelSourceBinding
import dorvovia.app1111.view.home.labelSource.adapter.HomeSourcePageAdapter

class HomeLabelSourceFragment : JobBaseFragment() {

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`, so outside the view's lifetime every
     * `binding` and `pager` access yields null.
     */
    private var _binding: FragmentLabelSourceBinding? = null
    private val binding get() = _binding
    private val pager get() = binding?.pager

    companion object {
        const val TAG = "HomeLabelSourceFragment"
        private const val KEY_LABEL_TYPE = "label_type"

        /**
         * Puts the chosen `LabelType` into the arguments under `KEY_LABEL_TYPE`. It defaults to
         * `RESUME_MATCH` when the caller passes nothing.
         */
        fun newInstance(labelType: LabelType = LabelType.RESUME_MATCH): HomeLabelSourceFragment {
            val fragment = HomeLabelSourceFragment()
            val bundle = bundleOf(
                KEY_LABEL_TYPE to labelType
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLabelSourceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun bindFragment(tabList: ArrayList<LabelSource.TabData>) {
        // The adapter is tied to `childFragmentManager` and the view lifecycle, so the tab pages
        // live and die with this fragment's view, not with the activity.
        getFragmentManagerAndLifecycle { fragmentManager, lifeCycle ->
            pager?.adapter = HomeSourcePageAdapter(fragmentManager, lifeCycle, tabList)
        }
    }

    private fun getFragmentManagerAndLifecycle(callBack: (FragmentManager, Lifecycle) -> Unit) {
        // `viewLifecycleOwner` throws when there is no view. When the fragment is not added or has
        // no view, the callback is skipped and the pager gets no adapter.
        if (isAdded && view != null) {
            callBack(childFragmentManager, viewLifecycleOwner.lifecycle)
        }
    }

    private fun registerLabelItemSelectListener() {
        // The companion holds a single listener slot, so each `initView` replaces whatever
        // callback was stored before. `setFragmentResult` delivers to this fragment's parent
        // fragment manager.
        ResumeMatchSourceFragment.addResumeItemSelectListener { data ->
            setFragmentResult(
                ResumeMatchSourceFragment.REQUEST_KEY_RESUME_MATCH,
                bundleOf(ResumeMatchSourceFragment.BUNDLE_KEY_RESUME_MATCH to data)
            )
        }
    }

    private fun initView() {
        binding?.imageBack?.setOnClickListener {
            clearBackstack()
        }
        setLabelTabList().apply {
            bindFragment(this)
        }

        registerLabelItemSelectListener()
    }

    private fun setLabelTabList(): ArrayList<LabelSource.TabData> {
        // Only one tab is built, so the pager always holds exactly one `RESUME_MATCH` page backed
        // by a new `ResumeMatchSourceFragment`.
        val tabList = ArrayList<LabelSource.TabData>()
        tabList.add(
            LabelSource.TabData(
                type = LabelType.RESUME_MATCH,
                title = getBaseActivity().getString(R.string.label_resume_match_tab_title),
                fragment = ResumeMatchSourceFragment()
            )
        )
        return tabList
    }

}
