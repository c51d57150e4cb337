/*
 * Shows a bottom sheet listing folders and reports the user's choice back to the caller through
 * the fragment result API under CHOOSE_FOLDER_FRAGMENT_REQUEST_KEY. newInstance stores the folder
 * list in the arguments, and initialize reads it back into a ChooseFolderAdapter. Tapping the add
 * row sends ARG_ADD_FOLDER as true, and tapping an unselected folder sends that item under
 * ARG_MOVE_TO_FOLDER. Every tap, and the cancel icon, dismisses the sheet.
 */
package dorvovia.app1111.view.Collection

import android.os.Bundle
import android.view.View

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.base.BaseBottomSheetDialogFragment
import dorvovia.app1111.databinding.DialogBottomSheetAddToMyCollectionBinding
import dorvovia.app1111.view.Collection.adapter.ChooseFolderAdapter

class ChooseFolderBottomSheetDialog :
    BaseBottomSheetDialogFragment<DialogBottomSheetAddToMyCollectionBinding>(
        DialogBottomSheetAddToMyCollectionBinding::inflate
    ) {

    companion object {

        @JvmStatic
        fun newInstance(dataList: List<ChooseFolderAdapter.ItemData>): ChooseFolderBottomSheetDialog {
            val dialog = ChooseFolderBottomSheetDialog()
            val args = bundleOf(ARG_VIEW_DATA to dataList)
            dialog.arguments = args
            return dialog
        }

        /**
         * Callers listen under this key and check which of the two public argument keys is
         * present.
         */
        const val CHOOSE_FOLDER_FRAGMENT_REQUEST_KEY = "CHOOSE_FOLDER_FRAGMENT_REQUEST_KEY"
        const val ARG_MOVE_TO_FOLDER = "ARG_MOVE_TO_FOLDER"
        const val ARG_ADD_FOLDER = "ARG_ADD_FOLDER"
        private const val ARG_VIEW_DATA = "ARG_VIEW_DATA"
    }

    private fun translatedTextOnView() {
        binding.tvTitle.text = getTranslatedText(R.string.g_collectTo)
    }

    override fun DialogBottomSheetAddToMyCollectionBinding.destroy() {

    }

    override fun DialogBottomSheetAddToMyCollectionBinding.initialize(
        view: View,
        savedInstanceState: Bundle?
    ) {
        translatedTextOnView()

        binding.imgCancel.setOnClickListener { dismiss() }
        val adapter = ChooseFolderAdapter(
            onAddItemClick = {
                setFragmentResult(
                    CHOOSE_FOLDER_FRAGMENT_REQUEST_KEY,
                    bundleOf(ARG_ADD_FOLDER to true)
                )
                dismiss()
            },
            onItemClick = { data ->
                if (!data.isSelected) {
                    setFragmentResult(
                        CHOOSE_FOLDER_FRAGMENT_REQUEST_KEY,
                        bundleOf(
                            ARG_MOVE_TO_FOLDER to data
                        )
                    )
                }
                dismiss()
            }
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // With no arguments the adapter stays unfilled, and a missing list under the key gives an
        // empty list.
        arguments?.let {
            val currentList: List<ChooseFolderAdapter.ItemData>? = BundleCompat.getParcelableArrayList(
                it,
                ARG_VIEW_DATA,
                ChooseFolderAdapter.ItemData::class.java
            )
            adapter.submitList(currentList ?: emptyList())
        }
    }
}
