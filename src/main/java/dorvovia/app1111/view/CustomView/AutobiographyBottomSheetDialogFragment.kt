/*
 * Shows a bottom sheet with a title and a list of AutobiographySecretaryItemData, and sends back
 * the id of the tapped item. newInstance puts the title and the items into the arguments. onCreate
 * applies the BottomSheetDialog style, and onViewCreated calls initView, which reads the arguments
 * and wires the close button and the adapter. A tap sends the id under
 * AUTOBIOGRAPHY_BOTTOM_SHEET_DIALOG_REQUEST_KEY, with the id stored under CLICK_ID, and then
 * closes the sheet. The binding exists only between onCreateView and onDestroyView.
 */
package dorvovia.app1111.view.CustomView

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dorvovia.app1111.R
import dorvovia.app1111.databinding.FragmentAutobiographyBottomSheetDialogBinding
import dorvovia.app1111.view.newResume.adapter.AutobiographySecretaryAdapter
import dorvovia.app1111.view.newResume.data.AutobiographySecretaryItemData

class AutobiographyBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentAutobiographyBottomSheetDialogBinding? = null
    private val binding: FragmentAutobiographyBottomSheetDialogBinding?
        get() = _binding

    private fun initView() {
        val title = arguments?.getString(ARG_TITLE)
        val itemData = arguments?.run {
            // From API 33 the class-typed getParcelableArrayList overload is used; older releases
            // only offer the untyped call, which is used below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableArrayList(ARG_ITEM_DATA, AutobiographySecretaryItemData::class.java)
            } else {
                getParcelableArrayList(ARG_ITEM_DATA)
            }
        }
        binding?.apply {
            closeButton?.setOnClickListener {
                dismiss()
            }
        }
        binding?.apply {
           this.title?.text = title
        }
        // Without an item list in the arguments no adapter is attached, so the sheet shows only
        // its title and close button.
        itemData?.run {
            val adapter = AutobiographySecretaryAdapter(itemData).also {
                it.setOnItemClickListener(object : AutobiographySecretaryAdapter.OnItemClickListener {
                    override fun onItemClick(id: String) {
                        // The id is published before the sheet is dismissed, so each tap sends
                        // exactly one result and then closes the dialog.
                        setFragmentResult(id)
                        dismiss()
                    }
                })
            }
            binding?.recyclerView?.adapter = adapter
        }
    }

    /**
     * Wraps the id in a bundle under CLICK_ID and sends it under the request key; if a listener
     * has not yet received an earlier result for this key, the new one replaces it.
     */
    private fun setFragmentResult (clickId: String) {
        val bundle = bundleOf(
            CLICK_ID to clickId
        )
        setFragmentResult(AUTOBIOGRAPHY_BOTTOM_SHEET_DIALOG_REQUEST_KEY, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog is created, for it to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with attachToParent set to false because the dialog attaches the
        // returned root itself.
        _binding = FragmentAutobiographyBottomSheetDialogBinding.inflate(inflater, container, false)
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

    companion object {
        const val AUTOBIOGRAPHY_BOTTOM_SHEET_DIALOG_REQUEST_KEY = "autobiography_bottom_sheet_dialog_request_key"
        const val CLICK_ID = "click_id"
        private const val ARG_TITLE = "title"
        private const val ARG_ITEM_DATA = "item_data"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param title The title of bottom sheet dialog.
         * @param itemData The items shown in the bottom sheet list.
         * @return A new instance of fragment AutobiographyBottomSheetDialogFragment.
         */
        @JvmStatic
        fun newInstance(title: String, itemData: List<AutobiographySecretaryItemData>) =
            AutobiographyBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_ITEM_DATA to itemData
                )
            }
    }
}
