/*
 * Reads the arguments set by newInstance in onViewCreated, where the mode picks the method list or
 * the copy list. Both lists use the one title and RecyclerView. The method list's items are
 * enabled or disabled here before they reach AddResumeMethodAdapter. Clicks go through
 * onMethodClick. Most choices report to the callback and dismiss. Copy swaps in the resume list in
 * place. PDF opens the system document picker, and its uri is turned into FileData before the
 * callback gets it. The callback is held only in a field set by setCallback, so it should be set
 * before show.
 */
package dorvovia.app1111.view.newResume.dialog

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.FileData
import com.lorderel.api.data.JobData.ResumeData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.DP
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.view.newResume.adapter.AddResumeMethodAdapter
import dorvovia.app1111.view.newResume.adapter.CopyResumeAdapter

/**
 * The ways to start a resume (empty, copy of an existing one, AI import of a PDF or of photos, by
 * voice), as a bottom sheet. A copy first lists the member's resumes; a PDF import first lets the
 * member pick the file. What was chosen goes to the [AddResumeCallback].
 */
class AddResumeBottomSheetDialog : BottomSheetDialogFragment() {

    enum class Mode {
        ADD_RESUME,
        COPY_RESUME;

        companion object {
            /**
             * Modes arrive as ordinals; one outside the range, such as 5, falls back to
             * ADD_RESUME.
             */
            fun findMode(ordinal: Int): Mode = values().getOrElse(ordinal) { ADD_RESUME }
        }
    }

    /** The page that opened the sheet; the import pages return to it. */
    enum class FromPage {
        ResumeMain,
        Login;

        companion object {
            /**
             * The same fallback: an unknown ordinal gives ResumeMain.
             */
            fun findMode(ordinal: Int): FromPage = values().getOrElse(ordinal) { ResumeMain }
        }
    }

    /**
     * Every method has an empty default, so a caller overrides only the choices it handles.
     */
    interface AddResumeCallback {
        fun onDismiss() {}
        fun onNewResume() {}
        fun onCopyResume(resumeData: ResumeData) {}
        fun onPdfImport(fileData: FileData) {}
        fun onImageImport(fromPage: FromPage) {}
        fun onVoiceResume() {}
    }

    companion object {
        private const val ARG_MODE = "ARG_MODE"
        private const val ARG_FROM_PAGE = "ARG_FROM_PAGE"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_RESUME_LIST = "ARG_RESUME_LIST"
        private const val ARG_IS_AI_IMPORTING = "ARG_IS_AI_IMPORTING"
        private const val ARG_MAX_AI_IMPORT_TIMES = "ARG_MAX_AI_IMPORT_TIMES"
        private const val ARG_AI_REMAINING_TIMES = "ARG_AI_REMAINING_TIMES"
        private const val ARG_METHOD_DATAS = "ARG_METHOD_DATAS"
        private const val TAG = "AddResumeBottomSheetDialog"

        @JvmStatic
        fun newInstance(
            mode: Int,
            fromPage: Int,
            title: String,
            resumeList: List<ResumeData>,
            isAiImporting: Boolean,
            maxAiImportTimes: Int,
            aiRemainingTimes: Int,
            methodDatas: List<AddResumeMethodAdapter.MethodData>
        ) = AddResumeBottomSheetDialog().apply {
            // The lists are wrapped in ArrayList, which the bundle stores as Serializable and
            // which showMethods and resumeList read back with getSerializable.
            arguments = bundleOf(
                ARG_MODE to mode,
                ARG_FROM_PAGE to fromPage,
                ARG_TITLE to title,
                ARG_RESUME_LIST to ArrayList(resumeList),
                ARG_IS_AI_IMPORTING to isAiImporting,
                ARG_MAX_AI_IMPORT_TIMES to maxAiImportTimes,
                ARG_AI_REMAINING_TIMES to aiRemainingTimes,
                ARG_METHOD_DATAS to ArrayList(methodDatas)
            )
        }
    }

    private var callback: AddResumeCallback? = null
    private var mode = Mode.ADD_RESUME
    private var recyclerView: RecyclerView? = null
    private var titleView: TextView? = null

    /**
     * Lazy, so it is read only after the arguments exist; a missing entry reads as 0, which is
     * ResumeMain.
     */
    private val fromPage by lazy { FromPage.findMode(requireArguments().getInt(ARG_FROM_PAGE)) }

    /**
     * A missing or mistyped entry becomes an empty list, which disables the copy method.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val resumeList: List<ResumeData> by lazy {
        (requireArguments().getSerializable(ARG_RESUME_LIST) as? ArrayList<ResumeData>).orEmpty()
    }

    /**
     * Registered as a field, before the fragment starts, as registerForActivityResult requires. A
     * null uri means the picker was cancelled, so the sheet stays open.
     */
    private val pickPdf = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        uri ?: return@registerForActivityResult
        callback?.onPdfImport(fileDataOf(uri))
        dismiss()
    }

    /**
     * Returns the sheet so newInstance, setCallback and show can be chained.
     */
    fun setCallback(callback: AddResumeCallback): AddResumeBottomSheetDialog {
        this.callback = callback
        return this
    }

    fun show(fragmentManager: FragmentManager): AddResumeBottomSheetDialog {
        show(fragmentManager, TAG)
        return this
    }

    /**
     * The layout is built in code; titleView and recyclerView are kept so either list can fill
     * them later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(16.DP, 16.DP, 16.DP, 24.DP)
            titleView = TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                setPadding(0, 0, 0, 12.DP)
            }
            addView(titleView)
            recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
            addView(recyclerView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // An unknown ordinal, or none at all, opens the method list.
        mode = Mode.findMode(args.getInt(ARG_MODE))
        if (mode == Mode.COPY_RESUME) showCopyList() else showMethods()
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun showMethods() {
        val args = requireArguments()
        titleView?.text = args.getString(ARG_TITLE).orEmpty()
        val methods = (args.getSerializable(ARG_METHOD_DATAS) as? ArrayList<AddResumeMethodAdapter.MethodData>).orEmpty()
        // Any remaining tries enable the imports; 0 or a missing value disables both.
        val canImport = args.getInt(ARG_AI_REMAINING_TIMES) > 0
        // CopyResume gets a changed copy, while the two import items have isEnabled set on the
        // object read from the arguments.
        recyclerView?.adapter = AddResumeMethodAdapter().apply {
            // A copy needs a resume to copy; the AI imports need remaining tries.
            setMethods(methods.map { method ->
                when (method) {
                    is AddResumeMethodAdapter.MethodData.CopyResume -> method.copy(isEnabled = resumeList.isNotEmpty())
                    is AddResumeMethodAdapter.MethodData.PdfImportResume,
                    is AddResumeMethodAdapter.MethodData.ImageImportResume -> method.also { it.isEnabled = canImport }
                    else -> method
                }
            })
            isAiImporting(args.getBoolean(ARG_IS_AI_IMPORTING))
            onItemClick = { onMethodClick(it) }
        }
    }

    private fun showCopyList() {
        // Also reached from the copy method, so the mode, title and adapter all switch in the same
        // sheet without dismissing it.
        mode = Mode.COPY_RESUME
        titleView?.text = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_copyExistingResume)
        recyclerView?.adapter = CopyResumeAdapter().apply {
            setItems(resumeList)
            onItemClick = {
                callback?.onCopyResume(it)
                dismiss()
            }
        }
    }

    private fun onMethodClick(method: AddResumeMethodAdapter.MethodData) {
        // Disabled items are ignored here as well, so a click on a disabled row does nothing
        // whatever the adapter shows.
        if (!method.isEnabled) return
        // Copy and PDF don't dismiss here: the copy list replaces the content, and the picker's
        // result dismisses later.
        when (method) {
            is AddResumeMethodAdapter.MethodData.NewResume -> {
                callback?.onNewResume()
                dismiss()
            }
            is AddResumeMethodAdapter.MethodData.CopyResume -> showCopyList()
            is AddResumeMethodAdapter.MethodData.PdfImportResume -> pickPdf.launch(arrayOf("application/pdf"))
            is AddResumeMethodAdapter.MethodData.ImageImportResume -> {
                callback?.onImageImport(fromPage)
                dismiss()
            }
            is AddResumeMethodAdapter.MethodData.VoiceResume -> {
                callback?.onVoiceResume()
                dismiss()
            }
        }
    }

    /**
     * The uri is always set. Name and size are filled only when the provider returns a row with
     * those columns; a null cursor or a missing column (-1) leaves them at their defaults.
     */
    private fun fileDataOf(uri: Uri): FileData = FileData().apply {
        this.uri = uri
        requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (nameIndex >= 0) name = cursor.getString(nameIndex)
                if (sizeIndex >= 0) size = cursor.getLong(sizeIndex)
            }
        }
    }

    /**
     * Runs on every dismissal, so it also follows a choice that was already reported, such as
     * onNewResume.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }
}
