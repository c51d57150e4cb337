/*
 * Shows the self-improvement entries of one resume as a list and lets the user add, edit or delete
 * them. Data is loaded from the API with the stored user's access token and the resume GUID taken
 * from the arguments, and it is kept in selfImprovement. The list rows are rebuilt from that
 * object together with isDeleteMode. Add and item taps open EditSelfImprovementFragment, which
 * reports back under FRAGMENT_REQUEST_KEY and causes a reload. A confirmed delete also reloads the
 * list, and each successful load publishes the data as an "UPDATE_DATA" fragment result.
 */
package dorvovia.app1111.view.newResume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderel.newapi.model.DelSelfImprovementResponse
import com.lorderel.newapi.model.GetSelfImprovementsResponse
import com.lorderel.newapi.model.SelfImprovement
import dorvovia.app1111.R
import dorvovia.app1111.Data.EditSelfImprovementViewData
import dorvovia.app1111.Data.SelfImprovementViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.convertToSelfImprovementItemData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.FragmentSelfImprovementListBinding
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.ncAccessToken
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.newResume.adapter.SelfImprovementAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import com.lorderel.newapi.core.ApiRepository
import java.util.Locale

class SelfImprovementListFragment : JobBaseFragment() {
    companion object {
        /**
         * Argument key under which newInstance stores the GUID and from which resumeGuid reads it.
         */
        private const val RESUME_GUID = "RESUME_GUID"
        /**
         * Request key passed to the edit page inside EditSelfImprovementViewData and listened for
         * in setFragmentResultListener, so results from that page reach this fragment.
         */
        private const val FRAGMENT_REQUEST_KEY = "SELF_IMPROVEMENT_LIST_FRAGMENT_REQUEST_KEY"

        @JvmStatic
        fun newInstance(
            resumeGuid: String,
        ) = SelfImprovementListFragment().apply {
            arguments = bundleOf(
                RESUME_GUID to resumeGuid,
            )
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding is null outside the view's
     * lifetime and view code behind binding?. is skipped then.
     */
    private var _binding: FragmentSelfImprovementListBinding? = null
    private val binding get() = _binding

    /**
     * When true, rows are built in edit mode, the add row is left out and item taps are ignored.
     */
    private var isDeleteMode = false
    /**
     * Last successfully loaded data. It stays null until the first load succeeds, so add and item
     * taps do nothing before then.
     */
    private var selfImprovement: SelfImprovement? = null

    private val apiRepository: ApiRepository by inject()
    /**
     * Created lazily so that the callbacks capture this fragment's state; the three lambdas handle
     * item tap, delete tap and add tap in that order.
     */
    private val selfImprovementAdapter: SelfImprovementAdapter by lazy {
        SelfImprovementAdapter(
            { item ->
                if (!isDeleteMode) {
                    onItemClick(item)
                }
            },
            { item ->
                onDeleteButtonClick(item)
            },
            {
                onAddButtonClick()
            }
        )
    }

    /**
     * Falls back to an empty string when no argument was given, and that value is still sent to
     * the API.
     */
    private val resumeGuid: String by lazy {
        arguments?.getString(RESUME_GUID) ?: ""
    }

    /**
     * Shows progress, deletes one entry by its number and, on success, reloads the whole list
     * instead of changing the adapter locally, so the count and add row match the server.
     */
    private fun callApiDeleteSelfImprovement(
        improvementNo: String,
    ) {
        showProgressView()
        lifecycleScope.launch {
            // When no user data or token is present the progress view is dismissed
            // and the coroutine returns.
            val userData = UserPreference.getUserData() ?: run { dismissProgressView(); return@launch }
            val ncAccessToken = userData.ncAccessToken ?: run { dismissProgressView(); return@launch }
            val response = apiRepository.deleteSelfImprovement(
                ncAccessToken = ncAccessToken,
                resumeGuid = resumeGuid,
                id = improvementNo,
            )

            // Dismissed before handler runs, so the progress view is hidden on both success and
            // error paths.
            dismissProgressView()
            response.handler(baseActivity, onSuccess = {
                val responseData = response.rtnData as? DelSelfImprovementResponse
                if (responseData?.status == 1) {
                    callApiGetSelfImprovements()
                } else {
                    // A missing message gives an empty snack bar text.
                    val responseMessage = responseData?.message ?: ""
                    showBaseSnackBar(responseMessage, SnackBarType.ERROR)
                }
            })
        }
    }

    /**
     * Loads the list and is the single place where selfImprovement is replaced; it is called on
     * view creation, after a delete and after an edit reports an update.
     */
    private fun callApiGetSelfImprovements() {
        showProgressView()

        lifecycleScope.launch {
            val userData = UserPreference.getUserData() ?: run { dismissProgressView(); return@launch }
            val ncAccessToken = userData.ncAccessToken ?: run { dismissProgressView(); return@launch }

            val response = apiRepository.getSelfImprovements(
                ncAccessToken = ncAccessToken,
                resumeGuid = resumeGuid,
            )
            dismissProgressView()

            response.handler(baseActivity, onSuccess = {
                val responseData = response.rtnData as? GetSelfImprovementsResponse

                if (responseData?.status == 1) {
                    // Stored before conversion because convertSelfImprovementToViewData reads this
                    // field.
                    selfImprovement = responseData.data
                    selfImprovementAdapter.submitList(convertSelfImprovementToViewData())
                    // The toolbar buttons depend on whether the list is empty, so they are
                    // re-evaluated after each load.
                    setToolbarActionButton()
                    passUpdatedDataToResumeBonusFragment()
                } else {
                    val responseMessage = responseData?.message ?: ""
                    showBaseSnackBar(responseMessage, SnackBarType.ERROR)
                }
            })
        }
    }

    /**
     * Builds one Item row per entry and, outside delete mode, appends an Add row while the count
     * is below max. For example, max 3 with one entry gives the item and "title(1/3)", while three
     * entries give no Add row. A null max becomes 0, so no Add row is shown.
     */
    private fun convertSelfImprovementToViewData(): List<SelfImprovementViewData> {
        val max = selfImprovement?.max ?: 0
        val list = selfImprovement?.improvementList ?: listOf()

        val selfImprovementViewDataList = mutableListOf<SelfImprovementViewData>()
        list.forEach {
            selfImprovementViewDataList.add(SelfImprovementViewData.Item(it.convertToSelfImprovementItemData(isEditMode = isDeleteMode)))
        }

        if (!isDeleteMode && list.count() < max) {
            // (0/3) 當已新增數量不超過最大限制
            val title = getTranslatedText(R.string.resume_addSelfImprovement)
            // Formats with the default locale to produce the "(count/max)" suffix, e.g. "(1/3)".
            val statusCode = String.format(Locale.getDefault(), "(%d/%d)", list.count(), max)
            val contentString = "$title$statusCode"
            selfImprovementViewDataList.add(SelfImprovementViewData.Add(contentString))
        }

        return selfImprovementViewDataList
    }

    private fun initView() {
        binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(baseActivity)

            val dividerItemDecoration = DividerItemDecoration(baseActivity, DividerItemDecoration.VERTICAL)
            // An 8 dp transparent divider acts only as spacing between rows.
            val dividerHeight = 8.getDP().toInt()
            dividerItemDecoration.setDrawable(
                Utils.createHorizontalDividerDrawable(dividerHeight, ContextCompat.getColor(baseActivity, R.color.transparent))
            )

            recyclerView.addItemDecoration(dividerItemDecoration)
            recyclerView.adapter = selfImprovementAdapter

            titleBack.setOnClickListener {
                gotoBack()
            }

            tvDelete.setOnClickListener {
                // Entering delete mode swaps the toolbar buttons and rebuilds the rows so they
                // show their delete controls and drop the Add row.
                isDeleteMode = true
                tvDelete.isVisible = false
                tvCancel.isVisible = true
                selfImprovementAdapter.submitList(convertSelfImprovementToViewData())
            }

            tvCancel.setOnClickListener {
                // Leaving delete mode restores the normal rows, including the Add row when under
                // the limit.
                isDeleteMode = false
                tvDelete.isVisible = true
                tvCancel.isVisible = false
                selfImprovementAdapter.submitList(convertSelfImprovementToViewData())
            }
            // At this point selfImprovement is usually still null, so both buttons start hidden
            // until a load succeeds.
            setToolbarActionButton()
        }
    }

    private fun onAddButtonClick() {
        // Attachment limits come from the loaded data; with nothing loaded the tap is ignored.
        selfImprovement?.apply {
            val data = EditSelfImprovementViewData(
                fragmentRequestKey = FRAGMENT_REQUEST_KEY,
                resumeGuid = resumeGuid,
                attachmentMax = attachmentMax,
                attachmentSize = attachmentSize
            )
            hideAndGoToNextPage(EditSelfImprovementFragment.newInstance(data = data))
        }
    }

    private fun onDeleteButtonClick(item: SelfImprovementViewData.Item) {
        showDeleteDialog(improvementNo = item.data.no)
    }

    private fun onItemClick(item: SelfImprovementViewData.Item) {
        selfImprovement?.apply {
            // The entry is looked up by its number in the current list; if it is no longer there,
            // the tap does nothing.
            val improvement = improvementList?.firstOrNull { it.no == item.data.no } ?: return

            val data = EditSelfImprovementViewData(
                fragmentRequestKey = FRAGMENT_REQUEST_KEY,
                resumeGuid = resumeGuid,
                attachmentMax = attachmentMax,
                attachmentSize = attachmentSize,
                improvement = improvement
            )
            hideAndGoToNextPage(EditSelfImprovementFragment.newInstance(data = data))
        }
    }

    private fun passUpdatedDataToResumeBonusFragment() {
        // Publishes the freshly loaded data, which may be null, under "UPDATE_DATA" to whichever
        // fragment listens for that key.
        setFragmentResult(
            "UPDATE_DATA",
            bundleOf("SELF_IMPROVEMENT_DATA" to selfImprovement)
        )
    }

    private fun setFragmentResultListener() {
        // A reload happens only when the result carries the flag and it is true; a missing or
        // false flag leaves the list unchanged.
        setFragmentResultListener(FRAGMENT_REQUEST_KEY) { _, bundle ->
            if (bundle.containsKey("BUNDLE_KEY_IS_UPDATED")) {
                val isUpdated = bundle.getBoolean("BUNDLE_KEY_IS_UPDATED")
                if (isUpdated) {
                    callApiGetSelfImprovements()
                }
            }
        }
    }

    private fun setToolbarActionButton() {
        binding?.apply {
            if (selfImprovement?.improvementList.isNullOrEmpty()) {
                tvDelete.isVisible = false
                tvCancel.isVisible = false
            } else {
                if (isDeleteMode) {
                    tvDelete.isVisible = false
                    tvCancel.isVisible = true
                } else {
                    tvDelete.isVisible = true
                    tvCancel.isVisible = false
                }
            }
        }
    }

    private fun showDeleteDialog(
        improvementNo: String
    ) {
        // The dialog is shown without a title, only the confirmation message.
        val title = ""
        val msg = getTranslatedText(R.string.resume_confirmDeletePersonalTrainingData)
        val btnCancel = getTranslatedText(R.string.g_cancel)
        val btnDelete = getTranslatedText(R.string.g_delete)
        // The delete label is coloured and bold so that it stands out from the cancel label.
        val highlightBtnDelete = TextMethod.create(btnDelete)
            .color(btnDelete, ContextCompat.getColor(baseActivity, R.color.core_self_improvement_error_text))
            .bold(btnDelete)
            .build()

        PromptMessageDialog.newInstance(
            title = title,
            message = msg,
            cancelText = TextMethod.changeColorFromText(btnCancel, ContextCompat.getColor(baseActivity, R.color.core_self_improvement_cancel_button_text)),
            confirmText = highlightBtnDelete
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
            override fun onConfirm() {
                // Only confirmation triggers the delete request.
                callApiDeleteSelfImprovement(improvementNo)
            }
        }).show(childFragmentManager)
    }

    private fun translatedTextOnView() {
        // Texts are set only while the view exists.
        val binding = binding ?: return

        binding.title.text = getTranslatedText(R.string.resume_selfImprovement)
        binding.tvDelete.text = getTranslatedText(R.string.g_delete)
        binding.tvCancel.text = getTranslatedText(R.string.g_cancel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentSelfImprovementListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references so they are not kept after the view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Texts, views and the result listener are set up before the first load starts, so its
        // results have somewhere to go.
        translatedTextOnView()
        initView()
        setFragmentResultListener()
        callApiGetSelfImprovements()
    }
}
