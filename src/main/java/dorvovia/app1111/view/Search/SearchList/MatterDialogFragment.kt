/*
 * Shows a job's company name and logo, HTML position title and matter text in an untitled dialog
 * with a transparent window background. The job comes from the companion field that newInstance
 * fills, so newInstance must run before the dialog's view is created, and that value is shared by
 * every instance; the close button dismisses the dialog.
 */
package dorvovia.app1111.view.Search.SearchList

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lorderel.api.data.JobData.JobData
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.SearchJobMatterBinding
import kotlin.jvm.JvmStatic

class MatterDialogFragment : DialogFragment() {
    private var _binding: SearchJobMatterBinding? = null
    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SearchJobMatterBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding here turns any later binding access into a no-op through the safe
        // calls.
        _binding = null
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onStart() {
        super.onStart()

        if (dialog == null) {
            return
        }

        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Makes the window background transparent so only the inflated layout is drawn,
                // without the default dialog background.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val dm = DisplayMetrics()
                if (activity == null) {
                    return
                }
                val windowManager = (activity!!.windowManager ?: return)
                windowManager.defaultDisplay?.getMetrics(dm)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.logo?.text = jobData?.companyName
        binding?.logo?.setImage(
            jobData?.companyLogo,
            2
        )
        binding?.logoName?.text = jobData?.companyName
        // A null position becomes an empty string before Utils.getHtmlFromTitle, and the result is
        // parsed in compact HTML mode.
        binding?.positionText?.text = Html.fromHtml(
            Utils.getHtmlFromTitle(jobData?.position ?: ""),
            Html.FROM_HTML_MODE_COMPACT
        )
        binding?.matterText?.text = jobData?.matter
        binding?.searchJobCloseBtn?.setOnClickListener { v -> dismiss() }
    }

    companion object {
        /**
         * Read by onViewCreated; each newInstance call overwrites it, and it is not kept in the
         * fragment's arguments.
         */
        var jobData: JobData? = null

        @JvmStatic
        fun newInstance(data: JobData?): MatterDialogFragment {
            val frag = MatterDialogFragment()
            frag.setStyle(STYLE_NO_TITLE, 0)
            jobData = data
            return frag
        }
    }
}
