/*
 * Shows a bottom sheet listing the bonus resume items passed in through newInstance, and reports
 * which item type the user tapped back to the fragment manager as a fragment result. newInstance
 * stores the list in arguments. onViewCreated then calls initView, which reads the list back, sets
 * the translated texts and fills the RecyclerView through AddBonusItemAdapter. An add or edit
 * click posts the result and dismisses the sheet, and onDestroyView clears any result under the
 * same key that is still waiting for a listener.
 */
package dorvovia.app1111.view.newResume

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dorvovia.app1111.Data.AddBonusItemViewData
import dorvovia.app1111.DataEnum.AddBonusItemType
import dorvovia.app1111.R
import dorvovia.app1111.Utils.CustomItemDecoration
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.FragmentAddBonusItemBottomSheetBinding
import dorvovia.app1111.view.newResume.adapter.AddBonusItemAdapter

class AddBonusItemBottomSheetFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentAddBonusItemBottomSheetBinding? = null
    /**
     * Nullable on purpose: every access uses ?., so a late call after onDestroyView has set
     * _binding to null does nothing instead of throwing.
     */
    private val binding: FragmentAddBonusItemBottomSheetBinding? get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddBonusItemBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // This also runs when the sheet is dismissed after a click, so a result that no listener
        // has taken yet is dropped here rather than delivered later.
        clearFragmentResult(ADD_BONUS_ITEM_BONUS_BOTTOM_SHEET_FRAGMENT_REQUEST_KEY)
    }

    override fun onStart() {
        super.onStart()
        // Transparent window background so only the bottom sheet's own background shows
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun getTranslatedText(@StringRes stringResId: Int): String = LanguageHelper.INSTANCE.getTranslatedText(stringResId)

    private fun initView() {
        // Null when there are no arguments or no list under VIEW_DATA; then initView still sets
        // the texts and the close button but attaches no adapter.
        val viewData: List<AddBonusItemViewData>? = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableArrayList(VIEW_DATA, AddBonusItemViewData::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableArrayList<AddBonusItemViewData>(VIEW_DATA)
            }
        }

        binding?.title?.text = getTranslatedText(R.string.resume_personalPlusItems)

        binding?.description?.text = getTranslatedText(R.string.resume_fillMoreContentTips)

        binding?.closeButton?.setOnClickListener {
            dismiss()
        }

        viewData?.let {
            // Add and edit clicks both end in the same result, so the receiver learns only the
            // item type, not which button was tapped.
            val adapter = AddBonusItemAdapter(object : AddBonusItemAdapter.OnItemClickListener {
                override fun onAddButtonClick(type: AddBonusItemType) {
                    setFragmentResult(type)
                }

                override fun onEditButtonClick(type: AddBonusItemType) {
                    setFragmentResult(type)
                }
            })
            binding?.recyclerView?.apply {
                // Uses the RecyclerView's own context, so the divider color is resolved against
                // that context's theme.
                val context = context

                val customItemDecoration = CustomItemDecoration(
                    context,
                    ContextCompat.getColor(context, R.color.core_resume_detail_add_bonus_item_divider),
                    mOrientation = DividerItemDecoration.VERTICAL,
                    mDividerWidthDp = 3
                )
                addItemDecoration(customItemDecoration)
                this.adapter = adapter
            }
            adapter.submitList(it)
        }
    }

    /**
     * Wraps the type under ON_ITEM_CLICK, posts it under the request key, then dismisses, so a
     * single click both reports the choice and closes the sheet.
     */
    private fun setFragmentResult(type: AddBonusItemType) {
        setFragmentResult(
            ADD_BONUS_ITEM_BONUS_BOTTOM_SHEET_FRAGMENT_REQUEST_KEY, bundleOf(ON_ITEM_CLICK to type)
        )
        dismiss()
    }

    companion object {
        /**
         * Public so the caller can register its result listener with the same key that
         * setFragmentResult and clearFragmentResult use.
         */
        const val ADD_BONUS_ITEM_BONUS_BOTTOM_SHEET_FRAGMENT_REQUEST_KEY = "add_bonus_item_bottom_sheet_fragment_request_key"
        const val ON_ITEM_CLICK = "on_item_click"
        private const val VIEW_DATA = "view_data"

        @JvmStatic
        fun newInstance(viewData: List<AddBonusItemViewData>): AddBonusItemBottomSheetFragment = AddBonusItemBottomSheetFragment().apply {
            arguments = bundleOf(VIEW_DATA to viewData)
        }
    }
}
