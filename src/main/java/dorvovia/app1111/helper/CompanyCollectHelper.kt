/*
 * Keeps an in-memory list of collected company ids and runs the flows that collect a company,
 * uncollect it and file it into a favorite folder, through two injected API repositories.
 * collectCompany adds the company to the folder last chosen and kept in PreferenceHelper, then
 * remembers the company in tempCollectCompanyId. The folder bottom sheet and the name input dialog
 * report back through fragment results, and moveCollectFolder or createCompanyCollectFolder then
 * move that remembered company. The stored folder choice is written on success and cleared on
 * several rejections, so a later collect falls back to folder "0". Callers supply callbacks for
 * the loading state and for snackbars.
 */
package dorvovia.app1111.helper

import android.view.View

import androidx.core.os.BundleCompat

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.BaseFragment
import com.lorderel.api.data.JobData.CollectFolderResult
import com.lorderel.api.data.JobData.CollectFolderResultItem
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogGroup
import com.lorderel.newapi.element.CatchLogName
import com.lorderel.newapi.model.AddCorpsResponse
import com.lorderel.newapi.model.DelCollectCorpsResponse
import com.lorderel.newapi.model.EditCollectFolderResponse
import com.lorderel.newapi.model.MoveCollectFolderResponse

import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.InputDialog
import dorvovia.app1111.UtilsView.widget.CustomSnackbar
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.replaceAll
import dorvovia.app1111.extension.toChooseFolderItem
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Collection.ChooseFolderBottomSheetDialog
import dorvovia.app1111.view.Collection.adapter.ChooseFolderAdapter

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Shared through INSTANCE; KoinComponent lets the repositories below be resolved with inject().
 */
@Suppress("unused")
class CompanyCollectHelper : KoinComponent {

    companion object {
        /**
         * Passed to toChooseFolderItem together with the last chosen folder id when the bottom
         * sheet list is built.
         */
        const val COMPANY_FAVORITE_FOLDER_MAX_COUNT = 6
        /**
         * Passed to InputDialog as the length limit for a new folder name.
         */
        const val COMPANY_FAVORITE_FOLDER_NAME_MAX_LENGTH = 8

        @JvmStatic
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CompanyCollectHelper()
        }
    }

    /**
     * apiRepository serves only addCorps in collectCompany; every folder and delete call goes
     * through v5ApiRepository.
     */
    private val apiRepository: ApiRepository by inject()
    private val v5ApiRepository: V5ApiRepository by inject()

    /**
     * The mutable store behind collectCompanyIds; addCollectCompanyId keeps it free of duplicates.
     */
    private val _collectCompanyIds = mutableListOf<String>()

    // Company collected last; a later folder move applies to it
    private var tempCollectCompanyId: String? = null

    // 0 when no folder has been chosen yet
    private val lastChosenFolderId: Int
        get() = PreferenceHelper.lastChosenCompanyFavoriteFolder?.first ?: 0

    /**
     * The getter hands out this same list object, so readers see later adds and removes; the
     * setter replaces its contents through replaceAll instead of swapping the list.
     */
    var collectCompanyIds: List<String>
        get() = _collectCompanyIds
        set(value) = _collectCompanyIds.replaceAll(value)

    /**
     * Creates a folder for the current member and, on status true, saves it as the last chosen
     * folder so the move that follows and later collects target it; a null id or name becomes 0 or
     * "".
     */
    private fun callApiCreateCompanyCollectFolder(
        activity: BaseActivity,
        folderName: String,
        onComplete: (Boolean, ChooseFolderAdapter.ItemData.Item?) -> Unit
    ) {
        // With no logged-in user the callback reports failure at once and no request is sent.
        val memberId = UserPreference.getUserData()?.userID ?: return onComplete(false, null)
        v5ApiRepository.createCompanyCollectFolder(memberId, folderName) { result ->
            result.handler(activity, onSuccess = {
                val data = result.rtnData as? EditCollectFolderResponse
                if (data?.status == true) {
                    PreferenceHelper.lastChosenCompanyFavoriteFolder = Pair(
                        data.folderID ?: 0,
                        data.folderName ?: ""
                    )

                    val chooseItem = ChooseFolderAdapter.ItemData.Item(
                        data.folderID ?: 0,
                        data.folderName ?: ""
                    )
                    onComplete(true, chooseItem)
                } else {
                    onComplete(false, null)
                }
            }, onFailure = {
                onComplete(false, null)
            })
        }
    }

    /**
     * Loads the member's folders; a null corpList counts as an empty list and still reports
     * success.
     */
    private fun getCompanyCollectFolder(
        activity: BaseActivity,
        onComplete: (Boolean, List<CollectFolderResultItem>?) -> Unit
    ) {
        val memberId = UserPreference.getUserData()?.userID ?: return onComplete(false, null)
        v5ApiRepository.getCollectFolder(memberId) { result ->
            result.handler(activity, onSuccess = {
                val data = result.rtnData as? CollectFolderResult
                val folderResultItems = data?.corpList?.toList() ?: listOf()
                val folderIds = folderResultItems.map { it.folderID }
                if (!folderIds.contains(lastChosenFolderId)) {
                    PreferenceHelper.lastChosenCompanyFavoriteFolder = null
                }

                onComplete(true, folderResultItems)
            }, onFailure = {
                onComplete(false, null)
            })
        }
    }

    /**
     * Moves the company kept in tempCollectCompanyId, so collectCompany must have succeeded since
     * the last clear(); otherwise the !! throws NullPointerException.
     */
    private fun callApiMoveCompanyCollectFolder(
        activity: BaseActivity,
        folderInfo: ChooseFolderAdapter.ItemData.Item,
        onComplete: (Boolean, String?) -> Unit
    ) {
        val memberId = UserPreference.getUserData()?.userID ?: return onComplete(false, null)
        v5ApiRepository.moveCompanyCollectFolder(
            memberId,
            tempCollectCompanyId!!,
            folderInfo.id.toString()
        ) { result ->
            result.handler(activity, onSuccess = {
                val data = result.rtnData as? MoveCollectFolderResponse
                if (data?.status == true) {
                    PreferenceHelper.lastChosenCompanyFavoriteFolder = Pair(
                        folderInfo.id,
                        folderInfo.name
                    )

                    // Message is the translated prefix followed by the chosen folder's own name.
                    val message = "${LanguageHelper.INSTANCE.getTranslatedText(R.string.g_collectedTo)}${folderInfo.name}"
                    onComplete(true, message)
                } else {
                    // A rejected move forgets the folder choice; a transport failure leaves it as
                    // it is.
                    PreferenceHelper.lastChosenCompanyFavoriteFolder = null
                    onComplete(false, null)
                }
            }, onFailure = {
                onComplete(false, null)
            })
        }
    }

    /**
     * Used right after a folder is created; unlike moveCollectFolder it sends no analytics event.
     */
    private fun moveCompanyCollectFolder(
        fragment: BaseFragment,
        movedFolderInfo: ChooseFolderAdapter.ItemData.Item,
        showLoading: (Boolean) -> Unit,
        showFavoriteSnackbar: (String) -> Unit
    ) {
        showLoading(true)
        callApiMoveCompanyCollectFolder(fragment.baseActivity, movedFolderInfo) { success, message ->
            showLoading(false)
            if (success) {
                showFavoriteSnackbar(message ?: "")
            }
        }
    }

    /**
     * Each event helper sends the same string resource both to Firebase and to the catch-log API
     * under the favorite group.
     */
    private fun sendEventChangeCompanyCollectFolder(activity: BaseActivity) {
        FirebaseAnalyticsManager.sendEvent(
            activity.getString(R.string.event_favorite_edit_select),
            CatchLogEvent.CLICK
        )
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity,
            CatchLogName.APP_JOB,
            CatchLogEvent.CLICK,
            CatchLogGroup.FAVORITE_GROUP,
            activity.getString(R.string.event_favorite_edit_select)
        )
    }

    private fun sendEventCreateCompanyCollectFolder(activity: BaseActivity) {
        FirebaseAnalyticsManager.sendEvent(
            activity.getString(R.string.event_favorite_edit_add),
            CatchLogEvent.CLICK
        )
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity,
            CatchLogName.APP_JOB,
            CatchLogEvent.CLICK,
            CatchLogGroup.FAVORITE_GROUP,
            activity.getString(R.string.event_favorite_edit_add)
        )
    }

    private fun sendEventCreateCompanyCollectFolderClickCreate(activity: BaseActivity) {
        FirebaseAnalyticsManager.sendEvent(
            activity.getString(R.string.event_favorite_edit_add_done),
            CatchLogEvent.CLICK
        )
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity,
            CatchLogName.APP_JOB,
            CatchLogEvent.CLICK,
            CatchLogGroup.FAVORITE_GROUP,
            activity.getString(R.string.event_favorite_edit_add_done)
        )
    }

    private fun sendEventEditCompanyCollectFolder(activity: BaseActivity) {
        FirebaseAnalyticsManager.sendEvent(
            activity.getString(R.string.event_favorite_edit),
            CatchLogEvent.CLICK
        )
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity,
            CatchLogName.APP_JOB,
            CatchLogEvent.CLICK,
            CatchLogGroup.FAVORITE_GROUP,
            activity.getString(R.string.event_favorite_edit)
        )
    }

    /**
     * Linear membership check keeps each id at most once; adding a known id is a no-op.
     */
    fun addCollectCompanyId(companyId: String) {
        if (companyId !in collectCompanyIds) {
            _collectCompanyIds.add(companyId)
        }
    }

    /**
     * Sends the edit event, then fetches folders; on failure only the loading state is cleared and
     * no sheet appears.
     */
    fun callApiGetCompanyCollectFolder(fragment: BaseFragment, showLoading: (Boolean) -> Unit, showChooseFolderBottomSheet: (List<CollectFolderResultItem>?) -> Unit) {
        sendEventEditCompanyCollectFolder(fragment.baseActivity)
        showLoading(true)
        getCompanyCollectFolder(fragment.baseActivity) { success, folderResultItems ->
            showLoading(false)
            if (success) {
                showChooseFolderBottomSheet(folderResultItems)
            }
        }
    }

    /**
     * Resets the id list, the remembered company and the stored folder choice together, so the
     * next collect goes to folder "0".
     */
    fun clear() {
        _collectCompanyIds.clear()
        tempCollectCompanyId = null
        PreferenceHelper.lastChosenCompanyFavoriteFolder = null
    }

    /**
     * Authenticates with the NC access token rather than the member id used by the other calls.
     */
    fun collectCompany(
        activity: BaseActivity,
        companyId: String,
        onComplete: (Boolean, String) -> Unit
    ) {
        val ncAccessToken = UserPreference.getUserData()?.getNcAccessToken() ?: return onComplete(
            false,
            ""
        )
        // Reuses the last chosen folder; with none stored the literal "0" is sent.
        val folderId = PreferenceHelper.lastChosenCompanyFavoriteFolder?.first?.toString() ?: "0"

        apiRepository.addCorps(ncAccessToken, folderId, listOf(companyId)) { result ->
            result.handler(activity, onSuccess = {
                val data = result.rtnData as? AddCorpsResponse
                if (data?.status == 1) {
                    addCollectCompanyId(companyId)
                    tempCollectCompanyId = companyId
                    val message =
                        "${LanguageHelper.INSTANCE.getTranslatedText(R.string.g_collectedTo)}${data.message}"
                    onComplete(true, message)
                } else {
                    // A rejection drops the folder choice, so a retry uses folder "0", and passes
                    // the server message on.
                    PreferenceHelper.lastChosenCompanyFavoriteFolder = null
                    onComplete(false, data?.message.orEmpty())
                }
            }, onFailure = {
                onComplete(false, "")
            })
        }
    }

    /**
     * Two requests in a row: create, then move the remembered company into the new folder, with
     * the loading state shown for each.
     */
    fun createCompanyCollectFolder(
        fragment: BaseFragment,
        folderName: String,
        showLoading: (Boolean) -> Unit,
        showFavoriteSnackbar: (String) -> Unit,
    ) {
        showLoading(true)
        callApiCreateCompanyCollectFolder(
            fragment.baseActivity,
            folderName
        ) { success, companyFolderItem ->
            showLoading(false)
            // A failed or empty creation stops here without a snackbar.
            if (success && companyFolderItem != null) {
                moveCompanyCollectFolder(
                    fragment,
                    companyFolderItem,
                    showLoading,
                    showFavoriteSnackbar
                )
            }
        }
    }

    /**
     * Only a status true response removes the id locally; any failure leaves the list unchanged.
     */
    fun delCollectCompany(activity: BaseActivity, companyId: String, onComplete: (Boolean) -> Unit) {
        val memberId = UserPreference.getUserData()?.userID ?: return onComplete(false)
        v5ApiRepository.delCollectCompany(memberId, companyId) { result ->
            result.handler(activity, onSuccess = {
                val data = result.rtnData as? DelCollectCorpsResponse
                if (data?.status == true) {
                    removeCollectCompanyId(companyId)
                    onComplete(true)
                } else {
                    onComplete(false)
                }
            }, onFailure = {
                onComplete(false)
            })
        }
    }

    /**
     * Reads the in-memory list only, so it reflects just what this process has added or removed.
     */
    fun isCompanyCollected(companyId: String) = companyId in collectCompanyIds

    /**
     * Entry point when a folder is picked in the bottom sheet; sends the change event before
     * moving.
     */
    fun moveCollectFolder(
        fragment: BaseFragment,
        movedFolderInfo: ChooseFolderAdapter.ItemData.Item,
        showLoading: (Boolean) -> Unit,
        showFavoriteSnackbar: (String) -> Unit,
    ) {
        sendEventChangeCompanyCollectFolder(fragment.baseActivity)

        showLoading(true)

        callApiMoveCompanyCollectFolder(
            fragment.baseActivity,
            movedFolderInfo
        ) { success, message ->
            showLoading(false)
            if (success) {
                showFavoriteSnackbar(message ?: "")
            }
        }
    }

    /**
     * Removing an id that is not present does nothing.
     */
    fun removeCollectCompanyId(companyId: String) {
        _collectCompanyIds.remove(companyId)
    }

    /**
     * Registers two result listeners on the child fragment manager, bound to viewLifecycleOwner so
     * they go away with the view; call it once the view exists, because reading viewLifecycleOwner
     * earlier throws. The string keys must match the ones the dialogs post with.
     */
    fun setFragmentResultListener(
        fragment: BaseFragment,
        moveFolder: (ChooseFolderAdapter.ItemData.Item) -> Unit,
        showFolderNameInputDialog: () -> Unit,
        createFolder: (String) -> Unit
    ) {
        fragment.childFragmentManager.setFragmentResultListener(
            "CHOOSE_FOLDER_FRAGMENT_REQUEST_KEY",
            fragment.viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.containsKey("ARG_ADD_FOLDER")) {
                sendEventCreateCompanyCollectFolder(fragment.baseActivity)

                showFolderNameInputDialog()
            } else if (bundle.containsKey("ARG_MOVE_TO_FOLDER")) {
                // BundleCompat reads the typed Parcelable across API levels; a missing or
                // mismatched value gives null and the result is ignored.
                val movedFolderInfo: ChooseFolderAdapter.ItemData.Item? =
                    BundleCompat.getParcelable(
                        bundle,
                        "ARG_MOVE_TO_FOLDER",
                        ChooseFolderAdapter.ItemData.Item::class.java
                    )
                movedFolderInfo?.let { moveFolder(it) }
            }
        }

        fragment.childFragmentManager.setFragmentResultListener(
            "INPUT_DIALOG_FRAGMENT_REQUEST_KEY",
            fragment.viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.containsKey("INPUT_TEXT")) {

                sendEventCreateCompanyCollectFolderClickCreate(fragment.baseActivity)

                // A missing text falls back to "" and is still passed to createFolder.
                createFolder(bundle.getString("INPUT_TEXT") ?: "")
            }
        }
    }

    /**
     * A null list, as sent when a fetch fails, shows nothing; otherwise the stored folder id and
     * the folder cap shape the items.
     */
    fun showChooseFolderBottomSheet(
        fragment: BaseFragment,
        folderResultItems: List<CollectFolderResultItem>?
    ) {
        if (folderResultItems != null) {
            val dialog = ChooseFolderBottomSheetDialog.newInstance(
                folderResultItems.toChooseFolderItem(
                    lastChosenFolderId,
                    COMPANY_FAVORITE_FOLDER_MAX_COUNT
                )
            )
            // Shown on the child fragment manager so its result reaches the listener set up in
            // setFragmentResultListener.
            dialog.show(fragment.childFragmentManager)
        }
    }

    /**
     * A null view makes this a no-op; the edit action runs the caller's callback, which can reopen
     * the folder sheet.
     */
    fun showFavoriteSnackbar(view: View?, message: String, onEditButtonClick: () -> Unit) {
        view?: return
        CustomSnackbar.make(view, R.drawable.core_icon_heart, message)
            .setAction(LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_edit)) { onEditButtonClick() }
            .show()
    }

    /**
     * The dialog is shown with no tag; its text comes back under the
     * INPUT_DIALOG_FRAGMENT_REQUEST_KEY result.
     */
    fun showFolderNameInputDialog(fragment: BaseFragment) {
        InputDialog.newInstance(
            LanguageHelper.INSTANCE.getTranslatedText(R.string.favorite_addCategory),
            LanguageHelper.INSTANCE.getTranslatedText(R.string.favorite_nameCategory),
            LanguageHelper.INSTANCE.getTranslatedText(R.string.favorite_within8Chars),
            LanguageHelper.INSTANCE.getTranslatedText(R.string.g_cancel),
            LanguageHelper.INSTANCE.getTranslatedText(R.string.favorite_create),
            COMPANY_FAVORITE_FOLDER_NAME_MAX_LENGTH
        )
            .show(fragment.childFragmentManager, null)
    }

    /**
     * A null view makes this a no-op; the snackbar has no action.
     */
    fun showUnfavoriteSnackbar(view: View?) {
        view?: return
        CustomSnackbar.make(view, R.drawable.core_icon_heartbreak, LanguageHelper.INSTANCE.getTranslatedText(R.string.g_uncollect))
            .show()
    }
}
