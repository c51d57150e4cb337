/*
 * Fills the inflated ability_item layout's point_layout row with one group for each of the first
 * showSize Point entries. Each group is a black name label followed by two single-entry strip
 * bars. The first bar shows myPoint under the myself string and the second shows otherPoint under
 * the everyone string, both with the sec unit.
 */
package dorvovia.app1111.view.CStar.dataItem

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lorderel.CustomLib.view.CustomStripBar.CustomRangeData
import com.lorderel.CustomLib.view.CustomStripBar.CustomStripBar

import dorvovia.app1111.R
import dorvovia.app1111.view.CStar.Data.Point

/**
 * showSize must not exceed payloadData.size, or the indexing in init throws; a showSize of zero
 * adds nothing.
 */
class AbilityItem(context: Context, private val payloadData: ArrayList<Point>, private val showSize:Int) : LinearLayout(context) {
    private val mContext: Context = context

    init {
        val mInflater = LayoutInflater.from(context)
        mInflater.inflate(R.layout.ability_item, this)
        init()
    }

    private fun getCustomStripBar(dataArrayList: ArrayList<CustomRangeData>): CustomStripBar {
        val default = CustomStripBar(mContext)
        // The same value 5 is passed with every bar this item builds.
        val max = 5
        default.onDrawStripBar(dataArrayList, max)
        return default
    }

    private fun init() {
        val row = findViewById<LinearLayout>(R.id.point_layout)
        // Each pass appends three views in this order: the label, the user's bar, then the others'
        // bar.
        for(i in 0 until showSize){
            val mTv = TextView(mContext)
            mTv.setTextColor(ContextCompat.getColor(context, R.color.black))
            mTv.text = payloadData[i].name
            val mList = ArrayList<CustomRangeData>()
            val dataList = ArrayList<CustomRangeData>()

            val myData = CustomRangeData(mContext.getString(R.string.myself), payloadData[i].myPoint, false)
            myData.unit = mContext.getString(R.string.sec)

            val otherData = CustomRangeData(mContext.getString(R.string.everyone), payloadData[i].otherPoint, false)
            otherData.unit = mContext.getString(R.string.sec)

            mList.add(myData)
            dataList.add(otherData)
            row.addView(mTv)
            row.addView(getCustomStripBar(mList))
            row.addView(getCustomStripBar(dataList))
        }
    }
}
