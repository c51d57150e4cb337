/*
 * Builds a multi-select work-time bottom sheet and reports the confirmed picks to a registered
 * listener. The sheet lists an entry with id 0 and the translated resume_nomatter text first, then
 * the entries loaded for FIND_WK. showWorkTimeDialog fills the option list, calls
 * setCustomBottomSheet to create a fresh sheet and checkbox adapter, wires the confirm button,
 * then shows the sheet. The adapter reports selection changes through bottomSheetCountListener,
 * which switches between the confirm button and moreLayout and enables or disables the button,
 * using flags that setCustomBottomSheet resets.
 */
package dorvovia.app1111.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.data.JobPost.BaseMenuType
import dorvovia.app1111.InterViewCallback.BottomSheetCountListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.Search.SearchList.ConvertUtils

/**
 * Shows the work-time checkbox bottom sheet and passes the confirmed selection to the listener.
 * State is reset in setCustomBottomSheet, and the option list is refilled on each
 * showWorkTimeDialog call.
 */
class PartTimeHomeWorkTimeHelper {

    /**
     * Replaced on every setCustomBottomSheet call; reading it, or calling getCustomBottomSheet1,
     * before the first call throws UninitializedPropertyAccessException.
     */
    lateinit var customBottomSheet: CustomBottomSheet
    /**
     * Built alongside the sheet with bottomSheetCountListener attached; getDes and the clear text
     * view both go through it, so they act on the newest adapter only.
     */
    lateinit var bottomSheetCheckBoxAdapter: BottomSheetCheckBoxAdapter
    private val workTimeList = mutableListOf<BaseMenuType>()
    private val selectedWorkTimeList = mutableListOf<BaseMenuType>()
    private var onWorkTimeSelectedListener: OnWorkTimeSelectedListener? = null
    /**
     * canClick turns true only when the first multi-select callback after a reset already reports
     * a selection; isFirst marks that first callback.
     */
    private var canClick = false
    private var isFirst = true
    /**
     * one selects the single-select branch, clickCount above zero counts as a selection, and
     * allSize above zero swaps the confirm button for moreLayout.
     */
    private val bottomSheetCountListener = BottomSheetCountListener { one, clickCount, allSize ->
        if (one) {
            //單選的狀況
            if (clickCount > 0) {
                if (customBottomSheet.checkButton?.visibility == View.VISIBLE) {
                    customBottomSheet.checkButton?.isSelected = true
                    customBottomSheet.checkButton?.isClickable = true
                } else {
                    // When the confirm button is hidden, as setCustomBottomSheet does in single
                    // mode, a pick confirms at once by firing the button's click listener.
                    customBottomSheet.checkButton?.callOnClick()
                }
            } else {
                //沒有任何選到的的話 不給過
                customBottomSheet.checkButton?.isSelected = false
                customBottomSheet.checkButton?.isClickable = false
            }
        } else {
            //多選的狀況
            customBottomSheet.apply {
                // If the first callback reports clickCount 2, canClick becomes true, and later
                // callbacks keep the button selected without changing its clickability until
                // setCustomBottomSheet resets the flags.
                if (this@PartTimeHomeWorkTimeHelper.isFirst && clickCount > 0) {
                    canClick = true
                }
                this@PartTimeHomeWorkTimeHelper.isFirst = false
                if (allSize > 0) {
                    checkButton.visibility = View.GONE
                    moreLayout.visibility = View.VISIBLE
                } else {
                    checkButton.visibility = View.VISIBLE
                    moreLayout.visibility = View.GONE
                    if (canClick) {
                        checkButton.isSelected = true
                    } else {
                        if (clickCount > 0) {
                            checkButton.isSelected = true
                            checkButton.isClickable = true
                        } else {
                            checkButton.isSelected = false
                            checkButton.isClickable = false
                        }
                    }
                }
            }
        }
    }


    fun getCustomBottomSheet1(): CustomBottomSheet {
        return customBottomSheet
    }

    fun getDes(): java.util.ArrayList<BaseMenuType>? {
        return bottomSheetCheckBoxAdapter.getDes()
    }

    fun setOnWorkTimeSelectedListener(listener: OnWorkTimeSelectedListener) {
        onWorkTimeSelectedListener = listener
    }

    fun showWorkTimeDialog(baseFragment: JobBaseFragment, selectedWorkLTimeList: MutableList<BaseMenuType>) {
        val baseActivity = baseFragment.baseActivity
        // Throws if the fragment has no activity yet. The list is cleared and refilled with option
        // entries each call.
        workTimeList.clear()
        // The incoming selection is appended to selectedWorkTimeList, which is only cleared when
        // the user confirms.
        workTimeList.addAll(ConvertUtils.getInstance(baseActivity!!).getSearchJobEmpInfo("FIND_WK"))
        selectedWorkTimeList.addAll(selectedWorkLTimeList)
        val data = mutableListOf<BaseMenuType>().apply {
            // The id 0 entry is placed ahead of every loaded option.
            add(BaseMenuType(0, LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_nomatter)))
            addAll(workTimeList)
        }
        // Copies are passed so the adapter does not hold the caller's lists; false picks
        // multi-select mode and 1 is passed through as the sheet type.
        setCustomBottomSheet(baseActivity, ArrayList(data), ArrayList(selectedWorkLTimeList), false, 1)
        customBottomSheet.apply {
            setBottomSheetTitle(baseActivity.getString(R.string.work_time))
            // On confirm, the stored selection is replaced with the one returned by getDes(), and
            // that same list object goes to the listener before the sheet closes.
            checkButton.setOnClickListener {
                selectedWorkTimeList.clear()
                this@PartTimeHomeWorkTimeHelper.selectedWorkTimeList.addAll(getDes() ?: listOf())
                onWorkTimeSelectedListener?.onSelected(selectedWorkTimeList)
                dismiss()
            }
            show()
        }
    }

    fun setCustomBottomSheet(baseActivity: BaseActivity, baseMenuTypes: ArrayList<BaseMenuType>,
                                     des: ArrayList<BaseMenuType>, single: Boolean, type: Int) {
        // Resetting the flags here makes the next sheet's first multi-select callback count as
        // first again.
        isFirst = true
        canClick = false
        customBottomSheet = CustomBottomSheet(baseActivity, type)
        bottomSheetCheckBoxAdapter = BottomSheetCheckBoxAdapter(baseActivity, baseMenuTypes, des, single, bottomSheetCountListener)
        customBottomSheet.recyclerView?.adapter = bottomSheetCheckBoxAdapter
        // Single mode hides the confirm and clear buttons, so selections confirm through the
        // callOnClick path in bottomSheetCountListener.
        if (single) {
            customBottomSheet.checkButton?.visibility = View.GONE
            customBottomSheet.showClearButton(false)
        }
        // The right text view calls clear on the current adapter.
        customBottomSheet.rightTextView?.setOnClickListener { bottomSheetCheckBoxAdapter.clear() }
    }

    interface OnWorkTimeSelectedListener {
        fun onSelected(workTimeData: MutableList<BaseMenuType>)
    }
}
