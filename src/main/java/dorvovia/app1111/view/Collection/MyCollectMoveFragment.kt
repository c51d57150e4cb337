/*
 * Shows the user's collection folders for either jobs or companies and moves the selected items
 * into the folder the user taps. setData stores the selection and mode in companion fields, so it
 * must run before the view is created. The folder rows come from lists cached in DataManager and
 * are rebuilt after each fetch. Tapping a row sends a move request, and the add row creates a
 * folder and then fetches the folders again. All server replies arrive in onResult, and their
 * request tag decides the next step.
 */
package dorvovia.app1111.view.Collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.lorderel.CustomLib.framework.BaseFragment
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CollectFolderResult
import com.lorderel.api.data.JobData.CollectFolderResultItem
import com.lorderel.api.data.JobData.FeedbackResultData
import com.lorderel.function.connect.ResultHttpData

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey

class MyCollectMoveFragment : JobBaseFragment(), View.OnClickListener {


    /**
     * Shows how many items are selected, taken from the shared selection list, or 0 when it is
     * null.
     */
    private var mTxtMoveCount: TextView? = null

    private var mLayoutHaveData: LinearLayout? = null
    private var mLayoutAddView: LinearLayout? = null


    /**
     * Folders for the current mode, either read from the cache on creation or replaced by the
     * latest fetch; row tags index into this list.
     */
    private var mCollectList: ArrayList<CollectFolderResultItem>? = null
    private var mLayoutAddFolder: RelativeLayout? = null
    private var addName: String? = null
    /**
     * Set only after a successful move, so the next folder-fetch result leaves the screen instead
     * of redrawing the rows.
     */
    private var isBack = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.my_collect_move_fragment, container, false)


        mTxtMoveCount = view.findViewById(R.id.txt_move_count)

        if (mTxtMoveCount != null) {
            mTxtMoveCount!!.text = (mSelectList?.size ?: 0).toString()
        }

        view.findViewById<RelativeLayout>(R.id.layout_no_categorized).setOnClickListener(this)
        mLayoutHaveData = view.findViewById(R.id.layout_have_data)
        mLayoutAddView = view.findViewById(R.id.layout_add_view)

        mLayoutAddFolder = view.findViewById(R.id.layout_add_new_condition_none)
        if (mLayoutAddFolder != null) {
            mLayoutAddFolder!!.setOnClickListener(this)
        }
        view.findViewById<ImageView>(R.id.img_move_cancel).setOnClickListener { gotoBack() }

        // isJob decides which cached list to read; if that cache holds nothing, no rows are built
        // and mCollectList stays null.
        if (isJob) {
            if (DataManager.getInstance(baseActivity).getData(DataManagerKey.MY_COLLECT_JOB_LIST) != null) {
                mCollectList = DataManager.getInstance(baseActivity).getData(DataManagerKey.MY_COLLECT_JOB_LIST) as ArrayList<CollectFolderResultItem>
                createCategorizeList()
            }
        } else {
            if (DataManager.getInstance(baseActivity).getData(DataManagerKey.MY_COLLECT_COM_LIST) != null) {
                mCollectList = DataManager.getInstance(baseActivity).getData(DataManagerKey.MY_COLLECT_COM_LIST) as ArrayList<CollectFolderResultItem>
                createCategorizeList()
            }
        }
        return view
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // Only replies with code 200 are handled; any other reply leaves the screen as it is.
        if (data != null && data.rtnCode == 200) {
            when (data.tag) {
                TAG_GET_COLLECT_FOLDER -> {
                    val result = data.rtnData as CollectFolderResult
                    val corpData = result.corpList
                    val jobData = result.jobList
                    // Both lists are cached, whatever the mode, so other screens reading these
                    // keys see fresh counts.
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.MY_COLLECT_JOB_LIST, jobData)
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.MY_COLLECT_COM_LIST, corpData)

                    dismissProgressView()
                    // After a move, the cache is refreshed first and only then is the back flag
                    // set and the screen closed.
                    if (isBack) {
                        DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_BACK_FROM_MOVE, true)
                        gotoBack()
                    } else {
                        var collectFolderList = if (isJob) jobData else corpData
                        mCollectList = collectFolderList
                        createCategorizeList()
                    }
                }
                TAG_ADD_COLLECT_FOLDER -> {
                    val feedResult = data.rtnData as FeedbackResultData
                    if (feedResult.status) {
                        // A new folder is shown by fetching the whole list again; the progress
                        // view stays until that fetch's result dismisses it.
                        val userID = DataManager.getInstance(baseActivity).getData(DataManagerKey.USERID, true) as String
                        ApiManager.getInstance().getCollectFolder(TAG_GET_COLLECT_FOLDER, userID, this)
                    } else {
                        dismissProgressView()
                        Toast.makeText(baseActivity, feedResult.message, Toast.LENGTH_SHORT).show()
                    }
                }
                TAG_MOVER_COLLECT -> {
                    val feedData = data.rtnData as FeedbackResultData
                    if (feedData.status) {
                        isBack = true
                        // The message is formatted with the size of the selection, so moving 3
                        // items puts 3 into the success text.
                        showBaseSnackBar(String.format(getString(R.string.success_move_msg), mSelectList!!.size), SnackBarType.SUCCESS)

                        val userID = DataManager.getInstance(baseActivity).getData(DataManagerKey.USERID, true) as String
                        ApiManager.getInstance().getCollectFolder(TAG_GET_COLLECT_FOLDER, userID, this)
                    } else {
                        // On failure isBack stays false and the screen stays open so the user can
                        // pick again.
                        Toast.makeText(baseActivity, feedData.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun selectItem(folderID: String) {
        val userId = DataManager.getInstance(baseActivity).getData(DataManagerKey.USERID, true) as String
        // Joins the selected IDs with commas, e.g. ["a","b","c"] gives "a,b,c"; an empty selection
        // gives an empty string.
        var selectJobStr = ""
        for (i in mSelectList!!.indices) {
            if (i != 0) selectJobStr += ","
            selectJobStr += mSelectList!![i]
        }
        ApiManager.getInstance().moveCollectFolder(TAG_MOVER_COLLECT, userId, folderID, selectJobStr, isJob, this)
    }


    private fun showAddDialog() {
        MyCollectionHelper.showInputFolderNameDialog(baseActivity, getString(R.string.add), getString(R.string.please_input_condition_name)) { folderName ->
            addName = folderName
            showProgressView()
            val userID = DataManager.getInstance(baseActivity).getData(DataManagerKey.USERID, true) as String
            ApiManager.getInstance().editCollectFolder(TAG_ADD_COLLECT_FOLDER, userID, folderName, isJob, this)

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_no_categorized -> {
                // The uncategorized row sends the literal ID "00" rather than an ID from the
                // folder list.
                selectItem("00")
            }
            R.id.layout_add_new_condition_none -> {
                showAddDialog()
            }
        }
    }

    protected override fun gotoBack(tag: String?, isIncludeSelf: Boolean) {
        // Sets the back flag before delegating, so every exit through this override marks that the
        // user came back from the move screen.
        DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_BACK_FROM_MOVE, true)
        super.gotoBack(tag, isIncludeSelf)
    }

    fun createCategorizeList() {
        // Clearing first matters because this runs again after each refetch; without it the rows
        // would be duplicated.
        mLayoutAddView!!.removeAllViews()
        for (i in mCollectList!!.indices) {
            val folderID = mCollectList!![i].folderID  //FolderID=0不顯示
            // The row index i is kept as the view tag even though entries are skipped, so the tag
            // still points at the right list entry.
            if (mCollectList!![i].folderID == 0) continue
            val item = LayoutInflater.from(baseActivity).inflate(R.layout.collect_item, null)
            val txtItem = item.findViewById<TextView>(R.id.txt_collect_item)
            val txtStr = mCollectList!![i].folderName + " (" + mCollectList!![i].totalCount + ")"
            txtItem.text = txtStr
            item.tag = i
            if (i == 0) item.findViewById<View>(R.id.view_line).visibility = View.GONE
            item.findViewById<ImageView>(R.id.img_list).visibility = View.GONE
            item.setOnClickListener { v ->
                val index = v.tag as Int
                // The click reads mCollectList when it happens, so after a refresh it uses the
                // list current at that moment.
                selectItem(mCollectList!![index].folderID.toString())
            }
            mLayoutAddView!!.addView(item)

        }
        // The check counts every entry, including those with folderID 0: six entries where one has
        // ID 0 show five rows and still hide the add-folder row.
        if (mCollectList!!.size >= 6)
            mLayoutAddFolder!!.visibility = View.GONE
    }

    /**
     * Writes the companion fields that onCreateView and the result handlers read, so call it
     * before the fragment is shown.
     */
    fun setData(selectList: ArrayList<String>?, returnFragment: BaseFragment?, is_job: Boolean) {
        mSelectList = selectList
        mReturnFragment = returnFragment
        isJob = is_job
    }


    companion object {
        private const val TAG_GET_COLLECT_FOLDER = ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER
        private const val TAG_ADD_COLLECT_FOLDER = ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER
        private const val TAG_MOVER_COLLECT = ApiAction.API_JOB_ACTION_MOVE_COLLECT_FOLDER


        /**
         * These live in the companion object, so they are shared by every instance and the latest
         * setData call overwrites them for all.
         */
        private var mReturnFragment: BaseFragment? = null
        private var mSelectList: ArrayList<String>? = null
        private var isJob = false
    }

}
