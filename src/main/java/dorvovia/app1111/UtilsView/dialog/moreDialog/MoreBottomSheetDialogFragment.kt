/*
 * Builds a bottom sheet whose rows come from the list passed to newInstance and are built in code
 * rather than from a layout. newInstance stores the list in the fragment arguments, and
 * onCreateView reads it back to make one text row per entry. A row's click posts that entry's code
 * on the parent fragment manager and then closes the sheet. The opening screen must listen on that
 * same manager under REQUEST_KEY to receive it.
 */
package dorvovia.app1111.UtilsView.dialog.moreDialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dorvovia.app1111.Data.MoreBottomSheetViewData
import dorvovia.app1111.R

/**
 * The "more" sheet of a detail page: one row per option (share, report, ...). A tap closes the
 * sheet and hands the option's code to the page that opened it, as the fragment result
 * REQUEST_KEY with the code under "on_click".
 */
class MoreBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * The opening screen registers its result listener under this key.
         */
        const val REQUEST_KEY = "more_bottom_sheet_dialog_fragment_request_key"
        const val KEY_ON_CLICK = "on_click"
        /**
         * Private, so the list can only be supplied through newInstance.
         */
        private const val ARG_DATA = "ARG_DATA"

        /**
         * The list goes into the arguments, so the sheet keeps its rows when the system re-creates
         * the fragment.
         */
        fun newInstance(data: ArrayList<MoreBottomSheetViewData>) = MoreBottomSheetDialogFragment().apply {
            arguments = bundleOf(ARG_DATA to data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Every size below is written in dp and multiplied by this factor; at density 2, 8dp
        // becomes 16px.
        val density = resources.displayMetrics.density
        val rows = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, (8 * density).toInt(), 0, (16 * density).toInt())
        }
        // The one-argument getParcelableArrayList is deprecated from API 33 but still works on
        // every level.
        @Suppress("DEPRECATION")
        val data = arguments?.getParcelableArrayList<MoreBottomSheetViewData>(ARG_DATA).orEmpty()
        data.forEach { item ->
            rows.addView(TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER_VERTICAL
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTextColor(ContextCompat.getColor(context, R.color.black))
                // At least 52dp per row, which is 104px at density 2, so short titles still give a
                // full-height touch target.
                minHeight = (52 * density).toInt()
                setPadding((20 * density).toInt(), 0, (20 * density).toInt(), 0)
                // The icon and its 12dp gap appear only when the entry has an icon; a tint is
                // applied only together with an icon.
                item.titleIcon?.let {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0)
                    compoundDrawablePadding = (12 * density).toInt()
                    item.titleIconTint?.let { tint -> TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(tint)) }
                }
                setOnClickListener {
                    // The result is set before dismiss, so the parent's listener receives the code
                    // even though the sheet is closing.
                    parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_ON_CLICK to item.code))
                    dismiss()
                }
            }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        return rows
    }
}
