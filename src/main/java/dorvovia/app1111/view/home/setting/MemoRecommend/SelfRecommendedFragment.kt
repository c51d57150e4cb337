/*
 * Shows the user's autobiography memos in a list and opens an edit page for the tapped one.
 * onViewCreated wires the RecyclerView to a SelfRecommendAdapter and requests the memo list,
 * passing this fragment as the listener. onResult then matches the reply by its action tag and
 * hands the parsed memos to the adapter. The view binding lives only between onCreateView and
 * onDestroyView, so every access goes through the nullable binding.
 */
package dorvovia.app1111.view.home.setting.MemoRecommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.MemoData
import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.databinding.FragmentSelfRecommendedBinding
import dorvovia.app1111.view.home.setting.settingAdapter.SelfRecommendAdapter

//履歷設定-自傳履歷
class SelfRecommendedFragment :JobBaseFragment(){

    /**
     * Nullable backing field, cleared in onDestroyView, so the fragment does not hold the view
     * tree once the view is gone.
     */
    private var _binding: FragmentSelfRecommendedBinding? = null
    private val binding get() = _binding

    /**
     * Created lazily on first use and kept for the fragment's whole life, so it outlives each view
     * and keeps its last data list.
     */
    private val selfRecommendAdapter: SelfRecommendAdapter by lazy { SelfRecommendAdapter() }

    /**
     * Returns false without starting the request when the view is already gone.
     */
    private fun doInitialized(): Boolean {
        binding?.recommendRecycler?.apply {
            layoutManager = LinearLayoutManager(baseActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = selfRecommendAdapter
        }?: return false
        //取得自傳履歷名稱
        ApiManager.getInstance().getMemoList(ApiAction.API_JOB_ACTION_GET_MEMO_LIST, userId, false, "", this)

        // The list stays empty until the reply arrives in onResult.
        return true
    }

    /**
     * Returns false when the binding is null, and no listeners are set in that case.
     */
    private fun setListener(): Boolean {
        binding?.apply {
            // 上一頁
            backPressIcon.setOnClickListener { gotoBack() }
            // The memo from the tapped row is passed to UpdateMemoFragment.newInstance.
            selfRecommendAdapter.onEditClick = {
                gotoNextPage(UpdateMemoFragment.newInstance(it))
            }

        } ?: return false

        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater, not the inflater parameter, and
        // attaches to no parent.
        _binding = FragmentSelfRecommendedBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter first means the RecyclerView in the destroyed view no longer
        // references the adapter, which outlives the view.
        binding?.recommendRecycler?.adapter = null
        _binding = null
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // Only a 200 code with non-null data is handled; any other reply leaves the list as it
        // was.
        if(data?.rtnCode?.equals(200) == true && data.rtnData!=null){
            when(data.tag){
                ApiAction.API_JOB_ACTION_GET_MEMO_LIST ->{
                    //自傳
                    val memoList= (data.rtnData as? Array<*>)?.filterIsInstance<MemoData>() ?: emptyList()
                    selfRecommendAdapter.setDataList(memoList)
                }

            }
        }
    }

    override fun onResume() {
        // Assigned before super.onResume() so the value is already set when the base class's
        // onResume runs.
        mFireBaseEvent = getString(R.string.event_set_self_push)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doInitialized()
        setListener()
    }






}
