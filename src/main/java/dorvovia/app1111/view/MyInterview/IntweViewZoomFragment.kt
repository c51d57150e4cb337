/*
 * Shows a read-only page for one online interview: company, job, time, meeting link, meeting ID
 * and password from a single InterviewDataNew, plus an info text the user can expand or collapse.
 * setData must be called before the view is created, because onCreateView reads jobMailData once
 * to fill every field. With null data each field shows no value and the link stays unclickable.
 * The page title is reset on every onResume.
 */
package dorvovia.app1111.view.MyInterview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lorderel.api.data.JobData.InterviewDataNew

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.view.CustomView.CustomEditText

class IntweViewZoomFragment : JobBaseFragment() {
    /**
     * Set through setData and read only in onCreateView, so changing it later does not refresh a
     * view that is already built.
     */
    var jobMailData: InterviewDataNew? = null
    var infoText: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    @SuppressLint("ResourceType")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.interview_zoom_layout, container, false)
        // setTitleBar wraps the inflated layout, and every view lookup goes through the returned
        // container; the !! throws if it returns null.
        val baseContainer = setTitleBar(view, container, inflater)!!
        val companyName = baseContainer.findViewById<CustomEditText>(R.id.company_name)
        companyName.setEditTitle(baseActivity.getString(R.string.company_name))
        // The safe call passes null to setValueText when no data was set.
        companyName.setValueText(jobMailData?.organ_name)
        companyName.setOnlyText(true)
        companyName.setmLineViewPadding()

        val positionName = baseContainer.findViewById<CustomEditText>(R.id.position_name)
        positionName.setEditTitle(baseActivity.getString(R.string.job_name))
        positionName.setValueText(jobMailData?.job_name)
        positionName.setOnlyText(true)
        positionName.setmLineViewPadding()

        val interviewTime =baseContainer.findViewById<CustomEditText>(R.id.interview_time)
        interviewTime.setEditTitle(baseActivity.getString(R.string.interview_time))
        interviewTime.setValueText(jobMailData?.date)
        interviewTime.setOnlyText(true)
        interviewTime.setmLineViewPadding()

        val downloadBtn =baseContainer.findViewById<View>(R.id.download_zoom)as LinearLayout
        downloadBtn.setOnClickListener {
            // Opens a fixed store page for the meeting app, whatever the interview data holds.
            openActivityWeb("https://play.google.com/store/apps/details?id=us.zoom.videomeetings&hl=zh_TW&gl=US", false)
        }

        val zoomURL =baseContainer.findViewById<TextView>(R.id.zoom_url_text)
        zoomURL.text = jobMailData?.zoom_url
        // Reads the text back from the TextView, so a null zoom_url turns into an empty string and
        // no click listener is attached.
        val data = zoomURL.text.toString()
        if (data!=null && data.isNotEmpty()) {
            zoomURL.setOnClickListener {
                // Opens whatever text the view holds at click time.
                openActivityWeb(zoomURL.text.toString(), false)
            }
        }

        val zoomID =baseContainer.findViewById<CustomEditText>(R.id.zoom_ID)
        zoomID.setEditTitle(baseActivity.getString(R.string.zoom_id))
        zoomID.setValueText(jobMailData?.zoom_id)
        zoomID.setOnlyText(true)
        zoomID.setmLineViewPadding()

        val zoomPassword =baseContainer.findViewById<CustomEditText>(R.id.zoom_password)
        zoomPassword.setEditTitle(baseActivity.getString(R.string.zoom_password))
        zoomPassword.setValueText(jobMailData?.zoom_pwd)
        zoomPassword.setOnlyText(true)
        zoomPassword.setmLineViewPadding()

        infoText = baseContainer.findViewById<TextView>(R.id.info_text)
        val watchInfoLay = baseContainer.findViewById<LinearLayout>(R.id.watch_layout)
        val watchTxt = baseContainer.findViewById<TextView>(R.id.watch_text)
        val watchArrow = baseContainer.findViewById<ImageView>(R.id.watch_arrow)
        watchInfoLay.setOnClickListener {
            // Only GONE counts as collapsed; VISIBLE or INVISIBLE both lead to hiding. The label
            // and arrow are swapped each time to match the new state, starting from the layout's
            // initial visibility.
            if (infoText?.visibility == View.GONE) {
                infoText?.let { it.visibility = View.VISIBLE }
                watchTxt.text = baseActivity.getString(R.string.close_hide)
                watchArrow.setImageResource(R.drawable.icon_16_arrow_gray_up)
            } else {
                infoText?.let { it.visibility = View.GONE }
                watchTxt.text = baseActivity.getString(R.string.extend)
                watchArrow.setImageResource(R.drawable.icon_16_arrow_gray_down)
            }
        }
        return baseContainer
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume rather than onCreateView so the title is restored each time the page
        // comes back to the front.
        val textToShowTitle = baseActivity.resources.getString(R.string.online_interview)
        setTitle(textToShowTitle)
    }

    fun setData(mailInfo: InterviewDataNew) {
        jobMailData = mailInfo
    }
}
