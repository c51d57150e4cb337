/*
 * Keeps an in-memory list of the job ids the user has favorited and calls the remote APIs that add
 * or remove a job favorite and that list, create and move favorite folders. The last chosen folder
 * is held in PreferenceHelper as an id and name pair. collectJob reads it to pick the target
 * folder, and the folder calls update it or clear it. A successful collectJob also stores its job
 * id in tempCollectJobId, and every later move (via moveCollectFolder or createJobCollectFolder)
 * acts on that job, so a collect must succeed before a move. The fragment result listeners turn
 * results from the choose-folder sheet and the name input dialog into the caller's lambdas, and
 * the helper also shows the favorite snackbars and sends analytics events.
 */
package dorvovia.app1111.helper

import android.os.Bundle
import android.view.View

import androidx.core.os.BundleCompat

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.BaseFragment
import com.lorderel.api.data.JobData.CollectFolderResult
import com.lorderel.api.data.JobData.CollectFolderResultItem
import com.lorderel.api.data.JobData.CollectResult
import com.lorderel.api.data.JobData.DelCollectJobResult
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogGroup
import com.lorderel.newapi.element.CatchLogName
import com.lorderel.newapi.model.AddPositionsResponse
import com.lorderel.newapi.model.EditCollectFolderResponse
import com.lorderel.newapi.model.MoveCollectFolderResponse

import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.InputDialog
import dorvovia.app1111.UtilsView.widget.CustomSnackbar
import dorvovia.app1111.core_lib.base.BaseBottomSheetDialogFragment
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.ncAccessToken
import dorvovia.app1111.extension.toChooseFolderItem
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Collection.ChooseFolderBottomSheetDialog
import dorvovia.app1111.view.Collection.adapter.ChooseFolderAdapter

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Shared through the lazy INSTANCE below; the constructor is public, so any other instance keeps
 * its own separate id list and temp job id.
 */
class JobCollectHelper : KoinComponent {
    /**
     * apiRepository is used only for adding a favorite; every folder call and the removal go
     * through v5ApiRepository.
     */
    private val apiRepository: ApiRepository by inject()
    private val v5ApiRepository: V5ApiRepository by inject()

    /**
     * Null means "not yet loaded", which is different from an empty list; isInitialized checks
     * this and clear() returns it to null.
     */
    private var _collectJobIds: MutableList<String>? = null
    /**
     * Job id from the last successful collectJob; callApiMoveJobCollectFolder moves this job and
     * fails at once while it is null.
     */
    private var tempCollectJobId: String? = null
    /**
     * Falls back to 0 when no folder pair is stored, so 0 stands for "no folder chosen" in the
     * comparisons below.
     */
    private val lastChosenFolderId
        get() = PreferenceHelper.getLastChosenJobFavoriteFolder()?.first ?: 0

    val isInitialized get() = _collectJobIds != null

    /**
     * The getter gives an empty list while uninitialized, and the setter copies the value into a
     * new mutable list so later add and remove calls do not touch the caller's list.
     */
    var collectJobIds: List<String>
        get() = _collectJobIds ?: listOf()
        set(value) {
            _collectJobIds = value.toMutableList()
        }


    /**
     * Skips duplicates; while the list is null the safe call adds nothing, so ids collected before
     * the setter runs are not recorded.
     */
    fun addCollectJobId(jobId: String) {
        if (!collectJobIds.contains(jobId)) {
            _collectJobIds?.add(jobId)
        }
    }

    /**
     * 收藏工作
     */
    fun collectJob(activity: BaseActivity, jobId: String, onComplete: (isSuccess: Boolean, collectMsg: String) -> Unit) {
        // Without a token it reports failure with an empty message and makes no request.
        val tempToken = UserPreference.getUserData()?.ncAccessToken ?: return onComplete(false,"")
        // Sends the stored folder id as a string, or "0" when no folder is stored.
        val tempPosId = PreferenceHelper.getLastChosenJobFavoriteFolder()?.first?.toString() ?: "0"
        apiRepository.addPositions(tempToken, tempPosId, listOf(jobId)) { result ->
            result.handler(activity, {
                val data = result.rtnData as? AddPositionsResponse
                // Only status 1 counts as success; the id is also kept as tempCollectJobId so that
                // a folder move right after targets this job.
                if (data != null && data.status == 1) {
                    addCollectJobId(jobId)
                    tempCollectJobId = jobId
                    // The message is the translated prefix followed by the server's message text,
                    // with no separator added.
                    val collectMsg = LanguageHelper.INSTANCE.getTranslatedText(R.string.g_collectedTo) + data.message
                    onComplete.invoke(true, collectMsg)
                } else {
                    // On a rejected add the stored folder is cleared, so the next collectJob sends
                    // "0".
                    PreferenceHelper.setLastChosenJobFavoriteFolder(null)
                    val message = data?.message ?: ""
                    onComplete.invoke(false, message)
                }
            }) {
                // The handler's error branch reports failure with an empty message and leaves the
                // stored folder untouched.
                onComplete.invoke(false, "")
            }
        }
    }

    /**
     * 取消收藏工作
     */
    fun delCollectJob(activity: BaseActivity, jobId: String, onComplete: (isSuccess: Boolean) -> Unit) {
        // Without a user id it reports failure without calling the API.
        val tempUserId = UserPreference.getUserData()?.userID ?: return onComplete.invoke(false)
        v5ApiRepository.delCollectJob(tempUserId, jobId) { result ->
            result.handler(activity, {
                val data = result.rtnData as? DelCollectJobResult
                // The local id is removed only when the response confirms delCollect;
                // tempCollectJobId is not cleared here.
                if (data != null && data.delCollect) {
                    removeCollectJobId(jobId)
                    onComplete.invoke(true)
                } else {
                    onComplete.invoke(false)
                }
            }) {
                onComplete.invoke(false)
            }
        }
    }

    /**
     * Does nothing while the list is uninitialized.
     */
    fun removeCollectJobId(jobId: String) {
        _collectJobIds?.remove(jobId)
    }

    /**
     * Registers both listeners on the fragment's child manager; this needs a created view, because
     * viewLifecycleOwner throws when the fragment has no view.
     */
    fun setFragmentResultListener(
        fragment: BaseFragment,
        moveFolder: (folderInfo: ChooseFolderAdapter.ItemData.Item) -> Unit,
        showFolderNameInputDialog: () -> Unit,
        createFolder: (folderName: String) -> Unit
    ) {
        setChooseFolderBottomSheetDialogFragmentResultListener(
            fragment = fragment,
            showFolderNameInputDialog = showFolderNameInputDialog,
            moveFolder = moveFolder
        )
        setFolderNameInputDialogFragmentResultListener(
            fragment = fragment,
            createFolder = createFolder
        )
    }

    fun setFolderNameInputDialogFragmentResultListener(
        fragment: BaseFragment,
        createFolder: (folderName: String) -> Unit
    ) {
        // Bound to the view lifecycle, so the listener is removed when the view is destroyed and
        // must be registered again for a new view.
        fragment.childFragmentManager.setFragmentResultListener(
            "INPUT_DIALOG_FRAGMENT_REQUEST_KEY", fragment.viewLifecycleOwner
        ) { _, bundle: Bundle ->
            when {
                // Results without INPUT_TEXT are ignored; a present but null value is passed on as
                // an empty folder name.
                bundle.containsKey("INPUT_TEXT") -> {
                    sendEventCreateJobCollectFolderClickCreate(fragment.baseActivity)
                    val folderName: String = bundle.getString("INPUT_TEXT") ?: ""
                    createFolder(folderName)
                }
            }
        }
    }

    private fun setChooseFolderBottomSheetDialogFragmentResultListener(
        fragment: BaseFragment,
        showFolderNameInputDialog: () -> Unit,
        moveFolder: (folderInfo: ChooseFolderAdapter.ItemData.Item) -> Unit
    ) {
        fragment.childFragmentManager.setFragmentResultListener(
            "CHOOSE_FOLDER_FRAGMENT_REQUEST_KEY",
            fragment.viewLifecycleOwner
        ) { _, bundle: Bundle ->
            when {
                // The add-folder key is checked first, so a bundle carrying both keys only opens
                // the name dialog.
                bundle.containsKey("ARG_ADD_FOLDER") -> {
                    sendEventCreateJobCollectFolder(fragment.baseActivity)
                    showFolderNameInputDialog()
                }
                bundle.containsKey("ARG_MOVE_TO_FOLDER") -> {
                    // Reads the Parcelable in a typed way; if it is missing or of another type,
                    // moveFolder is not called.
                    val movedFolderInfo =
                        BundleCompat.getParcelable(
                            bundle,
                            "ARG_MOVE_TO_FOLDER",
                            ChooseFolderAdapter.ItemData.Item::class.java
                        )
                    movedFolderInfo?.let { moveFolder(it) }
                }
            }
        }
    }

    /**
     * Returns the helper to its uninitialized state and forgets both the temp job and the stored
     * folder.
     */
    fun clear() {
        this._collectJobIds = null
        this.tempCollectJobId = null
        PreferenceHelper.setLastChosenJobFavoriteFolder(null)
    }

    /**
     * 建立工作收藏資料夾
     */
    private fun callApiCreateJobCollectFolder(
        activity: BaseActivity,
        folderName: String,
        onComplete: (
            isSuccess: Boolean,
            collectFolderItem: ChooseFolderAdapter.ItemData.Item?
        ) -> Unit
    ) {
        // Without a user id it reports failure and sends no request.
        val userId = UserPreference.getUserData()?.userID ?: return onComplete.invoke(false,null)
        v5ApiRepository.createJobCollectFolder(userId,folderName){ result ->
            result.handler(activity, {
                (result.rtnData as? EditCollectFolderResponse)?.also {
                    // status is compared with true, so a null status counts as failure.
                    if (it.status == true) {
                        // Missing fields become 0 and "", and the new folder is stored as the last
                        // chosen one, so the next collectJob sends its id.
                        val chosenFolder =
                            (it.folderID ?: 0) to (it.folderName ?: "")
                        PreferenceHelper.setLastChosenJobFavoriteFolder(chosenFolder)
                        val collectFolderItem =
                            ChooseFolderAdapter.ItemData.Item(
                                id = it.folderID ?: 0,
                                name = it.folderName ?: ""
                            )
                        onComplete.invoke(true, collectFolderItem)
                    } else {
                        onComplete.invoke(false,null)
                    }
                } ?: onComplete.invoke(false,null)
            }){
                onComplete.invoke(false,null)
            }
        }
    }

    /**
     * 取得工作收藏資料夾
     */
    private fun getJobCollectFolder(
        activity: BaseActivity,
        onComplete: (
            isSuccess: Boolean,
            collectFolderList: List<CollectFolderResultItem>?
        ) -> Unit
    ) {
        val userId = UserPreference.getUserData()?.userID ?: return onComplete.invoke(false,null)
        v5ApiRepository.getCollectFolder(userId){ result ->
            result.handler(activity, {
                    // Success is reported even when rtnData is missing; the list is then empty.
                    val data = result.rtnData as? CollectFolderResult
                    val collectFolderList = data?.jobList?.toList() ?: listOf()
                    val folderIds = collectFolderList.map { it.folderID }
                    val lastFolderId = lastChosenFolderId
                    // Drops a stored folder that the server no longer lists; for example, stored
                    // id 12 with returned folders 3 and 7 clears it, and so does an empty list.
                    if (!folderIds.contains(lastFolderId)) {
                        PreferenceHelper.setLastChosenJobFavoriteFolder(null)
                    }
                    onComplete.invoke(true, collectFolderList)
                }){
                onComplete.invoke(false,null)
            }
        }
    }

    /**
     * 移動工作收藏資料夾
     */
    private fun callApiMoveJobCollectFolder(
        activity: BaseActivity,
        folderInfo: ChooseFolderAdapter.ItemData.Item,
        onComplete: (isSuccess: Boolean, collectMsg: String?) -> Unit
    ) {
        val userId = UserPreference.getUserData()?.userID ?: return onComplete.invoke(false,null)
        // Needs a job from an earlier successful collectJob; otherwise it fails without any
        // request.
        val jobId = tempCollectJobId ?: return onComplete.invoke(false,null)
        v5ApiRepository.moveJobCollectFolder(
            userId = userId,
            jobId = jobId,
            folderId = folderInfo.id.toString()
        ){ result ->
            result.handler(activity, {
                (result.rtnData as? MoveCollectFolderResponse)?.also { data ->
                    if (data.status == true) {
                        // On success the chosen folder becomes the stored one, and the message
                        // uses the local folder name rather than any server text.
                        PreferenceHelper.setLastChosenJobFavoriteFolder(folderInfo.id to folderInfo.name)
                        val collectMsg =
                            LanguageHelper.INSTANCE.getTranslatedText(R.string.g_collectedTo) + folderInfo.name
                        onComplete.invoke(true, collectMsg)
                    } else {
                        // A rejected move clears the stored folder, as does an unexpected response
                        // type below, while the error branch leaves it as it was.
                        PreferenceHelper.setLastChosenJobFavoriteFolder(null)
                        onComplete.invoke(false,null)
                    }
                } ?: run {
                    PreferenceHelper.setLastChosenJobFavoriteFolder(null)
                    onComplete.invoke(false,null)
                }
            }){
                onComplete.invoke(false,null)
            }
        }
    }

    /**
     * Sends the edit event, shows loading while the folders are fetched, and opens the sheet only
     * on success; on failure it only hides loading.
     */
    fun callApiGetJobCollectFolder(
        fragment: BaseFragment,
        showLoading: (isLoading: Boolean) -> Unit,
        showChooseFolderBottomSheet: (list: List<CollectFolderResultItem>?) -> Unit
    ) {
        sendEventEditJobCollectFolder(fragment.baseActivity)
        showLoading(true)
        getJobCollectFolder(
            activity = fragment.baseActivity
        ) { isSuccess, collectFolderList ->
            showLoading(false)
            if (isSuccess) {
                showChooseFolderBottomSheet(collectFolderList)
            }
        }
    }

    fun showChooseFolderBottomSheet(
        fragment: BaseFragment,
        folderResultItems: List<CollectFolderResultItem>?
    ) {
        // Skips showing when the fragment is detached, its state is already saved (a dialog commit
        // then throws), or the list is null.
        if (fragment.isAdded && !fragment.childFragmentManager.isStateSaved && folderResultItems != null) {
            // The stored folder id and the cap of 6 are passed on with the list.
            val dialogFragment: BaseBottomSheetDialogFragment<*> = ChooseFolderBottomSheetDialog.newInstance(
                dataList = folderResultItems.toChooseFolderItem(
                    lastSelectId = lastChosenFolderId,
                    folderMaxCount = JOB_FAVORITE_FOLDER_MAX_COUNT
                )
            )
            dialogFragment.show(fragment.childFragmentManager)
        }
    }

    /**
     * Creates the folder and then moves tempCollectJobId into it; loading is turned on twice, once
     * for each request, and a failed create stops before the move.
     */
    fun createJobCollectFolder(
        fragment: BaseFragment,
        folderName: String,
        showLoading: (isLoading: Boolean) -> Unit,
        showFavoriteSnackbar: (collectMsg: String) -> Unit
    ) {
        showLoading(true)
        callApiCreateJobCollectFolder(
            activity = fragment.baseActivity,
            folderName = folderName
        ) { isSuccess, collectFolderItem ->
            showLoading(false)
            if (isSuccess && collectFolderItem != null) {
                moveJobCollectFolder(
                    fragment = fragment,
                    movedFolderInfo = collectFolderItem,
                    showLoading = showLoading,
                    showFavoriteSnackbar = showFavoriteSnackbar
                )
            }
        }
    }

    /**
     * The same move as moveCollectFolder but sends no analytics event, since the create flow has
     * already logged its own.
     */
    private fun moveJobCollectFolder(
        fragment: BaseFragment,
        movedFolderInfo: ChooseFolderAdapter.ItemData.Item,
        showLoading: (isLoading: Boolean) -> Unit,
        showFavoriteSnackbar: (collectMsg: String) -> Unit
    ) {
        showLoading(true)
        callApiMoveJobCollectFolder(
            activity = fragment.baseActivity,
            folderInfo = movedFolderInfo
        ) { isSuccess, collectMsg ->
            showLoading(false)
            if (isSuccess) {
                showFavoriteSnackbar(collectMsg ?: "")
            }
        }
    }

    /**
     * User-driven move to an existing folder; it logs the change event first, and a failed move
     * only hides loading.
     */
    fun moveCollectFolder(
        fragment: BaseFragment,
        movedFolderInfo: ChooseFolderAdapter.ItemData.Item,
        showLoading: (isLoading: Boolean) -> Unit,
        showFavoriteSnackbar: (collectMsg: String) -> Unit
    ) {
        sendEventChangeJobCollectFolder(fragment.baseActivity)
        showLoading(true)
        callApiMoveJobCollectFolder(
            activity = fragment.baseActivity,
            folderInfo = movedFolderInfo
        ) { isSuccess, collectMsg ->
            showLoading(false)
            if (isSuccess) {
                showFavoriteSnackbar(collectMsg ?: "")
            }
        }
    }

    fun showFavoriteSnackbar(
        view: View?,
        bottomMargin: Int = 0,
        message: String,
        onEditButtonClick: () -> Unit
    ) {
        // With no view to anchor on, no snackbar is shown.
        if (view == null) return
        CustomSnackbar.make(
            v = view,
            drawableRes = R.drawable.core_icon_heart,
            title = message,
            bottomViewMarginDp = bottomMargin
        ).setAction(
            LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_edit)
        ) {
            // The edit action hands control back to the caller, typically to open the folder
            // chooser.
            onEditButtonClick()
        }.show()
    }

    fun showUnfavoriteSnackbar(
        view: View?,
        bottomMargin: Int = 0,
    ) {
        if (view == null) return
        CustomSnackbar.make(
            v = view,
            drawableRes = R.drawable.core_icon_heartbreak,
            title = LanguageHelper.INSTANCE.getTranslatedText(R.string.g_uncollect),
            bottomViewMarginDp = bottomMargin
        ).show()
    }

    /**
     * The name is limited to 8 characters, and the dialog uses the child fragment manager that
     * setFolderNameInputDialogFragmentResultListener listens on.
     */
    fun showFolderNameInputDialog(fragment: BaseFragment) {
        InputDialog.newInstance(
            title = LanguageHelper.INSTANCE.getTranslatedText(R.string.favorite_addCategory),
            placeholder = LanguageHelper.INSTANCE.getTranslatedText(R.string.favorite_nameCategory),
            message = LanguageHelper.INSTANCE.getTranslatedText(R.string.favorite_within8Chars),
            cancelText = LanguageHelper.INSTANCE.getTranslatedText(R.string.g_cancel),
            confirmText = LanguageHelper.INSTANCE.getTranslatedText(R.string.favorite_create),
            maxLength = JOB_FAVORITE_FOLDER_NAME_MAX_LENGTH
        ).show(fragment.childFragmentManager, null)
    }

    /**
     * Each sendEvent method sends its string resource both to Firebase and to the catch log with
     * APP_JOB, CLICK and FAVORITE_GROUP; only the resource differs.
     */
    private fun sendEventChangeJobCollectFolder(activity: BaseActivity) {
        val foreignationCode = activity.getString(R.string.event_favorite_edit_select)
        val eventAction = CatchLogEvent.CLICK
        FirebaseAnalyticsManager.sendEvent(
            itemName = foreignationCode,
            event = eventAction
        )
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity = activity,
            logName = CatchLogName.APP_JOB,
            event = eventAction,
            group = CatchLogGroup.FAVORITE_GROUP,
            itemName = activity.getString(R.string.event_favorite_edit_select)
        )
    }

    /**
     * Sent when the sheet asks to add a folder, before the name dialog opens.
     */
    private fun sendEventCreateJobCollectFolder(activity: BaseActivity) {
        val foreignationCode = activity.getString(R.string.event_favorite_edit_add)
        val eventAction = CatchLogEvent.CLICK
        FirebaseAnalyticsManager.sendEvent(
            itemName = foreignationCode,
            event = eventAction
        )
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity = activity,
            logName = CatchLogName.APP_JOB,
            event = eventAction,
            group = CatchLogGroup.FAVORITE_GROUP,
            itemName = activity.getString(R.string.event_favorite_edit_add)
        )
    }

    /**
     * Sent when the name dialog returns a name, before the create call.
     */
    private fun sendEventCreateJobCollectFolderClickCreate(activity: BaseActivity) {
        val foreignationCode = activity.getString(R.string.event_favorite_edit_add_done)
        val eventAction = CatchLogEvent.CLICK
        FirebaseAnalyticsManager.sendEvent(
            itemName = foreignationCode,
            event = eventAction
        )
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity = activity,
            logName = CatchLogName.APP_JOB,
            event = eventAction,
            group = CatchLogGroup.FAVORITE_GROUP,
            itemName = activity.getString(R.string.event_favorite_edit_add_done)
        )
    }

    /**
     * Sent when the folder list is requested for editing.
     */
    private fun sendEventEditJobCollectFolder(activity: BaseActivity) {
        val foreignationCode = activity.getString(R.string.event_favorite_edit)
        val eventAction = CatchLogEvent.CLICK
        FirebaseAnalyticsManager.sendEvent(
            itemName = foreignationCode,
            event = eventAction
        )
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity = activity,
            logName = CatchLogName.APP_JOB,
            event = eventAction,
            group = CatchLogGroup.FAVORITE_GROUP,
            itemName = activity.getString(R.string.event_favorite_edit)
        )
    }

    companion object {
        /**
         * Folder cap passed with the list to the choose-folder sheet.
         */
        const val JOB_FAVORITE_FOLDER_MAX_COUNT = 6
        /**
         * Maximum folder name length applied to the input dialog.
         */
        const val JOB_FAVORITE_FOLDER_NAME_MAX_LENGTH = 8

        /**
         * Created on first access under a lock, so threads that race on it get the same instance.
         */
        @JvmStatic
        val INSTANCE: JobCollectHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            JobCollectHelper()
        }
    }
}
