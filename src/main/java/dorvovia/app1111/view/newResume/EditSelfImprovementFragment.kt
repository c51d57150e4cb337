/*
 * The entry's state lives in fields rather than in the views. onCreate copies the given
 * improvement's dates and attachments into those fields, and the date pickers and attachment
 * actions change them. showDates and showAttachments then redraw the views from the fields. A
 * picked file is read into memory at once and kept in uploads, keyed by its row, while links come
 * back from the link page as a fragment result. save checks the fields and dates, then sends rows
 * without a number as new attachments through ApiRepository in the fragment's lifecycle scope.
 */
package dorvovia.app1111.view.newResume

import android.app.DatePickerDialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.ImprovementAttachmentType
import com.lorderel.newapi.model.EditSelfImprovementResponse
import com.lorderel.newapi.model.SelfImprovementAttachment
import com.lorderel.newapi.model.SelfImprovementAttachmentFile
import dorvovia.app1111.Data.EditSelfImprovementViewData
import dorvovia.app1111.Data.SelfImprovementAttachmentData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.PhotoBottomType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.CustomEditText
import dorvovia.app1111.UtilsView.widget.ErrorRule
import dorvovia.app1111.databinding.FragmentEditSelfImprovementBinding
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.ncAccessToken
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.newResume.adapter.PhotoSelectAdapter
import dorvovia.app1111.view.newResume.adapter.SelfImprovementAttachmentAdapter
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.android.ext.android.inject
import java.util.Calendar
import java.util.Locale

/**
 * One training or certificate of a resume, new or to change (SelfImprovementListFragment opens
 * it): organisation, course, from a month to a month (or still in progress), the result, and
 * attached files and links. Saving sends it with the attachments added and the numbers of those
 * removed, then tells the list (data.fragmentRequestKey) to reload.
 */
class EditSelfImprovementFragment : JobBaseFragment() {

    companion object {
        private const val ARG_DATA = "ARG_DATA"
        /**
         * Key of the Boolean set to true in the result bundle after a successful save.
         */
        const val BUNDLE_KEY_IS_UPDATED = "BUNDLE_KEY_IS_UPDATED"

        @JvmStatic
        fun newInstance(data: EditSelfImprovementViewData) = EditSelfImprovementFragment().apply {
            arguments = bundleOf(ARG_DATA to data)
        }
    }

    private var _binding: FragmentEditSelfImprovementBinding? = null
    /**
     * Null between onDestroyView and the next onCreateView, so a late callback finds no view and
     * does nothing.
     */
    private val binding get() = _binding

    private val apiRepository: ApiRepository by inject()

    /**
     * The argument from newInstance is required: without it, the !! throws on first use. Android
     * 13 and later use the typed getParcelable; older versions use the deprecated one.
     */
    private val data: EditSelfImprovementViewData by lazy {
        val args = requireArguments()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(ARG_DATA, EditSelfImprovementViewData::class.java)!!
        } else {
            @Suppress("DEPRECATION") args.getParcelable(ARG_DATA)!!
        }
    }

    /**
     * Months as "yyyy/MM" strings, empty until one is chosen. endDate keeps its value while the
     * in-progress switch hides it.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * The rows in shown order. A row with a number already exists on the server; a row without one
     * is new.
     */
    private val attachments = mutableListOf<SelfImprovementAttachmentData>()
    /**
     * Bytes of newly picked files only, kept until save builds the request bodies from them.
     */
    private val uploads = mutableMapOf<SelfImprovementAttachmentData.File, ByteArray>()
    /**
     * Numbers of server-side rows the member removed; save sends them so the server deletes them.
     */
    private val deletedFileNos = mutableListOf<String>()
    private val deletedLinkNos = mutableListOf<String>()

    /**
     * Removing a new row just drops it and its bytes. Removing a row that has a number also queues
     * that number for deletion.
     */
    private val attachmentAdapter: SelfImprovementAttachmentAdapter = SelfImprovementAttachmentAdapter { item ->
        attachments.remove(item)
        uploads.remove(item)
        when (item) {
            is SelfImprovementAttachmentData.File -> item.no?.let { deletedFileNos.add(it) }
            is SelfImprovementAttachmentData.Link -> item.no?.let { deletedLinkNos.add(it) }
        }
        showAttachments()
    }

    /**
     * Registered while the fragment is being constructed, as registerForActivityResult requires. A
     * cancelled pick gives a null Uri and adds nothing.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { addFile(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, so rows and dates outlive a rebuilt view. For a new
        // entry (no improvement), everything starts empty.
        data.improvement?.let { improvement ->
            startDate = improvement.startDate
            endDate = improvement.endDate
            improvement.attachmentList.forEach {
                attachments.add(
                    if (ImprovementAttachmentType.fromCode(it.type) == ImprovementAttachmentType.LINK) {
                        SelfImprovementAttachmentData.Link(no = it.no, linkTitle = it.title, link = it.data)
                    } else {
                        SelfImprovementAttachmentData.File(
                            no = it.no, fileName = it.title, fileUrl = it.data, fileExtension = it.fileExtension.orEmpty()
                        )
                    }
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentEditSelfImprovementBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        initView()
        // The link page hands back a title and a link under this key. A blank link adds nothing,
        // while an empty title is kept.
        setFragmentResultListener(SelfImprovementAttachmentLinkFragment.FRAGMENT_REQUEST_LEY) { _, bundle ->
            val title = bundle.getString(SelfImprovementAttachmentLinkFragment.LINK_TITLE).orEmpty()
            val link = bundle.getString(SelfImprovementAttachmentLinkFragment.LINK).orEmpty()
            if (link.isNotBlank()) {
                attachments.add(SelfImprovementAttachmentData.Link(linkTitle = title, link = link))
                showAttachments()
            }
        }
    }

    private fun translatedTextOnView() = binding?.apply {
        title.text = getTranslatedText(R.string.resume_selfImprovement)
        tvSave.text = getTranslatedText(R.string.resume_save)
        tvRequired.text = getTranslatedText(R.string.resume_requiredItems)
        tvOptional.text = getTranslatedText(R.string.resume_optionalItems)
        etOrganName.title = getTranslatedText(R.string.resume_trainingOrganizationOrInstitution)
        etOrganName.hint = getTranslatedText(R.string.g_pleaseEnter)
        etCourseName.title = getTranslatedText(R.string.course)
        etCourseName.hint = getTranslatedText(R.string.g_pleaseEnter)
        etStartDate.title = getTranslatedText(R.string.resume_startDate)
        etStartDate.hint = getTranslatedText(R.string.g_pleaseSelect)
        etEndDate.title = getTranslatedText(R.string.resume_selectEndTime)
        etEndDate.hint = getTranslatedText(R.string.g_pleaseSelect)
        etTrainingResult.title = getTranslatedText(R.string.resume_trainingResult)
        etTrainingResult.hint = getTranslatedText(R.string.g_pleaseEnter)
        tvImproving.text = getTranslatedText(R.string.resume_pleaseSelectStartTimeOrImprovementing)
        tvAttachmentTitle.text = getTranslatedText(R.string.resume_attachment)
        btnAddAttachment.text = getTranslatedText(R.string.resume_add)
        tvReminderTitle.text = getTranslatedText(R.string.resume_littleReminder)
        tvReminder.text = getTranslatedText(R.string.resume_attachmentFormatTips)
    }

    private fun initView() = binding?.apply {
        ivBack.setOnClickListener { gotoBack() }
        val required = getTranslatedText(R.string.resume_pleaseFillin)
        // Both names are required: a blank or whitespace-only value fails with the "please fill
        // in" text.
        etOrganName.setValidationRules(listOf(ErrorRule(condition = { it.isBlank() }, message = required)))
        etCourseName.setValidationRules(listOf(ErrorRule(condition = { it.isBlank() }, message = required)))
        data.improvement?.let {
            etOrganName.text = it.organ
            etCourseName.text = it.name
            etTrainingResult.text = it.result.orEmpty()
        }
        // On only for an existing entry that has a start month and no end month, e.g. start
        // "2021/03" and end "" means a course still in progress. A new entry starts with the
        // switch off.
        swImproving.isChecked = data.improvement != null && endDate.isEmpty() && startDate.isNotEmpty()
        swImproving.setOnCheckedChangeListener { _, _ -> showDates() }
        // Each picker opens at the month already chosen, and the dates are redrawn after a pick.
        etStartDate.setOnClickListener { pickMonth(startDate) { startDate = it; showDates() } }
        etEndDate.setOnClickListener { pickMonth(endDate) { endDate = it; showDates() } }
        attachmentRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        attachmentRecyclerView.adapter = attachmentAdapter
        btnAddAttachment.setOnClickListener { showAddAttachmentSheet() }
        tvSave.setOnClickListener { save() }
        showDates()
        showAttachments()
    }

    private fun showDates() = binding?.apply {
        etStartDate.text = startDate
        // While in progress, the end field is disabled and shown empty, but endDate is kept, so
        // switching off brings it back.
        etEndDate.isEnabled = !swImproving.isChecked
        etEndDate.text = if (swImproving.isChecked) "" else endDate
    }

    private fun showAttachments() = binding?.apply {
        // A copy is passed, so later changes to attachments do not alter the list the adapter
        // holds.
        attachmentAdapter.submitList(attachments.toList())
        // The count against the limit, e.g. "(2/5)" with two rows and an attachmentMax of 5. At 5
        // rows the add button is disabled.
        tvAttachmentCount.text = String.format(Locale.getDefault(), "(%d/%d)", attachments.size, data.attachmentMax)
        btnAddAttachment.isEnabled = attachments.size < data.attachmentMax
    }

    private fun showAddAttachmentSheet() {
        val sheet = CropPhotoBottomSheet(requireContext(), baseActivity)
        val adapter = PhotoSelectAdapter(PhotoBottomType.SELECT_FILE, PhotoBottomType.LINK)
        adapter.addOnItemSelectedListener { type ->
            sheet.dismiss()
            when (type) {
                PhotoBottomType.SELECT_FILE -> pickFile.launch("*/*")
                PhotoBottomType.LINK -> gotoNextPage(SelfImprovementAttachmentLinkFragment.newInstance())
                else -> Unit
            }
        }
        sheet.recyclerView.adapter = adapter
        sheet.show()
    }

    private fun addFile(uri: Uri) {
        val resolver = requireContext().contentResolver
        // The name comes from the provider's display-name column, or from the last segment of the
        // Uri's path when the query gives nothing.
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: uri.lastPathSegment.orEmpty()
        // The whole file is read into memory now; if the stream cannot be opened, the pick is
        // dropped.
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        val file = SelfImprovementAttachmentData.File(
            fileName = name,
            fileUri = uri,
            fileExtension = name.substringAfterLast('.', "")
        )
        attachments.add(file)
        uploads[file] = bytes
        showAttachments()
    }

    /** A month from the date picker, as "yyyy/MM". */
    private fun pickMonth(current: String, onPicked: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        // Parses the current "yyyy/MM" value, e.g. "2023/05" opens the picker at May 2023 (month
        // index 4). A shorter string leaves the picker at today.
        if (current.length >= 7) calendar.set(current.substring(0, 4).toInt(), current.substring(5, 7).toInt() - 1, 1)
        // DatePickerDialog's month is 0-based, so index 4 is written back as "2023/05". The picked
        // day is ignored.
        DatePickerDialog(requireContext(), { _, year, month, _ ->
            onPicked(String.format(Locale.US, "%04d/%02d", year, month + 1))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1).show()
    }

    private fun save() {
        val binding = binding ?: return
        // map runs isValid on both fields before all combines the results, so the second field is
        // still checked when the first fails.
        val fieldsValid = listOf<CustomEditText>(binding.etOrganName, binding.etCourseName).map { it.isValid() }.all { it }
        val improving = binding.swImproving.isChecked
        if (!fieldsValid) return
        // A start month is always needed. An end month is needed unless the course is in progress,
        // and it may not be before the start. Plain string order matches calendar order for
        // "yyyy/MM", e.g. "2022/12" < "2023/01".
        if (startDate.isEmpty() || (!improving && (endDate.isEmpty() || endDate < startDate))) {
            showBaseSnackBar(getTranslatedText(R.string.resume_pleaseSelectStartTimeOrImprovementing), SnackBarType.ERROR)
            return
        }
        // Without a logged-in user's token, nothing is sent.
        val token = UserPreference.getUserData()?.ncAccessToken ?: return
        // Only rows without a number are uploaded; rows that already have one stay on the server
        // unless they are in the delete lists.
        val newAttachments = attachments.filter {
            when (it) {
                is SelfImprovementAttachmentData.File -> it.no == null
                is SelfImprovementAttachmentData.Link -> it.no == null
            }
        }.map {
            when (it) {
                is SelfImprovementAttachmentData.File -> SelfImprovementAttachment(
                    title = it.fileName,
                    type = ImprovementAttachmentType.FILE,
                    file = SelfImprovementAttachmentFile(
                        (uploads[it] ?: ByteArray(0)).toRequestBody("application/octet-stream".toMediaTypeOrNull()),
                        it.fileName
                    )
                )
                is SelfImprovementAttachmentData.Link -> SelfImprovementAttachment(
                    title = it.linkTitle, type = ImprovementAttachmentType.LINK, link = it.link
                )
            }
        }
        showProgressView()
        lifecycleScope.launch {
            // The number is null for a new entry, and endDate is sent empty while the course is in
            // progress.
            val response = apiRepository.editSelfImprovement(
                accessToken = token,
                resumeGuid = data.resumeGuid,
                no = data.improvement?.no,
                organName = binding.etOrganName.text.trim(),
                courseName = binding.etCourseName.text.trim(),
                startDate = startDate,
                endDate = if (improving) "" else endDate,
                result = binding.etTrainingResult.text.trim(),
                attachments = newAttachments,
                deleteAttachmentFileNoList = deletedFileNos,
                deleteAttachmentLinkNoList = deletedLinkNos,
            )
            // Dismissed before the reply is handled, whatever the outcome.
            dismissProgressView()
            response.handler(baseActivity, {
                val result = response.rtnData as? EditSelfImprovementResponse
                // Status 1 means saved. Any other status, or a reply that is not an
                // EditSelfImprovementResponse, shows its message (or an empty one) as an error.
                if (result?.status == 1) {
                    setFragmentResult(data.fragmentRequestKey, bundleOf(BUNDLE_KEY_IS_UPDATED to true))
                    gotoBack()
                } else {
                    showBaseSnackBar(result?.message.orEmpty(), SnackBarType.ERROR)
                }
            })
        }
    }
}
