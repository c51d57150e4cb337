/*
 * Shows one test report as a detail page. reportData is handed in through setData before the view
 * exists and is kept across recreation in the saved state. It feeds a title, two horizontally
 * paged carousels (planets and weaks), an ability list with an expand toggle, a ranked advantage
 * list and two percentage labels. onCreateView builds every section and the dot rows under the
 * carousels, and one shared scroll listener moves the selected dot when a carousel comes to rest.
 * onResume then sizes each carousel by showing its items one at a time, keeping the tallest
 * measured height, and only afterwards attaches the full adapter at that fixed height.
 */
package dorvovia.app1111.view.CStar

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.ReportData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.InterViewCallback.StarResultCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CStar.Adapter.SecretAdapter
import dorvovia.app1111.view.CStar.Adapter.TypeOfWorkAdapter
import dorvovia.app1111.view.CStar.Data.Point
import dorvovia.app1111.view.CStar.dataItem.AbilityItem
import dorvovia.app1111.view.CStar.dataItem.AdvantageItem
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment

/**
 * Also serves as the StarResultCallback passed to every TypeOfWorkAdapter it creates, so chip taps
 * inside planet pages arrive at ChipCallback.
 */
class TestResultDetailFragment : JobBaseFragment(), StarResultCallback {
    /**
     * WEAK and PLANETS are the two selectors that getHeight and setHeight accept, choosing the
     * secret carousel or the planet carousel.
     */
    private val WEAK = 0
    private var mView: View? = null
    /**
     * Index of the next weak to measure in getHeight; it is never reset, so a later onResume
     * starts at the last index and re-measures only that item against the height already kept.
     */
    private var weakIndex = 0
    private val PLANETS = 1
    private var planetIndex = 0
    /**
     * Tallest planet page height in pixels seen so far, starting at 0; setHeight applies it to the
     * planet carousel so every page fits the largest one.
     */
    private var realHeight = 0
    private var secretHeight = 0
    private var reportData: ReportData? = null
    private var typeOfWorkLayout: RelativeLayout? = null
    private var pointAllLayout: LinearLayout? = null
    private var resultRecyclerView: RecyclerView? = null
    private var secretRecyclerView: RecyclerView? = null
    private var pointLayout: LinearLayout? = null
    private var advsLayout: LinearLayout? = null
    private var positionView: LinearLayout? = null
    private var watchMore: LinearLayout? = null
    private var watchArrow: ImageView? = null
    private var watchText: TextView? = null
    private var isOpen: Boolean = false
    private var dots: LinearLayout? = null
    /**
     * Index of the selected planet dot and page. It starts at 0, picks which dot is drawn selected
     * when the dots are built, and is the position setHeight scrolls back to.
     */
    private var lastDots: Int = 0
    private var adapter: TypeOfWorkAdapter? = null
    private var title: TextView? = null
    private var back: ImageView? = null
    private var trusty: TextView? = null
    private var reliable: TextView? = null
    private var hintImage: ImageView? = null
    private var preview: TextView? = null
    private var secretLayout: RelativeLayout? = null
    private var secretDots: LinearLayout? = null
    private var secretLastDots: Int = 0
    private var secretAdapter: SecretAdapter? = null

    /**
     * One listener is shared by both carousels and tells them apart by view id, so each carousel
     * keeps its own dot row and selected index.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Dots change only once scrolling settles; with the snap helper the carousel then
            // rests on a whole page.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                when (recyclerView.id) {
                    R.id.secret_recycle -> {
                        // Because the span count is 1 and the grid is horizontal, each page is one
                        // item, so the first visible position is the page index.
                        val layoutManager = secretRecyclerView!!.layoutManager as GridLayoutManager
                        (secretDots!!.getChildAt(secretLastDots) as ImageView).setImageResource(R.drawable.dots_default_blue)
                        // The old dot is reset before the index changes, so exactly one dot stays
                        // selected. For example, settling from page 0 to page 2 turns dot 0 back
                        // to default and dot 2 to selected.
                        secretLastDots = layoutManager.findFirstVisibleItemPosition()
                        (secretDots!!.getChildAt(secretLastDots) as ImageView).setImageResource(R.drawable.dots_selected_blue)
                    }
                    R.id.detail_result_recycle -> {
                        val layoutManager = resultRecyclerView!!.layoutManager as GridLayoutManager
                        (dots!!.getChildAt(lastDots) as ImageView).setImageResource(R.drawable.dots_default_blue)
                        lastDots = layoutManager.findFirstVisibleItemPosition()
                        (dots!!.getChildAt(lastDots) as ImageView).setImageResource(R.drawable.dots_selected_blue)
                    }
                }
            }
        }
    }
    /**
     * Page number shown in the title; it stays 1 unless setData or the saved state supplies
     * another.
     */
    private var position = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page the system recreates gets no setData call, so it takes back what it saved.
        savedInstanceState?.let {
            reportData = Method.getSerializableCompat<ReportData>(it, "REPORT_DATA")
            // The current value is the default, so a bundle without the key leaves position
            // unchanged.
            position = it.getInt("POSITION", position)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Storing the whole report lets onCreate rebuild the page without setData.
        outState.putSerializable("REPORT_DATA", reportData)
        outState.putInt("POSITION", position)
    }

    @SuppressLint("SetTextI18n", "UseRequireInsteadOfGet")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mView = inflater.inflate(R.layout.test_result_detail_layout, container, false)

        title = mView!!.findViewById(R.id.title_text)
        // The title is a formatted string resource with the position as its argument, e.g.
        // position 3 fills in "3".
        title?.text = baseActivity.getString(R.string.test_number_report, position.toString())

        back = mView!!.findViewById(R.id.back_press_icon)
        back?.setOnClickListener {
            gotoBack()
        }

        hintImage = mView!!.findViewById(R.id.hint_image)
        // The hint image is cleared 3000 ms after the view is built; the delay runs on the view's
        // own message queue.
        hintImage?.postDelayed({
            hintImage?.setImageBitmap(null)
        }, 3000)

        preview = mView!!.findViewById(R.id.result_preview)
        preview?.setOnClickListener {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_CStar_view_report_detail_preview), CatchLogEvent.CLICK)
            DeepLinkHelper.INSTANCE.openWebLink(this, "https://assessment.jobbank.example/cstar", baseActivity.getString(R.string.test_result_view))
        }

        // 世界型態
        dots = mView!!.findViewById(R.id.tab_layout_dots)
        resultRecyclerView = mView!!.findViewById(R.id.detail_result_recycle)
        pointLayout = mView!!.findViewById(R.id.point_layout)
        watchMore = mView!!.findViewById(R.id.watch_more_view)
        watchText = mView!!.findViewById(R.id.more_view)
        watchArrow = mView!!.findViewById(R.id.more_arrow)
        positionView = mView!!.findViewById(R.id.position_recyclerview)
        // 祕密武器
        secretDots = mView!!.findViewById(R.id.secret_layout_dots)
        secretRecyclerView = mView!!.findViewById(R.id.secret_recycle)
        typeOfWorkLayout = mView!!.findViewById(R.id.type_of_work_layout)
        // A one-span grid laid out horizontally gives a single row in which each item is a full
        // page, and the snap helper below stops flings on page boundaries.
        val layoutManager = GridLayoutManager(context, 1)
        with(layoutManager) {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        resultRecyclerView?.itemAnimator = DefaultItemAnimator()
        resultRecyclerView?.layoutManager = layoutManager
        // Keeping as many off-screen views as there are planets means swiping back to an earlier
        // page reuses its view rather than rebinding it.
        resultRecyclerView?.setItemViewCacheSize(reportData!!.payload.planets.size)
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(resultRecyclerView)
        // reportData must be set through setData (or restored in onCreate) before this view is
        // created, because every use of reportData here forces it non-null.
        adapter = TypeOfWorkAdapter(context!!, reportData!!.payload.planets, reportData!!.payload.dimes, reportData!!.payload.norms, reportData!!.payload.scores, this)

        // Dot size in pixels depends on screen density, e.g. 8 dp at density 2.0 gives 16 px;
        // toInt drops any fraction.
        val dotWidth = convertDpToPixel(8f, context!!).toInt()
        val dotHeight = convertDpToPixel(8f, context!!).toInt()
        val dotParams = LinearLayout.LayoutParams(dotWidth, dotHeight)
        dotParams.setMargins(convertDpToPixel(5f, context!!).toInt(), convertDpToPixel(20F, context!!).toInt(), 0, convertDpToPixel(15F, context!!).toInt())

        // 添加圓點
        for (i in 0 until adapter!!.itemCount) {
            val dot = ImageView(baseActivity)
            if (lastDots == i) {
                dot.setImageResource(R.drawable.dots_selected_blue)
            } else {
                dot.setImageResource(R.drawable.dots_default_blue)
            }
            dots?.addView(dot, dotParams)
        }

        resultRecyclerView?.addOnScrollListener(scrollListener)

        pointAllLayout = mView!!.findViewById(R.id.point_all_layout)
        if (reportData!!.payload.dimes.size > 0) {
            // Builds one Point per dimension from the same index in dimes, scores and norms, so
            // scores and norms must be at least as long as dimes or indexing throws.
            val dataArray = ArrayList<Point>()
            for (i in 0 until reportData!!.payload.dimes.size) {
                dataArray.add(Point(reportData!!.payload.dimes[i], reportData!!.payload.scores[i], reportData!!.payload.norms[i]))
            }

            // Comparing o2 to o1 sorts by myPoint from highest to lowest, e.g. 40, 75, 60 becomes
            // 75, 60, 40.
            dataArray.sortWith(Comparator { o1, o2 -> o2.myPoint.compareTo(o1.myPoint) })

            val item = AbilityItem(context!!, dataArray, 5)
            pointLayout?.addView(item)
            // isOpen starts false, so the first tap swaps in an item built with the full dimension
            // count and shows the close text; the next tap goes back to an item built with 5.
            watchMore?.setOnClickListener {
                if (isOpen) {
                    pointLayout?.removeAllViews()
                    val shortItem = AbilityItem(context!!, dataArray, 5)
                    pointLayout?.addView(shortItem)
                    watchText?.text = baseActivity.getString(R.string.extend)
                    watchArrow?.setImageResource(R.drawable.icon_16_arrow_gray_down)
                } else {
                    pointLayout?.removeAllViews()
                    val longItem = AbilityItem(context!!, dataArray, reportData!!.payload.dimes.size)
                    pointLayout?.addView(longItem)
                    watchText?.text = baseActivity.getString(R.string.close_hide)
                    watchArrow?.setImageResource(R.drawable.icon_16_arrow_gray_up)
                }
                isOpen = !isOpen
            }
        } else {
            // With no dimensions the whole ability section is hidden and the toggle gets no
            // listener.
            pointAllLayout?.visibility = View.GONE
        }
        advsLayout = mView!!.findViewById(R.id.advs_layout)
        if (reportData!!.payload.advs.size > 0) {
            // Sorting happens in place on the report's own list, highest score first, so the saved
            // state and any later view creation see the sorted order.
            reportData!!.payload.advs.sortWith(Comparator { advs1, advs2 -> advs2.score.compareTo(advs1.score) })

            for (i in 0 until reportData!!.payload.advs.size) {
                // Only the first item, the highest score after sorting, receives true.
                val item = AdvantageItem(context!!, reportData!!.payload.advs[i], i == 0)
                positionView?.addView(item)
            }
        } else {
            advsLayout?.visibility = View.GONE
        }

        // secret
        secretLayout = mView!!.findViewById(R.id.secret_layout)
        val secretManager = GridLayoutManager(context, 1)
        with(secretManager) {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        secretRecyclerView?.itemAnimator = DefaultItemAnimator()
        secretRecyclerView?.layoutManager = secretManager
        secretRecyclerView?.setItemViewCacheSize(reportData!!.payload.weaks.size)
        val snapHelperSecret = PagerSnapHelper()
        snapHelperSecret.attachToRecyclerView(secretRecyclerView)
        secretAdapter = SecretAdapter(context!!, reportData!!.payload.weaks)

        val dotWidthS = convertDpToPixel(8f, context!!).toInt()
        val dotHeightS = convertDpToPixel(8f, context!!).toInt()
        val dotParamsS = LinearLayout.LayoutParams(dotWidthS, dotHeightS)
        dotParamsS.setMargins(convertDpToPixel(5f, context!!).toInt(), convertDpToPixel(20F, context!!).toInt(), 0, 0)
        // Dots and the scroll listener are set up only when there is more than one weak; the
        // listener indexes into the dot row, which stays empty otherwise.
        if (reportData!!.payload.weaks.size > 1) {
            // 添加圓點
            for (i in 0 until secretAdapter!!.itemCount) {
                val dot = ImageView(baseActivity)
                if (secretLastDots == i) {
                    dot.setImageResource(R.drawable.dots_selected_blue)
                } else {
                    dot.setImageResource(R.drawable.dots_default_blue)
                }
                secretDots?.addView(dot, dotParamsS)
            }

            secretRecyclerView?.addOnScrollListener(scrollListener)
        } else {
            secretDots?.visibility = View.GONE
        }

        trusty = mView!!.findViewById(R.id.make_answer_percent)
        reliable = mView!!.findViewById(R.id.reliability_percent)

        // Both values are shown as whole text with a percent sign, e.g. 85 becomes "85%".
        trusty?.text = reportData!!.payload.trusty.toString() + "%"
        reliable?.text = reportData!!.payload.reliable.toString() + "%"

        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the shared listener from the secret carousel only.
        secretRecyclerView?.removeOnScrollListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        // The window background is set on every resume.
        baseActivity.window.setBackgroundDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.background_cstar_gradual))
        // An empty list hides its section, so getHeight never reads index 0 of an empty list.
        if (reportData!!.payload.planets.isNotEmpty()) {
            getHeight(PLANETS)
        } else {
            typeOfWorkLayout!!.visibility = View.GONE
        }
        if (reportData!!.payload.weaks.isNotEmpty()) {
            getHeight(WEAK)
        } else {
            secretLayout!!.visibility = View.GONE
        }
    }

    override fun ResultCallback(position: Int) {
        TODO("Not yet implemented")
    }

    override fun ChipCallback(searchData: SearchData?) {
        // Logs the click, then opens the job search page for the chip's search data.
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_CStar_view_report_detail_job), CatchLogEvent.CLICK)
        gotoNextPage(JobSearchResultFragment.newInstance(searchData))
    }

    /**
     * Measures one item at a time. It attaches an adapter holding only the item at the current
     * index, waits for a layout pass through post, and keeps the larger of the measured and stored
     * height. It then either advances the index and repeats or, at the last index, calls
     * setHeight. Each repeat is scheduled through post, so the call stack does not grow with list
     * length.
     */
    private fun getHeight(type: Int) {
        if (type == WEAK) {
            val list = ArrayList<ReportData.weaks>()
            list.add(0, reportData!!.payload.weaks[weakIndex])
            // This local adapter shadows the field; the field keeps the full list for setHeight.
            val secretAdapter = SecretAdapter(baseActivity, list)
            secretRecyclerView!!.adapter = secretAdapter
            secretRecyclerView!!.post {
                // Both branches advance the same way; only the stored height differs. For example,
                // weak heights 300, 420 and 350 leave secretHeight at 420 after three passes.
                if (secretRecyclerView!!.height > secretHeight) {
                    secretHeight = secretRecyclerView!!.height
                    if (weakIndex == reportData!!.payload.weaks.size - 1) {
                        setHeight(WEAK)
                    } else {
                        weakIndex++
                        getHeight(WEAK)
                    }
                } else {
                    if (weakIndex == reportData!!.payload.weaks.size - 1) {
                        setHeight(WEAK)
                    } else {
                        weakIndex++
                        getHeight(WEAK)
                    }
                }
            }
        } else if (type == PLANETS) {
            val list = ArrayList<ReportData.planets>()
            list.add(0, reportData!!.payload.planets[planetIndex])
            val typeAdapter = TypeOfWorkAdapter(baseActivity, list, reportData!!.payload.dimes, reportData!!.payload.norms, reportData!!.payload.scores, this)
            resultRecyclerView!!.adapter = typeAdapter
            resultRecyclerView!!.post {
                if (resultRecyclerView!!.height > realHeight) {
                    realHeight = resultRecyclerView!!.height
                    if (planetIndex == reportData!!.payload.planets.size - 1) {
                        setHeight(PLANETS)
                    } else {
                        planetIndex++
                        getHeight(PLANETS)
                    }
                } else {
                    if (planetIndex == reportData!!.payload.planets.size - 1) {
                        setHeight(PLANETS)
                    } else {
                        planetIndex++
                        getHeight(PLANETS)
                    }
                }
            }
        }
    }

    /**
     * Runs after the measuring passes. It puts back the adapter with the full list, fixes the
     * carousel height to the tallest measured page, and scrolls to the page whose dot was last
     * selected. Any exception in this step is caught and dropped.
     */
    private fun setHeight(type: Int) {
        if (type == WEAK) {
            secretRecyclerView!!.post {
                try {
                    secretRecyclerView!!.adapter = secretAdapter
                    val layoutParams = secretRecyclerView!!.layoutParams
                    // Every page then fits the tallest item, so the carousel does not change
                    // height while paging.
                    layoutParams.height = secretHeight
                    secretRecyclerView!!.layoutParams = layoutParams
                    secretRecyclerView!!.scrollToPosition(secretLastDots)
                } catch (e: Exception) {
                    e.message
                }
            }
        } else if (type == PLANETS) {
            resultRecyclerView!!.post {
                try {
                    resultRecyclerView!!.adapter = adapter
                    val layoutParams = resultRecyclerView!!.layoutParams
                    layoutParams.height = realHeight
                    resultRecyclerView!!.layoutParams = layoutParams
                    resultRecyclerView!!.scrollToPosition(lastDots)
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }

    /**
     * This must be called before the fragment creates its view. position fills the title, and
     * reportData feeds every section; both are kept in the saved state.
     */
    fun setData(reportData: ReportData?, position: Int) {
        // Must run before onCreateView, since that method forces reportData to be non-null.
        this.reportData = reportData
        this.position = position
    }

    /**
     * Converts dp to pixels by multiplying by the display density, e.g. 20 dp at density 3.0 gives
     * 60.0.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float {
        val density = getDensity(context)
        return dp * density
    }

    fun getDensity(context: Context): Float {
        // Density is the display's scale factor relative to a baseline of 160 dpi, as reported by
        // the context's resources.
        return context.resources.displayMetrics.density
    }
}
