/*
 * Edits one resume work experience held in a WorkDetailInfo read from the fragment arguments.
 * onViewCreated fills the fields from that object and wires the month pickers and the
 * still-working box, which write straight into the same object and redraw through showDates.
 * Company, position and description are read from their EditTexts only on save. Save also sets or
 * clears the still-working text and the end date, then checks the object with checkInput. A failed
 * check shows the chosen message and keeps the screen open; a passing one posts the object under
 * REQUEST_KEY with KEY_DATA and goes back.
 */
package dorvovia.app1111.view.newResume.resumeOptions

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.lorderel.api.data.JobPost.WorkDetailInfo
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.view.newResume.ResumeBaseFragment
import java.util.Calendar
import java.util.Locale

/**
 * One work experience of a resume, new or to change (ResumeExperienceFragment opens it): company,
 * position, working time (from a month to a month, or still working there) and job description.
 * Saving hands the experience back under REQUEST_KEY_UPDATE_EXPERIENCE_DATA; the list saves it.
 */
class EditExperienceFragment : ResumeBaseFragment() {

    /**
     * REQUEST_KEY and KEY_DATA are public so the listening side can read the result under the same
     * names; ARG_WORK_DETAIL_INFO stays private because only newInstance writes it and info reads
     * it.
     */
    companion object {
        private const val ARG_WORK_DETAIL_INFO = "ARG_WORK_DETAIL_INFO"
        const val REQUEST_KEY = "REQUEST_KEY_UPDATE_EXPERIENCE_DATA"
        const val KEY_DATA = "ARG_UPDATE_EXPERIENCE_DATA"

        @JvmStatic
        fun newInstance(workDetailInfo: WorkDetailInfo) = EditExperienceFragment().apply {
            // info reads the object back from this key with Method.getSerializable.
            arguments = bundleOf(ARG_WORK_DETAIL_INFO to workDetailInfo)
        }

        /** "2019/03/01" gives "2019/03"; anything shorter gives "". */
        @JvmStatic
        fun yearMonth(date: String?): String = if (date != null && date.length >= 7) date.substring(0, 7) else ""

        /**
         * The reason the experience can't be saved (a string resource), or null when it can: a
         * company, a position and a start month are needed, and an end month not before the
         * start unless the member still works there.
         */
        @JvmStatic
        fun checkInput(info: WorkDetailInfo): Int? = when {
            // The checks run in this order and the first failing one wins, so a blank company is
            // reported even when every other field is empty too.
            info.corp_organ.isNullOrBlank() -> R.string.g_companyName
            info.corp_position.isNullOrBlank() -> R.string.resume_enterPosition
            // A missing start date, or one shorter than seven characters, gives an empty yearMonth
            // and counts as not selected.
            yearMonth(info.corp_sdate).isEmpty() -> R.string.resume_pleaseSelectStartTime
            // Only a corp_onjob of exactly 1 skips the end-month checks; 0 or any other value
            // requires an end month.
            info.corp_onjob != 1 && yearMonth(info.corp_edate).isEmpty() -> R.string.resume_pleaseSelectEndTime
            // The comparison is on "yyyy/MM" text, which orders like dates because year and month
            // have fixed widths: "2019/03" < "2020/01" is true, and an end in the same month as
            // the start passes.
            info.corp_onjob != 1 && yearMonth(info.corp_edate) < yearMonth(info.corp_sdate) -> R.string.resume_pleaseSelectEndTime
            else -> null
        }
    }

    /**
     * Lazy, so the arguments are read on first use; with no arguments or no value under the key, a
     * blank WorkDetailInfo is edited, which checkInput rejects until it is filled.
     */
    private val info: WorkDetailInfo by lazy {
        arguments?.let { Method.getSerializable(it, ARG_WORK_DETAIL_INFO, WorkDetailInfo::class.java) } ?: WorkDetailInfo()
    }

    /**
     * The view references are null until onViewCreated; showDates then does nothing, and save
     * reads null for the three texts.
     */
    private var companyEdit: EditText? = null
    private var positionEdit: EditText? = null
    private var startText: TextView? = null
    private var endText: TextView? = null
    private var onJobCheck: CheckBox? = null
    private var descriptionEdit: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_edit_experience, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every label, hint and button text is set from getTranslatedText rather than taken from
        // the layout.
        view.findViewById<TextView>(R.id.tv_edit_experience_title).text = getTranslatedText(R.string.resume_workExperience)
        view.findViewById<TextView>(R.id.tv_edit_experience_company_title).text = getTranslatedText(R.string.g_companyName)
        view.findViewById<TextView>(R.id.tv_edit_experience_position_title).text = getTranslatedText(R.string.resume_positionTitle)
        view.findViewById<TextView>(R.id.tv_edit_experience_time_title).text = getTranslatedText(R.string.resume_workingTime)
        view.findViewById<TextView>(R.id.tv_edit_experience_description_title).text = getTranslatedText(R.string.g_jobDescription)
        view.findViewById<View>(R.id.img_edit_experience_back).setOnClickListener { gotoBack() }
        view.findViewById<TextView>(R.id.tv_edit_experience_save).apply {
            text = getTranslatedText(R.string.resume_save)
            setOnClickListener { save() }
        }
        companyEdit = view.findViewById<EditText>(R.id.et_edit_experience_company).apply {
            hint = getTranslatedText(R.string.resume_pleaseFillin)
            // Fields start from the values in info; typed text goes back into info only when save
            // runs.
            setText(info.corp_organ)
        }
        positionEdit = view.findViewById<EditText>(R.id.et_edit_experience_position).apply {
            hint = getTranslatedText(R.string.resume_enterPosition)
            setText(info.corp_position)
        }
        descriptionEdit = view.findViewById<EditText>(R.id.et_edit_experience_description).apply {
            hint = getTranslatedText(R.string.resume_pleaseSpecifyJobContent)
            setText(info.corp_descript)
        }
        startText = view.findViewById<TextView>(R.id.tv_edit_experience_start).apply {
            hint = getTranslatedText(R.string.resume_pleaseSelectStartTime)
            // The picker opens at the saved start month, and the chosen month is written into info
            // at once before the dates are redrawn.
            setOnClickListener { pickMonth(info.corp_sdate) { info.corp_sdate = it; showDates() } }
        }
        endText = view.findViewById<TextView>(R.id.tv_edit_experience_end).apply {
            hint = getTranslatedText(R.string.resume_pleaseSelectEndTime)
            // An end month before the start can be picked here; the order is only enforced by
            // checkInput on save.
            setOnClickListener { pickMonth(info.corp_edate) { info.corp_edate = it; showDates() } }
        }
        onJobCheck = view.findViewById<CheckBox>(R.id.cb_edit_experience_on_job).apply {
            text = getTranslatedText(R.string.resume_stillWorking)
            // isChecked is set before the listener is attached, so loading the saved value neither
            // writes corp_onjob nor redraws.
            isChecked = info.corp_onjob == 1
            setOnCheckedChangeListener { _, isChecked ->
                info.corp_onjob = if (isChecked) 1 else 0
                showDates()
            }
        }
        // Draws the dates once for the loaded values, since the listeners only fire on later
        // changes.
        showDates()
    }

    private fun showDates() {
        startText?.text = yearMonth(info.corp_sdate)
        // While still working, the end field is disabled and shows the translated still-working
        // text instead of a month; corp_edate stays as it is until save clears it.
        endText?.isEnabled = info.corp_onjob != 1
        endText?.text = if (info.corp_onjob == 1) getTranslatedText(R.string.resume_stillWorking) else yearMonth(info.corp_edate)
    }

    /** A month from the date picker, kept as "yyyy/MM/01". */
    private fun pickMonth(current: String?, onPicked: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        // A saved "2019/03/01" sets the calendar to March 2019 (month index 2, day 1); with no
        // saved month the picker opens on day 1 of the current month.
        yearMonth(current).takeIf { it.isNotEmpty() }?.let {
            calendar.set(it.substring(0, 4).toInt(), it.substring(5, 7).toInt() - 1, 1)
        }
        // Only year and month are kept: the day is replaced by 01 and the zero-based month gets 1
        // added, so picking March 2019 gives "2019/03/01". Locale.US keeps the digits ASCII
        // whatever the device locale.
        DatePickerDialog(requireContext(), { _, year, month, _ ->
            onPicked(String.format(Locale.US, "%04d/%02d/01", year, month + 1))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1).apply {
            // Months after today cannot be chosen, so neither the start nor the end month can lie
            // in the future.
            datePicker.maxDate = System.currentTimeMillis()
        }.show()
    }

    private fun save() {
        // Texts are trimmed before the check, so a field holding only spaces becomes empty and
        // fails checkInput.
        info.corp_organ = companyEdit?.text?.toString()?.trim()
        info.corp_position = positionEdit?.text?.toString()?.trim()
        info.corp_descript = descriptionEdit?.text?.toString()?.trim()
        // A still-working experience stores the translated label in corp_onjobN and never carries
        // an end date. These writes happen before the check, so info keeps them even when the save
        // is refused.
        if (info.corp_onjob == 1) {
            info.corp_onjobN = getTranslatedText(R.string.resume_stillWorking)
            info.corp_edate = ""
        } else {
            info.corp_onjobN = ""
        }
        // A failing check shows the translated message of the returned resource and returns,
        // leaving the screen open with the edits.
        checkInput(info)?.let {
            showErrDialog(getTranslatedText(it))
            return
        }
        // The whole info object goes back under KEY_DATA, including fields this screen never
        // shows.
        setFragmentResult(REQUEST_KEY, bundleOf(KEY_DATA to info))
        gotoBack()
    }
}
