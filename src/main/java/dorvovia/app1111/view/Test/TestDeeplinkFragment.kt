/*
 * Lists test deep links in a vertical RecyclerView with 1dp dividers and opens a tapped link
 * through DeepLinkHelper. The binding exists only between onCreateView and onDestroyView, while
 * the adapter outlives it and is reattached each time the view is built.
 */
package dorvovia.app1111.view.Test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.DP
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.DividerItemDecoration
import dorvovia.app1111.databinding.FragmentTestDeeplinkBinding
import dorvovia.app1111.helper.DeepLinkHelper

class TestDeeplinkFragment: JobBaseFragment() {
    private var _binding: FragmentTestDeeplinkBinding? = null
    /**
     * The getter is nullable, so calls made through it after onDestroyView do nothing instead of
     * touching a released view.
     */
    private val binding get() = _binding
    private val myTestDeepLinkAdapter by lazy { MyTestDeepLinkAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTestDeeplinkBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvLinks?.run {
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.Direction.VERTICAL,
                    1.DP,
                    drawable = R.drawable.bg_chatroom_list_divider
                )
            )
            adapter = myTestDeepLinkAdapter
        }

        // Each click passes the item and this fragment to openWebLink.
        myTestDeepLinkAdapter.onItemClick = {
            DeepLinkHelper.INSTANCE.openWebLink(this, it)
        }
    }
}
