/*
 * Shows a dialog where the user picks recommended job categories, shown as chips built from a
 * cached hot list, and a work area: either saved custom addresses or a set of cities. It then
 * passes an updated SearchData back through Callback. The page type in the arguments chooses one
 * of two modes: a single page, or a FirstUse flow that starts on categories and moves to the
 * work-area page when save is tapped. The selection lives in three mutable lists plus
 * selectWorkAreaType, and setSelectWorkAreaType keeps the address flags, the region check circle
 * and the save button in line with that mode. After most selection changes, and when needSearchJob
 * is set, a debounced count request builds the data with getUpdatedSearchData and shows the count
 * on the save button. The school and region pickers open as separate pages while this dialog is
 * hidden and report back through SearchCallback lambdas.
 */
package dorvovia.app1111.view.Search.partTimeSearchRecommend

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.filterToSearchRecommendCity
import com.lorderel.api.data.JobData.filterToSearchRecommendLocations
import com.lorderel.api.data.JobData.dataFirst
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.SearchRecommendLocationType
import com.lorderel.newapi.model.searchRecommend.GetMarketingListResponse
import com.lorderel.newapi.model.searchRecommend.SearchRecommendLocation
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.ChangeType
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog.PromptMessageCallback
import dorvovia.app1111.core_lib.base.BaseDialogFragment
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.LocationMethod
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.DialogPartTimeSearchRecommendBinding
import dorvovia.app1111.databinding.LayoutEditCustomAddressCurrentLocationBinding
import dorvovia.app1111.databinding.ItemPartTimeSearchJobChipBinding
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.holder.MarketingListDataHolder
import dorvovia.app1111.manager.gotoNextPage
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.SearchJobPositionFragment
import dorvovia.app1111.view.Search.partTimeSearchRecommend.adapter.PartTimeSearchCustomAddressAdapter
import dorvovia.app1111.view.Search.partTimeSearchRecommend.adapter.PartTimeSearchJobChipAdapter
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Create it through newInstance: pageType, isFullTime and needSearchJob are read lazily with
 * requireArguments, so an instance without an arguments bundle throws on first access.
 */
class PartTimeSearchRecommendDialog :
    BaseDialogFragment<DialogPartTimeSearchRecommendBinding>(
        DialogPartTimeSearchRecommendBinding::inflate,
    ) {

    /**
     * In-memory drafts for the address editor, one per tag kind. Each is reset when the editor
     * opens and becomes a SearchRecommendLocation only when saved. Coordinates stay 0.0 until
     * geocoding, the school pick or a location fetch fills them.
     */
    private sealed class CustomAddressTagModel {
        /**
         * tagName and address follow the two text fields, trimmed, through their TextWatchers; lat
         * and long are filled by forward geocoding the address at save time.
         */
        data class CustomTagModel(
            val tagName: String = "",
            val address: String = "",
            val lat: Double = 0.0,
            val long: Double = 0.0,
        ) : CustomAddressTagModel()

        /**
         * Filled from the school picker result. code holds the picked item's number as text and is
         * parsed back to an Int to preselect that school when the picker reopens.
         */
        data class SchoolTagModel(
            val code: String = "",
            val schoolName: String = "",
            val lat: Double = 0.0,
            val long: Double = 0.0,
        ) : CustomAddressTagModel()

        /**
         * Filled by fetchCurrentLocation with the first reverse-geocoded address line and the
         * device coordinates.
         */
        data class CurrentLocationTagModel(
            val address: String = "",
            val lat: Double = 0.0,
            val long: Double = 0.0,
        ) : CustomAddressTagModel()
    }

    /**
     * Serializable so it can travel in the arguments bundle. The subclass chooses the flow, and
     * data is the SearchData the result is copied from. FirstUse walks through both pages in turn;
     * the other two show one page each.
     */
    sealed class PageType : Serializable {
        abstract val data: SearchData

        data class FirstUse(override val data: SearchData) : PageType()
        data class JobRecommend(override val data: SearchData) : PageType()
        data class WorkArea(override val data: SearchData) : PageType()
    }

    /**
     * Overrides the base dialog's size fractions: 98% of the screen width and 80% of its height.
     */
    override var screenWidthPercent: Float = 0.98f
        protected set
    override var screenHeightPercent: Float = 0.8f
        protected set
    /**
     * Chooses the full-time or part-time colour set for tints, chip backgrounds and check circles;
     * false when the argument is absent.
     */
    private val isFullTime: Boolean by lazy { requireArguments().getBoolean(ARG_IS_FULL_TIME, false) }
    /**
     * Uses the typed getSerializable on API 33 and above and the deprecated cast form below that.
     * In both cases a missing or mismatched value gives null, which makes doInitialized dismiss
     * the dialog.
     */
    private val pageType: PageType? by lazy {
        val bundle = requireArguments()

        if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable(ARG_TYPE, PageType::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(ARG_TYPE) as? PageType
        }
    }
    /**
     * When false, no count request is ever made and the save button reads as a plain save instead
     * of save-and-search.
     */
    private val needSearchJob: Boolean by lazy { requireArguments().getBoolean(ARG_NEED_SEARCH_JOB, false) }
    /**
     * Seeded from the incoming data only to mark chips as selected. Between saves the chip
     * adapter's list holds the live selection; this list is rebuilt from it only when
     * getUpdatedSearchData runs.
     */
    private val selectedHotKeyList: MutableList<GetMarketingListResponse.Item> = mutableListOf()

    /**
     * Every saved custom address, ticked or not; the selected flag on each entry marks it as
     * chosen. It is passed to the adapter after each change.
     */
    private val selectedCustomAddressList: MutableList<SearchRecommendLocation> = mutableListOf()

    /**
     * Cities chosen for search by region. The region picker's result replaces it whole, and it is
     * sent as a single CITY location entry.
     */
    private val selectedCityList: MutableList<BaseOptionType> = mutableListOf()

    /**
     * Active work-area mode. Change it only through setSelectWorkAreaType so the address flags,
     * the check circle, the save button and the count stay in step.
     */
    private var selectWorkAreaType: SelectWorkAreaType = SelectWorkAreaType.DEFAULT

    /**
     * Full city list, filtered by code when selectedCityList is restored.
     */
    private val mCityTypes by lazy { ChangeType.getInstance().cityList }

    /**
     * The pending count request. Each debounceGetTotalSearchCount call cancels and replaces it,
     * and destroy cancels it.
     */
    private var searchDebounceJob: kotlinx.coroutines.Job? = null
    /**
     * Receives the final SearchData on save. It is held only in this instance, not in the
     * arguments bundle, and destroy clears it.
     */
    private var callback: Callback? = null

    /**
     * Single tint for icons, outlined chips, enabled buttons and the count badge, chosen by
     * isFullTime.
     */
    private val colorTint: Int by lazy {
        if (isFullTime) ContextCompat.getColor(requireContext(), R.color.core_part_time_search_recommend_full_time_tint) else ContextCompat.getColor(requireContext(), R.color.core_part_time_search_recommend_part_time_tint)
    }

    /**
     * Lazy, so requireContext is first needed once the view is being set up. Selected chips are
     * filled and outlined chips use the tint.
     */
    private val jobChipAdapter: PartTimeSearchJobChipAdapter by lazy {
        PartTimeSearchJobChipAdapter(
            selectedBg = if (isFullTime) R.drawable.bg_part_time_search_capsule_chip_full_time else R.drawable.bg_part_time_search_capsule_chip_part_time,
            unselectBg = if (isFullTime) R.drawable.bg_part_time_search_capsule_chip_full_time_stroke else R.drawable.bg_part_time_search_capsule_chip_part_time_stroke,
            selectedTextColor = ContextCompat.getColor(requireContext(), R.color.only_white),
            unselectTextColor = colorTint,
        )
    }

    /**
     * Address rows use the same tint, plus a filled or outlined circle for the tick.
     */
    private val customAddressAdapter: PartTimeSearchCustomAddressAdapter by lazy {
        PartTimeSearchCustomAddressAdapter(
            colorTint = colorTint,
            selectedIconBg = if (isFullTime) R.drawable.core_part_time_search_recommend_selected_circle_full_time else R.drawable.core_part_time_search_recommend_selected_circle_part_time,
            unselectIconBg = R.drawable.core_part_time_search_recommend_unselect_circle,
        )
    }

    /**
     * Tag kind shown in the address editor. It decides which form is visible, which validation
     * enables the save-address button, and which draft is saved.
     */
    private var currentTagType: SearchRecommendLocationType = SearchRecommendLocationType.CustomLabel
    /**
     * Tag kind of the entry being edited, or null for a new entry. The delete card shows only
     * while currentTagType equals it.
     */
    private var editTagType: SearchRecommendLocationType? = null
    /**
     * Index of the edited entry in the adapter's data, or -1 for a new one. On save, an in-range
     * index replaces that entry and any other value appends.
     */
    private var currentEditCustomAddressPos: Int = -1
    private var customTagData = CustomAddressTagModel.CustomTagModel()
    private var schoolTagData = CustomAddressTagModel.SchoolTagModel()
    private var currentLocationTagData: CustomAddressTagModel.CurrentLocationTagModel = CustomAddressTagModel.CurrentLocationTagModel()

    /**
     * Takes the first picked school, or resets the draft when nothing is picked. Latitude and
     * longitude strings that do not parse become 0.0. The explicit check after setText updates the
     * save-address button even when the text did not change.
     */
    private val schoolSearchCallback: SearchCallback by lazy {
        SearchCallback { type, list ->
            val item = list.firstOrNull()

            schoolTagData = if (item != null) {
                schoolTagData.copy(
                    code = item.no.toString(),
                    schoolName = item.nameA,
                    lat = item.lat.toDoubleOrNull() ?: 0.0,
                    long = item.lng.toDoubleOrNull() ?: 0.0,
                )
            } else {
                CustomAddressTagModel.SchoolTagModel()
            }

            binding.layoutWorkArea.editCustomAddressView.layoutSchoolTag.edSchoolName.edInput.setText(schoolTagData.schoolName)
            checkCustomAddressSaveButtonState()
        }
    }

    /**
     * Replaces the city selection with the picker's list. A non-empty pick while another mode is
     * active switches to BY_REGION, whose setter already requests the count, so it stops early. An
     * empty pick while in BY_REGION falls back to DEFAULT. Any other case, for example three
     * cities while already in BY_REGION, only requests a new count. The label and number badge
     * follow the list size in every branch.
     */
    private val regionSearchCallback: SearchCallback by lazy {
        SearchCallback { type, list ->
            selectedCityList.clear()
            selectedCityList.addAll(list)

            if (selectedCityList.isNotEmpty() && selectWorkAreaType != SelectWorkAreaType.BY_REGION) {
                setSelectWorkAreaType(SelectWorkAreaType.BY_REGION)

                updateSelectedWorkByRegionCount(list.size)

                return@SearchCallback
            }

            if (selectedCityList.isEmpty() && selectWorkAreaType == SelectWorkAreaType.BY_REGION) {
                setSelectWorkAreaType(SelectWorkAreaType.DEFAULT)
            } else pageType?.let { debounceGetTotalSearchCount(it) }

            updateSelectedWorkByRegionCount(list.size)
        }
    }

    /**
     * Fine and coarse location; checkLocationPermission treats either one as granted.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )

    /**
     * Registered in a field initializer, so it happens at construction, before the fragment
     * starts, as the Activity Result API requires.
     */
    private val locationPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { onLocationPermissionsResult(it) }

    /**
     * DEFAULT means no work-area choice and keeps save disabled on the work-area page.
     * CUSTOM_ADDRESS and BY_REGION exclude each other, because entering any mode except
     * CUSTOM_ADDRESS unticks every address.
     */
    private enum class SelectWorkAreaType {
        DEFAULT,
        CUSTOM_ADDRESS,
        BY_REGION,
    }

    /**
     * Returns the dialog so the call can be chained after newInstance.
     */
    fun setCallback(callback: Callback): PartTimeSearchRecommendDialog {
        this.callback = callback

        return this
    }

    /**
     * Cancels the pending count request so its reply cannot write to a destroyed view, and drops
     * the caller's callback.
     */
    override fun DialogPartTimeSearchRecommendBinding.destroy() {
        searchDebounceJob?.cancel()
        searchDebounceJob = null

        callback = null
    }

    /**
     * Order matters: labels first, then doInitialized, which sets up adapters and may dismiss when
     * pageType is missing, and listeners only after that. The result listeners show this hidden
     * dialog again when the region or school picker pages report going back.
     */
    override fun DialogPartTimeSearchRecommendBinding.initialize(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        translatedTextOnView()
        doInitialized()
        setListener()
        setOnHiddenChangedResult(
            SearchJobAreaFragment.REQUEST_KEY_GOTO_BACK,
            "SearchJobPositionRequestKeyGotoBack",
        )
    }

    // Do Initialized
    private fun doInitialized() {
        val binding = binding

        // Back press and outside taps cannot close the dialog. FirstUse also hides the close icon,
        // so that flow ends only through save.
        isCancelable = false

        binding.imgClose.isVisible = pageType !is PageType.FirstUse

        // A dialog with no page type cannot be shown, so it closes here; everything below relies
        // on a non-null pageType.
        val pageType = pageType ?: run {
            dismiss()

            return
        }

        // Restores the earlier choices from the incoming data; null lists count as empty.
        selectedHotKeyList.addAll(pageType.data.searchRecommendHotkeyList ?: emptyList())
        selectedCustomAddressList.addAll(pageType.data.searchRecommendLocations.filterToSearchRecommendLocations() ?: emptyList())

        // City codes are stored as strings. A code that does not parse becomes 0 and so can match
        // only a city numbered 0.
        val cityCodeList = pageType.data.searchRecommendLocations?.filterToSearchRecommendCity()?.data?.map { it.code.toIntOrNull() ?: 0 } ?: emptyList()
        selectedCityList.addAll(mCityTypes.filter { it.no in cityCodeList })

        // Mode priority: any ticked custom address wins, then a selected CITY entry, else DEFAULT.
        // The setter also checks save and asks for a count before the page is laid out; the final
        // checkSaveButtonState below recomputes the button.
        setSelectWorkAreaType(
            if (selectedCustomAddressList.any { it.selected }) {
                SelectWorkAreaType.CUSTOM_ADDRESS
            } else if (pageType.data.searchRecommendLocations?.filterToSearchRecommendCity()?.selected == true) {
                SelectWorkAreaType.BY_REGION
            } else {
                SelectWorkAreaType.DEFAULT
            },
        )

        setupRecyclerView()
        setupCustomAddressParams()

        setupColorOnView()

        changePage(pageType = pageType)

        // Fills the school cache so the school picker can open later; the picker does nothing
        // while the cache is empty.
        fetchSchoolListData()

        formatJobRecommendData()
        formatWorkAreaData()

        checkSaveButtonState(pageType = pageType)
    }

    /**
     * Fetches only when nothing is cached; an existing cached list is never refreshed here.
     */
    private fun fetchSchoolListData() {
        val schoolListString = PreferenceHelper.searchSchoolList

        if (schoolListString.isEmpty()) {
            ApiManager.getInstance().getSchoolList(ApiAction.API_JOB_ACTION_GET_SCHOOL_LIST) {
                onSchoolListFetched(it)
            }
        }
    }

    /**
     * Accepts the reply only when rtnData is an array and drops elements that are not
     * BaseOptionType. An empty or missing result leaves the cache empty, so the next dialog
     * fetches again.
     */
    private fun onSchoolListFetched(data: ResultHttpData) {
        data.rtnData?.let { rtnData ->
            val list = (rtnData as? Array<*>)?.filterIsInstance<BaseOptionType>()

            if (!list.isNullOrEmpty()) {
                PreferenceHelper.searchSchoolList = Gson().toJson(ArrayList(list))
            }
        }
    }

    /**
     * Copies the three drafts into their fields and clears any loading state. setText fires the
     * TextWatchers, which store the trimmed custom-label text back into customTagData.
     */
    private fun formatCustomAddressDefaultData() {
        val customAddressView = binding.layoutWorkArea.editCustomAddressView

        with(customAddressView.layoutCustomTag) {
            edAddressTag.setLoadingState(false)
            edAddressTag.edInput.setText(customTagData.tagName)

            edDetailAddress.setLoadingState(false)
            edDetailAddress.edInput.setText(customTagData.address)
        }

        with(customAddressView.layoutSchoolTag) {
            edSchoolName.setLoadingState(false)
            edSchoolName.edInput.setText(schoolTagData.schoolName)
        }

        with(customAddressView.layoutCurrentLocationTag) {
            edCurrentLocation.setLoadingState(false)
            edCurrentLocation.edInput.setText(currentLocationTagData.address)
        }
    }

    /**
     * Builds chips from the active entries of the shared hot list and marks a chip selected when
     * its id was in the restored selection. Restored ids no longer in the hot list are dropped.
     * The select-all label is refreshed once the adapter has taken the new list.
     */
    private fun formatJobRecommendData() {
        val hotListDataList = MarketingListDataHolder.INSTANCE.hotListData.filter { it.status }

        val selectedHotKeyIdList = selectedHotKeyList.map { it.id }

        val newList = hotListDataList.map { item ->
            PartTimeSearchJobChipAdapter.Model(
                id = item.id,
                webTitle = item.webtitle,
                image = item.image,
                url = item.url,
                text = item.localized,
                isSelected = selectedHotKeyIdList.contains(item.id),
            )
        }

        jobChipAdapter.submitList(newList) { checkJobRecommendSelectedAll() }
    }

    /**
     * Pushes the restored addresses and city count to the work-area page; the check circle is
     * filled only in BY_REGION mode.
     */
    private fun formatWorkAreaData() {
        val workAreaLayout = binding.layoutWorkArea

        customAddressAdapter.setData(selectedCustomAddressList)
        val selectedCityCount = selectedCityList.size
        updateSelectedWorkByRegionCheckState(
            selectCount = selectedCityCount,
            isSelected = selectWorkAreaType == SelectWorkAreaType.BY_REGION,
        )
        updateSelectedWorkByRegionCount(selectCount = selectedCityCount)
    }

    // Listener
    private fun setListener() {
        val binding = binding

        // Close is visible only outside FirstUse, and it dismisses without calling the callback.
        binding.imgClose.setOnClickListener { dismiss() }

        // pageType is read at click time; if it is null, save does nothing.
        binding.btnSave.setOnClickListener { pageType?.let { handleSaveButtonClick(pageType = it) } }

        jobChipAdapter.onItemClick = ::handleJobChipItemClick

        binding.layoutJobRecommend.tvSelectAll.setOnClickListener { handleJobChipSelectAllClick() }

        // The add row and an existing row's edit action share one handler. The add path passes no
        // item, which tells the editor it is creating a new entry.
        customAddressAdapter.onNewItemClick = ::handleCustomAddressEditClick

        customAddressAdapter.onItemEditClick = ::handleCustomAddressEditClick

        // Ticking and unticking a row go through handleCustomAddressCheckClick, which may also
        // change the work-area mode.
        customAddressAdapter.onItemCheckClick = ::handleCustomAddressCheckClick

        val customAddressView = binding.layoutWorkArea.editCustomAddressView
        customAddressView.btnSaveAddress.cardRoot.setOnClickListener { handleSaveCustomAddressSaveClick() }

        customAddressView.cardDelete.setOnClickListener { handleDeleteCustomAddressClick() }

        customAddressView.labelCustomTag.clBody.setOnClickListener { setCurrentTagType(SearchRecommendLocationType.CustomLabel) }

        customAddressView.labelSchoolTag.clBody.setOnClickListener { setCurrentTagType(SearchRecommendLocationType.School) }

        customAddressView.labelCurrentLocationTag.clBody.setOnClickListener { setCurrentTagType(SearchRecommendLocationType.CurrentLocation) }

        // Both the field container and the non-focusable input open the school picker, so a tap
        // anywhere on the field works.
        listOf<View>(
            customAddressView.layoutSchoolTag.edSchoolName.clInput,
            customAddressView.layoutSchoolTag.edSchoolName.edInput,
        ).forEach { it.setOnClickListener { handleSelectSchoolClick() } }

        // The enable card asks for location permissions; the trailing icon starts a position
        // fetch.
        customAddressView.layoutCurrentLocationTag.edCurrentLocation.cardEnable.setOnClickListener {
            locationPermissionsLauncher.launch(locationPermissions)
        }
        customAddressView.layoutCurrentLocationTag.edCurrentLocation.imgTrailingIcon.setOnClickListener {
            handleGetCurrentLocationClick()
        }

        // The custom-label watchers keep customTagData in step with the trimmed text and check the
        // save-address button on every edit.
        customAddressView.layoutCustomTag.edAddressTag.edInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                customTagData = customTagData.copy(tagName = s.toString().trim())

                checkCustomAddressSaveButtonState()
            }
        })
        customAddressView.layoutCustomTag.edDetailAddress.edInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                customTagData = customTagData.copy(address = s.toString().trim())

                checkCustomAddressSaveButtonState()
            }
        })
        // The school and current-location inputs are not focusable. Their watchers only check the
        // button, because the picker and the location fetch fill those drafts.
        customAddressView.layoutSchoolTag.edSchoolName.edInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                checkCustomAddressSaveButtonState()
            }
        })
        customAddressView.layoutCurrentLocationTag.edCurrentLocation.edInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                checkCustomAddressSaveButtonState()
            }

        })

        // The selector card opens the city picker. The check circle turns BY_REGION on and off
        // without changing the chosen cities.
        binding.layoutWorkArea.cardByRegionSelector.setOnClickListener { handleSelectWorkRegionClick() }

        binding.layoutWorkArea.imgByRegionSelected.setOnClickListener { handleSelectWorkRegionCheckClick() }
    }

    /**
     * Adds one fragment-result listener per key that shows the hidden dialog again when a picker
     * page reports going back. If the fragment is not yet started, showing waits for the next
     * onStart of the view lifecycle, and the observer removes itself after that one use.
     */
    private fun setOnHiddenChangedResult(vararg requestKey: String) {
        requestKey.forEach { key ->
            setFragmentResultListener(key) { _, _ ->
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    dialog?.show()
                } else {
                    // Show the dialog again once the view is started
                    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onStart(owner: LifecycleOwner) {
                            dialog?.show()

                            owner.lifecycle.removeObserver(this)
                        }
                    })
                }
            }
        }
    }

    /**
     * Applies the full-time or part-time tint to the close icon, the city-count badge and the
     * selector arrow.
     */
    private fun setupColorOnView() {
        val binding = binding

        binding.imgClose.imageTintList = ColorStateList.valueOf(colorTint)

        val workAreaLayout = binding.layoutWorkArea
        workAreaLayout.imgByRegionSelectedNumber.setBackgroundColor(colorTint)
        workAreaLayout.imgArrow.imageTintList = ColorStateList.valueOf(colorTint)
    }

    // Fun
    private fun checkCustomAddressLoadingState(): Boolean {
        val customAddressView = binding.layoutWorkArea.editCustomAddressView

        // True while any editor field or the save-address button is in its loading state. Tag
        // switching, delete and a second save are refused during that time.
        return customAddressView.layoutCustomTag.edAddressTag.checkLoadingState() ||
            customAddressView.layoutCustomTag.edDetailAddress.checkLoadingState() ||
            customAddressView.layoutSchoolTag.edSchoolName.checkLoadingState() ||
            customAddressView.layoutCurrentLocationTag.edCurrentLocation.checkLoadingState() ||
            customAddressView.btnSaveAddress.checkLoadingState()
    }

    /**
     * Switches the save-address button into or out of loading and disables all four inputs while
     * loading, so no draft changes during geocoding.
     */
    private fun setCustomAddressSaveButtonLoadingState(isLoadingState: Boolean) {
        val customAddressView = binding.layoutWorkArea.editCustomAddressView

        customAddressView.btnSaveAddress.setLoadingState(isLoadingState = isLoadingState)

        customAddressView.layoutCustomTag.edAddressTag.edInput.isEnabled = !isLoadingState
        customAddressView.layoutCustomTag.edDetailAddress.edInput.isEnabled = !isLoadingState

        customAddressView.layoutSchoolTag.edSchoolName.edInput.isEnabled = !isLoadingState

        customAddressView.layoutCurrentLocationTag.edCurrentLocation.edInput.isEnabled = !isLoadingState
    }

    /**
     * A custom label needs text in at least one of its two fields and no error on either. School
     * and current location each need text in their one field with no error. Other tag kinds leave
     * the button unchanged. A custom label can still fail at save, which requires both fields.
     */
    private fun checkCustomAddressSaveButtonState() {
        val customAddressView = binding.layoutWorkArea.editCustomAddressView

        when (currentTagType) {
            SearchRecommendLocationType.CustomLabel -> customAddressView.btnSaveAddress.changeEnableState((customAddressView.layoutCustomTag.edAddressTag.checkTextInput() || customAddressView.layoutCustomTag.edDetailAddress.checkTextInput()) && (!customAddressView.layoutCustomTag.edAddressTag.checkErrorState() && !customAddressView.layoutCustomTag.edDetailAddress.checkErrorState()))

            SearchRecommendLocationType.School -> customAddressView.btnSaveAddress.changeEnableState(customAddressView.layoutSchoolTag.edSchoolName.checkTextInput() && !customAddressView.layoutSchoolTag.edSchoolName.checkErrorState())

            SearchRecommendLocationType.CurrentLocation -> customAddressView.btnSaveAddress.changeEnableState(customAddressView.layoutCurrentLocationTag.edCurrentLocation.checkTextInput() && !customAddressView.layoutCurrentLocationTag.edCurrentLocation.checkErrorState())

            else -> Unit
        }
    }

    /**
     * Ignored while anything is loading, so the visible form cannot change during a geocode or a
     * location fetch.
     */
    private fun setCurrentTagType(value: SearchRecommendLocationType) {
        if (checkCustomAddressLoadingState()) return

        currentTagType = value

        applyCustomAddressTagSelection()
    }

    /**
     * Highlights exactly one label and shows only its form. Delete shows only when that tag kind
     * is the one being edited: editing a school entry and then tapping the custom label hides it.
     */
    private fun applyCustomAddressTagSelection() {
        val customAddressView = binding.layoutWorkArea.editCustomAddressView

        val selectCustomLabel = currentTagType == SearchRecommendLocationType.CustomLabel
        val selectSchoolLabel = currentTagType == SearchRecommendLocationType.School
        val selectCurrentTypeLabel = currentTagType == SearchRecommendLocationType.CurrentLocation

        applyCustomAddressTagSelectionColor(
            view = customAddressView.labelCustomTag,
            isSelected = selectCustomLabel,
        )

        applyCustomAddressTagSelectionColor(
            view = customAddressView.labelSchoolTag,
            isSelected = selectSchoolLabel,
        )

        applyCustomAddressTagSelectionColor(
            view = customAddressView.labelCurrentLocationTag,
            isSelected = selectCurrentTypeLabel,
        )

        customAddressView.layoutCustomTag.root.isVisible = selectCustomLabel
        customAddressView.layoutSchoolTag.root.isVisible = selectSchoolLabel
        customAddressView.layoutCurrentLocationTag.root.isVisible = selectCurrentTypeLabel

        customAddressView.cardDelete.isVisible = editTagType == currentTagType

        checkCustomAddressSaveButtonState()

        // Hides the keyboard, because the form that had focus may have just been hidden.
        Utils.hideKeyboard(requireActivity(), binding.layoutWorkArea.editCustomAddressView.root)
    }

    /**
     * Uses the same filled and outlined styles as the job chips, so the tag labels look like
     * chips.
     */
    private fun applyCustomAddressTagSelectionColor(
        view: ItemPartTimeSearchJobChipBinding,
        isSelected: Boolean,
    ) {
        if (isSelected) {
            //選取狀態
            view.clBody.setBackgroundResource(
                if (isFullTime) R.drawable.bg_part_time_search_capsule_chip_full_time
                else R.drawable.bg_part_time_search_capsule_chip_part_time,
            )

            view.tvText.setTextColor(ContextCompat.getColor(requireContext(), R.color.only_white))
        } else {
            //未選取狀態
            view.clBody.setBackgroundResource(
                if (isFullTime) R.drawable.bg_part_time_search_capsule_chip_full_time_stroke
                else R.drawable.bg_part_time_search_capsule_chip_part_time_stroke,
            )

            view.tvText.setTextColor(colorTint)
        }
    }

    /**
     * The button offers to clear when every chip is selected, otherwise to select all. An empty
     * chip list counts as all selected, so the label reads as clear.
     */
    private fun checkJobRecommendSelectedAll() {
        val jobRecommendLayout = binding.layoutJobRecommend

        val selectedAll = jobChipAdapter.currentList.all { it.isSelected }

        jobRecommendLayout.tvSelectAll.text = getTranslatedText(
            if (selectedAll) R.string.g_cleanSelectAllOption
            else R.string.g_selectAllOption,
        )
    }

    /**
     * Either permission is enough, so coarse-only access counts as granted.
     */
    private fun checkLocationPermission(): Boolean {
        return locationPermissions.any {
            ContextCompat.checkSelfPermission(
                requireActivity(),
                it,
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Save stays disabled while the address editor is open. Otherwise FirstUse follows the visible
     * page and the other flows follow their page type. The category page needs a selected chip, or
     * no chips at all; the work-area page needs a mode other than DEFAULT.
     */
    private fun checkSaveButtonState(pageType: PageType) {
        val binding = binding

        if (binding.layoutWorkArea.editCustomAddressView.root.isVisible) {
            changeButtonEnableState(
                button = binding.btnSave,
                isEnable = false,
            )

            return
        }

        if (pageType is PageType.FirstUse) {
            when {
                binding.layoutJobRecommend.root.isVisible ->
                    changeButtonEnableState(
                        button = binding.btnSave,
                        isEnable = hasChipSelected(),
                    )

                binding.layoutWorkArea.root.isVisible ->
                    changeButtonEnableState(
                        button = binding.btnSave,
                        isEnable = selectWorkAreaType != SelectWorkAreaType.DEFAULT,
                    )
            }
        } else {
            when (pageType) {
                is PageType.JobRecommend ->
                    changeButtonEnableState(
                        button = binding.btnSave,
                        isEnable = hasChipSelected(),
                    )

                is PageType.WorkArea ->
                    changeButtonEnableState(
                        button = binding.btnSave,
                        isEnable = selectWorkAreaType != SelectWorkAreaType.DEFAULT,
                    )

                else -> Unit
            }
        }
    }

    /**
     * An empty chip list passes, so an empty hot list does not block the flow.
     */
    private fun hasChipSelected(): Boolean {
        return jobChipAdapter.currentList.let { list ->
            list.isEmpty() || list.any { it.isSelected }
        }
    }

    /**
     * Skipped when needSearchJob is off, and in FirstUse while the category page is still showing.
     * Each call cancels the previous job and waits 100 ms, so a burst of taps sends one request
     * built from the state at the end of the wait. Cancellation from that cancel is not reported;
     * other failures go to crash reporting.
     */
    private fun debounceGetTotalSearchCount(pageType: PageType) {
        val binding = binding

        val isFirstUse = pageType is PageType.FirstUse

        if (!needSearchJob || (isFirstUse && !binding.layoutWorkArea.root.isVisible)) return
        searchDebounceJob?.cancel()

        searchDebounceJob = viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                delay(100L)

                // The dialog may have been dismissed or lost its view during the wait.
                if (!isAdded || view == null) return@launch

                // The count always uses PART_TIME_WORK_TYPE as the work type, whatever the
                // incoming data holds. getUpdatedSearchData also rebuilds selectedHotKeyList from
                // the chips as a side effect.
                SearchHelper.getJobSearchTotalCount(getUpdatedSearchData(pageType = pageType).copy(workType = PART_TIME_WORK_TYPE)) { count ->
                    runCatching {
                        // A count of -1 shows the plain label. Any other count is appended with
                        // grouping, e.g. 1234 becomes "label (1,234)" in an English locale.
                        // runCatching keeps a failing binding access in this reply from spreading.
                        this@PartTimeSearchRecommendDialog.binding.btnSave.text = if (count != -1) {
                            String.format(
                                Locale.getDefault(),
                                "%s (%,d)",
                                getTranslatedText(R.string.search_saveAndSearch),
                                count,
                            )
                        } else {
                            getTranslatedText(R.string.search_saveAndSearch)
                        }
                    }
                }
            }.onFailure { failure ->
                if (failure !is CancellationException) {
                    Firebase.crashlytics.recordException(failure)
                }
            }
        }
    }

    /**
     * Enabled buttons take the theme tint; disabled ones get the fixed disabled background.
     */
    private fun changeButtonEnableState(button: Button, isEnable: Boolean) {
        button.isEnabled = isEnable
        button.backgroundTintList = if (isEnable) ColorStateList.valueOf(colorTint) else ColorStateList.valueOf(
            ContextCompat.getColor(button.context, R.color.core_part_time_search_recommend_button_disable_bg),
        )
    }

    /**
     * FirstUse and JobRecommend open on the category page; WorkArea shows only the work-area page.
     */
    private fun changePage(pageType: PageType) {
        val binding = binding

        when (pageType) {
            is PageType.FirstUse, is PageType.JobRecommend -> {
                binding.layoutJobRecommend.root.isVisible = true
                binding.layoutWorkArea.root.isVisible = false
            }

            is PageType.WorkArea -> {
                binding.layoutJobRecommend.root.isVisible = false
                binding.layoutWorkArea.root.isVisible = true
            }
        }
    }

    /**
     * The circle is hidden when no city is chosen. Otherwise it shows a check on a tinted circle
     * when BY_REGION is active, or an empty outlined circle; resource 0 clears the image.
     */
    private fun updateSelectedWorkByRegionCheckState(selectCount: Int, isSelected: Boolean) {
        val workAreaLayout = binding.layoutWorkArea

        workAreaLayout.imgByRegionSelected.isVisible = selectCount > 0

        when {
            isFullTime && isSelected -> {
                workAreaLayout.imgByRegionSelected.setImageResource(R.drawable.vector_check)
                workAreaLayout.imgByRegionSelected.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.core_part_time_search_recommend_selected_circle_full_time,
                )
            }

            !isFullTime && isSelected -> {
                workAreaLayout.imgByRegionSelected.setImageResource(R.drawable.vector_check)
                workAreaLayout.imgByRegionSelected.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.core_part_time_search_recommend_selected_circle_part_time,
                )
            }

            else -> {
                workAreaLayout.imgByRegionSelected.setImageResource(0)
                workAreaLayout.imgByRegionSelected.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.core_part_time_search_recommend_unselect_circle,
                )
            }
        }
    }

    /**
     * With cities chosen, the text becomes the work-region label and the badge shows the count,
     * e.g. "3". With none, the text is cleared so its hint shows, and the badge and check circle
     * hide.
     */
    private fun updateSelectedWorkByRegionCount(selectCount: Int) {
        val workAreaLayout = binding.layoutWorkArea

        workAreaLayout.tvByRegionSelectedText.text = if (selectCount > 0) {
            getTranslatedText(R.string.search_workRegion)
        } else {
            ""
        }

        workAreaLayout.imgByRegionSelected.isVisible = selectCount > 0
        workAreaLayout.imgByRegionSelectedNumber.isVisible = selectCount > 0

        workAreaLayout.imgByRegionSelectedNumber.setCircleImageCenterText(selectCount.toString())
    }

    /**
     * Builds the result as a copy of the incoming data. FirstUse replaces both hot keys and
     * locations, JobRecommend only hot keys, and WorkArea only locations. Locations are every
     * custom address followed by one CITY entry whose selected flag tracks BY_REGION mode. That
     * CITY entry is added even with no city chosen, and its items carry zero coordinates.
     */
    private fun getUpdatedSearchData(pageType: PageType): SearchData {
        // Must run first so selectedHotKeyList matches the chips.
        saveSelectedHotKeyList()

        return when (pageType) {
            is PageType.FirstUse -> {
                pageType.data.copy(
                    searchRecommendHotkeyList = selectedHotKeyList,
                    searchRecommendLocations = buildList {
                        addAll(selectedCustomAddressList)

                        add(
                            SearchRecommendLocation(
                                selected = selectWorkAreaType == SelectWorkAreaType.BY_REGION,
                                type = SearchRecommendLocationType.CITY.code,
                                data = selectedCityList.map {
                                    SearchRecommendLocation.Data(
                                        code = it.no.toString(),
                                        lat = 0.0,
                                        lon = 0.0,
                                        name = it.name,
                                    )
                                },
                            ),
                        )
                    },
                )
            }

            is PageType.JobRecommend -> {
                pageType.data.copy(
                    searchRecommendHotkeyList = selectedHotKeyList,
                )
            }

            is PageType.WorkArea -> {
                pageType.data.copy(
                    searchRecommendLocations = buildList {
                        addAll(selectedCustomAddressList)

                        add(
                            SearchRecommendLocation(
                                selected = selectWorkAreaType == SelectWorkAreaType.BY_REGION,
                                type = SearchRecommendLocationType.CITY.code,
                                data = selectedCityList.map {
                                    SearchRecommendLocation.Data(
                                        code = it.no.toString(),
                                        lat = 0.0,
                                        lon = 0.0,
                                        name = it.name,
                                    )
                                },
                            ),
                        )
                    },
                )
            }
        }
    }

    /**
     * Any mode except CUSTOM_ADDRESS unticks every custom address, which keeps the modes
     * exclusive; CUSTOM_ADDRESS leaves the flags as they are. It then redraws the check circle,
     * checks save and requests a new count.
     */
    private fun setSelectWorkAreaType(value: SelectWorkAreaType) {
        selectWorkAreaType = value

        if (selectWorkAreaType != SelectWorkAreaType.CUSTOM_ADDRESS) {
            // Copies are built before clearing, because the source list is the one being cleared.
            val tempSelectedCustomAddressList = selectedCustomAddressList.map { it.copy(selected = false) }.toMutableList()

            selectedCustomAddressList.clear()
            selectedCustomAddressList.addAll(tempSelectedCustomAddressList)

            customAddressAdapter.setData(selectedCustomAddressList)
        }

        updateSelectedWorkByRegionCheckState(
            selectCount = selectedCityList.size,
            isSelected = selectWorkAreaType == SelectWorkAreaType.BY_REGION,
        )

        pageType?.let {
            checkSaveButtonState(pageType = it)

            debounceGetTotalSearchCount(pageType = it)
        }
    }

    /**
     * Sets every static label. The save button reads as next step in FirstUse, otherwise as
     * save-and-search or plain save depending on needSearchJob. handleSaveButtonClick relabels it
     * when FirstUse moves on, and counts are appended later.
     */
    private fun translatedTextOnView() {
        val binding = binding

        val jobRecommendLayout = binding.layoutJobRecommend
        jobRecommendLayout.tvTitleText.text = getTranslatedText(R.string.search_personalizedJobRecommend)
        jobRecommendLayout.tvSubtitleText.text = getTranslatedText(R.string.search_selectInterestedPartTimeCategory)
        jobRecommendLayout.tvSelectAll.text = getTranslatedText(R.string.g_selectAllOption)

        val workAreaLayout = binding.layoutWorkArea
        workAreaLayout.tvTitleText.text = getTranslatedText(R.string.search_selectNearRegion)
        workAreaLayout.tvCustomAddressTitle.text = getTranslatedText(R.string.search_customAddress)
        workAreaLayout.tvDividerText.text = getTranslatedText(R.string.g_or)
        workAreaLayout.tvByRegionTitle.text = getTranslatedText(R.string.search_byRegion)
        workAreaLayout.tvByRegionSelectedText.hint = getTranslatedText(R.string.search_clickToSelectWorkArea)

        val customAddressView = binding.layoutWorkArea.editCustomAddressView
        customAddressView.labelCustomTag.tvText.text = getTranslatedText(R.string.search_customLabel)
        customAddressView.labelSchoolTag.tvText.text = getTranslatedText(R.string.search_schoolLabel)
        customAddressView.labelCurrentLocationTag.tvText.text =
            getTranslatedText(R.string.search_currentLocation)

        customAddressView.btnSaveAddress.initialized(
            isFullTime = isFullTime,
            text = getTranslatedText(R.string.resume_save),
        )

        with(customAddressView.layoutCustomTag) {
            tvAddressTag.text = getTranslatedText(R.string.search_addressLabel)
            tvDetailAddress.text = getTranslatedText(R.string.search_addressDetail)
        }

        with(customAddressView.layoutSchoolTag) {
            tvSchoolName.text = getTranslatedText(R.string.search_schoolName)
        }

        with(customAddressView.layoutCurrentLocationTag) {
            tvCurrentLocation.text = getTranslatedText(R.string.search_currentAddress)
        }

        binding.btnSave.text = if (pageType is PageType.FirstUse) {
            getTranslatedText(R.string.searchResult_nextStep)
        } else {
            if (needSearchJob) {
                getTranslatedText(R.string.search_saveAndSearch)
            } else {
                getTranslatedText(R.string.resume_save)
            }
        }
    }

    /**
     * Chips wrap left to right with an 8 dp gap to the right of and below each one. Change
     * animations are off, so toggling a chip redraws it without a cross-fade.
     */
    private fun setupRecyclerView() {
        val binding = binding

        val jobRecommendLayout = binding.layoutJobRecommend

        jobRecommendLayout.rvJobChip.apply {
            val lManager = FlexboxLayoutManager(requireContext()).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.FLEX_START
            }
            layoutManager = lManager

            adapter = jobChipAdapter

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    outRect.right = 8.getDP()
                    outRect.bottom = 8.getDP()
                }
            })

            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        val workAreaLayout = binding.layoutWorkArea

        // Address rows stack vertically 12 dp apart, with no item animator.
        workAreaLayout.rvCustomAddress.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = customAddressAdapter

            addItemDecoration(
                SpacesItemDecoration(
                    direction = SpacesItemDecoration.Direction.VERTICAL,
                    space = 12.getDP(),
                ),
            )

            itemAnimator = null
        }
    }

    /**
     * Toggles the whole list: when every chip is selected they are all cleared, otherwise all
     * become selected, so 2 of 5 selected becomes 5 of 5. Does nothing with no chips. The
     * follow-up steps run in the submit callback so they read the new list.
     */
    private fun handleJobChipSelectAllClick() {
        val list = jobChipAdapter.currentList.toMutableList()

        list.ifEmpty { return }

        val isAllSelected = list.all { it.isSelected }

        val changeIsSelectedList = list.map { it.copy(isSelected = !isAllSelected) }

        jobChipAdapter.submitList(changeIsSelectedList) {
            checkJobRecommendSelectedAll()

            pageType?.let {
                checkSaveButtonState(pageType = it)

                debounceGetTotalSearchCount(pageType = it)
            }
        }
    }

    /**
     * Finds the chip by id, not by position, so a stale item still toggles the right entry. An id
     * no longer in the list is ignored.
     */
    private fun handleJobChipItemClick(item: PartTimeSearchJobChipAdapter.Model) {
        val list = jobChipAdapter.currentList.toMutableList()

        val index = list.indexOfFirst { it.id == item.id }

        if (index < 0) return

        list[index] = list[index].copy(isSelected = !list[index].isSelected)

        jobChipAdapter.submitList(list) {
            checkJobRecommendSelectedAll()

            pageType?.let {
                checkSaveButtonState(pageType = it)

                debounceGetTotalSearchCount(pageType = it)
            }
        }
    }

    /**
     * In FirstUse the first tap moves from categories to the work-area page, relabels the button,
     * checks it again and requests a count; the second tap delivers the result. Other flows
     * deliver and dismiss on the first tap. The callback always runs before dismiss.
     */
    private fun handleSaveButtonClick(pageType: PageType) {
        val binding = binding

        when (pageType) {
            is PageType.FirstUse -> {
                when {
                    binding.layoutJobRecommend.root.isVisible -> {
                        binding.layoutJobRecommend.root.isVisible = false
                        binding.layoutWorkArea.root.isVisible = true
                        binding.btnSave.text = if (needSearchJob) getTranslatedText(R.string.search_saveAndSearch) else getTranslatedText(R.string.resume_save)

                        checkSaveButtonState(pageType = pageType)

                        debounceGetTotalSearchCount(pageType = pageType)
                    }

                    binding.layoutWorkArea.root.isVisible -> {
                        callback?.onResult(item = getUpdatedSearchData(pageType = pageType))

                        dismiss()
                    }
                }
            }

            is PageType.JobRecommend -> {
                callback?.onResult(item = getUpdatedSearchData(pageType = pageType))

                dismiss()
            }

            is PageType.WorkArea -> {
                callback?.onResult(item = getUpdatedSearchData(pageType = pageType))

                dismiss()
            }
        }
    }

    /**
     * Hides the dialog instead of dismissing it, so its state survives while the city picker is
     * open. The picker gets a copy of the current cities and regionSearchCallback.
     */
    private fun handleSelectWorkRegionClick() {
        dialog?.hide()

        val fragment = SearchJobAreaFragment.newInstance(ArrayList(selectedCityList), 10, regionSearchCallback)

        requireActivity().gotoNextPage(fragment, true)
    }

    /**
     * Switching BY_REGION on unticks every custom address through the setter; switching it off
     * leaves DEFAULT.
     */
    private fun handleSelectWorkRegionCheckClick() {
        setSelectWorkAreaType(
            if (selectWorkAreaType == SelectWorkAreaType.BY_REGION) SelectWorkAreaType.DEFAULT
            else SelectWorkAreaType.BY_REGION,
        )
    }

    /**
     * Reads the cached list at click time, so a list fetched after the dialog opened is used.
     */
    private fun handleSelectSchoolClick() {
        gotoSchoolList(schoolListString = PreferenceHelper.searchSchoolList)
    }

    /**
     * Asks for confirmation using a name: the tag name for custom labels, or the label text for
     * school and current-location entries. Does nothing for a new entry, where editTagType is
     * null, or while something is loading.
     */
    private fun handleDeleteCustomAddressClick() {
        val customAddressView = binding.layoutWorkArea.editCustomAddressView

        if (checkCustomAddressLoadingState()) return

        val name = when (editTagType) {
            SearchRecommendLocationType.CustomLabel ->
                customTagData.tagName

            SearchRecommendLocationType.School ->
                customAddressView.labelSchoolTag.tvText.text.toString()

            SearchRecommendLocationType.CurrentLocation ->
                customAddressView.labelCurrentLocationTag.tvText.text.toString()

            else -> return
        }

        PromptMessageDialog.newInstanceWithDefaultStyle(
            context = requireContext(),
            title = getTranslatedText(R.string.search_deleteAddressHintTitle),
            message = getTranslatedText(R.string.search_deleteAddressHintContent, name),
            cancelText = getTranslatedText(R.string.g_cancel),
            confirmText = getTranslatedText(R.string.g_sure),
            isCancelable = false,
        ).setCallback(
            callback = object : PromptMessageCallback {
                // Closes the editor first, then removes the edited index from the adapter's data;
                // an index out of range leaves the list unchanged. If that removed the last ticked
                // address in CUSTOM_ADDRESS mode, the mode falls to DEFAULT, whose setter requests
                // the count; otherwise the count is requested here.
                override fun onConfirm() {
                    toggleCustomAddressEditPage(isShow = false)

                    val list = customAddressAdapter.getData().toMutableList()

                    if (currentEditCustomAddressPos !in list.indices) return

                    list.removeAt(currentEditCustomAddressPos)

                    selectedCustomAddressList.clear()
                    selectedCustomAddressList.addAll(list)

                    customAddressAdapter.setData(selectedCustomAddressList)

                    if (selectWorkAreaType == SelectWorkAreaType.CUSTOM_ADDRESS && selectedCustomAddressList.none { it.selected }) {
                        setSelectWorkAreaType(value = SelectWorkAreaType.DEFAULT)

                        return
                    }

                    pageType?.let { debounceGetTotalSearchCount(pageType = it) }
                }
            },
        ).show(childFragmentManager)
    }

    /**
     * Does nothing when the cache is empty or cannot be parsed, so the picker opens only after
     * fetchSchoolListData has stored a list. The current school is preselected by matching its
     * code as a number.
     */
    private fun gotoSchoolList(schoolListString: String) {
        if (schoolListString.isEmpty()) return

        val arrayType = object : TypeToken<ArrayList<BaseOptionType>>() {}.type
        val list = runCatching { Gson().fromJson<ArrayList<BaseOptionType>>(schoolListString, arrayType) }.getOrElse { arrayListOf() }

        if (list.isNullOrEmpty()) return

        val selectedSetList = arrayListOf<BaseOptionType>().apply {
            addAll(
                list.filter { it.no == schoolTagData.code.toIntOrNull() },
            )
        }

        // Hidden, not dismissed, so the dialog comes back with its state when the picker returns.
        dialog?.hide()

        val searchJobPositionFragment = SearchJobPositionFragment().apply {
            setData(
                list,
                selectedSetList,
                schoolSearchCallback,
                8,
                1,
            )
        }

        requireActivity().gotoNextPage(searchJobPositionFragment, true)
    }

    /**
     * Ticking an address switches to CUSTOM_ADDRESS, which clears the region check. Unticking the
     * last ticked address in that mode falls back to DEFAULT; unticking one of several only
     * requests a new count. With two ticked, unticking one keeps the mode and requests a count.
     */
    private fun handleCustomAddressCheckClick(position: Int) {
        val list = customAddressAdapter.getData().toMutableList()

        if (position !in list.indices) return

        val isSelected = list[position].selected

        list[position] = list[position].copy(selected = !isSelected)

        selectedCustomAddressList.clear()
        selectedCustomAddressList.addAll(list)

        customAddressAdapter.setData(selectedCustomAddressList)

        if (isSelected) {
            if (selectWorkAreaType == SelectWorkAreaType.CUSTOM_ADDRESS && selectedCustomAddressList.none { it.selected }) {
                setSelectWorkAreaType(value = SelectWorkAreaType.DEFAULT)
                return
            }

            pageType?.let { debounceGetTotalSearchCount(pageType = it) }
        } else {
            setSelectWorkAreaType(value = SelectWorkAreaType.CUSTOM_ADDRESS)
        }
    }

    /**
     * Opens the editor. For an existing entry it switches to that entry's tag kind, records the
     * kind and index, fills only that kind's draft and resets the others. Without an entry it
     * starts a blank custom label with delete hidden. The fields are then refreshed from the
     * drafts and loading is cleared.
     */
    private fun handleCustomAddressEditClick(position: Int, editItem: PartTimeSearchCustomAddressAdapter.Model.LocationItem? = null): Unit? {
        val customAddressView = binding.layoutWorkArea.editCustomAddressView

        val editData = editItem?.data

        (if (editData != null) {
            setCurrentTagType(SearchRecommendLocationType.fromCode(code = editData.type))
            // Read after the switch. setCurrentTagType ran before editTagType changed, so the
            // delete card is set directly below.
            editTagType = currentTagType
            currentEditCustomAddressPos = position

            val data = editData.dataFirst()

            when (currentTagType) {
                SearchRecommendLocationType.CustomLabel -> {
                    // For custom labels, code holds the detail address and name holds the tag
                    // name, the same layout save uses to build the entry.
                    customTagData = customTagData.copy(
                        tagName = data.name,
                        address = data.code,
                        lat = data.lat,
                        long = data.lon,
                    )

                    schoolTagData = CustomAddressTagModel.SchoolTagModel()
                    currentLocationTagData = CustomAddressTagModel.CurrentLocationTagModel()
                }

                SearchRecommendLocationType.School -> {
                    customTagData = CustomAddressTagModel.CustomTagModel()

                    schoolTagData = schoolTagData.copy(
                        code = data.code,
                        schoolName = data.name,
                        lat = data.lat,
                        long = data.lon,
                    )

                    currentLocationTagData = CustomAddressTagModel.CurrentLocationTagModel()
                }

                SearchRecommendLocationType.CurrentLocation -> {
                    customTagData = CustomAddressTagModel.CustomTagModel()

                    schoolTagData = CustomAddressTagModel.SchoolTagModel()

                    currentLocationTagData = currentLocationTagData.copy(
                        address = data.code,
                        lat = data.lat,
                        long = data.lon,
                    )
                }

                else -> Unit
            }

            customAddressView.cardDelete.isVisible = true
        } else {
            setCurrentTagType(SearchRecommendLocationType.CustomLabel)
            editTagType = null
            currentEditCustomAddressPos = -1

            customTagData = CustomAddressTagModel.CustomTagModel()

            schoolTagData = CustomAddressTagModel.SchoolTagModel()

            currentLocationTagData = CustomAddressTagModel.CurrentLocationTagModel()

            customAddressView.cardDelete.isVisible = false
        })

        formatCustomAddressDefaultData()

        checkCustomAddressSaveButtonState()

        setCustomAddressSaveButtonLoadingState(isLoadingState = false)

        return toggleCustomAddressEditPage(isShow = true)
    }

    /**
     * Builds a location from the active draft. A valid one replaces the edited index or is
     * appended, and is always saved ticked. The mode then becomes CUSTOM_ADDRESS, or the count is
     * requested when it already is. An invalid draft keeps the editor open with its errors shown.
     */
    private fun handleSaveCustomAddressSaveClick(): Job {
        val customAddressView = binding.layoutWorkArea.editCustomAddressView

        return viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                Utils.hideKeyboard(requireActivity(), binding.layoutWorkArea.editCustomAddressView.root)

                // Refuses a second save while a geocode is running.
                if (checkCustomAddressLoadingState()) return@launch

                val data = when (currentTagType) {
                    SearchRecommendLocationType.CustomLabel -> {
                        // isFinep starts true and any failed check clears it, so both empty-field
                        // errors can show at once.
                        var isFinep = true

                        if (customTagData.tagName.isEmpty()) {
                            customAddressView.layoutCustomTag.edAddressTag.setErrorState(
                                isErrorState = true,
                                errorText = getTranslatedText(R.string.search_inputCustomLabel),
                            )

                            isFinep = false
                        }

                        if (customTagData.address.isEmpty()) {
                            customAddressView.layoutCustomTag.edDetailAddress.setErrorState(
                                isErrorState = true,
                                errorText = getTranslatedText(R.string.search_inputAddressDetail),
                            )

                            isFinep = false
                        }

                        // The address is geocoded even when the tag name is empty, so a format
                        // error can show next to the missing-name error. A failed geocode is
                        // rethrown as an IllegalStateException and handled by onFailure below.
                        if (customTagData.address.isNotEmpty()) {
                            setCustomAddressSaveButtonLoadingState(isLoadingState = true)

                            val result = LocationMethod.forwardGeocode(
                                context = requireContext(),
                                query = customTagData.address,
                            ).getOrElse { error(it) }

                            setCustomAddressSaveButtonLoadingState(isLoadingState = false)

                            // The first match supplies the coordinates; no match marks the address
                            // as badly formed.
                            result.firstOrNull()?.let {
                                customTagData = customTagData.copy(
                                    lat = it.latitude,
                                    long = it.longitude,
                                )
                            } ?: run {
                                customAddressView.layoutCustomTag.edDetailAddress.setErrorState(
                                    isErrorState = true,
                                    errorText = getTranslatedText(R.string.search_addressFormatError),
                                )

                                isFinep = false
                            }
                        }

                        if (!isFinep) {
                            null
                        } else {
                            SearchRecommendLocation(
                                selected = true,
                                type = SearchRecommendLocationType.CustomLabel.code,
                                data = listOf(
                                    SearchRecommendLocation.Data(
                                        code = customTagData.address,
                                        lat = customTagData.lat,
                                        lon = customTagData.long,
                                        name = customTagData.tagName,
                                    ),
                                ),
                            )
                        }
                    }

                    // School and current location need no check here, because the save button was
                    // enabled only with text in their field.
                    SearchRecommendLocationType.School -> {
                        SearchRecommendLocation(
                            selected = true,
                            type = SearchRecommendLocationType.School.code,
                            data = listOf(
                                SearchRecommendLocation.Data(
                                    code = schoolTagData.code,
                                    lat = schoolTagData.lat,
                                    lon = schoolTagData.long,
                                    name = schoolTagData.schoolName,
                                ),
                            ),
                        )
                    }

                    // Current-location entries keep the address in code and leave the name empty.
                    SearchRecommendLocationType.CurrentLocation -> {
                        SearchRecommendLocation(
                            selected = true,
                            type = SearchRecommendLocationType.CurrentLocation.code,
                            data = listOf(
                                SearchRecommendLocation.Data(
                                    code = currentLocationTagData.address,
                                    lat = currentLocationTagData.lat,
                                    lon = currentLocationTagData.long,
                                    name = "",
                                ),
                            ),
                        )
                    }

                    else -> null
                }

                if (data != null) {
                    toggleCustomAddressEditPage(isShow = false)

                    val list = customAddressAdapter.getData().toMutableList()

                    selectedCustomAddressList.clear()

                    // An in-range index means an edit; -1 or a stale index appends.
                    if (currentEditCustomAddressPos in list.indices) {
                        list[currentEditCustomAddressPos] = data
                    } else {
                        list.add(data)
                    }

                    selectedCustomAddressList.addAll(list)

                    customAddressAdapter.setData(selectedCustomAddressList)

                    if (selectWorkAreaType != SelectWorkAreaType.CUSTOM_ADDRESS) {
                        setSelectWorkAreaType(value = SelectWorkAreaType.CUSTOM_ADDRESS)
                    } else {
                        pageType?.let { debounceGetTotalSearchCount(pageType = it) }
                    }
                } else {
                    // Checks the button again, since error states were just set.
                    checkCustomAddressSaveButtonState()
                }
            }.onFailure { failure ->
                if (failure is CancellationException) throw failure

                // Only non-cancellation failures get here, such as a failed geocode. Loading is
                // cleared so the editor can be used again, and the failure is reported.
                setCustomAddressSaveButtonLoadingState(isLoadingState = false)

                Firebase.crashlytics.recordException(failure)
            }
        }
    }

    /**
     * Runs in the view lifecycle scope, so leaving the view cancels the fetch.
     */
    private fun handleGetCurrentLocationClick(): Job {
        val currentLocationTag = binding.layoutWorkArea.editCustomAddressView.layoutCurrentLocationTag

        return viewLifecycleOwner.lifecycleScope.launch {
            currentLocationTag.fetchCurrentLocation(fragment = this@PartTimeSearchRecommendDialog)
        }
    }

    /**
     * Fills the current-location field from the device's position: the field shows its loading state while the
     * position is fetched, the address found for it becomes the field's text, and the position is kept for saving.
     * A failure leaves the earlier address in place and is reported.
     */
    private suspend fun LayoutEditCustomAddressCurrentLocationBinding.fetchCurrentLocation(fragment: PartTimeSearchRecommendDialog) {
        edCurrentLocation.setLoadingState(true)

        runCatching {
            val location = LocationMethod.getCurrentLocation(fragment.requireActivity()).getOrThrow()
            // Only the first address line of the first result is used. No result gives an empty
            // address, but the coordinates are still stored.
            val address = LocationMethod.reverseGeocode(
                context = fragment.requireContext(),
                latitude = location.latitude,
                longitude = location.longitude,
            ).getOrThrow().firstOrNull()?.getAddressLine(0).orEmpty()

            currentLocationTagData = currentLocationTagData.copy(
                address = address,
                lat = location.latitude,
                long = location.longitude,
            )
        }.onFailure { failure ->
            if (failure is CancellationException) throw failure

            Firebase.crashlytics.recordException(failure)
        }

        // Runs after success and after any non-cancellation failure. setText fires the field's
        // watcher, which checks the save-address button again.
        edCurrentLocation.setLoadingState(false)
        edCurrentLocation.edInput.setText(currentLocationTagData.address)
    }

    /**
     * Pads the three labels 16 dp horizontally and 4 dp vertically, and sets up each field. The
     * school and current-location inputs are made non-focusable, so a tap acts like a button and
     * does not open the keyboard. The current-location field starts in GPS-fetch form when either
     * permission is held, otherwise with an enable button.
     */
    private fun setupCustomAddressParams() {
        val customAddressView = binding.layoutWorkArea.editCustomAddressView

        val margin = 4.getDP()
        val startPadding = 16.getDP()

        customAddressView.labelCustomTag.clBody.setPadding(startPadding, margin, startPadding, margin)
        with(customAddressView.layoutCustomTag) {
            edAddressTag.initialized(
                isFullTime,
                hint = getTranslatedText(R.string.search_addressLabelHint),
            )

            edDetailAddress.initialized(
                isFullTime,
                hint = getTranslatedText(R.string.search_addressDetailHint),
            )
        }

        customAddressView.labelSchoolTag.clBody.setPadding(startPadding, margin, startPadding, margin)
        with(customAddressView.layoutSchoolTag) {
            edSchoolName.edInput.isFocusable = false
            edSchoolName.edInput.isFocusableInTouchMode = false
            edSchoolName.initialized(
                isFullTime,
                hint = getTranslatedText(R.string.search_clickToSelectSchool),
                trailingIcon = R.drawable.vector_right_arrow,
            )
        }

        customAddressView.labelCurrentLocationTag.clBody.setPadding(startPadding, margin, startPadding, margin)
        with(customAddressView.layoutCurrentLocationTag) {
            edCurrentLocation.edInput.isFocusable = false
            edCurrentLocation.edInput.isFocusableInTouchMode = false

            if (checkLocationPermission()) {
                edCurrentLocation.initialized(
                    isFullTime = isFullTime,
                    hint = getTranslatedText(R.string.search_reFetchLocation),
                    trailingIcon = R.drawable.icon_control_gps,
                )
            } else {
                edCurrentLocation.initialized(
                    isFullTime = isFullTime,
                    hint = getTranslatedText(R.string.search_closedLocationPermission),
                    enableBtnVisible = true,
                    enableText = getTranslatedText(R.string.search_enable),
                )
            }
        }
    }

    /**
     * Any granted permission switches the field to its fetch form. All denied, or an empty result,
     * shows the dialog that points to app settings.
     */
    private fun onLocationPermissionsResult(permissions: Map<String, Boolean>) {
        if (permissions.isNotEmpty()) {
            if (permissions.any { it.value }) {
                layoutCurrentLocationInit()
            } else {
                displayLocationPermissionDialog()
            }
        } else {
            displayLocationPermissionDialog()
        }
    }

    /**
     * Same setup as the granted branch of setupCustomAddressParams; it does not fetch the
     * position.
     */
    private fun layoutCurrentLocationInit() {
        val binding = binding.layoutWorkArea.editCustomAddressView.layoutCurrentLocationTag

        binding.edCurrentLocation.initialized(
            isFullTime = isFullTime,
            hint = getTranslatedText(R.string.search_reFetchLocation),
            trailingIcon = R.drawable.icon_control_gps,
        )
    }

    /**
     * Confirm opens this app's system details screen, where permissions can be granted by hand. No
     * result is read back from that screen.
     */
    private fun displayLocationPermissionDialog() {
        PromptMessageDialog.newInstanceWithDefaultStyle(
            context = requireContext(),
            title = getTranslatedText(R.string.search_openGps),
            message = getTranslatedText(R.string.search_searchJobWithOpenGps),
            cancelText = getTranslatedText(R.string.g_cancel),
            confirmText = getTranslatedText(R.string.g_setting),
            isCancelable = false,
        ).setCallback(object : PromptMessageCallback {
            override fun onConfirm() {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
                intent.data = uri

                requireActivity().startActivity(intent)
            }
        }).show(childFragmentManager)
    }

    /**
     * Rebuilds the hot-key list from the selected chips in chip order, with each item's status set
     * to true.
     */
    private fun saveSelectedHotKeyList() {
        selectedHotKeyList.clear()

        val list = jobChipAdapter.currentList.filter { it.isSelected }.map {
            GetMarketingListResponse.Item(
                id = it.id,
                webtitle = it.webTitle,
                image = it.image,
                localized = it.text,
                status = true,
                url = it.url,
            )
        }

        selectedHotKeyList.addAll(list)
    }

    /**
     * The editor and the address list share the same space: showing one hides the other. Save is
     * then checked again, which keeps it disabled while the editor is open.
     */
    private fun toggleCustomAddressEditPage(isShow: Boolean): Unit? {
        val workAreaLayout = binding.layoutWorkArea

        workAreaLayout.rvCustomAddress.isVisible = !isShow

        workAreaLayout.editCustomAddressView.root.isVisible = isShow

        return pageType?.let { checkSaveButtonState(pageType = it) }
    }

    /**
     * onResult has an empty default body, so an implementer may leave it out.
     */
    interface Callback {
        fun onResult(item: SearchData) = Unit
    }

    companion object {
        private const val ARG_TYPE = "arg_type"
        private const val ARG_IS_FULL_TIME = "arg_is_full_time"
        private const val ARG_NEED_SEARCH_JOB = "arg_need_search_job"

        /**
         * Work type used for every count request, whatever isFullTime says.
         */
        private const val PART_TIME_WORK_TYPE = 6

        /**
         * The only place the three arguments are written. pageType goes in as a Serializable, so
         * the SearchData inside it has to serialize along with it.
         */
        @JvmStatic
        fun newInstance(isFullTime: Boolean, pageType: PageType, needSearchJob: Boolean): PartTimeSearchRecommendDialog {
            return PartTimeSearchRecommendDialog().apply {
                arguments = bundleOf(
                    ARG_IS_FULL_TIME to isFullTime,
                    ARG_TYPE to pageType,
                    ARG_NEED_SEARCH_JOB to needSearchJob,
                )
            }
        }
    }
}
