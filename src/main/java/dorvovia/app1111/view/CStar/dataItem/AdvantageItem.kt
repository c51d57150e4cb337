/*
 * Renders one ReportData.advs entry. It inflates advantage_item, adds a single strip bar for the
 * entry's score, and fills the title, rank and analysis texts. The divider line is hidden when
 * isFirst is true.
 */
package dorvovia.app1111.view.CStar.dataItem

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lorderel.CustomLib.view.CustomStripBar.CustomRangeData
import com.lorderel.CustomLib.view.CustomStripBar.CustomStripBar
import com.lorderel.api.data.JobData.ReportData

import dorvovia.app1111.R

class AdvantageItem(context: Context, private val adv: ReportData.advs, private val isFirst:Boolean) : LinearLayout(context) {
    private val mContext: Context = context

    init {
        val mInflater = LayoutInflater.from(context)
        mInflater.inflate(R.layout.advantage_item, this)
        init()
    }

    private fun getCustomStripBar(dataArrayList: ArrayList<CustomRangeData>): CustomStripBar {
        val default = CustomStripBar(mContext)
        val max = 5
        default.onDrawStripBar(dataArrayList, max)
        return default
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        val mTitleTv = findViewById<TextView>(R.id.title_text)
        val mPrTv = findViewById<TextView>(R.id.pr_text)
        val mDetailTv = findViewById<TextView>(R.id.detail_text)

        val mLine = findViewById<View>(R.id.line)

        if(isFirst){
            mLine.visibility = GONE
        }

        val row = findViewById<LinearLayout>(R.id.point_layout)
        val list = ArrayList<CustomRangeData>()
        // The bar holds only the user's score, labelled my_point with the sec unit.
        val myData = CustomRangeData(mContext.getString(R.string.my_point), adv.score, false)
        myData.unit = mContext.getString(R.string.sec)
        list.add(myData)

        row.addView(getCustomStripBar(list))

        mTitleTv.text = adv.name

        // Rank is 100 minus pr, with 0 raised to 1. For pr 75 the rank is 25, and for pr 100 it is
        // 1. Any exception here leaves the default of 1.
        var rank:Int = 1
        try{
            rank = 100-(adv.pr)
            if(rank == 0){
                rank = 1
            }

        }catch (e:Exception){
            e.printStackTrace()
        }

        // Shown as the pr_point string followed directly by the rank digits, with no separator
        // added.
        mPrTv.text = mContext.getString(R.string.pr_point)+rank.toString()
        mDetailTv.text = adv.analysis
    }


}
