/*
 * Reads a JSON string stored under USEFULLY_LIST, parses it with Gson into UsefullyData, and shows
 * four treasure-box rows in a vertical RecyclerView. onViewCreated looks up the recycler first,
 * then calls setTreasureSuccess. That method builds one TreasureData per box from fixed list
 * positions and passes the list to TreasureBoxAdapter together with this fragment. onCreateView
 * wraps the inflated layout with setTitleBar, and onResume sets the title text.
 */
package dorvovia.app1111.view.home.JobBox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.UsefullyData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.view.home.Treasure.TreasureBoxAdapter
import dorvovia.app1111.view.home.Treasure.TreasureData
import java.lang.reflect.Type
import java.util.ArrayList

class JobBoxFragment : JobBaseFragment() {

    /**
     * Null until onViewCreated finds it; the safe call in setTreasureSuccess skips recycler setup
     * while it is null.
     */
    private var mTreasureBoxRecycler: RecyclerView? = null

    /**
     * Reads fixed positions: the first othersUnit entry of utilizeList, the first analyzeList
     * entry, and examineList entries 0 and 1, each paired with its own box image. If any list is
     * shorter than that, indexing throws, the catch returns, and no adapter is set, so the
     * recycler stays empty.
     */
    private fun setTreasureSuccess(usefullyData: UsefullyData) {
        try {
            val boxDataUtilizeList = TreasureData().apply {
                imageID = R.drawable.img_71_71_trasurebox1
                title = usefullyData.utilizeList.othersUnit[0].title
                value = usefullyData.utilizeList.othersUnit[0].content
                url = usefullyData.utilizeList.othersUnit[0].web
            }
            val boxDataAnalyzeList = TreasureData().apply {
                imageID = R.drawable.img_71_71_treasurebox2
                title = usefullyData.analyzeList[0].title
                value = usefullyData.analyzeList[0].content
                url = usefullyData.analyzeList[0].web
            }
            val boxDataExaminationList = TreasureData().apply {
                imageID = R.drawable.img_71_71_treasurebox3
                title = usefullyData.examineList[0].title
                value = usefullyData.examineList[0].content
                url = usefullyData.examineList[0].web
            }
            // The fourth row reads examineList again at index 1, so examineList needs at least two
            // entries.
            val boxDataRecommendList = TreasureData().apply {
                imageID = R.drawable.img_71_71_treasurebox4
                title = usefullyData.examineList[1].title
                value = usefullyData.examineList[1].content
                url = usefullyData.examineList[1].web
            }
            // The order of the add calls is the row order on screen: utilize, analyze,
            // examination, recommend.
            val treasureList: java.util.ArrayList<TreasureData> = ArrayList<TreasureData>().apply {
                add(boxDataUtilizeList)
                add(boxDataAnalyzeList)
                add(boxDataExaminationList)
                add(boxDataRecommendList)
            }

            // The fragment itself is passed as the third argument; TreasureBoxAdapter decides how
            // it is used.
            val adapter = TreasureBoxAdapter(baseActivity, treasureList, this)

            mTreasureBoxRecycler?.run {
                layoutManager = LinearLayoutManager(baseActivity)
                this.adapter = adapter
                itemAnimator = DefaultItemAnimator()
            }
        } catch (e: Exception) {
            e.message
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val mainView = inflater.inflate(R.layout.job_box_layout, container, false)
        // The view returned is whatever setTitleBar builds around mainView, not necessarily
        // mainView itself.
        return setTitleBar(mainView, container, inflater)
    }

    override fun onResume() {
        super.onResume()
        // Setting the title here reapplies it each time the fragment resumes, not only on first
        // creation.
        val title = baseActivity.getString(R.string.job_box)
        setTitle(title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before setTreasureSuccess, which reads this field.
        mTreasureBoxRecycler = view.findViewById(R.id.recycler_treasure_box)
        // When nothing is stored under the key, the block is skipped and the recycler keeps no
        // adapter.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.USEFULLY_LIST, true) != null) {
            val data = DataManager.getInstance(baseActivity).getData(DataManagerKey.USEFULLY_LIST, true)
            val arrayType: Type = object : TypeToken<UsefullyData>() {}.type
            // The cast expects the stored value to be a String. This line sits outside the try in
            // setTreasureSuccess, so a failed cast or parse here is not caught by it.
            setTreasureSuccess(Gson().fromJson<UsefullyData>(data as String, arrayType)!!)
        }
    }
}
