package dorvovia.app1111.view.Application

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.MemoData
import com.lorderel.api.data.JobData.SimilarJobData
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.view.Application.Adapter.PositionAdapter
import dorvovia.app1111.view.CustomView.CustomLayoutView
import dorvovia.app1111.view.CustomView.CustomResumeEditText

/**
 * Screen shown around a job delivery. Its result panels, memo editor and similar-job row are set
 * up in initView, and one shared click listener serves all of them.
 */
class DeliveryFragment : JobBaseFragment(), DeliveryItemPositionCallback, ItemLstener {

    /**
     * Decides whether either result panel is shown at all. While false, both backgroundLayout and
     * withoutListLayout keep their layout visibility.
     */
    private var alreadyDelivery = false
    var canCancel = false
    private var dataManager: DataManager? = null
    private var withoutListLayout: RelativeLayout? = null
    private var backgroundLayout: RelativeLayout? = null
    private var googlePlayLayout: RelativeLayout? = null
    private var remindLayout: RelativeLayout? = null
    private var resumeRemind: RelativeLayout? = null
    private var customLayoutView: CustomLayoutView? = null
    private var customLayoutWithoutList: CustomLayoutView? = null
    private var mClickLayout: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    private var positionView: RecyclerView? = null
    private var selfRecommendList: RecyclerView? = null
    private var sameJobRecyclerView: RecyclerView? = null
    private var mQuestionLayout: LinearLayout? = null
    private var memoCount: TextView? = null
    private var titleCount: TextView? = null
    private var mClickImg: ImageView? = null
    private var checkRecord: TextView? = null
    private var mCheckRecord: TextView? = null
    private var imageAd: ImageView? = null
    private var imageAdWithoutList: ImageView? = null
    private var deliveryCount = 0
    var mTimeText: TextView? = null
    var timeText: TextView? = null
    var cancelDelivery: LinearLayout? = null
    var mCancelDelivery: LinearLayout? = null
    private var titleText: TextView? = null
    private var reset: TextView? = null
    private var btnSubmit: TextView? = null
    private var sameJobLayout: RelativeLayout? = null
    private var bottomBar: LinearLayout? = null
    private var scrollView: NestedScrollView? = null
    private var mNoResumeLayout: LinearLayout? = null
    private var watchText: TextView? = null
    private var watchArrow: ImageView? = null
    private var watchMore: LinearLayout? = null
    private var positionCount: TextView? = null
    private var mMemoList: ArrayList<MemoData> = ArrayList()
    var deliveryDataList: List<DeliveryData> = ArrayList()
    private var sameJobData: ArrayList<SimilarJobData>? = null
    /**
     * Index into mMemoList of the memo the editors are compared against. Text watchers read it
     * only after checking it is below the list size.
     */
    private var resetPos = 0
    private var memoTitle: CustomResumeEditText? = null
    private var memotitleCount: RelativeLayout? = null
    private var memoContent: CustomResumeEditText? = null

    private fun initView() {
        translatedTextOnView()
        scrollView = getBinding()?.scrollView
        positionView = getBinding()?.positionRecyclerview
        watchMore = getBinding()?.watchMore
        // The "watch more" toggle appears only when there is more than one delivery. With zero or
        // one entry it is hidden.
        watchMore?.visibility = if (deliveryDataList.size > 1) View.VISIBLE else View.GONE
        watchMore?.setOnClickListener(onClickListener)
        positionCount = getBinding()?.positionCount
        positionCount?.text = getTranslatedText(R.string.apply_totalAppliedJobsSpace, deliveryDataList.size)
        positionView?.hasFixedSize()
        // stackFromEnd anchors the list at the bottom, so the last delivery is the one in view
        // when the list is taller than its space.
        positionView?.layoutManager = LinearLayoutManager(baseActivity).apply {
            stackFromEnd = true
        }
        val positionAdapter = PositionAdapter()
        positionView?.adapter = positionAdapter
        positionAdapter.submitList(deliveryDataList)
        watchText = getBinding()?.watchView
        watchArrow = getBinding()?.watchArrow
        titleText = getBinding()?.titleText
        reset = getBinding()?.reset
        val back = getBinding()?.icBack
        mNoResumeLayout = getBinding()?.noResumeLayout
        mNoResumeLayout?.setOnClickListener(onClickListener)
        recyclerView = getBinding()?.resumeRecycler
        recyclerView?.layoutManager = LinearLayoutManager(baseActivity)
        recyclerView?.itemAnimator = DefaultItemAnimator()
        mQuestionLayout = getBinding()?.questionLayout
        memoTitle = getBinding()?.memoTitle
        memoTitle?.setEditTitle(getTranslatedText(R.string.apply_nameTitle))
        memoTitle?.setMaxCount(10)
        memotitleCount = getBinding()?.memoTitleCount
        memoContent = getBinding()?.memoContent
        memoContent?.setEditTitle(getTranslatedText(R.string.apply_mailContent))
        memoContent?.setMaxCount(1000)
        titleCount = getBinding()?.titleContextCount
        // The "/10" and "/1000" labels repeat the limits passed to setMaxCount above. Change both
        // together or the counter will show the wrong total.
        getBinding()?.titleTotalCount?.text = String.format("/%d", 10)
        memoCount = getBinding()?.memoContextCount
        getBinding()?.memoTotalCount?.text = String.format("/%d", 1000)
        selfRecommendList = getBinding()?.selfRecommendList
        backgroundLayout = getBinding()?.backgroundLayout
        withoutListLayout = getBinding()?.backgroundLayoutWithoutList
        googlePlayLayout = getBinding()?.gotoGooglePlayLayout
        remindLayout = getBinding()?.remindLayout
        resumeRemind = getBinding()?.resumeRemindLayout
        getBinding()?.resumeClose?.setOnClickListener(onClickListener)
        val goBack = getBinding()?.firstGoBack
        val goGooglePlay = getBinding()?.goGooglePlay
        val close = getBinding()?.close
        mClickLayout = getBinding()?.clickLayout
        mClickImg = getBinding()?.clickImg
        btnSubmit = getBinding()?.btResume
        sameJobLayout = getBinding()?.sameJobLayout
        sameJobRecyclerView = getBinding()?.sameJobRecycle
        bottomBar = getBinding()?.bottomBarLayout

        // The same ids exist in both panels. Each lookup is scoped to its parent layout so the "m"
        // fields get the backgroundLayout copy and the others get the withoutListLayout copy. An
        // unscoped lookup could bind the wrong instance.
        mCheckRecord = withoutListLayout?.findViewById(R.id.look_record)
        checkRecord = backgroundLayout?.findViewById(R.id.look_record)
        checkRecord?.setOnClickListener(onClickListener)
        mCancelDelivery = backgroundLayout?.findViewById(R.id.cancel_deliver)
        mCancelDelivery?.setOnClickListener(onClickListener)
        cancelDelivery = withoutListLayout?.findViewById(R.id.cancel_deliver)
        cancelDelivery?.setOnClickListener(onClickListener)
        timeText = withoutListLayout?.findViewById(R.id.time_text)
        mTimeText = backgroundLayout?.findViewById(R.id.time_text)
        mCheckRecord?.setOnClickListener(onClickListener)
        imageAd = backgroundLayout?.findViewById(R.id.image_ad)
        imageAdWithoutList = withoutListLayout?.findViewById(R.id.image_ad)
        customLayoutView = backgroundLayout?.findViewById(R.id.custom_activity_layout)
        customLayoutWithoutList = withoutListLayout?.findViewById(R.id.custom_activity_layout)
        customLayoutView?.setOnClickListener(onClickListener)
        customLayoutWithoutList?.setOnClickListener(onClickListener)

        // The key may be absent. The null check keeps the Int cast from failing, and deliveryCount
        // then stays 0.
        if (dataManager!!.getData(DataManagerKey.DeliverySameJobCount) != null) {
            deliveryCount =
                dataManager!!.getData(DataManagerKey.DeliverySameJobCount) as Int
        }

        // The panel with the similar-job list shows only when all three hold: the job is already
        // delivered, deliveryCount is below 3, and sameJobData is non-null and non-empty. Every
        // other delivered case falls back to withoutListLayout.
        if (alreadyDelivery) {
            // Both panels carry their own cancel button, so both are toggled together and stay
            // consistent whichever panel is visible.
            if (canCancel) {
                cancelDelivery?.visibility = View.VISIBLE
                mCancelDelivery?.visibility = View.VISIBLE
            } else {
                cancelDelivery?.visibility = View.GONE
                mCancelDelivery?.visibility = View.GONE
            }
            if (deliveryCount < 3 && sameJobData != null) {
                if (sameJobData!!.isNotEmpty()) {
                    showProgressView()
                    backgroundLayout?.visibility = View.VISIBLE
                } else
                    withoutListLayout?.visibility = View.VISIBLE
            } else
                withoutListLayout?.visibility = View.VISIBLE
        }

        back?.setOnClickListener(onClickListener)
        reset?.setOnClickListener(onClickListener)
        goBack?.setOnClickListener(onClickListener)
        goGooglePlay?.setOnClickListener(onClickListener)
        close?.setOnClickListener(onClickListener)
        mClickLayout?.setOnClickListener(onClickListener)
        btnSubmit?.setOnClickListener(onClickListener)

        // A one-span GridLayoutManager turned horizontal acts as a single scrolling row.
        val horizontalLayoutManager = GridLayoutManager(context, 1)
        horizontalLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        selfRecommendList?.itemAnimator = DefaultItemAnimator()
        selfRecommendList?.layoutManager = horizontalLayoutManager
        memoTitle?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Reset turns blue-green only when a memo exists at resetPos and the title differs
                // from it. With an empty list or an out-of-range resetPos it stays gray, and the
                // size check prevents an index error.
                if ((mMemoList.size > resetPos && (memoTitle?.editText!!.text.toString() != mMemoList[resetPos].memoTitle))) {
                    reset?.setTextColor(ContextCompat.getColor(baseActivity, R.color.blue_green))
                } else {
                    reset?.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
                }
                // Shows the live character count next to the "/10" total.
                titleCount?.text = memoTitle?.editText!!.text.length.toString()
            }
        })
        setCustomEditBackground(memoTitle!!)
        memoContent?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Same rule as the title: content that differs from the stored memo enables the
                // reset colour. Note that each watcher sets the colour from its own field alone,
                // so the last edited field decides it.
                if ((mMemoList.size > resetPos && (memoContent?.editText!!.text.toString() != mMemoList[resetPos].memoContent))) {
                    reset?.setTextColor(ContextCompat.getColor(baseActivity, R.color.blue_green))
                } else {
                    reset?.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
                }
                memoCount?.text = memoContent?.editText!!.text.length.toString()
            }
        })
        setCustomEditBackground(memoContent!!)
        setBottomBar()
        ApiManager.getInstance().apply {
            // The similar-job lookup is keyed on the most recent delivery's jobId. With no
            // deliveries the id passed is null. Results come back to this fragment as the
            // callback.
            getSimilarJob(50011, false, deliveryDataList.lastOrNull()?.jobId?.toString(), getUserData(), this@DeliveryFragment)
        }
    }

    /**
     * Single listener attached to every clickable view in initView, so it branches on the view id.
     */
    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {


        }
    }

}
