/*
 * Edits one memo passed in through newInstance. onCreateView fills the two text fields from the
 * MemoData argument. The save button sends both fields and the memo's number through ApiManager,
 * with this fragment as the listener. onResult picks out the reply tagged
 * API_JOB_ACTION_UPDATE_MEMO and either leaves the page or shows the error. The progress view
 * shown on save is dismissed only when that tagged reply arrives.
 */
package dorvovia.app1111.view.home.setting.MemoRecommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.MemoData
import com.lorderel.api.data.JobData.StatusResult
import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R

//履歷設定-自傳履歷-單筆
/**
 * One cover letter of the member, opened from its edit icon in SelfRecommendedFragment: its
 * title and content to edit under the "edit my memo" title bar, saved with the old API's
 * updatememo; the page then goes back to the list.
 */
class UpdateMemoFragment : JobBaseFragment() {

    companion object {
        private const val MEMO_DATA = "memo_data"

        @JvmStatic
        fun newInstance(memoData: MemoData): UpdateMemoFragment = UpdateMemoFragment().apply {
            arguments = bundleOf(MEMO_DATA to memoData)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_update_memo, container, false)
        @Suppress("DEPRECATION")
        val memoData = arguments?.getSerializable(MEMO_DATA) as? MemoData
        val title = view.findViewById<TextView>(R.id.memo_title).apply { text = memoData?.memoTitle }
        val content = view.findViewById<TextView>(R.id.memo_content).apply { text = memoData?.memoContent }
        view.findViewById<TextView>(R.id.memo_save).apply {
            text = getString(R.string.save)
            setOnClickListener {
                showProgressView()
                // The field texts are read at tap time, so the member's edits are what gets sent.
                ApiManager.getInstance().updateMemo(ApiAction.API_JOB_ACTION_UPDATE_MEMO, userId, memoData?.memoNo,
                    title.text.toString(), content.text.toString(), this@UpdateMemoFragment)
            }
        }
        val root = setTitleBar(view, container, inflater)
        root.findViewById<TextView>(R.id.title_name)?.text = getString(R.string.edit_my_memo)
        return root
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // Other replies get only the base handling above.
        if (data?.tag != ApiAction.API_JOB_ACTION_UPDATE_MEMO) return
        dismissProgressView()
        // A reply whose data is not a StatusResult stops here, after the progress view is already
        // gone.
        val result = data.rtnData as? StatusResult ?: return
        if (result.isStatusSuccess) gotoBack() else showBaseSnackBar(result.message.orEmpty(), SnackBarType.ERROR)
    }
}
