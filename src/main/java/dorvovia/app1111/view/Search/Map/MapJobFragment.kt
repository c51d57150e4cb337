/*
 * Shows job postings as clustered pins on a map, in one of two modes chosen by a flag in the
 * companion object. In search mode the server is queried around the camera center each time the
 * camera settles; in list mode a job list handed in before construction is plotted. Setup runs
 * from onCreateView through getMapAsync to mapHandle, which builds the ClusterManager and then
 * either starts positioning or plots at once. Replies reach onResult, replace jobList and go
 * through setMap to addMarkAll, whose pin taps fill a bottom-sheet list. Filter, keyword and
 * resume screens report through mapSelectFilterCallBack, which resets plotted items and changes
 * the query center, jobType or mSearchData before the next query.
 */
package dorvovia.app1111.view.Search.Map

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.utils.BaseUtils
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CompanyData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.geocode.LatLngInfo
import com.lorderel.function.connect.ResultHttpData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

import dorvovia.app1111.Data.JobViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.MapListListener
import dorvovia.app1111.InterViewCallback.MapSelectFilterCallBack
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.view.JobAdapter
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Search.Data.JobMapItem
import dorvovia.app1111.view.Search.SearchAdapter.CompanyListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment

/**
 * Map Job fragment
 */
class MapJobFragment : SearchBaseFragment(), OnMapReadyCallback, MapListListener {
    /**
     * This state lives in the companion, so every instance shares it. The last newInstance call
     * decides the mode of whichever MapJobFragment is created next, and onDestroyView empties
     * fromJobList.
     */
    companion object {
        /**
         * 是否從職缺
         */
        private var isFromJob = false
        /**
         * 取得職缺
         */
        private var fromJobList: ArrayList<JobData>? = ArrayList<JobData>()
        /**
         * new Instance
         *
         * @param fromJobList arrayList 職缺列表
         * @return 職缺列表Fragment
         */
        fun newInstance(fromJobList: ArrayList<JobData>?): MapJobFragment {
            // Keeps a reference to the caller's list without copying it. onCreateView copies its
            // contents into jobList only when it is non-null and non-empty.
            Companion.fromJobList = fromJobList
            isFromJob = true
            return MapJobFragment()
        }

        /**
         * new Instance
         *
         * @return 職缺列表Fragment
         */
        @JvmStatic
        fun newInstance(): MapJobFragment {
            // Resets the flag so an instance made this way runs in search mode even if a list-mode
            // instance was created earlier. fromJobList is left unchanged.
            isFromJob = false
            return MapJobFragment()
        }
    }

    /**
     * This is the child map fragment from the layout. Its onCreate, onResume and onPause are
     * forwarded by hand from this fragment's lifecycle.
     */
    private var mMapFragment: SupportMapFragment? = null
    private var mGoogleMap: GoogleMap? = null
    private var locationManager: LocationManager? = null
    /**
     * Set by checkLocProvide from whether each provider is enabled. lastLocation and
     * startLocUpdate read these flags.
     */
    private var bProvideLocGps = false
    private var bProvideLocNet = false
    /**
     * Holds the last cached provider fix, or null. location() and gpsData() move the camera only
     * when it is set.
     */
    private var now_loc: LatLng? = null
    /**
     * This pair is the query center. It starts at a fixed default and is then overwritten by
     * provider fixes, by the camera target on each idle, and by filter or geocoded positions. A
     * value of exactly 0.0 in either coordinate blocks queries in jobMapInfo and plotting in
     * jobMapInfoSuccess.
     */
    private var lat_now = 25.0516701
    private var lng_now = 121.5603696
    private val handler = Handler(Looper.getMainLooper())
    /**
     * While true, camera-idle events don't start a query. dontGetNewData raises it for one second
     * around cluster taps and code-driven camera fits.
     */
    private var isShowMarker = false
    private var mBottomSheetBehaviour: BottomSheetBehavior<View>? = null
    private var mRecyclerViewlayout: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    private var mAdapter: JobAdapter? = null
    private var adapter: CompanyListRecycleAdapter? = null
    private var mView: View? = null
    private var selectedDutyStr: String = ""
    /**
     * Work-type code sent with every location query. onSelectFilterSuccess replaces it and maps a
     * type of 0 to 1.
     */
    private var jobType = 23 //工作類別
    /**
     * Makes jobMapInfo use the resume-based query instead of the location or filter query.
     */
    private var isResume = false //是否為個人履歷
    private var mResumeGuid: String = ""
    private var mBottomLayout: RelativeLayout? = null
    private var collectCount: TextView? = null
    /**
     * Items already on the map. fromTypeMapItem skips jobs whose positionID is in here, so the
     * list grows across camera moves. It is replaced on each new filter, keyword or resume search,
     * after a failed query, and once it passes 1250 entries.
     */
    private var mapItemArrayList: ArrayList<JobMapItem>? = ArrayList<JobMapItem>()
    private var jobList: ArrayList<JobData>? = ArrayList<JobData>()
    private var companyList: ArrayList<CompanyData>? = ArrayList<CompanyData>()
    /**
     * Created in mapHandle once the map is ready, and null before that.
     */
    private var mClusterManager: ClusterManager<JobMapItem>? = null
    /**
     * Jobs behind the last tapped cluster or pin. The bottom-sheet list is built from it and
     * rebuilt after collect or application-box changes.
     */
    private val mClusterJobArrayList = ArrayList<JobData>()
    /**
     * Makes the first plot in search mode fit the camera around all results. Later plots keep the
     * user's camera.
     */
    private var loadMap = true

    /**
     * Last keyword search state read from DataManager. It is handed back when the keyword screen
     * is reopened.
     */
    private var keywordSearchData: SearchData? = null
    /**
     * Last filter selection, handed back to the filter screen. It is reset to an empty SearchData
     * when a resume search starts.
     */
    private var filterSearchData: SearchData? = null
    private var mapKeyword: TextView? = null
    private var btClear: ImageView? = null
    /**
     * The filter applied to location queries. checkFilter reads it to choose between the filter
     * endpoint and the work-type endpoint.
     */
    private var mSearchData: SearchData? = null
    private var mSearchcount: TextView? = null

    /**
     * The mode flag decides the setup. Search mode wires the keyword bar, the back button and
     * location updates; list mode sets the title and copies the handed-in jobs. Both modes then
     * bind shared views, attach the map callback and prepare the bottom sheet.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        mView = inflater.inflate(R.layout.view_map_new, container, false)
        MapsInitializer.initialize(baseActivity)
        locationManager = baseActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // setCollectMenu returns the view to use from here on, so mView is replaced before any
        // view lookups.
        var view = setCollectMenu(mView, container, inflater, -1)
        mView = view
        val imgSwitch = mView?.findViewById<ImageView>(R.id.action_mode_switch)
        if (imgSwitch != null) {
            imgSwitch.visibility = View.GONE
        }

        if (!checkFrom()) {
            val bar = mView?.findViewById<RelativeLayout>(R.id.map_filter_keyword_layout)
            mapKeyword = mView?.findViewById(R.id.map_filter_keyword)
            btClear = mView?.findViewById(R.id.remove_keyword)
            val back = mView?.findViewById<ImageView>(R.id.ic_back)
            back?.setOnClickListener {
                // Back with a keyword shown clears the keyword search instead of leaving. It hides
                // the result sheet and empties the keyword. Without permission it drops the pins
                // and count; otherwise it recenters on the last fix.
                if (mapKeyword?.text.toString().trim().isEmpty()) {
                    gotoBack()
                } else {
                    setResultLayoutShow(false)
                    btClear?.visibility = View.GONE
                    mapKeyword?.text = ""
                    if (!Utils.checkLocationPermission(this.activity)) {
                        clearMark()
                        mSearchcount!!.text = ""
                        val string =
                            baseActivity.resources.getString(R.string.permission_location_no_granted_loc)
                        showBaseSnackBar(string, SnackBarType.WARNING)
                    } else {
                        location()
                    }
                }
            }

            bar?.visibility = View.VISIBLE
            bar?.setOnClickListener {
                // Registers the callback on the keyword screen before navigating, so its result
                // comes back through mapSelectFilterCallBack.
                MapKeywordSearchFragment.addMapSelectFilterCallBack(mapSelectFilterCallBack)
                gotoNextPage(MapKeywordSearchFragment.newInstance(keywordSearchData), null, true)
            }

            // Only search mode asks for provider updates. The call returns early without location
            // permission.
            startLocUpdate()

        } else {
            val title = mView?.findViewById<TextView>(R.id.title_name)
            if (isFromJob) {
                title?.text = getString(R.string.title_detail_map_job)
            } else {
                title?.text = getString(R.string.title_detail_map_com)
            }
            // A null or empty list leaves jobList as its empty initial list, so addMarkAll plots
            // nothing.
            if (fromJobList != null && fromJobList!!.size != 0) {
                jobList = ArrayList<JobData>()
                jobList!!.addAll(fromJobList!!)
            }
        }

        setupOtherView(mView!!)


        // The map is a child fragment declared in the layout. Its onCreate receives this
        // fragment's saved state before the async map request.
        mMapFragment =
            childFragmentManager.findFragmentById(R.id.mapValueLayout) as SupportMapFragment?
        mMapFragment?.let {
            try {
                it.onCreate(savedInstanceState)
                it.getMapAsync(this)
            } catch (e: BadParcelableException) {
                e.printStackTrace()
                gotoBack()
            }
        }

        // Creates mBottomSheetBehaviour, which setResultLayoutShow dereferences when it shows
        // results.
        setBottomSheet(mView!!)

        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the collect-folder result handlers once the view exists.
        setFragmentResultListener()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This reads indexes 0 and 1, so it expects the request to have asked for two permissions
        // (Utils.PERMS_LOCATION). A shorter result array counts as not granted.
        if (grantResults.size >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // Request code 5 is the one gpsData uses. After a grant, gpsData runs again, reads the
            // last fix and centers the map. If either permission is denied, a warning is shown
            // whatever the request code.
            if (requestCode == 5)
                gpsData()
        } else {
            val string =
                baseActivity.resources.getString(R.string.permission_location_no_granted_loc)
            showBaseSnackBar(string, SnackBarType.WARNING)
        }
    }

    /**
     * With a known fix, it recenters at zoom 17, and the camera-idle event that follows starts a
     * new query. It also empties the plotted list so that result is plotted in full. With no fix
     * it only refreshes now_loc and leaves the camera alone.
     */
    private fun location() {
        if (now_loc != null) {
            if (mapItemArrayList != null && mapItemArrayList!!.size != 0) {
                mapItemArrayList = ArrayList<JobMapItem>()
            }
            val update = CameraUpdateFactory.newLatLngZoom(now_loc!!, 17f)
            mGoogleMap?.animateCamera(update)
        } else {
            lastLocation()
        }
    }

    /**
     * Handles the three map-query tags. A 200 reply replaces jobList with the returned array and
     * plots it; a 200 reply with another tag does nothing. A null result, or a code other than 200
     * and -2, shows the no-items message, empties the plotted list and replots from the current
     * jobList. Code -2 is left silent.
     */
    override fun onResult(rst: ResultHttpData?) {
        super.onResult(rst)
        if (rst != null && rst.rtnCode == 200) {
            when (rst.tag) {
                ApiAction.API_JOB_ACTION_MAP_JOB_BY_WORKTYPE, ApiAction.API_JOB_ACTION_MAP_JOB_BY_RESUMES, ApiAction.API_JOB_ACTION_MAP_JOB_BY_FILTER -> {
                    try {
                        dismissProgressView()
                        if (rst.rtnData == null) return
                        // Copies the response array into a new list. A failed cast is caught after
                        // the progress view is already dismissed, so the map stays unchanged.
                        jobList = ArrayList<JobData>(listOf<JobData>(*(rst.rtnData as Array<JobData>)))
                        jobMapInfoSuccess()
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }
        } else if (rst == null || rst.rtnCode != -2) {
            dismissProgressView()
            showBaseSnackBar(baseActivity.resources.getString(R.string.no_search_map_item), SnackBarType.WARNING)
            mapItemArrayList = ArrayList<JobMapItem>()
            setMap()
        }

    }

    /**
     * Reads cached fixes without waiting for a new one, trying GPS first and the network provider
     * only if GPS had none. now_loc is cleared first, so it stays null when neither provider has a
     * fix, and lat_now/lng_now keep their old values. Without permission it returns before
     * clearing now_loc.
     */
    private fun lastLocation() {
        if (!Utils.checkLocationPermission(activity)) return
        checkLocProvide()
        now_loc = null
        if (bProvideLocGps) {
            val gpsLastLoc = locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (gpsLastLoc != null) {
                now_loc = LatLng(gpsLastLoc.latitude, gpsLastLoc.longitude)
                lat_now = now_loc!!.latitude
                lng_now = now_loc!!.longitude
                return
            }
        }
        if (bProvideLocNet) {
            val locNet = locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            if (locNet != null) {
                now_loc = LatLng(locNet.latitude, locNet.longitude)
                lat_now = now_loc!!.latitude
                lng_now = now_loc!!.longitude
            }
        }
    }

    /**
     * Must run before bProvideLocGps or bProvideLocNet is read; both callers call it first.
     */
    private fun checkLocProvide() {
        bProvideLocNet =
            locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        bProvideLocGps = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * cluster() runs after clearItems so the drawn markers are re-rendered from the now empty item
     * set.
     */
    private fun clearMark() {
        mClusterManager?.clearItems()
        mClusterManager?.cluster()
    }

    /**
     * When showing, the peek height is heightPixels/18 + heightPixels/5; for example, 1800 px tall
     * gives 100 + 360 = 460 px. The sheet is then collapsed and the bottom layout slides up. When
     * hiding, it only sets the slide-down animation and hides the layout. The recycler container
     * is made visible in both cases.
     */
    private fun setResultLayoutShow(bShow: Boolean) {
        mRecyclerViewlayout!!.visibility = View.VISIBLE
        val slideUp = AnimationUtils.loadAnimation(baseActivity, R.anim.slide_up)
        val slideDown = AnimationUtils.loadAnimation(baseActivity, R.anim.slide_down)
        try {
            if (bShow) {
                val displayMetrics = DisplayMetrics()
                baseActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val height: Int = displayMetrics.heightPixels
                val halfHeight = height / 18
                mBottomSheetBehaviour!!.peekHeight = halfHeight + height / 5
                mBottomSheetBehaviour!!.state = BottomSheetBehavior.STATE_COLLAPSED
                mBottomLayout!!.startAnimation(slideUp)
                mBottomLayout!!.visibility = View.VISIBLE
            } else {
                mBottomLayout!!.animation = slideDown
                mBottomLayout!!.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.stackTrace
        }

    }

    /**
     * Reads the companion flag, so it reflects the last newInstance call rather than anything
     * stored per instance.
     */
    private fun checkFrom(): Boolean {
        return isFromJob
    }

    private fun jobMapInfoSuccess() {
        // A zero coordinate counts as no location: the GPS error message is shown and nothing is
        // plotted.
        if (lat_now == 0.0 || lng_now == 0.0) {
            showBaseSnackBar(getString(R.string.Msg_GpsError))
        } else {
            setMap()
        }
    }


    /**
     * Hides the result list, drops every pin, then adds pins back for both the already plotted
     * items and the new jobs.
     */
    private fun setMap() {
        mRecyclerViewlayout!!.visibility = View.GONE
        clearMark()
        addMarkAll()
    }

    private fun setupOtherView(mView: View) {
        val titleView = mView.findViewById<LinearLayout>(R.id.titleView)
        titleView.visibility = if (checkFrom()) View.GONE else View.VISIBLE

        mSearchcount = mView.findViewById(R.id.map_search_count)
        mBottomLayout = mView.findViewById(R.id.bottomlayout)
        collectCount = mView.findViewById(R.id.collect_count)
        mView.findViewById<ImageButton>(R.id.map_mylocation_button).setOnClickListener { location() }
        mView.findViewById<LinearLayout>(R.id.map_filter_btn).setOnClickListener {
            // Marks that another page is on top. handleOnBackPressed reads this flag, and onResume
            // sets it back to true.
            DataManager.getInstance(context).setData(DataManagerKey.IS_MAP_FRAGMENT, false)
            MapFilterFragment.addMapSelectFilterCallBack(mapSelectFilterCallBack)
            gotoNextPage(MapFilterFragment.newInstance(filterSearchData), null, true)
        }
        mRecyclerViewlayout = mView.findViewById(R.id.map_recycler_layout)
    }

    override fun handleOnBackPressed() {
        // A missing flag counts as true. When false, back pops the page opened from here and sets
        // the flag true again. When true, back acts like the on-screen back button: it leaves if
        // no keyword is shown, and otherwise clears the keyword search.
        val shouldClearMap = if (DataManager.getInstance(context)
                .getData(DataManagerKey.IS_MAP_FRAGMENT) != null
        )
            DataManager.getInstance(context)
                .getData(DataManagerKey.IS_MAP_FRAGMENT) as Boolean
        else true

        if (shouldClearMap) {
            if (mapKeyword == null || mapKeyword!!.text.toString().trim().isEmpty()) {
                gotoBack()
            } else {
                setResultLayoutShow(false)
                btClear!!.visibility = View.GONE
                mapKeyword!!.text = ""
                if (!Utils.checkLocationPermission(this.activity)) {
                    clearMark()
                    mSearchcount!!.text = ""
                    val string =
                        baseActivity.resources.getString(R.string.permission_location_no_granted_loc)
                    showBaseSnackBar(string, SnackBarType.WARNING)
                } else {
                    location()
                }
            }
        } else {
            DataManager.getInstance(context).setData(DataManagerKey.IS_MAP_FRAGMENT, true)
            gotoBack()
        }

    }

    /**
     * Runs on every camera idle in search mode. It skips the query while either coordinate is 0.0.
     * Otherwise it uses the resume query after a resume selection, and mapData for the rest.
     */
    private fun jobMapInfo() {
        setResultLayoutShow(false)
        if (lat_now != 0.0 && lng_now != 0.0) {
            if (isResume)
                setJobResume(mResumeGuid)
            else
                mapData()
        }
    }

    //設置所有的標記點
    private fun addMarkAll() {
        // Returns early only when both lists are null; an empty jobList still clears the progress
        // view and re-registers the tap listeners.
        if (jobList == null && companyList == null) return
        // In list mode every plot fits the camera around the new items; in search mode only the
        // first does. setFromJobMap calls dontGetNewData, so in search mode that camera move
        // doesn't start another query.
        if (checkFrom() || loadMap) {
            loadMap = false
            setFromJobMap(fromTypeMapItem())
        }
        try {
            // New items are added to the plotted list, and the whole list is then added to the
            // cleared cluster manager. The count shown is therefore the total on the map, not only
            // this response; for example, 40 plotted plus 15 new shows 55.
            mapItemArrayList!!.addAll(fromTypeMapItem())
            for (item in mapItemArrayList!!) {
                mClusterManager!!.addItem(item)
            }
            mSearchcount!!.text = mapItemArrayList!!.size.toString()
            mClusterManager!!.cluster()
            /* 如果總數超過1250筆，就清空 */
            if (mapItemArrayList!!.size > 1250) {
                mapItemArrayList = ArrayList<JobMapItem>()
            }
        } catch (ex: Exception) {
            ex.stackTrace
        } finally {
            dismissProgressView()
        }
        // These listeners are set again on every plot, and each call replaces the previous one. A
        // cluster tap redraws every cluster with a normal icon and its count, the tapped cluster
        // focused, and every single pin normal. It then suppresses queries for a second and lists
        // the cluster's jobs. Returning true consumes the tap.
        mClusterManager!!.setOnClusterClickListener { cluster ->
            val currentMarkerCollection = mClusterManager!!.clusterMarkerCollection.markers
            val currentItem = mClusterManager!!.markerCollection.markers
            val zoom = mGoogleMap!!.cameraPosition.zoom
            val currentClusters = mClusterManager!!.algorithm.getClusters(zoom)

            try {
                for (clusterTemp in currentMarkerCollection) {
                    for (clusterTemp2 in currentClusters) {
                        // Matches each drawn cluster marker to a cluster at the current zoom by
                        // position, to get its item count for the icon.
                        if (clusterTemp2.position == clusterTemp.position) {
                            clusterTemp.setIcon(
                                BitmapDescriptorFactory.fromBitmap(
                                    getClusterIconGen(
                                        false,
                                        clusterTemp2.size
                                    )
                                )
                            )
                        }
                    }
                    // The tapped cluster is found by position, and its focused icon replaces the
                    // normal one set just above.
                    if (clusterTemp.position == cluster.position) {
                        clusterTemp.setIcon(
                            BitmapDescriptorFactory.fromBitmap(
                                getClusterIconGen(true, cluster.size)
                            )
                        )
                    }
                }

                for (clusterTemp in currentItem) {
                    clusterTemp.setIcon(
                        BitmapDescriptorFactory.fromBitmap(
                            getClusterIconGen(
                                false,
                                1
                            )
                        )
                    )
                }

                dontGetNewData()
                val items = cluster.items
                setClusterType(items)


            } catch (ex: java.lang.Exception) {
                ex.stackTrace
            }

            true
        }

        // A single-pin tap resets all cluster icons, focuses only the tapped pin and lists just
        // that job. Unlike a cluster tap, it doesn't call dontGetNewData.
        mClusterManager!!.setOnClusterItemClickListener { item ->
            val zoom = mGoogleMap!!.cameraPosition.zoom
            val currentItem = mClusterManager!!.markerCollection.markers
            val currentMarkerCollection = mClusterManager!!.clusterMarkerCollection.markers
            val currentClusters = mClusterManager!!.algorithm.getClusters(zoom)

            try {
                for (currentCluster in currentMarkerCollection) {
                    for (currentClusterMarker in currentClusters) {
                        if (currentClusterMarker.position == currentCluster.position) {
                            currentCluster.setIcon(
                                BitmapDescriptorFactory.fromBitmap(
                                    getClusterIconGen(
                                        false,
                                        currentClusterMarker.size
                                    )
                                )
                            )
                        }
                    }
                }

                for (currentItemTemp in currentItem) {
                    if (currentItemTemp.position == item.position) {
                        currentItemTemp.setIcon(
                            BitmapDescriptorFactory.fromBitmap(
                                getClusterIconGen(
                                    true,
                                    1
                                )
                            )
                        )
                    } else {
                        currentItemTemp.setIcon(
                            BitmapDescriptorFactory.fromBitmap(
                                getClusterIconGen(
                                    false,
                                    1
                                )
                            )
                        )
                    }
                }


            } catch (ex: java.lang.Exception) {
                ex.stackTrace
            }

            setSingleClusterType(item)
            true
        }
    }

    /**
     * Builds a pin bitmap from a focus or normal background, with a centered count text sized to
     * the drawable's intrinsic size. The 15 dp bottom padding shifts the text up within the pin.
     * Counts above 99 show as "99+", so 150 and 100 draw the same icon.
     */
    private fun getClusterIconGen(isSelect: Boolean, count: Int): Bitmap {
        val rectangle: Drawable?
        rectangle = if (isSelect) ContextCompat.getDrawable(
            baseActivity,
            R.drawable.button_pin_focus
        ) else ContextCompat.getDrawable(baseActivity, R.drawable.button_pin_normal)
        val iconGenerator = IconGenerator(baseActivity)
        val mClusterIconViewTemp = TextView(baseActivity)
        mClusterIconViewTemp.setTextAppearance(baseActivity, R.style.ClusterTextReadStyle)
        // IconGenerator's makeIcon writes its text into the view carrying this library id, so the
        // TextView must use it.
        mClusterIconViewTemp.id = com.google.maps.android.R.id.amu_text
        mClusterIconViewTemp.gravity = Gravity.CENTER

        mClusterIconViewTemp.setPadding(
            0,
            0,
            0,
            Utils.getdp(baseActivity, 15f)
        )
        mClusterIconViewTemp.layoutParams = FrameLayout.LayoutParams(
            rectangle!!.intrinsicWidth,
            rectangle.intrinsicHeight
        )
        iconGenerator.setContentView(mClusterIconViewTemp)
        iconGenerator.setBackground(rectangle)
        var icon: Bitmap? = null
        icon = if (count > 99) {
            iconGenerator.makeIcon("99+")
        } else {
            iconGenerator.makeIcon(count.toString())
        }
        return icon!!
    }

    /**
     * Resets are posted to the main looper and each call schedules its own, so the earliest
     * pending reset wins. For example, calls at 0 ms and 600 ms clear the flag at 1000 ms.
     */
    private fun dontGetNewData() {
        isShowMarker = true
        handler.postDelayed({ isShowMarker = false }, 1000)
    }

    /**
     * Keeps jobs whose two coordinates are both present and both greater than 1. xPoint becomes
     * the first JobMapItem argument and yPoint the second.
     */
    private fun fromTypeMapItem(): ArrayList<JobMapItem> {
        val arrayList = ArrayList<JobMapItem>()
        for (i in jobList!!) {

            if (i.xPoint != null && i.xPoint.isNotEmpty() && i.yPoint != null && i.yPoint.isNotEmpty()) {
                val ptX = i.xPoint.toDouble()
                val ptY = i.yPoint.toDouble()
                if (ptX > 1 && ptY > 1) {
                    arrayList.add(
                        JobMapItem(
                            ptX,
                            ptY,
                            i.position,
                            i.companyName,
                            i
                        )
                    )
                }
            }

        }

        // Drops new items whose positionID is already plotted, so querying an overlapping area
        // adds only unseen jobs. The loop walks a copy so removals don't disturb it. Duplicates
        // within one response are all kept.
        try {
            val temp = ArrayList(arrayList)
            for (i in mapItemArrayList!!) {
                for (j in temp) {
                    if (i.jobData.positionID == j.jobData.positionID) {
                        arrayList.remove(j)
                    }
                }
            }

        } catch (ex: Exception) {
            ex.stackTrace
        }

        return arrayList
    }

    /**
     * Without permission it requests it with code 5, and onRequestPermissionsResult calls back
     * here after a grant. If a fix is known either way, the camera jumps there at zoom 15 and a
     * position marker is drawn. The idle event after that camera move starts the first search-mode
     * query.
     */
    private fun gpsData() {
        try {
            if (Utils.checkHasMyLocationPermission(baseActivity)) {
                lastLocation()
            } else {
                ActivityCompat.requestPermissions(
                    baseActivity,
                    Utils.PERMS_LOCATION,
                    5
                )
            }
            /* 取得現在位置 */if (now_loc != null) {
                val update = CameraUpdateFactory.newLatLngZoom(
                    now_loc!!, 15f
                )
                mGoogleMap!!.moveCamera(update)
                setLocationMarker()
            }

        } catch (ex: Exception) {
            ex.stackTrace
        }

    }

    /**
     * Also sets the query center to the fix. The marker is added straight to the map rather than
     * the cluster manager, so clearMark leaves it in place.
     */
    private fun setLocationMarker() {
        if (now_loc == null) {
            return
        }
        lat_now = now_loc!!.latitude
        lng_now = now_loc!!.longitude
        mGoogleMap!!.addMarker(
            MarkerOptions().flat(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.button_position__location_point))
                .anchor(0.5f, 0.5f)
                .position(LatLng(lat_now, lng_now))
        )
    }

    /**
     * Builds the cluster manager with JobMapRenderer and routes marker taps to it. In search mode
     * the map's idle events go to cameraIdleListener instead of the cluster manager, so regrouping
     * happens when cluster() is called after each result. In list mode the cluster manager
     * receives idle events, and the handed-in jobs are plotted at once.
     */
    private fun mapHandle(googleMap: GoogleMap) {
        try {
            mGoogleMap = googleMap
            mGoogleMap!!.mapType =
                GoogleMap.MAP_TYPE_NORMAL
            mGoogleMap!!.uiSettings.isMyLocationButtonEnabled = false
            mGoogleMap!!.uiSettings.isMapToolbarEnabled = false

            mClusterManager = ClusterManager<JobMapItem>(baseActivity, mGoogleMap)
            val renderer: DefaultClusterRenderer<JobMapItem> =
                JobMapRenderer(baseActivity, mGoogleMap, mClusterManager)
            renderer.setAnimation(true)
            mClusterManager!!.renderer = renderer
            mGoogleMap!!.setOnMarkerClickListener(mClusterManager)
            if (!checkFrom()) {
                mGoogleMap!!.setOnCameraIdleListener(cameraIdleListener)
                /* 取得GPS資料 */gpsData()
            } else {
                mGoogleMap!!.setOnCameraIdleListener(mClusterManager)
                setMap()
            }

        } catch (ex: Exception) {
            ex.stackTrace
        }

    }

    /**
     * Called by the map fragment after getMapAsync. Everything that touches mGoogleMap or
     * mClusterManager depends on this having run.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mapHandle(googleMap)
    }

    /**
     * When checkFilter is true, it calls the filter endpoint with the center, work type, keyword,
     * duty codes, range and trade codes, sending null strings as empty. Otherwise it calls the
     * work-type endpoint with string coordinates and selectedDutyStr. Both reply to onResult under
     * their own tag, which dismisses the progress view shown here.
     */
    private fun mapData() {
        showProgressView()
        if (checkFilter()) {
            val mLatLng = LatLng(lat_now, lng_now)

            ApiManager.getInstance().getMapJobListByFilter(
                ApiAction.API_JOB_ACTION_MAP_JOB_BY_FILTER,
                mLatLng.latitude,
                mLatLng.longitude,
                /* 工作類別 */
                jobType.toString(),
                /* 關鍵字 */
                if (mSearchData!!.keyword == null) "" else mSearchData!!.keyword,
                /* 職務 */
                if (mSearchData!!.dutyCodeListString == null) "" else mSearchData!!.dutyCodeListString,
                /* 確定範圍大小 */
                mSearchData!!.searchRange,
                /* 行業 */
                if (mSearchData!!.tradeCodeListString == null) "" else mSearchData!!.tradeCodeListString,
                this
            )
        } else {
            ApiManager.getInstance().getMapJobListByWorkType(
                ApiAction.API_JOB_ACTION_MAP_JOB_BY_WORKTYPE,
                lat_now.toString(),
                lng_now.toString(),
                /* 工作類別 */
                jobType.toString(),
                /* 職務 */
                selectedDutyStr,
                this
            )
        }


    }

    /**
     * A new adapter is built on every tap. Its item handler finds the full JobData by matching
     * jobId to positionID, and a tap with no match is ignored. The list passed in is
     * mClusterJobArrayList itself, so the lookup sees its current contents.
     */
    private fun setClusterJobDataRecycleView(job_array_list: ArrayList<JobData>) {
        try {
            mAdapter = JobAdapter(
                R.color.blue_color, R.color.blue_color, R.color.list_read_background,
                { jobViewData ->
                    val selectedJob = job_array_list.find { it.positionID == jobViewData.jobId }
                    if (selectedJob != null) {
                        handleJobItemClick(selectedJob)
                    }
                },
                { jobViewData ->
                    handleJobCollectIconClick(jobViewData)
                },
                { jobViewData ->
                    handleApplicationBoxButtonClick(jobViewData)
                }
            )
            setNewRecycler(mAdapter!!)
            mAdapter?.submitList(convertToSimilarJobViewData(job_array_list))
        } catch (ex: java.lang.Exception) {
            ex.stackTrace
        }

    }

    /**
     * True when mSearchData has a non-empty duty list, a non-empty trade list, a non-zero range or
     * a non-empty keyword. For example, searchRange 5 alone gives true, while all empty with range
     * 0 gives false and falls back to the work-type query.
     */
    private fun checkFilter(): Boolean {
        var checkData: Boolean

        if (mSearchData == null) {
            checkData = false;
        } else {
            checkData = (
                    ((mSearchData!!.dutyCodeListString != null
                            && !mSearchData!!.dutyCodeListString.isEmpty())
                            ||
                            (mSearchData!!.tradeCodeListString != null
                                    && !mSearchData!!.tradeCodeListString.isEmpty())
                            ||
                            mSearchData!!.searchRange != 0
                            ||
                            (mSearchData!!.keyword != null
                                    && mSearchData!!.keyword.isNotEmpty())
                            )
                    )

        }
        return checkData;
    }

    /**
     * Returns the options of the first non-empty list, checked in the order mrt, school, train,
     * busin; only that one list is used.
     */
    private fun checkDataType(data: SearchData): ArrayList<BaseOptionType> {
        val arr = ArrayList<BaseOptionType>()
        try {
            if (!data.mrtList.isEmpty()) {
                arr.addAll(data.mrtList)
            } else if (!data.schoolList.isEmpty()) {
                arr.addAll(data.schoolList)
            } else if (!data.trainList.isEmpty()) {
                arr.addAll(data.trainList)
            } else if (!data.businList.isEmpty()) {
                arr.addAll(data.businList)
            }
        } catch (ex: Exception) {
            ex.stackTrace
        }

        return arr
    }

    /**
     * Applies a filter. It sets jobType (0 becomes 1) and the duty string, then takes the center
     * from the last option that has both lat and lng, or from geocoding when areas were chosen. It
     * then stores the filter and animates to zoom 14, and the idle event after that runs the
     * query.
     */
    private fun onSelectFilterSuccess(data: SearchData?) {
        if (data == null) {
            return;
        }
        var mLatLng = LatLng(lat_now, lng_now)
        try {
            val datas = checkDataType(data)
            jobType = if (data.type == 0) 1 else data.type
            selectedDutyStr = data.dutyCodeListString
            var zoom = 14f
            for (bOption in datas) {
                if (bOption.lat != null && bOption.lng != null) {
                    lat_now = bOption.lat.toDouble()
                    lng_now = bOption.lng.toDouble()
                }
            }
            if (data.areaList != null && data.areaList.size != 0) {
                var address: String = ""

                if (data.areaList.size == 1) {
                    // A single area that matches either of two fixed names uses the joined
                    // area-name string; any other single area uses its nameA. With more than one
                    // area the address stays empty.
                    if (data.areaList[0].nameC == baseActivity.getString(R.string.taiwan)
                        || data.areaList[0].nameC == baseActivity.getString(R.string.taiwan_other)
                    ) address = data.getAreaNameListString("")
                    else
                        address = data.areaList[0].nameA
                } else if (data.areaList.size > 1) {
                    address = ""
                }
                getMapInfoFromAddress(address)
            }
            mSearchData = data
            mLatLng = LatLng(lat_now, lng_now)
            val update = CameraUpdateFactory.newLatLngZoom(
                mLatLng, zoom
            )
            mGoogleMap!!.animateCamera(update)

        } catch (ex: Exception) {
            ex.stackTrace
        }

    }

    /**
     * Leaves resume mode and shows the chosen name with a clear button that reopens the keyword
     * screen. It drops the plotted list, then moves to the given point at zoom 14, or geocodes the
     * name when either coordinate is 0.0. The following camera idle starts the query.
     */
    private fun onKeyWordCallBack(d1: Double, d2: Double, name: String) {
        isResume = false
        keywordSearchData = dataManager
            .getData(DataManagerKey.MAP_FILTER_DATA) as? SearchData

        mapKeyword!!.text = name
        btClear!!.visibility =
            if (mapKeyword!!.text.toString().trim().isEmpty()) View.GONE else View.VISIBLE
        btClear!!.setOnClickListener(View.OnClickListener {
            mapKeyword!!.text = ""
            btClear!!.visibility = View.GONE
            MapKeywordSearchFragment.addMapSelectFilterCallBack(mapSelectFilterCallBack)
            gotoNextPage(MapKeywordSearchFragment.newInstance(keywordSearchData), null, true)
        })

        mapItemArrayList = ArrayList()
        if (d1 == 0.0 || d2 == 0.0) {
            getMapInfoFromAddress(name)
        } else {
            val update = CameraUpdateFactory.newLatLngZoom(
                LatLng(d1, d2), 14f
            )
            mGoogleMap?.moveCamera(update)
        }
    }

    /**
     * Runs only when logged in with user data; otherwise nothing is sent and no progress view
     * appears. A guid of "all" is sent as an empty string.
     */
    private fun setJobResume(
        guid: String
    ) {
        if (isLogin && getUserData() != null) {
            showProgressView()
            ApiManager.getInstance().getMapJobByResume(
                ApiAction.API_JOB_ACTION_MAP_JOB_BY_RESUMES,
                lat_now.toString(), lng_now.toString(), userId,
                if (guid.isNotEmpty() && guid == "all") "" else guid,
                this
            )
        }
    }

    /**
     * Runs only once the map is ready. It appends a suffix to the name before geocoding: one
     * suffix for a fixed name set, another for a second set, and otherwise one chosen by the
     * name's last character. Geocoding runs synchronously between showing and dismissing the
     * progress view.
     */
    private fun getMapInfoFromAddress(address: String) {
        if (mGoogleMap !== null) {
            showProgressView()
            var addressSuffix: String? = ""
            if (address == getString(R.string.taipel)
                || address == getString(R.string.newtaipel)
                || address == getString(R.string.keelong)
                || address == getString(R.string.hsinchu)
                || address == getString(R.string.taichung)
                || address == getString(R.string.chiayi)
                || address == getString(R.string.tainan)
                || address == getString(R.string.kaohsiung)
            ) addressSuffix = baseActivity.getString(R.string.city_hill)

            if (address == getString(R.string.ilan) ||
                address == getString(R.string.taoyuan) ||
                address == getString(R.string.miaoli) ||
                address == getString(R.string.nantou) ||
                address == getString(R.string.changhua) ||
                address == getString(R.string.yunlin) ||
                address == getString(R.string.pingtung) ||
                address == getString(R.string.hualien) ||
                address == getString(R.string.taito) ||
                address == getString(R.string.penghu) ||
                address == getString(R.string.jinmen) ||
                address == getString(R.string.renkko)
            ) addressSuffix = baseActivity.getString(R.string.city_gover)
            // The last-character rule applies only when no suffix has been set yet and the name
            // has at least two characters.
            if (addressSuffix == "" && address.length > 1) {
                if (address.subSequence(address.length - 1, address.length) == getString(R.string.city) ||
                    address.subSequence(address.length - 1, address.length) == getString(R.string.county)
                ) addressSuffix = baseActivity.getString(R.string.government)
                if (address.subSequence(address.length - 1, address.length) == getString(R.string.township) ||
                    address.subSequence(address.length - 1, address.length) == getString(R.string.town) ||
                    address.subSequence(address.length - 1, address.length) == getString(R.string.area)
                ) addressSuffix = baseActivity.getString(R.string.office)
            }
            val geocodeAddress = address + addressSuffix
            val utils = BaseUtils.getUtils(baseActivity)
            val addrs = utils.addressToLatLon(geocodeAddress)
            dismissProgressView()
            // The first geocoder result wins and the camera moves there at zoom 15. With no
            // result, the center and camera stay as they were.
            if (null != addrs && addrs.size > 0) {
                val latitude = addrs[0].latitude
                val longitude = addrs[0].longitude
                val latLngInfo = LatLngInfo(latitude, longitude)
                lat_now = latLngInfo.latitude
                lng_now = latLngInfo.longitude
                val update = CameraUpdateFactory.newLatLngZoom(
                    LatLng(lat_now, lng_now), 15f
                )
                mGoogleMap!!.moveCamera(update)
            }
        }
    }

    /**
     * Refills the shared list in place, because the adapter's item handler and the later collect
     * refreshes read this same list object.
     */
    private fun setSingleClusterType(jobMapItem: JobMapItem) {
            mClusterJobArrayList.clear()
            mClusterJobArrayList.add(jobMapItem.jobData)
            setClusterJobDataRecycleView(mClusterJobArrayList)
    }

    /**
     * Copies each item's JobData into the shared list in place, for the same reason as the
     * single-pin case.
     */
    private fun setClusterType(items: Collection<JobMapItem>) {
            mClusterJobArrayList.clear()
            for (i in items) {
                mClusterJobArrayList.add(i.jobData)
            }
            setClusterJobDataRecycleView(mClusterJobArrayList)
    }

    /**
     * Called back from the detail page registered in handleJobItemClick. It refreshes the collect
     * count and, when a result list exists, rebuilds its rows so collect and read marks are
     * current.
     */
    override fun onMapListListener() {
        val text = collectCount!!.text
        showCollectCount(collectCount)

        if (recyclerView != null && recyclerView!!.adapter != null) {
            if (text != null) {
                text == collectCount!!.text
            }
            mAdapter?.submitList(convertToSimilarJobViewData(mClusterJobArrayList))
        }
    }

    /**
     * Forwards resume to the child map fragment. It also sets IS_MAP_FRAGMENT back to true so the
     * next back press is handled as this page's own.
     */
    override fun onResume() {
        super.onResume()
        mMapFragment!!.onResume()
        DataManager.getInstance(context).setData(DataManagerKey.IS_MAP_FRAGMENT, true)
        if (locationManager == null) {
            locationManager = baseActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }
        val titleView = mView!!.findViewById<LinearLayout>(R.id.titleView)
        titleView.visibility = if (checkFrom()) View.GONE else View.VISIBLE
    }

    /**
     * Removes the provider updates registered by startLocUpdate.
     */
    override fun onPause() {
        mMapFragment!!.onPause()
        super.onPause()
        if (locationManager != null && locationListener != null) {
            locationManager!!.removeUpdates(locationListener)
        }
    }

    /**
     * Empties the job lists, including the shared fromJobList, and clears every map drawing. A
     * view recreated after this in list mode finds no jobs to copy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            jobList = ArrayList()
            fromJobList = ArrayList()
            companyList = ArrayList()
            mGoogleMap!!.clear()

        } catch (ex: Exception) {
            ex.stackTrace
        }
    }

    /**
     * Asks each enabled provider for updates every second with no minimum distance. Providers are
     * checked only at this point.
     */
    private fun startLocUpdate() {
        if (!Utils.checkLocationPermission(activity)) return
        checkLocProvide()
        if (bProvideLocGps) {
            locationManager!!.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                1 * 1000L, 0f, locationListener!!
            )
        }
        if (bProvideLocNet) {
            locationManager!!.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                1 * 1000L, 0f, locationListener!!
            )
        }
    }

    /**
     * Each time the camera stops, its target becomes the query center and a query runs, unless a
     * recent tap or fit has suppressed it. Panning therefore re-queries around the new center.
     */
    private val cameraIdleListener = GoogleMap.OnCameraIdleListener {
        if (!isShowMarker) {
            val mLatLng = mGoogleMap!!.cameraPosition.target
            lat_now = mLatLng.latitude
            lng_now = mLatLng.longitude
            jobMapInfo()
        }
    }

    /**
     * Passed to the filter and keyword screens, which report their results through it.
     */
    private val mapSelectFilterCallBack = object : MapSelectFilterCallBack {
        override fun onSearchBarCallback(searchBar: String) {
            mapKeyword!!.text = searchBar
        }

        // Starts a resume search. It resets the filter state, drops plotted items and keeps the
        // guid, so later camera moves go on using the resume query.
        override fun OnResumeSelect(guid: String) {
            setResultLayoutShow(false)
            filterSearchData = SearchData()
            mapItemArrayList = ArrayList()
            isResume = true
            mResumeGuid = guid
            /* resume 的查詢 */setJobResume(guid)
        }

        override fun OnKeyWordCallBack(d1: Double, d2: Double, name: String) {
            onKeyWordCallBack(d1, d2, name)
        }

        // Empties jobList as well, so a replot before the new results arrive draws nothing from
        // the previous search.
        override fun OnFilterCallBack(data: SearchData) {
            setResultLayoutShow(false)
            mapItemArrayList = ArrayList<JobMapItem>()
            jobList = ArrayList<JobData>()
            isResume = false
            filterSearchData = data
            onSelectFilterSuccess(data)
        }
    }

    /**
     * Read ids are loaded once per call from the "DBJob" store. The collect flag comes from the
     * helper's id set, and the application-box flag from the holder, with the id parsed as Int
     * (null when not numeric). This runs after every state change so rows reflect the latest
     * flags.
     */
    private fun convertToSimilarJobViewData(job_array_list: ArrayList<JobData>): ArrayList<JobViewData> {
        val readList = localSQLiteManager.loadReadData("DBJob").map { it.readId }
        return job_array_list.map { job ->
            JobViewData(
                jobId = job.positionID,
                jobName = job.position,
                companyName = job.companyName,
                workplace = job.district,
                salary = job.salary,
                urgent = job.isRemind,
                replyDays = job.isRinitiative,
                isCollect = JobCollectHelper.INSTANCE.collectJobIds.contains(job.positionID),
                isRead = readList.contains(job.positionID),
                isAddToApplicationBox = ApplicationBoxDataHolder.INSTANCE.containsJobId(job.positionID.toIntOrNull()),
                handpickedUrl = job.handpickedUrl,
                salaryCommit = job.salaryCommit,
                role = job.role,
                fastOnJobTime = job.fastOnJobTime
            )
        }.let { ArrayList(it) }
    }

    /**
     * Creates a new vertical RecyclerView each time, with 8 dp transparent dividers. It replaces
     * any previous list in the container and then raises the bottom sheet.
     */
    private fun setNewRecycler(adapter: JobAdapter) {
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView = RecyclerView(baseActivity)
        recyclerView!!.setLayoutManager(mLayoutManager)
        recyclerView?.setItemAnimator(DefaultItemAnimator())
        recyclerView?.let {
            val dividerItemDecoration = DividerItemDecoration(baseActivity, LinearLayoutManager.VERTICAL)
            val divider = Utils.createDividerDrawable(
                0,
                Utils.dpToPx(8),
                ContextCompat.getColor(baseActivity, R.color.transparent)
            )
            dividerItemDecoration.setDrawable(divider)
            it.addItemDecoration(dividerItemDecoration)
        }
        recyclerView?.setAdapter(adapter)
        mRecyclerViewlayout?.removeAllViews()
        mRecyclerViewlayout?.addView(recyclerView)
        setResultLayoutShow(true)

    }

    /**
     * Binds the behaviour to the bottom layout, then sets it expanded and then collapsed.
     */
    private fun setBottomSheet(mView: View) {
        try {
            val displayMetrics = DisplayMetrics()
            baseActivity.windowManager.defaultDisplay
                .getMetrics(displayMetrics)
            mBottomSheetBehaviour = BottomSheetBehavior.from(mView.findViewById<View>(R.id.bottomlayout))
            mBottomSheetBehaviour?.state = BottomSheetBehavior.STATE_EXPANDED

            mBottomSheetBehaviour?.state = BottomSheetBehavior.STATE_COLLAPSED

        } catch (ex: java.lang.Exception) {
            ex.stackTrace
        }

    }

    /**
     * 設定從職缺列表進入地圖Fragment
     *
     * @param newItemArray ArrayList<JobMapItem> 轉換好的JobMapItem 的 ArrayList陣列
     */
    private fun setFromJobMap(newItemArray: ArrayList<JobMapItem>) {
        // Padding is 10% of the screen width; for example, 1080 px gives 108 px. The full screen
        // size is passed as the map size. An empty list leaves the camera unchanged.
        if (newItemArray.isNotEmpty()) {
            val bounds = LatLngBounds.Builder()
            for (i in newItemArray) {
                bounds.include(i.position)
            }
            //Calculate the markers to get their position
            val latLngBounds = bounds.build()
            val width = resources.displayMetrics.widthPixels
            val height = resources.displayMetrics.heightPixels
            dontGetNewData()
            val cu = CameraUpdateFactory.newLatLngBounds(
                latLngBounds,
                width,
                height,
                (width * 0.10).toInt()
            )
            mGoogleMap!!.moveCamera(cu)
        }
    }

    private fun handleJobItemClick(jobData: JobData) {

        // Setting the flag to false makes back on the detail page pop it. The detail page is given
        // this fragment so it can call onMapListListener when it returns.
        DataManager.getInstance(context)
            .setData(DataManagerKey.IS_MAP_FRAGMENT, false)
        // 進到職缺詳情頁 (點某一個位置)
        val jobDetailPageFragment = JobDetailPageFragment()
        jobDetailPageFragment.setJobData(jobData)

        jobDetailPageFragment.setMapListLintener(this)

        gotoNextPage(jobDetailPageFragment, null, true)


    }

    /**
     * Toggles the collect state based on the row's current flag. On success it refreshes the count
     * and the rows. When not logged in, it sets a flag in DataManager and opens the login page.
     */
    private fun handleJobCollectIconClick(data: JobViewData) {
        if (isLogin) {
            val jobId = data.jobId
            if (data.isCollect) {
                JobCollectHelper.INSTANCE.delCollectJob(baseActivity, jobId) { isSuccess ->
                    if (isSuccess) {
                        collectCount?.let { showCollectCount(it) }
                        mAdapter?.submitList(convertToSimilarJobViewData(mClusterJobArrayList))
                        JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                    }
                }
            } else {
                JobCollectHelper.INSTANCE.collectJob(baseActivity, jobId) { isSuccess, msg ->
                    if (isSuccess) {
                        collectCount?.let { showCollectCount(it) }
                        mAdapter?.submitList(convertToSimilarJobViewData(mClusterJobArrayList))
                        showFavoriteSnackbar(msg)
                    } else {
                        showBaseSnackBar(msg, SnackBarType.ERROR)
                    }
                }
            }
        } else {
            DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_FROM_JOB_LIST, true)
            gotoNextPage(LoginFragment())
        }
    }

    /**
     * Not logged in opens the login page. Otherwise the holder toggles the job: the first callback
     * handles an add and the second a remove. Each success updates the holder's id set before the
     * rows are rebuilt, so the new flag appears.
     */
    private fun handleApplicationBoxButtonClick(data: JobViewData) {
        if (!isLogin) {
            gotoNextPage(LoginFragment())
            return
        }
        val jobId = data.jobId.toInt()
        ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
            baseActivity,
            jobId,
            data.isAddToApplicationBox,
            { isSuccess, passToServerMsg ->
                if (isSuccess) {
                    showBaseSnackBar(passToServerMsg, SnackBarType.SUCCESS)
                    ApplicationBoxDataHolder.INSTANCE.addJobId(jobId)
                    mAdapter?.submitList(convertToSimilarJobViewData(mClusterJobArrayList))
                } else {
                    showBaseSnackBar(passToServerMsg, SnackBarType.ERROR)
                }
            },
            { isSuccess, removeFromListMsg ->
                if (isSuccess) {
                    showBaseSnackBar(removeFromListMsg, SnackBarType.SUCCESS)
                    ApplicationBoxDataHolder.INSTANCE.removeJobId(jobId)
                    mAdapter?.submitList(convertToSimilarJobViewData(mClusterJobArrayList))
                } else {
                    showBaseSnackBar(removeFromListMsg, SnackBarType.ERROR)
                }
            }
        )
    }

    /**
     * The snackbar's action fetches the folder list with a progress indicator, then opens the
     * folder chooser with it.
     */
    private fun showFavoriteSnackbar(
        folderName: String
    ) {
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(view, message = folderName) {
            JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(
                this@MapJobFragment,
                { show ->
                    if (show) showProgressView() else dismissProgressView()
                },
                { folderList ->
                    JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(this@MapJobFragment, folderList)
                }
            )
        }
    }

    /**
     * Three handlers cover the folder flow: a chosen folder moves the collected job, a new-folder
     * request opens the name dialog, and an entered name creates the folder. Both API results
     * report through showFavoriteSnackbar.
     */
    private fun setFragmentResultListener() {
        JobCollectHelper.INSTANCE.setFragmentResultListener(
            this,
            { folderItem ->
                JobCollectHelper.INSTANCE.moveCollectFolder(
                    this@MapJobFragment,
                    folderItem,
                    { show ->
                        if (show) showProgressView() else dismissProgressView()
                    },
                    { msg ->
                        showFavoriteSnackbar(msg)
                    }
                )
            },
            {
                JobCollectHelper.INSTANCE.showFolderNameInputDialog(this@MapJobFragment)
            },
            { newFolderName ->
                JobCollectHelper.INSTANCE.createJobCollectFolder(
                    this@MapJobFragment,
                    newFolderName,
                    { show ->
                        if (show) showProgressView() else dismissProgressView()
                    },
                    { msg ->
                        showFavoriteSnackbar(msg)
                    }
                )
            }
        )
    }

    /**
     * The same object is passed to requestLocationUpdates and to removeUpdates in onPause, so the
     * registration can be undone.
     */
    private val locationListener: LocationListener? = object : LocationListener {
        override fun onLocationChanged(location: Location) {
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

        }

        override fun onProviderEnabled(provider: String) {

        }

        override fun onProviderDisabled(provider: String) {

        }
    }

}
