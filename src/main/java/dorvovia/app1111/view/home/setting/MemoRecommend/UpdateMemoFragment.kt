package dorvovia.app1111.view.home.setting.MemoRecommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.lorderel.api.data.JobData.MemoData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R

//履歷設定-自傳履歷-單筆
/**
 * One cover letter of the member, opened from its edit icon in SelfRecommendedFragment: its
 * title and content under the "edit my memo" title bar. The app has no call that saves a cover
 * letter, so the page shows it as it is.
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
        view.findViewById<TextView>(R.id.memo_title).text = memoData?.memoTitle
        view.findViewById<TextView>(R.id.memo_content).text = memoData?.memoContent
        val root = setTitleBar(view, container, inflater)
        root.findViewById<TextView>(R.id.title_name)?.text = getString(R.string.edit_my_memo)
        return root
    }
}
