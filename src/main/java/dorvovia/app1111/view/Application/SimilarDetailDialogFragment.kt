/*
 * Shows one similar job's details in a bottom sheet sized to 80% of the screen height. newInstance
 * puts the job data into the arguments as a parcelable, and it is read lazily on first use.
 * initialize restyles the views when the job is not in full mode, fills the texts and makes the
 * next-step button close the sheet. onStart sizes the sheet once the dialog exists.
 */
package dorvovia.app1111.view.Application

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dorvovia.app1111.Data.SimilarJobDetailView
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.base.BaseBottomSheetDialogFragment
import dorvovia.app1111.databinding.FragmentSimilarDetailDialogListDialogBinding

class SimilarDetailDialogFragment : BaseBottomSheetDialogFragment<FragmentSimilarDetailDialogListDialogBinding>(
    inflater = FragmentSimilarDetailDialogListDialogBinding::inflate
) {

    /**
     * Falls back to an all-empty, non-full-mode view when arguments are missing or hold no
     * SimilarJobDetailView, so doInitialized never gets null.
     */
    private val similarApplyJobsData by lazy {
        arguments?.run {
            // The typed getParcelable overload only exists from API 33 on
            if (Build.VERSION.SDK_INT >= 33) {
                getParcelable(ARG_JOB_DETAIL_VIEW_DATA, SimilarJobDetailView::class.java)
            } else {
                // The untyped read plus a safe cast gives null for a parcelable of another type
                // instead of throwing.
                getParcelable<Parcelable>(ARG_JOB_DETAIL_VIEW_DATA) as? SimilarJobDetailView
            }
        } ?: SimilarJobDetailView("","", "", "", false, "")
    }

    override fun FragmentSimilarDetailDialogListDialogBinding.initialize(view: View, savedInstanceState: Bundle?) {
        doInitialized()
        setListener()
    }

    override fun FragmentSimilarDetailDialogListDialogBinding.destroy() {
    }

    private fun setListener() {
        binding.nextStepText.setOnClickListener { dismiss() }
    }

    private fun doInitialized() {
        // Only the restyling depends on the mode; in full mode the layout's default look stays.
        if(!similarApplyJobsData.isFullMode) {
            binding.locationLabel.background = ContextCompat.getDrawable(requireContext(), R.drawable.job_detail_header_text_background)
            binding.salaryLabel.background = ContextCompat.getDrawable(requireContext(), R.drawable.job_detail_header_text_background)
            binding.contentLabel.background = ContextCompat.getDrawable(requireContext(), R.drawable.job_detail_header_text_background)
            binding.nextStepText.background = ContextCompat.getDrawable(requireContext(), R.drawable.btn_secondary_2_part)
            binding.companyName.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.home_part_time_blue_color))
            binding.salaryText.setTextColor(
                ContextCompat.getColor(requireContext(),
                R.color.home_part_time_blue_color))
        }
        binding.jobTitle.text = similarApplyJobsData.jobTitle
        binding.companyName.text = similarApplyJobsData.companyName
        binding.locationText.text = similarApplyJobsData.location
        binding.salaryText.text = similarApplyJobsData.salary
        binding.contentText.text = similarApplyJobsData.jobDescription
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            // The sheet container is looked up by the Material library's id; if it is absent,
            // sizing is skipped.
            val sheet: View? = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            if (sheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(sheet)
                // Example: on a 2000 px tall screen, both the peek height and the sheet's layout
                // height become 1600 px.
                bottomSheetBehavior.peekHeight = (Utils.getHeightPixels(activity) * HEIGHT_FRACTION).toInt()
                sheet.setBackgroundResource(android.R.color.transparent)
                sheet.layoutParams.height = (Utils.getHeightPixels(activity) * HEIGHT_FRACTION).toInt()
            }
        }
    }

    companion object {
        private const val HEIGHT_FRACTION = 0.80f
        private const val ARG_JOB_DETAIL_VIEW_DATA = "ARG_JOB_DETAIL_VIEW_DATA"

        fun newInstance(similarJobDetailView: SimilarJobDetailView) =
            SimilarDetailDialogFragment().apply {
                // The data must be Parcelable to go into the bundle, and it is read back under
                // this same key.
                arguments = bundleOf(
                    ARG_JOB_DETAIL_VIEW_DATA to similarJobDetailView
                )
            }
    }
}
