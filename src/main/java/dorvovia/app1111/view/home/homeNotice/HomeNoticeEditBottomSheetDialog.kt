/*
 * Lets the user pick and order home notice items in a bottom sheet that holds a selected list and
 * an unselected list. Taps and drags change the two backing lists, and then refreshSelectListUI
 * sends copies to both adapters and recomputes the count label, the error prompt and the save
 * button. While the save button is enabled it marks unsaved edits, so dismiss(), cancel and the
 * close icon all ask for confirmation before closing. Saving logs analytics events, stores the
 * selected ids as JSON in preferences and closes the sheet, and the callback is told about every
 * dismissal.
 */
package dorvovia.app1111.view.home.homeNotice

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import com.lorderel.newapi.element.CatchLogEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.base.BaseBottomSheetDialogFragment
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.DialogBottomSheetHomeNoticeEditBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import java.util.Collections

/**
 * 首頁 [選單] 項目新增/編輯 BottomSheetDialog
 */
internal class HomeNoticeEditBottomSheetDialog : BaseBottomSheetDialogFragment<DialogBottomSheetHomeNoticeEditBinding>(
    DialogBottomSheetHomeNoticeEditBinding::inflate
), ItemTouchHelperContract {

    companion object {
        /**
         * Fewer selected items than this hides the save button and shows the error prompt instead.
         */
        private const val MIN_SELECTED_SIZE = 4

        @JvmStatic
        fun newInstance(): HomeNoticeEditBottomSheetDialog {
            val fragment = HomeNoticeEditBottomSheetDialog()
            val bundle = bundleOf()

            fragment.arguments = bundle
            return fragment
        }
    }

    interface Callback {
        fun onDismiss()
    }

    /**
     * Cleared in destroy, so it is only notified while the view binding is alive.
     */
    private var callback: Callback? = null

    /**
     * These two lists are the source of truth and are changed in place, while the adapters only
     * ever receive toList() copies of them.
     */
    private val userSelectedHomeNoticeList = arrayListOf<HomeNoticeDataModel>() // User 儲存選取項目資料
    private val userUnSelectedHomeNoticeList = arrayListOf<HomeNoticeDataModel>() // User 儲存未選取項目資料

    private val selectedAdapter by lazy { HomeNoticeEditAdapter(isSelected = true) }
    private val unselectedAdapter by lazy { HomeNoticeEditAdapter(isSelected = false) }
    /**
     * Dragging is attached only to the selected list, and moves come back through onRowMoved.
     */
    private val selectedItemMoveCallback by lazy { ItemMoveCallback(callback = this) }
    private val selectedItemTouchHelper by lazy { ItemTouchHelper(selectedItemMoveCallback) }

    /**
     * 檢查文字是否需顯示
     */
    private fun checkTextLabelVisible() {
        with(binding) {
            tvIsChooseText.isVisible = userSelectedHomeNoticeList.isNotEmpty()
            tvNoChooseText.isVisible = userUnSelectedHomeNoticeList.isNotEmpty()
            middleDivider.isVisible = userSelectedHomeNoticeList.isNotEmpty() && userUnSelectedHomeNoticeList.isNotEmpty()
        }
    }

    /**
     * 跳出確認視窗
     */
    private fun displayPromptLeaveDialog() {
        PromptMessageDialog.newInstanceWithDefaultStyle(
            context = requireContext(),
            title = getTranslatedText(R.string.g_remind),
            message = getTranslatedText(R.string.home_unsavedChangesAreYouSureYouWantToDiscardEdits),
            cancelText = getTranslatedText(R.string.g_cancel),
            confirmText = getTranslatedText(R.string.g_sure)
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {

            override fun onConfirm() {
                setEnableSaveButton(isEnabled = false)
                dismiss()
            }
        }).show(childFragmentManager)
    }

    private fun doInitialized() {
        with(binding) {
            with(HomeNoticeDataModel.getHomeNoticeSelection()) {
                userSelectedHomeNoticeList.addAll(this.selected)
                userUnSelectedHomeNoticeList.addAll(this.unselected)
            }
            rvIsChooseList.adapter = selectedAdapter
            rvNoChooseList.adapter = unselectedAdapter
            selectedItemTouchHelper.attachToRecyclerView(rvIsChooseList)
            refreshSelectListUI(isSaveEnabled = false)
        }
    }

    /**
     * 儲存 User 選取的資料
     */
    internal fun handleUserSelectResult(item: HomeNoticeDataModel, isSelected: Boolean) {
        // isSelected is the item's new state: true appends it to the end of the selected list and
        // takes it out of the unselected one, and false does the reverse. Any change here enables
        // save.
        runCatching {
            if (isSelected) {

                userSelectedHomeNoticeList.add(item)
                userUnSelectedHomeNoticeList.remove(item)
            } else {

                userSelectedHomeNoticeList.remove(item)
                userUnSelectedHomeNoticeList.add(item)
            }
            refreshSelectListUI(isSaveEnabled = true)
        }
    }

    private fun refreshSelectListUI(isSaveEnabled: Boolean) {
        with(binding) {
            // Copies are passed so that later changes to the backing lists don't alter what the
            // adapters hold.
            selectedAdapter.submitList(userSelectedHomeNoticeList.toList())
            unselectedAdapter.submitList(userUnSelectedHomeNoticeList.toList())
            setInChooseText(count = userSelectedHomeNoticeList.size)
            toggleErrorPrompt(isShow = userSelectedHomeNoticeList.size < MIN_SELECTED_SIZE)
            checkTextLabelVisible()
            setEnableSaveButton(isEnabled = isSaveEnabled)
        }
    }

    private fun sendFirebaseEvent(id: Int) {
        // Ids 0 to 7 each map to an event name, and any other id sends no event.
        when (id) {
            0 -> getString(R.string.event_home_set_notice_record)
            1 -> getString(R.string.event_home_set_notice_company)
            2 -> getString(R.string.event_home_set_notice_watched)
            3 -> getString(R.string.event_home_set_notice_message)
            4 -> getString(R.string.event_home_set_notice_job)
            5 -> getString(R.string.event_home_set_notice_my_match)
            6 -> getString(R.string.event_home_set_notice_activity)
            7 -> getString(R.string.event_home_set_notice_system)
            else -> null
        }?.let {
            FirebaseAnalyticsManager.sendEvent(itemName = it, event = CatchLogEvent.CLICK)
        }
    }

    /**
     * Besides its look, the enabled state tells dismiss() whether to show the discard prompt.
     */
    private fun setEnableSaveButton(isEnabled: Boolean) {
        with(binding) {
            tvSaveBtn.apply {
                this.isEnabled = isEnabled
                background = when {
                    isEnabled -> ContextCompat.getDrawable(requireContext(), R.drawable.button_circle_green)

                    else -> ContextCompat.getDrawable(requireContext(), R.drawable.button_circle_gray)
                }
                setTextColor(
                    when {
                        isEnabled -> ContextCompat.getColor(requireContext(), R.color.only_white)

                        else -> ContextCompat.getColor(requireContext(), R.color.line_gray)
                    }
                )
            }
        }
    }

    private fun setInChooseText(count: Int) {
        val builder = SpannableStringBuilder().apply {
            append(getTranslatedText(R.string.home_isSelected))
            // Arguments are evaluated left to right, so the start is the length before " $count"
            // is appended. For example, with a 3-character label and count 5, the span covers
            // indices 3 to 5 and colours " 5".
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.blue_green)),
                length,
                append(" $count").length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvIsChooseText.text = SpannedString(builder)
    }

    private fun setListener() {
        with(binding) {

            imgCancel.setOnClickListener {
                dismiss()
            }
            selectedAdapter.onItemClicked = ::handleUserSelectResult
            unselectedAdapter.onItemClicked = ::handleUserSelectResult
            tvSaveBtn.setOnClickListener {
                FirebaseAnalyticsManager.sendEvent(
                    itemName = getString(R.string.event_home_set_notice_edit_save),
                    event = CatchLogEvent.CLICK
                )
                // The order saved is the order the adapter currently shows, so the ids 2, 0, 5 and
                // 6 are stored as "[2,0,5,6]".
                selectedAdapter.currentList.toList().let { list ->
                    list.forEach { sendFirebaseEvent(id = it.id) }
                    PreferenceHelper.setHomeItemSwitchData(
                        value = Gson().toJson(
                            list.map { it.id }
                        )
                    )
                }
                // Save is disabled before dismissing so the dismiss() override closes the sheet
                // without prompting.
                setEnableSaveButton(isEnabled = false)
                dismiss()
            }
        }
    }

    /**
     * Run from onStart so the sheet opens fully expanded, and skipCollapsed makes a downward drag
     * hide it rather than stop at the peek height.
     */
    private fun setupDialogState() {
        (dialog as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
            BottomSheetBehavior.from<View>(bottomSheet).let { behavior ->
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isHideable = true
                behavior.isDraggable = true
            }
        }
    }

    private fun toggleErrorPrompt(isShow: Boolean) {
        with(binding) {
            // The prompt and the save button are never visible together. With 3 selected, the
            // prompt shows and the save button is hidden.
            tvErrorPrompt.isVisible = isShow
            tvSaveBtn.isVisible = !isShow
        }
    }

    private fun translatedTextOnView() {
        with(binding) {
            tvTitle.text = getTranslatedText(R.string.home_customContent)
            tvIsChooseText.text = getTranslatedText(R.string.home_isSelected)
            tvNoChooseText.text = getTranslatedText(R.string.home_toBeSelected)
            tvSaveBtn.text = getTranslatedText(R.string.resume_save)
            // Colours the digits of MIN_SELECTED_SIZE within the prompt text.
            tvErrorPrompt.text = TextMethod.changeColorFromText(
                getTranslatedText(R.string.home_pleaseSelectAtLeastFourOptionsAddMoreFeatures),
                MIN_SELECTED_SIZE.toString(),
                ContextCompat.getColor(requireContext(), R.color.blue)
            )
        }
    }

    /**
     * Fires whether the edits were saved or discarded.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }

    fun setCallback(callback: Callback): HomeNoticeEditBottomSheetDialog {
        this.callback = callback
        return this
    }

    override fun DialogBottomSheetHomeNoticeEditBinding.destroy() {
        callback = null
    }

    override fun DialogBottomSheetHomeNoticeEditBinding.initialize(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Runs before doInitialized because the refresh there replaces the plain label in
        // tvIsChooseText with a label that includes the count.
        translatedTextOnView()
        doInitialized()
        setListener()
    }

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // Exchanges the two positions in the backing list, so moving from 0 to 1 turns [A, B, C]
        // into [B, A, C]. The refresh then shows the new order and enables save.
        Collections.swap(userSelectedHomeNoticeList, fromPosition, toPosition)
        refreshSelectListUI(isSaveEnabled = true)
    }

    override fun onStart() {
        super.onStart()
        setupDialogState()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : BottomSheetDialog(requireContext(), theme) {
            override fun cancel() {
                // Swipe, back and outside touch go through dismiss() so unsaved edits are confirmed.
                if (binding.tvSaveBtn.isEnabled) behavior.state = BottomSheetBehavior.STATE_EXPANDED
                this@HomeNoticeEditBottomSheetDialog.dismiss()
            }
        }.apply { setOnShowListener { setupBottomSheet(it) } }

    override fun dismiss() {
        // Confirming in the prompt disables save first, so the second call to dismiss() takes the
        // else branch and really closes the sheet.
        if (binding.tvSaveBtn.isEnabled) {
            displayPromptLeaveDialog()
        } else {
            super.dismiss()
        }
    }
}
