/*
 * Shows the user's job favorite folders and lets them open, add, rename or delete folders. The
 * folder list comes from the DataManager cache or from a folder-list response, and
 * createCategorizeList renders it as an uncategorized count plus one row per custom folder. Server
 * replies arrive in onResult, keyed by ApiAction tag; successful replies update mCollectList, and
 * for the folder-list reply the cache as well, then re-render. Tapping a row's edit icon sets
 * click_position, which the rename and delete dialogs and replies read later. addName carries the
 * typed name from the rename dialog to its reply.
 */
package dorvovia.app1111.view.Collection

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CollectFolderResult
import com.lorderel.api.data.JobData.CollectFolderResultItem
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.FeedbackResultData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.MyCollectionDeleteCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.MyJobCollectFragmentBinding
import dorvovia.app1111.helper.CompanyCollectHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Match.ResumePairFragmentNew

import java.util.ArrayList

/**
 * Implements View.OnClickListener so the uncategorized, add-folder and search layouts share one
 * onClick dispatcher.
 */
class MyJobCollectFragment : JobBaseFragment(), View.OnClickListener {

    /**
     * View modes for setView; TYPE_NO_FILE and TYPE_NO_DATA both hide the have-data layout, and
     * only TYPE_HAVE_DATA shows it.
     */
    private val TYPE_NO_FILE = 1
    private var TYPE_NO_DATA = 0
    private val TYPE_HAVE_DATA = 2

    /**
     * Replaced whole by the cache or by a folder-list reply, but edited in place by the rename and
     * delete replies; a folderID of 0 marks the uncategorized folder when rendering.
     */
    private var mCollectList: ArrayList<CollectFolderResultItem> = arrayListOf()

    private var myBottomSheetDialog: MyBottomSheetDialog? = null

    /**
     * Index into mCollectList of the folder whose edit icon was last tapped; rename and delete
     * read it both when sending the request and when handling the reply.
     */
    private var click_position = 0

    private var myCollectionDeleteCallback: MyCollectionDeleteCallback? = null
    /**
     * Reset on each render and summed only in the multi-folder branch, across custom and
     * uncategorized folders alike.
     */
    private var total_count: Int = 0
    private var tag_last = 0
    /**
     * Rename reads this when its reply succeeds, so it must hold the name sent in that request.
     */
    private var addName: String? = null

    private var _binding: MyJobCollectFragmentBinding? = null
    /**
     * Null from onDestroyView until the next onCreateView, so every view getter below yields null
     * and their safe calls do nothing then.
     */
    private val binding get() = _binding

    /**
     * Each getter re-reads the binding on every access instead of caching a view, so no stale view
     * outlives the view lifecycle.
     */
    private val mLayoutNoCategorized: RelativeLayout? get() = binding?.layoutNoCategorized
    private val mTxtNoFolderCount: TextView? get() = binding?.idTxtNoCategorized
    private val mLayoutAddFolder: LinearLayout? get() = binding?.layoutAddNewConditionNone
    private val mLayoutSearching: RelativeLayout? get() = binding?.startSearching
    private val mLayoutAddView: LinearLayout? get() = binding?.layoutAddView
    private val mLayoutHaveData: LinearLayout? get() = binding?.layoutHaveData

    /**
     * The callback receives job and company counts from onResult and createCategorizeList; if none
     * is set, those counts are dropped.
     */
    fun setData(myCollectionDeleteCallback: MyCollectionDeleteCallback?) {
        this.myCollectionDeleteCallback = myCollectionDeleteCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = MyJobCollectFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Runs after onViewCreated and whenever the page becomes visible again, so a list cached by
     * another screen is redrawn; if the cache is empty, the previous mCollectList is kept and
     * redrawn.
     */
    override fun onResume() {
        super.onResume()

        // for 返回此頁時重置我的收藏 list
        showProgressView()
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.MY_COLLECT_JOB_LIST) != null) {
            mCollectList = DataManager.getInstance(baseActivity).getData(DataManagerKey.MY_COLLECT_JOB_LIST) as ArrayList<CollectFolderResultItem>
        }
        createCategorizeList(mCollectList)
        dismissProgressView()
    }

    /**
     * Loads the cached list but does not render it; drawing is left to onResume, which also
     * dismisses the progress view shown here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()

        mLayoutNoCategorized?.setOnClickListener(this)
        mLayoutAddFolder?.setOnClickListener(this)
        mLayoutSearching?.setOnClickListener(this)

        setFragmentResultListener()

        showProgressView()
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.MY_COLLECT_JOB_LIST) != null) {
           mCollectList = DataManager.getInstance(baseActivity).getData(DataManagerKey.MY_COLLECT_JOB_LIST) as ArrayList<CollectFolderResultItem>
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not hold views after its view is destroyed.
        _binding = null
    }

    /**
     * Any reply that is null or not code 200 only dismisses the progress view, so the list stays
     * as it was.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data?.rtnCode == 200) {
            when (data.tag) {
                // 取得職缺、公司收藏資訊
                ApiAction.API_JOB_ACTION_CORP_AND_JOB -> {
                    // A reply of another type returns early; setup() must run before the job and
                    // company lists are read.
                    val tmpData = data.rtnData as? CropAndJobStatusData ?: return
                    tmpData.setup()

                    // Replaces the shared id sets with string ids and reports their sizes; for
                    // example three saved jobs and two companies give JobCollectionDelete(3) and
                    // CompanyCollectionDelete(2).
                    JobCollectHelper.INSTANCE.collectJobIds = tmpData.getJobCollectionList().map { it.id.toString() }
                    CompanyCollectHelper.INSTANCE.collectCompanyIds = tmpData.getCompanyCollectionList().map { it.id.toString() }

                    myCollectionDeleteCallback?.JobCollectionDelete(JobCollectHelper.INSTANCE.collectJobIds.size)
                    myCollectionDeleteCallback?.CompanyCollectionDelete(CompanyCollectHelper.INSTANCE.collectCompanyIds.size)
                }
                ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER -> {
                    // Both lists are cached so later onResume calls redraw the same data this
                    // reply delivered.
                    val result = data.rtnData as CollectFolderResult
                    mCollectList = result.getJobList()
                    val mComCollectList = result.getCorpList()

                    // for 重置職缺、公司的 list
                    DataManager.getInstance(baseActivity).setData(
                        DataManagerKey.MY_COLLECT_JOB_LIST,
                        mCollectList
                    )
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.MY_COLLECT_COM_LIST, mComCollectList)

                    createCategorizeList(mCollectList)
                    dismissProgressView()
                }
                ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER -> {
                    // Reply to the add-folder request; on success the full folder list is fetched
                    // again rather than inserted locally, and drawing happens in that reply.
                    val result = data.rtnData as FeedbackResultData
                    if (result.status) {
                        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_collect_success), CatchLogEvent.CLICK)
                        ApiManager.getInstance().getCollectFolder(ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER, userId, this)
                    } else {
                        showBaseSnackBar(result.message, SnackBarType.ERROR)
                    }
                    dismissProgressView()
                }
                ApiAction.API_JOB_ACTION_DELETE_COLLECT_FOLDER -> {
                    val result = data.rtnData as FeedbackResultData
                    if (result.status) {
                        FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_collect_delete), CatchLogEvent.CLICK)
                        showBaseSnackBar(result.message)

                        // getOrNull skips an out-of-range index; a removed folder that matches the
                        // remembered last-chosen folder (the pair's first value) also clears that
                        // preference.
                        mCollectList.getOrNull(click_position)?.let { item ->
                            PreferenceHelper.getLastChosenJobFavoriteFolder()?.let {
                                if (item.folderID == it.first) {
                                    PreferenceHelper.setLastChosenJobFavoriteFolder(null)
                                }
                            }
                            mCollectList.remove(item)
                        }
                        createCategorizeList(mCollectList)

                        // Refreshes job and company collection status; its reply updates the
                        // shared id sets and reports new counts.
                        ApiManager.getInstance().getCropAndJobStatusData(ApiAction.API_JOB_ACTION_CORP_AND_JOB, userId,true,this)
                    } else {
                        showBaseSnackBar(result.message, SnackBarType.ERROR)
                    }
                    dismissProgressView()
                }
                ApiAction.API_JOB_ACTION_RENAME_COLLECT_FOLDER -> {
                    val result = data.rtnData as FeedbackResultData
                    if (result.status) {
                        // Rename updates the folder locally with addName instead of fetching the
                        // list again.
                        mCollectList[click_position].folderName = addName
                        createCategorizeList(mCollectList)
                    } else {
                        showBaseSnackBar(result.message, SnackBarType.ERROR)
                    }
                    dismissProgressView()
                }
            }
        } else {
            // 失敗則結束 loading
            dismissProgressView()
        }
    }


    private fun setFragmentResultListener() {
        // Only results posted on childFragmentManager under this key reach the listener, and
        // bundles without INPUT_TEXT are ignored; results are delivered only while this fragment
        // is at least started.
        childFragmentManager.setFragmentResultListener("INPUT_DIALOG_FRAGMENT_REQUEST_KEY", this) { _, bundle ->
            if (bundle.containsKey("INPUT_TEXT")) {
                val name = bundle.getString("INPUT_TEXT")
                addName = name
                showProgressView()
                ApiManager.getInstance().editCollectFolder(ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER, userId, name, true, this)
            }
        }
    }
    /**
     * Only the have-data layout is toggled; other views are left as they are, and unknown values
     * do nothing.
     */
    private fun setView(mType: Int) {
        when (mType) {
            TYPE_NO_FILE -> { // 只有預設資料夾
                mLayoutHaveData?.visibility = LinearLayout.GONE
            }
            TYPE_NO_DATA -> {
                mLayoutHaveData?.visibility = LinearLayout.GONE
            }
            TYPE_HAVE_DATA -> {
                mLayoutHaveData?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The parameter shadows the field; the folder ID is read at click_position when the user
     * confirms, not when the dialog opens.
     */
    private fun showDeleteDialog(mCollectList: ArrayList<CollectFolderResultItem>) {
        MyCollectionHelper.showDeleteDialog(baseActivity, childFragmentManager) {
            showProgressView()
            ApiManager.getInstance().deleteCollectFolder(
                ApiAction.API_JOB_ACTION_DELETE_COLLECT_FOLDER,
                userId,
                mCollectList[click_position].folderID.toString(),
                true,
                this
            )
        }
    }

    private fun showEditBottomSheetDialog (collectList : ArrayList<CollectFolderResultItem>) {
        // A new bottom sheet is built on each tap, and the list handed in is passed on to the
        // delete flow.
        myBottomSheetDialog = MyBottomSheetDialog(baseActivity, object : MyBottomSheetDialog.OnItemClickListener {
            override fun onDeleteItemClick() {
                showDeleteDialog(collectList)
            }

            override fun onRenameItemClick() {
                showRenameDialog()
            }
        })
        myBottomSheetDialog?.show()
    }

    private fun showRenameDialog() {
        // Reads the field mCollectList at click_position when the name is entered, then sends the
        // rename with the folder ID and addName.
        MyCollectionHelper.showInputFolderNameDialog(baseActivity, getString(R.string.rename), getString(R.string.categorize_name)) {inputString ->
            Utils.hideKeyboard(baseActivity)
            val name = inputString
            addName = name
            showProgressView()
            ApiManager.getInstance().editCollectFolder(
                ApiAction.API_JOB_ACTION_RENAME_COLLECT_FOLDER,
                userId,
                mCollectList[click_position].folderID.toString(),
                addName,
                true,
                this
            )
        }
    }
    /**
     * apply on a null binding does nothing, so this is safe to call only as a no-op before the
     * view exists.
     */
    private fun translatedTextOnView() = binding?.apply {
        viewReminder.tvReminder.text = getTranslatedText(R.string.favorite_jobTips)
        tvAddNewFolder.text = getTranslatedText(R.string.g_addClassification)
    }

    /**
     * Picks a layout by list size: zero entries give TYPE_NO_DATA; one entry gives TYPE_NO_DATA if
     * its totalCount is 0, else TYPE_NO_FILE with, say, 4 shown as the uncategorized count; two or
     * more rebuild the folder rows. A null list changes nothing, and in the one-entry case old
     * rows and the add button are left untouched.
     */
    @SuppressLint("SetTextI18n")
    fun createCategorizeList(mCollectList: ArrayList<CollectFolderResultItem>?) {
        // Any exception is printed and swallowed, so a failure mid-loop leaves the rows built so
        // far on screen.
        try {
            total_count = 0
            if (mCollectList != null) {
                // 如果沒有資料則跳到新增按鈕顯示畫面
                if (mCollectList.size == 0) {
                    setView(TYPE_NO_DATA)
                }
                // 如果只有預設資料夾則顯示兩個按鈕
                else if (mCollectList.size == 1) {
                    // 只有未分類資料夾，依其數量決定畫面
                    if (mCollectList[0].totalCount == 0) {
                        setView(TYPE_NO_DATA)
                    }
                    else {
                        setView(TYPE_NO_FILE)
                    }
                    // 未分類之下的總數
                    mTxtNoFolderCount?.text =
                        java.lang.String.format(getString(R.string.no_categorized_count), mCollectList[0].totalCount)
                } else {
                    // 顯示兩個按鈕 + 收藏資料夾顯示
                    setView(TYPE_HAVE_DATA)
                    // Clears rows from the previous render so redrawing does not duplicate
                    // folders.
                    mLayoutAddView?.removeAllViews()
                    for (i in mCollectList.indices) {
                        // Entries with folderID 0 are not drawn as rows; they only set the
                        // uncategorized count text.
                        if (mCollectList[i].folderID != 0) {
                            //添加自定義分類
                            val collect_item =
                                LayoutInflater.from(baseActivity).inflate(R.layout.collect_item, null)
                            (collect_item.findViewById<View>(R.id.txt_collect_item) as TextView).text =
                                mCollectList[i].folderName + "(" + mCollectList[i].totalCount + ")"
                            // For uncategorized 3 plus folders of 2 and 5, total_count ends at 10
                            // and is passed to JobCollectionDelete.
                            total_count += mCollectList[i].totalCount
                            // The tag holds the list index i, not the row's position in the
                            // layout, so handlers index straight back into mCollectList.
                            collect_item.tag = i
                            tag_last = i
                            // The divider is hidden only when a custom folder sits at list index
                            // 0.
                            if (i == 0) {
                                collect_item.findViewById<View>(R.id.view_line).visibility =
                                    View.GONE
                            }
                            val imgEdit = collect_item.findViewById<ImageView>(R.id.img_list)
                            imgEdit.tag = i
                            // The tap sets click_position before the bottom sheet opens, which the
                            // rename and delete flows depend on.
                            imgEdit.setOnClickListener { view ->
                                click_position = view.tag as Int
                                // 編輯 ( 改名、刪除)
                                showEditBottomSheetDialog(mCollectList)
                            }
                            // A folder with saved jobs opens its list; an empty one shows a
                            // reminder whose confirm opens the uncategorized folder (ID 0). The
                            // condition uses i and setData uses position, which are equal because
                            // the tag is i.
                            collect_item.setOnClickListener { view ->
                                val position = view.tag as Int
                                val fragment = MyJobCollectionListFragment()
                                // 資料夾內有收藏則進入列表
                                if (mCollectList[i] != null && mCollectList[i].totalCount > 0
                                ) {
                                    fragment.setData(
                                        mCollectList[position].folderID,
                                        mCollectList[position].folderName
                                    )
                                    gotoNextPage(fragment)
                                    return@setOnClickListener
                                }
                                // 空資料夾提示
                                showCustomDialog(
                                    getTranslatedText(R.string.g_remind),
                                    getTranslatedText(R.string.favorite_moveJobFromUncategorized),
                                    getTranslatedText(R.string.favorite_goToUncategorized),
                                    object : CustomDialogCallBack {
                                        // 前往未分類
                                        override fun dataCallBack() {
                                            // (未分類)
                                            fragment.setData(
                                                0,
                                                getString(R.string.no_categorized)
                                            )
                                            gotoNextPage(fragment)
                                        }

                                        override fun dataCallBack(editstr: String) {}
                                    },
                                    getTranslatedText(R.string.favorite_backToList)
                                ) {}
                            }
                            // Each row is added in list order, so rows follow the server's folder
                            // order.
                            mLayoutAddView?.addView(collect_item)
                        } else {
                            // 未分類之下的總數
                            mTxtNoFolderCount?.text =
                                java.lang.String.format(getString(R.string.no_categorized_count), mCollectList[i].totalCount)
                            total_count += mCollectList[i].totalCount
                        }
                    }

                    myCollectionDeleteCallback?.let { callback ->
                        callback.JobCollectionDelete(total_count)
                    }

                    // 超過5個類別則隱藏 新增自定義類別 按鈕
                    if (mCollectList.size == 6) {
                        // Hidden only when the list holds exactly six entries; for example six
                        // hides the add button and five shows it.
                        mLayoutAddFolder?.visibility = View.GONE
                    } else {
                        mLayoutAddFolder?.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Routes clicks on the three layouts wired in onViewCreated; other view IDs are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // 未分類 click
            R.id.layout_no_categorized -> {
                val fragment = MyJobCollectionListFragment()
                // Folder ID 0 opens the uncategorized list, as the empty-folder dialog also does.
                fragment.setData(0, getString(R.string.no_categorized))
                gotoNextPage(fragment)
            }
            // 新增分類
            R.id.layout_add_new_condition_none -> {
                // The add request itself is sent from the fragment-result listener once an
                // INPUT_TEXT result arrives.
                JobCollectHelper.INSTANCE.showFolderNameInputDialog(this)
            }
            // 搜尋職缺
            R.id.start_searching -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_collect_job_search),
                    CatchLogEvent.CLICK
                )
                gotoNextPage(ResumePairFragmentNew())
            }
        }
    }
}
