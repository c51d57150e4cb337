/*
 * Shows a titled list of company places. newInstance packs a title and a place list into the
 * fragment arguments, and onViewCreated reads them back, sets the title text and gives the list to
 * CompanyAdapter on the recycler view. The view binding exists only between onCreateView and
 * onDestroyView, so every access goes through the nullable binding and does nothing outside that
 * window.
 */
package dorvovia.app1111.view.CompanyDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.lorderel.api.data.JobData.CompanyDetail

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.databinding.FragmentCompanyPlaceBinding
import dorvovia.app1111.view.CompanyDetail.DetailAdapter.CompanyAdapter

class CompanyPlaceFragment : JobBaseFragment() {

    private var _binding: FragmentCompanyPlaceBinding? = null
    private val binding: FragmentCompanyPlaceBinding?
        get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCompanyPlaceBinding.inflate(layoutInflater);
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString(ARG_TITLE, "")
        // If there are no arguments, or the stored value is not an ArrayList, the list falls back
        // to empty, so the screen shows no rows instead of failing.
        val companyPlaceList = arguments?.let {
            Method.getSerializable(
                it,
                ARG_PLACE_LIST,
                ArrayList::class.java
            ) as? ArrayList<CompanyDetail.Place>
        } ?: emptyList()

        binding?.apply {
            tvTitle.text = title
            // A new ArrayList is built from the list, so the adapter does not hold the same list
            // object that was read from the arguments.
            rvCompanyPlace.adapter = CompanyAdapter(baseActivity, ArrayList(companyPlaceList), true)
            imgBack.setOnClickListener {
                gotoBack()
            }
        }

    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_PLACE_LIST = "ARG_PLACE_LIST"

        @JvmStatic
        fun newInstance(title: String, placeList: List<CompanyDetail.Place>) =
            CompanyPlaceFragment().apply {
                // bundleOf stores the list only if its runtime class is Serializable, such as
                // ArrayList, and throws otherwise; onViewCreated reads it back as a serializable
                // ArrayList.
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_PLACE_LIST to placeList
                )
            }
    }
}
