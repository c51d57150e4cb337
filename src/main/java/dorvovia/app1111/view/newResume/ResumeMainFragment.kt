/*
 * onResume chooses between the login prompt and the list, and for a member reloads everything with
 * loadResumes each time the page shows. loadResumes fetches the resumes from V5ApiRepository, then
 * the uploads from ApiRepository. It turns each upload into a row with importRow and lists those
 * rows above the resumes. The add sheet, the row buttons and the two failure listeners are object
 * fields handed to the adapter and the sheet. Most actions open another page with gotoNextPage,
 * while copying, uploading a PDF and switching a resume reload the list once the server replies.
 */
package dorvovia.app1111.view.newResume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.FileData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.PdfResumeLogStatus
import com.lorderel.newapi.element.ResumeImportFrom
import com.lorderel.newapi.model.GetResumeUploadListResponse
import com.lorderel.newapi.model.ResumeNameResponse
import com.lorderel.newapi.model.UploadResumePDFResponse
import com.lorderel.newapi.element.ToOrgan

import dorvovia.app1111.Data.CreateSimplifiedResumeViewData
import dorvovia.app1111.Data.ResumeDetailViewData
import dorvovia.app1111.Data.ResumeImportFailureItemData
import dorvovia.app1111.Data.ResumeImportSuccessItemData
import dorvovia.app1111.Data.ResumeImportingItemData
import dorvovia.app1111.Data.ResumeItemData
import dorvovia.app1111.Data.ResumeMainViewData
import dorvovia.app1111.Data.VoiceImportFailureItemData
import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.DataEnum.ResumeCreationMethod
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Login.Register.CreateSimplifiedResumeFragment
import dorvovia.app1111.view.Match.ResumePairFragmentNew
import dorvovia.app1111.view.newResume.adapter.AddResumeMethodAdapter
import dorvovia.app1111.view.newResume.adapter.OnPdfImportFailureItemClickListener
import dorvovia.app1111.view.newResume.adapter.OnResumeItemClickListener
import dorvovia.app1111.view.newResume.adapter.OnVoiceImportFailureItemClickListener
import dorvovia.app1111.view.newResume.adapter.ResumeListAdapter
import dorvovia.app1111.view.newResume.ai_import.AIImportImageResumeFragment
import dorvovia.app1111.view.newResume.ai_import.VoiceResumeIntroFragment
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.ncAccessToken
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.view.newResume.dialog.AddResumeBottomSheetDialog

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * The resume hub, the root of the resume tab: the member's resumes (open or closed to companies,
 * detail, preview, download, job matching), adding one (empty, a copy of one, imported from a PDF or photos, or by
 * voice), and the dialog that [newInstance] asks for. A guest sees a prompt to log in.
 */
class ResumeMainFragment : JobBaseFragment(), BelongsToHomeTab {

    companion object {
        private const val ARG_VIEW_DATA = "ARG_VIEW_DATA"
        /**
         * Passed as both limit values, to the add sheet and to the photo import page.
         */
        private const val MAX_AI_IMPORT_TIMES = 1

        @JvmStatic
        fun newInstance(viewData: ResumeMainViewData) = ResumeMainFragment().apply {
            arguments = bundleOf(ARG_VIEW_DATA to viewData)
        }
    }

    private val v5ApiRepository: V5ApiRepository by inject()
    private val apiRepository: ApiRepository by inject()

    /**
     * Read by tabBarVisible; true when the page is the tab itself.
     */
    private var showBottomBar = true
    private var resumes: List<ResumeData> = emptyList()

    private var listView: RecyclerView? = null
    private var loginLayout: LinearLayout? = null
    private var addButton: TextView? = null

    override val tabBarType: TabBarType
        get() = TabBarType.RESUME

    override val tabBarVisible: Boolean
        get() = showBottomBar

    /** Opened as a page over another screen (showBottomBar false) rather than as the tab. */
    fun setData(showBottomBar: Boolean) {
        this.showBottomBar = showBottomBar
    }

    /**
     * Lazy so that the listener fields declared below are already initialised when the adapter
     * receives them.
     */
    private val resumeListAdapter: ResumeListAdapter by lazy {
        ResumeListAdapter(resumeItemClickListener, pdfImportFailureClickListener, voiceImportFailureClickListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.resume_main_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_resume_main_title).text = getTranslatedText(R.string.resume)
        loginLayout = view.findViewById(R.id.layout_resume_main_login)
        view.findViewById<TextView>(R.id.tv_resume_main_login_tip).text = getTranslatedText(R.string.resume_goRegisterLogin)
        view.findViewById<TextView>(R.id.tv_resume_main_login).apply {
            text = getTranslatedText(R.string.login)
            setOnClickListener { gotoNextPage(LoginFragment()) }
        }
        listView = view.findViewById<RecyclerView>(R.id.rv_resume_main_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = resumeListAdapter
        }
        addButton = view.findViewById<TextView>(R.id.tv_resume_main_add).apply {
            text = getTranslatedText(R.string.resume_addResume)
            setOnClickListener { showAddResumeSheet() }
        }
        // Only on a first creation; after a restore the request is not repeated.
        if (savedInstanceState == null) showRequestedDialog()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so after logging in on the login page and coming back, the list
        // shows.
        val loggedIn = isLogin
        loginLayout?.isVisible = !loggedIn
        listView?.isVisible = loggedIn
        addButton?.isVisible = loggedIn
        // Reloaded each time the page shows, so changes made on the pages it opens appear on
        // return.
        if (loggedIn) loadResumes()
    }

    private fun loadResumes() {
        // Without user data, nothing loads and no progress view appears.
        val user = getUserData() ?: return
        showProgressView()
        viewLifecycleOwner.lifecycleScope.launch {
            val result = v5ApiRepository.getResumeList(user.userID, ToOrgan.INCLUDE_HUNTER)
            dismissProgressView()
            // Any code other than 200 goes to the base onResult, and the list keeps its old rows.
            if (result.rtnCode == 200) {
                // Array elements that are not ResumeData are dropped; a missing array gives an
                // empty list.
                resumes = (result.rtnData as? Array<*>)?.filterIsInstance<ResumeData>().orEmpty()
                // the member's imports (a PDF or photos) above her resumes: importing, failed, or made and not yet checked
                val uploads = (apiRepository.getResumeUploadList(user.ncAccessToken ?: "").rtnData as? GetResumeUploadListResponse)
                    ?.data?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
                // resumes must be set first, because importRow looks up a made import's resume in
                // it.
                val imports = uploads.mapNotNull(::importRow)
                val checking = imports.mapNotNull { (it as? ResumeItemData.ImportSuccess)?.data?.resumeData }
                // Example: resumes A and B, with uploads "failed X" and "made into B", give the
                // rows failure X, success B, then A. B appears once, because importRow takes the
                // very ResumeData objects from resumes and the subtraction removes them.
                resumeListAdapter.submitList(imports + (resumes - checking.toSet()).map { ResumeItemData.Resume(it) })
            } else {
                onResult(result)
            }
        }
    }

    /** An upload's row by its status (PdfResumeLogStatus); a made one stands for its resume until she checks it. */
    private fun importRow(upload: JsonObject): ResumeItemData? {
        // A field's value as a string, but only when it is a JSON primitive; a missing, null,
        // object or array field gives null.
        fun field(name: String) = upload.get(name)?.takeIf { it.isJsonPrimitive }?.asString
        // An upload without importResumeGuid gets no row.
        val guid = field("importResumeGuid") ?: return null
        // e.g. "cv.pdf" is shown as "cv"; other endings stay.
        val name = field("fileName").orEmpty().removeSuffix(".pdf")
        // A photo import when uploadFrom equals the CAMERA value as text. Anything else, including
        // a missing field, counts as a PDF import.
        val method = if (field("uploadFrom") == ResumeImportFrom.CAMERA.value.toString())
            ResumeCreationMethod.IMAGE_IMPORT else ResumeCreationMethod.PDF_IMPORT
        // A missing or non-numeric status is looked up as -1.
        return when (PdfResumeLogStatus.find(field("pdfResumeLogStatus")?.toIntOrNull() ?: -1)) {
            PdfResumeLogStatus.UPLOADING, PdfResumeLogStatus.CONVERTED -> ResumeItemData.Importing(ResumeImportingItemData(
                method, name, getTranslatedText(R.string.resume_processingNotice), getTranslatedText(R.string.resume_processing)))
            // A made import whose resume is not in the list gets no row.
            PdfResumeLogStatus.CREATED -> resumes.find { it.resumeGuid == field("resumeGuid") }?.let {
                ResumeItemData.ImportSuccess(ResumeImportSuccessItemData(guid, getTranslatedText(R.string.resume_verifyAiParsing), method, it.resumeName, it))
            }
            // UNKNOWN gets no row, and every status not named above becomes a failure row.
            PdfResumeLogStatus.UNKNOWN -> null
            else -> ResumeItemData.ImportFailure(ResumeImportFailureItemData(guid, method, name, getTranslatedText(R.string.resume_processFailed)))
        }
    }

    /** The dialog the opener asked for (ResumeMainViewData), once. */
    @Suppress("DEPRECATION")
    private fun showRequestedDialog() {
        when (val viewData = arguments?.getParcelable<ResumeMainViewData>(ARG_VIEW_DATA)) {
            is ResumeMainViewData.ShowAddResumeMethodDialog -> view?.post { showAddResumeSheet() }
            is ResumeMainViewData.ShowResumePairDialog -> showCustomDialog(
                getTranslatedText(R.string.resumemain_resumepair_title),
                getTranslatedText(R.string.resumemain_resumepair_message),
                getTranslatedText(R.string.resumemain_resumepair_confirm),
                object : CustomDialogCallBack {
                    // Confirming opens job matching; the cancel button passes no callback.
                    override fun dataCallBack() = gotoNextPage(ResumePairFragmentNew())
                    override fun dataCallBack(editstr: String) {}
                },
                getTranslatedText(R.string.resumemain_resumepair_cancel),
                null
            )
            null -> Unit
        }
        // Removing the request keeps it from showing again when the view is rebuilt from the back
        // stack.
        arguments?.remove(ARG_VIEW_DATA)
    }

    private fun showAddResumeSheet() {
        // A guest who reaches this through a row button or the requested dialog is sent to the
        // login page instead.
        if (!isLogin) {
            gotoNextPage(LoginFragment())
            return
        }
        // The current resumes go to the sheet. The voice entry is passed as not enabled when
        // FunSwitchDataHolder reports that method closed.
        AddResumeBottomSheetDialog.newInstance(
            AddResumeBottomSheetDialog.Mode.ADD_RESUME.ordinal,
            AddResumeBottomSheetDialog.FromPage.ResumeMain.ordinal,
            getTranslatedText(R.string.resume_addResume),
            resumes,
            false,
            MAX_AI_IMPORT_TIMES,
            MAX_AI_IMPORT_TIMES,
            listOf(
                AddResumeMethodAdapter.MethodData.NewResume(),
                AddResumeMethodAdapter.MethodData.CopyResume(),
                AddResumeMethodAdapter.MethodData.PdfImportResume(),
                AddResumeMethodAdapter.MethodData.ImageImportResume(),
                AddResumeMethodAdapter.MethodData.VoiceResume(isEnabled = !FunSwitchDataHolder.INSTANCE.isCloseVoiceResumeMethod())
            )
        ).setCallback(addResumeCallback).show(childFragmentManager)
    }

    private val addResumeCallback = object : AddResumeBottomSheetDialog.AddResumeCallback {
        // The name dialog opens empty; a given name opens the simplified resume form with it.
        override fun onNewResume() = askResumeName("") { name ->
            gotoNextPage(CreateSimplifiedResumeFragment.newInstance(CreateSimplifiedResumeViewData.ResumeMain(name)))
        }

        /** A copy of the picked resume, under its name (a resume's page renames it); the list then shows it. */
        override fun onCopyResume(resumeData: ResumeData) {
            showProgressView()
            viewLifecycleOwner.lifecycleScope.launch {
                // A missing token is sent as "".
                apiRepository.copyResume(getUserData()?.ncAccessToken ?: "", resumeData.resumeName, resumeData.resumeGuid, ConnectListener {
                    dismissProgressView()
                    // Status 1 reloads the list so the copy shows; otherwise the server's message
                    // appears as an error.
                    it.handler(activity = getBaseActivity(), onSuccess = {
                        val data = it.rtnData as? ResumeNameResponse
                        if (data?.status == 1) loadResumes() else showBaseSnackBar(data?.message ?: "", SnackBarType.ERROR)
                    })
                })
            }
        }

        override fun onImageImport(fromPage: AddResumeBottomSheetDialog.FromPage) {
            // fromPage's ordinal goes along with both limits.
            gotoNextPage(AIImportImageResumeFragment.newInstance(fromPage.ordinal, MAX_AI_IMPORT_TIMES, MAX_AI_IMPORT_TIMES))
        }

        /** The picked PDF goes up as the member's import; the list then shows the resume made of it. */
        override fun onPdfImport(fileData: FileData) {
            // A Uri that cannot be turned into a File ends the import before any progress view or
            // request.
            val file = Method.getFileFromUri(requireContext(), fileData.uri) ?: return
            showProgressView()
            viewLifecycleOwner.lifecycleScope.launch {
                apiRepository.uploadResumePdf(getUserData()?.ncAccessToken ?: "", ResumeImportFrom.PDF, file, ConnectListener {
                    dismissProgressView()
                    it.handler(activity = getBaseActivity(), onSuccess = {
                        val data = it.rtnData as? UploadResumePDFResponse
                        if (data?.status == 1) loadResumes() else showBaseSnackBar(data?.message ?: "", SnackBarType.ERROR)
                    })
                })
            }
        }

        override fun onVoiceResume() {
            // The current number of resumes goes to the voice page.
            gotoNextPage(VoiceResumeIntroFragment.newInstance(false, resumes.size))
        }
    }

    private fun askResumeName(defaultName: String, onName: (String) -> Unit) {
        showCustomDialog(
            getTranslatedText(R.string.resume_resumeName),
            null,
            true,
            defaultName,
            object : CustomDialogCallBack {
                override fun dataCallBack() {}
                override fun dataCallBack(editstr: String) {
                    // Blank input is ignored; otherwise it is trimmed, e.g. "  My CV " becomes "My
                    // CV".
                    if (editstr.isNotBlank()) onName(editstr.trim())
                }
            }
        )
    }

    private val resumeItemClickListener = object : OnResumeItemClickListener {
        override fun onViewResumeButtonClick(itemData: ResumeItemData) {
            // Only resume rows and made imports carry a resume; importing and failure rows do
            // nothing here.
            val data = when (itemData) {
                is ResumeItemData.Resume -> itemData.data
                is ResumeItemData.ImportSuccess -> itemData.data.resumeData
                else -> return
            }
            // the resume's pages (ResumeBaseFragment and the edit pages) read the open resume from here
            com.lorderel.CustomLib.framework.DataManager.getInstance(requireContext()).setData(dorvovia.app1111.Utils.DataManagerKey.RESUME_DATA, data)
            // an import's resume opens for her to check it (ResumeDetailFragment then hides the upload)
            val viewData = (itemData as? ResumeItemData.ImportSuccess)?.data?.let {
                ResumeDetailViewData.PdfImported(data.resumeGuid, data.resumeName, data.resumeStep,
                    importResumeGuid = it.importResumeGuid.orEmpty(), resumeCreationMethod = it.resumeCreationMethod)
            } ?: data.convertToResumeDetailDefaultViewData()
            // A plain resume opens with the default view data built from it.
            gotoNextPage(ResumeDetailFragment.newInstance(viewData))
        }

        override fun onSwitchButtonCheckedChanged(data: ResumeData, isChecked: Boolean) {
            showProgressView()
            // Goes through the old ApiManager. Whatever the reply, the base onResult sees it, and
            // the list reloads if the view still exists, so the switch shows the server's state.
            ApiManager.getInstance().updateResumeSwitch(ApiAction.API_JOB_ACTION_UPDATE_RESUME_SWITCH, data.resumeGuid, isChecked, getUserData()) { result ->
                dismissProgressView()
                onResult(result)
                if (view != null) loadResumes()
            }
        }

        override fun onInspectButtonClick() {
            showSingleCustomDialog(getTranslatedText(R.string.resume), getTranslatedText(R.string.resume_goRegisterLogin), null, true)
        }

        override fun onUpdateDateTipButtonClick() {
            showSingleCustomDialog(getTranslatedText(R.string.resume_lastUpdateDate), null, null, true)
        }

        override fun onPreviewButtonClick(data: ResumeData) {
            gotoNextPage(ResumePreviewFragment.newInstance(data.resumeGuid))
        }

        override fun onDownloadButtonClick(data: ResumeData) {
            gotoNextPage(ResumeDownloadFragment().apply { setData(data) })
        }

        override fun onJobPairButtonClick(data: ResumeData) {
            gotoNextPage(ResumePairFragmentNew())
        }
    }

    private val pdfImportFailureClickListener = object : OnPdfImportFailureItemClickListener {
        override fun onDiscardButtonClick(data: ResumeImportFailureItemData) {
            // The row disappears at once, before the server call.
            resumeListAdapter.submitList(resumeListAdapter.currentList.filterNot { it is ResumeItemData.ImportFailure && it.data == data })
            // hidden on the server too, or the failed upload comes back on the next load
            val guid = data.importResumeGuid ?: return
            // The reply is ignored.
            viewLifecycleOwner.lifecycleScope.launch { apiRepository.hideResumeUploaded(getUserData()?.ncAccessToken ?: "", guid, ConnectListener { }) }
        }

        // Retrying opens the same add sheet as the add button.
        override fun onReimportButtonClick(data: ResumeImportFailureItemData) = showAddResumeSheet()
    }

    private val voiceImportFailureClickListener = object : OnVoiceImportFailureItemClickListener {
        override fun onDiscardButtonClick(data: VoiceImportFailureItemData) {
            // Only the shown list changes and no request is made; loadResumes builds no voice
            // rows.
            resumeListAdapter.submitList(resumeListAdapter.currentList.filterNot { it is ResumeItemData.VoiceImportFailure && it.data == data })
        }

        override fun onRerecordButtonClick(data: VoiceImportFailureItemData) = showAddResumeSheet()
    }
}
