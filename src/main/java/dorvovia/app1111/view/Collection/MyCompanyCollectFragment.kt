/*
 * Shows the user's company-collection folders as rows and lets them open, add, rename or delete a
 * folder. The folder list is read first from the DataManager cache. Each successful folder fetch
 * in onResult then replaces that list, writes the cache and redraws it through
 * createCategorizeList. Add, rename and delete requests go out through ApiManager with this
 * fragment as listener, and onResult handles the replies by refetching or editing the list
 * locally. Rename and delete depend on click_position and addName being set by the row menu and
 * dialogs before the request is sent. Folder and collection counts go to an optional
 * MyCollectionDeleteCallback set through setData.
 */
package dorvovia.app1111.view.Collection

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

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
import dorvovia.app1111.UtilsView.dialog.InputDialog
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.MyCompanyCollectFragmentBinding
import dorvovia.app1111.helper.CompanyCollectHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Match.ResumePairFragmentNew

class MyCompanyCollectFragment : JobBaseFragment(), View.OnClickListener {
    /**
     * Folder list as last fetched or cached; row tags and click_position are indexes into it, so
     * those indexes only hold while the list keeps the order it had when the rows were drawn.
     */
    private var mCollectList = ArrayList<CollectFolderResultItem>()
    private var _binding: MyCompanyCollectFragmentBinding? = null
    /**
     * Null before onCreateView and after onDestroyView, so every view accessor below goes through
     * a safe call and silently does nothing then.
     */
    private val binding get() = _binding

    /**
     * Getters rather than stored views, so each access reads the current binding and no view from
     * a destroyed layout is kept.
     */
    private val mTxtNoFolderCount get() = binding?.idTxtNoCategorized
    private val mLayoutNoCategorized get() = binding?.layoutNoCategorized
    private val mLayoutAddView get() = binding?.layoutAddView
    private val mLayoutAddFolder get() = binding?.layoutAddNewConditionNone
    private val mLayoutHaveData get() = binding?.layoutHaveData
    private val mLayoutSearching get() = binding?.startSearching
    /**
     * Display modes for setView: TYPE_NO_FILE and TYPE_NO_DATA both hide the folder layout, and
     * only TYPE_HAVE_DATA shows it.
     */
    private val TYPE_NO_FILE = 1
    private val TYPE_HAVE_DATA = 2
    private var TYPE_NO_DATA = 0

    /**
     * Sum of totalCount over every entry, the folderID 0 entry included; it is rebuilt on each
     * multi-entry redraw and passed to CompanyCollectionDelete.
     */
    private var total_count: Int = 0
    private var myBottomSheetDialog: MyBottomSheetDialog? = null
    /**
     * Index into mCollectList of the row whose menu icon was tapped last; the rename and delete
     * requests and the rename result all read it.
     */
    private var click_position: Int = 0
    /**
     * Last folder name sent in an add or rename request; the rename branch of onResult copies it
     * into the list on success.
     */
    private var addName: String? = null
    private var myCollectionDeleteCallback: MyCollectionDeleteCallback? = null
    /**
     * Index of the last row built for an entry with a nonzero folderID.
     */
    private var tag_last: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        _binding = MyCompanyCollectFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()

        mLayoutNoCategorized?.setOnClickListener(this)
        mLayoutAddFolder?.setOnClickListener(this)
        mLayoutSearching?.setOnClickListener(this)

        /**
         * fragment to fragment call back
         */
        setFragmentResultListener()

        // A cached list from an earlier fetch is drawn at once; with no cache the empty list draws
        // the no-data state.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.MY_COLLECT_COM_LIST) != null) {
            mCollectList =
                DataManager.getInstance(baseActivity).getData(DataManagerKey.MY_COLLECT_COM_LIST) as ArrayList<CollectFolderResultItem>
            createCategorizeList(mCollectList)
        } else {
            createCategorizeList(mCollectList)
        }
    }

    /**
     * Redraws the folder area, choosing the mode by list size. Example: one entry with totalCount
     * 3 hides the folder layout and puts 3 in the uncategorized text. Three entries show the
     * layout, build rows for those with a nonzero folderID and put the folderID 0 entry's count in
     * the uncategorized text.
     */
    @SuppressLint("SetTextI18n")
    fun createCategorizeList(mCollectList: ArrayList<CollectFolderResultItem>?) {
        try {
            // Reset before summing so repeated redraws do not add onto the previous total.
            total_count = 0
            when {
                null == mCollectList -> return
                mCollectList.size == 0 -> setView(TYPE_NO_DATA)
                // A single entry is shown only as the uncategorized count; both modes here hide
                // the folder layout, and this branch sends no count to the callback.
                mCollectList.size == 1 -> {
                    if (mCollectList[0].totalCount == 0) {
                        setView(TYPE_NO_DATA)
                    } else {
                        setView(TYPE_NO_FILE)
                    }

                    mTxtNoFolderCount?.let {
                        val txt = getString(R.string.no_categorized_count)
                        val message = String.format(txt, mCollectList[0].totalCount)
                        it.text = message
                    }
                }
                else -> {
                    setView(TYPE_HAVE_DATA)
                    // Clears rows from the previous draw; without it each redraw would append a
                    // second copy.
                    mLayoutAddView?.removeAllViews()
                    for (i in mCollectList.indices) {
                        // folderID 0 marks the uncategorized entry, which gets no row and only
                        // feeds the uncategorized text and the total.
                        if (mCollectList[i].folderID != 0) {
                            val view = LayoutInflater.from(baseActivity).inflate(R.layout.collect_item, null)
                            val titleTxt = view.findViewById<View>(R.id.txt_collect_item) as TextView
                            // For example, a folder named A holding 5 entries is shown as A(5).
                            titleTxt.text = mCollectList[i].folderName + "(" + mCollectList[i].totalCount + ")"
                            total_count += mCollectList[i].totalCount
                            // The tag carries the list index, equal to i, which the click handler
                            // uses to look up the folder.
                            view.tag = i
                            tag_last = i
                            view.setOnClickListener { v ->
                                val tag = v.tag as Int
                                val pageTmp = MyCompanyCollectListFragment()
                                // A folder with entries opens its list page; an empty one shows a
                                // dialog whose confirm opens the uncategorized list (folder id 0)
                                // instead.
                                if (mCollectList[i] != null && mCollectList[i].totalCount > 0) {
                                    pageTmp.setData(mCollectList[tag].folderID, mCollectList[tag].folderName)
                                    gotoNextPage(pageTmp)
                                } else {
                                    showCustomDialog(
                                        getTranslatedText(R.string.g_remind),
                                        getTranslatedText(R.string.favorite_moveJobFromUncategorized),
                                        getTranslatedText(R.string.favorite_goToUncategorized),
                                        object : CustomDialogCallBack {
                                            override fun dataCallBack(editstr: String) {}
                                            override fun dataCallBack() {
                                                pageTmp.setData(0, getString(R.string.no_categorized))
                                                gotoNextPage(pageTmp)
                                            }
                                        },
                                        getTranslatedText(R.string.favorite_backToList),
                                        {}
                                    )
                                }
                            }
                            // The row built for list index 0 hides its divider.
                            if (i == 0) {
                                val view_line = view.findViewById<View>(R.id.view_line)
                                view_line.visibility = View.GONE
                            }

                            // The menu icon carries the same index; tapping it records
                            // click_position before the bottom sheet opens, and the rename and
                            // delete actions then read it.
                            view.findViewById<ImageView>(R.id.img_list).tag = i
                            view.findViewById<ImageView>(R.id.img_list).setOnClickListener {
                                click_position = it.tag as Int
                                showEditBottomSheetDialog(mCollectList)
                            }
                            mLayoutAddView?.addView(view)
                        } else {
                            mTxtNoFolderCount?.let {
                                val txt = getString(R.string.no_categorized_count)
                                val message = String.format(
                                    txt,
                                    mCollectList[i].totalCount
                                )
                                it.text = message
                            }
                            total_count += mCollectList[i].totalCount
                        }
                    }
                    // For example, folders with counts 2 and 3 plus an uncategorized count of 4
                    // report 9.
                    myCollectionDeleteCallback?.CompanyCollectionDelete(total_count)
                    // Exactly six entries hides the add-folder button; any other size shows it.
                    if (mCollectList.size == 6) {
                        mLayoutAddFolder?.visibility = View.GONE
                    } else {
                        mLayoutAddFolder?.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            // An exception while drawing is only printed, leaving whatever rows were already
            // added.
            e.printStackTrace()
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The uncategorized entry opens the list page with folder id 0.
            R.id.layout_no_categorized -> {
                val pageTmp = MyCompanyCollectListFragment()
                pageTmp.setData(0, getString(R.string.no_categorized))
                gotoNextPage(pageTmp)
            }
            R.id.layout_add_new_condition_none -> {
                showAddFolderDialog()
            }
            // Logs the search click event before opening the matching page.
            R.id.start_searching -> {
                val event = getString(R.string.event_collect_company_search)
                FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                val pageTmp = ResumePairFragmentNew()
                gotoNextPage(pageTmp)
            }
            else -> {

            }
        }
    }

    /**
     * Handles replies to every request this fragment sends; a reply that is null or lacks rtnCode
     * 200 only dismisses the progress view.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        if (data != null && data.rtnCode == 200) {
            when (data.tag) {
                //取得收藏資料夾列表
                ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER -> {
                    // corpList replaces the list, is cached for the next onViewCreated and is
                    // drawn. The collected job and company status is then requested, so each
                    // successful folder fetch is followed by a CORP_AND_JOB reply.
                    val result = data.rtnData as CollectFolderResult
                    result.corpList.let {
                        mCollectList = it
                        DataManager.getInstance(baseActivity)
                            .setData(DataManagerKey.MY_COLLECT_COM_LIST, mCollectList)
                        createCategorizeList(mCollectList)
                        ApiManager.getInstance().getCropAndJobStatusData(
                            ApiAction.API_JOB_ACTION_CORP_AND_JOB,
                            userId,
                            true,
                            this
                        )
                    }
                }
                //新增資料夾
                ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER -> {
                    val newData = data.rtnData as FeedbackResultData
                    // On success the folder list is refetched rather than adding the new folder
                    // locally.
                    if (newData.status) {
                        val event = getString(R.string.event_collect_company_success)
                        FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                        ApiManager.getInstance().getCollectFolder(
                            ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER,
                            userId,
                            this
                        )
                    } else {
                        Toast.makeText(baseActivity, newData.message, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                //修改資料夾名稱
                ApiAction.API_JOB_ACTION_RENAME_COLLECT_FOLDER -> {
                    val newData = data.rtnData as FeedbackResultData
                    if (newData.status) {
                        // Applies the name held in addName to the entry at click_position, which
                        // relies on that index still pointing at the renamed folder.
                        mCollectList[click_position].folderName = addName
                        createCategorizeList(mCollectList)
                    }
                    // The server message is shown on success and failure alike.
                    Toast.makeText(baseActivity, newData.message, Toast.LENGTH_SHORT)
                        .show()
                }
                //刪除資料夾
                ApiAction.API_JOB_ACTION_DELETE_COLLECT_FOLDER -> {
                    val newData = data.rtnData as FeedbackResultData
                    if (newData.status) {
                        val event = getBaseActivity().getString(R.string.event_collect_company_delete)
                        FirebaseAnalyticsManager.sendEvent(
                            event,
                            CatchLogEvent.CLICK
                        )
                        showBaseSnackBar(newData.message)
                        // getOrNull, so an index outside the list skips the local removal while
                        // the refetch below still runs.
                        val item = mCollectList.getOrNull(click_position)
                        item?.let { collectItem ->
                            PreferenceHelper.getLastChosenCompanyFavoriteFolder()?.let { lastChosen ->
                                if (collectItem.folderID == (lastChosen.first as Number).toInt()) {
                                    PreferenceHelper.setLastChosenCompanyFavoriteFolder(null)
                                }
                            }
                            // The item is removed locally and the list redrawn before the refetch,
                            // so the row tags match the list again.
                            mCollectList.remove(collectItem)
                            createCategorizeList(mCollectList)
                        }

                        // Refetch after the local removal so the list, cache and counts come from
                        // the server again.
                        ApiManager.getInstance().getCollectFolder(
                            ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER,
                            userId,
                            this
                        )
                    } else {
                        showBaseSnackBar(newData.message, SnackBarType.ERROR)
                    }
                }
                //取得職缺與企業收藏列表
                ApiAction.API_JOB_ACTION_CORP_AND_JOB -> {
                    // Any other payload type ends onResult without changes.
                    val newData = data.rtnData as? CropAndJobStatusData ?: return
                    newData.setup()
                    val jobCollectionList = newData.jobCollectionList
                    val ids = ArrayList<String>()
                    for (item in jobCollectionList) {
                        ids.add(item.getId().toString())
                    }
                    // Collected job ids and company ids are turned into strings and stored in the
                    // shared helper singletons.
                    JobCollectHelper.INSTANCE.collectJobIds = ids

                    val companyCollectionList = newData.companyCollectionList
                    val companyIds = ArrayList<String>()
                    for (item in companyCollectionList) {
                        companyIds.add(item.getId().toString())
                    }
                    CompanyCollectHelper.INSTANCE.collectCompanyIds = companyIds

                    // These sizes reach the callback after the folder total sent by
                    // createCategorizeList, so for the listener the company count here replaces
                    // that total.
                    myCollectionDeleteCallback?.JobCollectionDelete(JobCollectHelper.INSTANCE.collectJobIds.size)
                    myCollectionDeleteCallback?.CompanyCollectionDelete(CompanyCollectHelper.INSTANCE.collectCompanyIds.size)
                }
                else -> {}
            }
        } else {
            dismissProgressView()
        }
    }

    /**
     * The sheet's rename and delete actions both act on mCollectList[click_position], set when the
     * menu icon was tapped.
     */
    private fun showEditBottomSheetDialog(mCollectList: java.util.ArrayList<CollectFolderResultItem>) {
        myBottomSheetDialog = MyBottomSheetDialog(
            baseActivity,
            object : MyBottomSheetDialog.OnItemClickListener {
                override fun onRenameItemClick() {
                    showRenameDialog()
                }

                override fun onDeleteItemClick() {
                    showDeleteDialog()
                }
            })
        myBottomSheetDialog?.show()
    }

    /**
     * Only toggles the folder layout; other views keep their state.
     */
    private fun setView(type: Int) {
        when (type) {
            TYPE_NO_FILE, TYPE_NO_DATA -> {
                mLayoutHaveData?.visibility = View.GONE
            }
            TYPE_HAVE_DATA -> {
                mLayoutHaveData?.visibility = View.VISIBLE
            }
            else -> {

            }
        }
    }

    /**
     * The delete request is sent only after confirmation, for the folder at click_position; its
     * reply is handled in the delete branch of onResult.
     */
    private fun showDeleteDialog() {
        MyCollectionHelper.showDeleteDialog(baseActivity, childFragmentManager) {
            showProgressView()
            ApiManager.getInstance().deleteCollectFolder(
                ApiAction.API_JOB_ACTION_DELETE_COLLECT_FOLDER, userId,
                mCollectList[click_position].folderID.toString(), false, this@MyCompanyCollectFragment
            )
        }
    }

    /**
     * Hides the keyboard and stores the name in addName before sending, so the rename branch of
     * onResult can apply it once the server confirms.
     */
    private fun showRenameDialog() {
        val title = getBaseActivity().getString(R.string.rename)
        val text = getBaseActivity().getString(R.string.categorize_name)
        MyCollectionHelper.showInputFolderNameDialog(baseActivity, title, text) {
            Utils.hideKeyboard(baseActivity)
            addName = it
            showProgressView()
            ApiManager.getInstance().editCollectFolder(
                ApiAction.API_JOB_ACTION_RENAME_COLLECT_FOLDER,
                userId,
                mCollectList[click_position].folderID.toString(),
                addName,
                false,
                this@MyCompanyCollectFragment
            )
        }
    }

    /**
     * Registered on childFragmentManager with this fragment as lifecycle owner, the same manager
     * showAddFolderDialog uses. A result without INPUT_TEXT is ignored; one with it sends a create
     * request handled by the EDIT branch of onResult.
     */
    private fun setFragmentResultListener() {
        childFragmentManager.setFragmentResultListener("INPUT_DIALOG_FRAGMENT_REQUEST_KEY", this) { _, bundle ->
            if (bundle.containsKey("INPUT_TEXT")) {
                addName = bundle.getString("INPUT_TEXT")
                showProgressView()
                ApiManager.getInstance()
                    .editCollectFolder(ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER, userId, addName, false, this)
            }
        }
    }

    /**
     * The entered name comes back through the listener registered in setFragmentResultListener,
     * not through a callback here.
     */
    private fun showAddFolderDialog() {
        InputDialog.newInstance(
            getTranslatedText(R.string.favorite_addCategory),
            getTranslatedText(R.string.favorite_nameCategory),
            getTranslatedText(R.string.favorite_within8Chars),
            getTranslatedText(R.string.g_cancel),
            getTranslatedText(R.string.favorite_create),
            8
        ).show(childFragmentManager, null)
    }

    /**
     * Sets translated texts on the reminder and add-folder views; does nothing while binding is
     * null.
     */
    private fun translatedTextOnView() = binding?.apply {
        viewReminder.tvReminder.text = getTranslatedText(R.string.favorite_jobTips)
        tvAddNewFolder.text = getTranslatedText(R.string.g_addClassification)
    }

    /**
     * The callback is optional; with null, the count updates are dropped.
     */
    fun setData(myCollectionDeleteCallback: MyCollectionDeleteCallback?) {
        this.myCollectionDeleteCallback = myCollectionDeleteCallback
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding releases the view hierarchy; later onResult calls still update the list
        // and cache but leave the views untouched.
        _binding = null
    }
}
