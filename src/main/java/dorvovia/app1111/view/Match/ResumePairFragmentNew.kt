/*
 * Shows a member's saved job-match entries in two lists, one for entries tied to a resume and one
 * for custom match conditions, and routes taps to editing, copying, deleting or browsing the
 * matched jobs. Each onResume starts a chain of requests through onResult: it fetches the match
 * list, then the new-job counts, and only then splits and renders the rows before loading the
 * condition catalogue. Data for the next screen goes into the shared DataManager under
 * DataManagerKey entries before gotoNextPage, so those values must be set before navigating. Read
 * state lives in the local "DB_Match" table and decides the unread badges and the read-all button.
 */
package dorvovia.app1111.view.Match

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AllMatchConditionTypeData
import com.lorderel.api.data.JobData.CustomMatchData
import com.lorderel.api.data.JobData.FeedbackResultData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobMatchCountData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.InterViewCallback.MatchCallback
import dorvovia.app1111.InterViewCallback.ResumeListListener
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.JsonParserUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.Search.SearchList.JobSearchListFragment
import dorvovia.app1111.view.home.setting.verifyPhoneAndEmail.BindingPhoneEmailFragment
import dorvovia.app1111.view.newResume.ResumeDetailFragment
import dorvovia.app1111.view.newResume.ResumeMainFragment
import dorvovia.app1111.view.newResume.adapter.NewMatchAdapter

class ResumePairFragmentNew : MatchBaseFragment(), ResumeListListener, MatchCallback {

    /**
     * Server match list from the last RESUME_MATCH response; onResult writes new-job counts into
     * these same items before they are split into resumeArray and pairArray.
     */
    private var arrayList: ArrayList<ResumeData>? = null
    /**
     * Rows for the add bottom sheet: a blank ResumeData first, then every resume entry and every
     * condition entry.
     */
    private var resumeDataArrayList: ArrayList<ResumeData>? = null
    private var mView: View? = null
    private var userID: String? = null
    private var guideLayout: RelativeLayout? = null
    private var guideButton: Button? = null
    private var cancel: TextView? = null
    /**
     * Flipped on each setEdit call; its value before the flip decides whether the cancel button or
     * the read-all button is visible.
     */
    private var isEditing = false
    private var mCustomBottomSheet: CustomBottomSheet? = null
    /**
     * Match guid of the row tapped last, used as the key for the paged job request.
     */
    private var resumeGuid: String? = null
    /**
     * resumeGuidNew of the row tapped last; the GET_RESUME branch of onResult looks for the resume
     * with this guid.
     */
    private var resumeGuidNew: String? = null
    /**
     * Holds the name typed for a copy, or the tapped row's resumeName; onResult gives it to the
     * copied CustomMatchData or to the MatchCategoryData passed to the job list.
     */
    private var newName: String? = null
    private var isDel = false
    private var isAdd = false
    private var mEditTxt: TextView? = null
    /**
     * Built on each row tap and filled by the GET_MATCH_LIST_BY_PAGE_NEW response before it goes
     * to JobSearchListFragment.
     */
    private var matchData: MatchCategoryData? = null
    private var status = 0
    private var titleBack: ImageView? = null
    private var resumeArray = ArrayList<ResumeData>()
    private var pairArray = ArrayList<ResumeData>()


    private var readAllButton: Button? = null

    /**
     * Entry picked in the add bottom sheet; addNewResume checks whether its resumeName is null to
     * choose between a new condition and a copy.
     */
    private var oldResumeData: ResumeData? = null
    private var hintTextOne: TextView? = null
    private var modifyEmailText: TextView? = null
    private var expandText: TextView? = null
    private var hintExpandButton: LinearLayout? = null
    private var hintExpandArrow: ImageView? = null
    private var isExpanded = false
    /**
     * True when at least one of the two lists has entries; set at the end of setData.
     */
    private var readCanClick = false
    /**
     * Shared store for handing match data to MatchConditionSetFragment; set in onCreate, so it
     * must not be used before then.
     */
    private var mDatamanager: DataManager? = null
    private var isfromResume = false
    private var isMatch = false
    /**
     * Index into arrayList for the per-entry new-job-count requests made after a failed count
     * request; onResume resets it to 0.
     */
    private var now_position = 0
    /**
     * Splits the merged list and redraws the screen; a null list does nothing and leaves the
     * progress view as it is.
     */
    private fun getResumeDataSuccess(array: ArrayList<ResumeData>?) {
        if (array == null) {
            return
        }
        // New list objects each time, so rows from an earlier load never carry over.
        resumeArray = ArrayList()
        pairArray = ArrayList()

        for (mData in array) {
            // Entries are split by the word resumeRole starts with (in the app's language);
            // entries matching neither word are dropped from both lists.
            if (mData.resumeRole.startsWith(baseActivity.getString(R.string.resume))) {
                resumeArray.add(mData)
            } else if (mData.resumeRole.startsWith(baseActivity.getString(R.string.set))) {
                pairArray.add(mData)
            }
        }
        // setEdit reads isEditing before flipping it, so setting true here always ends with the
        // cancel button hidden, the read-all button shown and isEditing false.
        isEditing = true
        setEdit()
        setData()
        dismissProgressView()
    }

    /**
     * One listener shared by the back, cancel, search, guide and read-all views, chosen by view
     * id.
     */
    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.title_back -> {
                gotoBack()
            }

            // Each cancel tap flips the edit state through setEdit and rebuilds both lists.
            R.id.match_cancel_button -> {
                setEdit()
                setData()
            }

            R.id.layout_job -> {
                gotoNextPage(SearchFragment.newInstance())
            }

            // The guide overlay has two steps: the first tap while the second guide is unseen
            // shows it and records it in preferences, and later taps hide the overlay.
            R.id.resume_guide_button -> {
                if (!PreferenceHelper.getGuideMatch2()) {
                    PreferenceHelper.setGuideMatch2(true)
                    guideLayout!!.background = ContextCompat.getDrawable(baseActivity, R.drawable.match_2)
                    guideButton!!.setText(R.string.i_know)
                    guideLayout!!.visibility = View.VISIBLE
                } else {
                    guideLayout!!.visibility = View.GONE
                }
            }

            R.id.read_all_button -> {
                showReadAllDialog()
            }
        }
    }

    /**
     * The root view's id is set to a layout resource id below, which the ResourceType lint check
     * would flag.
     */
    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mView = inflater.inflate(R.layout.resume_pair_layout, container, false)
        guideLayout = mView!!.findViewById(R.id.resume_guide_layout)
        guideButton = mView!!.findViewById(R.id.resume_guide_button)
        // Gives the root view a fixed id so it can be found by that value.
        mView!!.id = R.layout.resume_pair_layout
        userID = getUserData()?.userID
        // guide needs guideLayout and guideButton, so it has to run after the two lookups above.
        guide()
        setupView(mView)
        return mView
    }

    /**
     * Asks for a name, prefilled with the picked entry's name or an empty string, then starts a
     * new condition or a copy depending on whether oldResumeData had a resumeName.
     */
    private fun addNewResume() {
        val oldName = if (oldResumeData!!.resumeName == null) "" else oldResumeData!!.resumeName
        showCustomDialog(getString(R.string.add), baseActivity.getString(R.string.please_input_pair_name), true, oldName,
                baseActivity.getString(R.string.tips_ok),
                object : CustomDialogCallBack {
                    override fun dataCallBack() {}
                    override fun dataCallBack(editstr: String) {
                        // Empty input closes the dialog and nothing else happens.
                        if (editstr.isNotEmpty()) {
                            isAdd = true
                            // Both the new and the copy paths handle a custom condition, not a
                            // resume entry.
                            mDatamanager!!.setData(DataManagerKey.MATCH_CONDITION_IS_RESUME, false)
                            if (oldResumeData!!.resumeName == null) {
                                // 新增
                                val eventLabel = getString(R.string.event_list_match_empty)
                                sendFirebaseEvent(eventLabel, "click")
                                val matchName = CustomMatchData()
                                matchName.matchName = editstr
                                // The guid is removed so MatchConditionSetFragment gets a fresh
                                // CustomMatchData with only a name and no existing guid.
                                mDatamanager!!.removeData(DataManagerKey.MATCH_GUID)
                                mDatamanager!!.setData(DataManagerKey.MATCH_DATA, matchName)
                                mDatamanager!!.setData(DataManagerKey.MATCH_CONDITION_IS_EDIT, false)
                                mDatamanager!!.setData(DataManagerKey.MATCH_CONDITION_IS_EMPTY, true)
                                gotoNextPage(MatchConditionSetFragment())
                            } else {
                                // This overwrites the name on the picked item, which is the same
                                // object held in resumeArray or pairArray, so the typed name also
                                // shows in that list.
                                oldResumeData!!.resumeName = editstr
                                // The name was just set to non-empty input, so this check passes
                                // and the copy path always runs here.
                                if (oldResumeData!!.resumeName != null && oldResumeData!!.resumeName
                                                .isNotEmpty()
                                ) {
                                    // 複製
                                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_match_copy), CatchLogEvent.CLICK)
                                    isAdd = false
                                    // isCopy tells the GET_CUSTOM_MATCH branch of onResult to
                                    // rename the fetched conditions to newName and open them as
                                    // new, not as an edit.
                                    isCopy = true
                                    newName = editstr
                                    showProgressView()
                                    ApiManager.getInstance().getCustomMatch(ApiAction.API_JOB_ACTION_GET_CUSTOM_MATCH, userID,
                                            oldResumeData!!.matchGuid, this@ResumePairFragmentNew
                                    )
                                }
                            }
                        }
                    }
                }, baseActivity.getString(R.string.btn_cancel), null)
                .setmEditTextHint(baseActivity.getString(R.string.please_enter_true_resume_name))
    }

    /**
     * Drops every condition entry whose matchGuid equals the deleted guid, then reloads from the
     * server through updateData.
     */
    private fun delPairDataSuccess(feedbackResultData: FeedbackResultData) {
        // Removals go to a copy because removing from pairArray while looping over it would throw
        // ConcurrentModificationException.
        val buffer = ArrayList(pairArray)
        for (mData1 in pairArray) {
            if (mData1.matchGuid == feedbackResultData.matchGuid) {
                buffer.remove(mData1)
            }
        }

        pairArray.clear()
        pairArray.addAll(buffer)
        updateData()
    }

    /**
     * The edit icon's tag is its row index, set in setListData, so position points into
     * resumeArray or pairArray depending on isResume.
     */
    private fun editClick(v: View, isResume: Boolean) {
        val position: Int = v.tag as Int
        val resumeData = if (isResume) resumeArray[position] else pairArray[position]
        mDatamanager!!.setData(DataManagerKey.MATCH_CONDITION_IS_RESUME, isResume)
        mDatamanager!!.setData(DataManagerKey.MATCH_GUID, resumeData.matchGuid)
        mDatamanager!!.setData(DataManagerKey.MATCH_GUID_NEW, resumeData.resumeGuidNew)
        showProgressView()
        // The response goes to the GET_CUSTOM_MATCH branch of onResult; isCopy is not set here,
        // and when it is false that branch opens the conditions in edit mode.
        ApiManager.getInstance().getCustomMatch(ApiAction.API_JOB_ACTION_GET_CUSTOM_MATCH, userID,
                resumeData.matchGuid, this)
    }


    /**
     * Shows the first guide image only once per install, using a preference flag; the button
     * listener is set either way.
     */
    private fun guide() {
        if (!PreferenceHelper.getGuideMatch1()) {

            PreferenceHelper.setGuideMatch1(true)
            guideLayout!!.background = ContextCompat.getDrawable(baseActivity, R.drawable.match_1)
            guideLayout!!.visibility = View.VISIBLE
        } else {
            guideLayout!!.visibility = View.GONE
        }
        guideButton!!.setOnClickListener(onClickListener)
    }


    /**
     * An entry counts as read when it has no new jobs or when its matchGuid is in the "DB_Match"
     * table; for example, newJobCount 5 with the guid saved counts as read and hides the badge.
     */
    private fun isResumeDataRead(resumeData: ResumeData): Boolean {
        if (resumeData.newJobCount <= 0) {
            return true
        }
        // The table is loaded again on every call, so a save made since the last call is seen.
        val mMatchReadData = localSQLiteManager.loadReadData("DB_Match")
        val size = mMatchReadData.size

        for (i in 0 until size) {
            if (mMatchReadData[i].readId == resumeData.matchGuid) {
                return true
            }
        }
        return false
    }

    /**
     * Dialog shown when a resume entry lacks duty or city conditions and so has no job list to
     * open.
     */
    private fun jumpConditionSet() {
        showSingleCustomDialog(getString(R.string.resume_pair),
                getString(R.string.please_set_condition),
                getString(R.string.tips_ok),
                object : CustomDialogCallBack {
                    override fun dataCallBack() {}
                    override fun dataCallBack(editstr: String) {}
                }, true)
    }

    /**
     * The sheet's adapter calls back into onDataCallback with the picked row; the blank first row
     * is the entry point for starting a new empty condition.
     */
    private fun setAddDialog() {
        mCustomBottomSheet = CustomBottomSheet(baseActivity, 1)
        mCustomBottomSheet!!.setBottomSheetTitle(getString(R.string.add_match))
        mCustomBottomSheet!!.checkButton.visibility = View.GONE
        resumeDataArrayList = ArrayList()
        resumeDataArrayList!!.add(ResumeData())
        resumeDataArrayList!!.addAll(resumeArray)
        resumeDataArrayList!!.addAll(pairArray)
        val mMatchAdapter = NewMatchAdapter(baseActivity, resumeDataArrayList, this, this)
        val recyclerView = mCustomBottomSheet!!.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        recyclerView.adapter = mMatchAdapter
        mCustomBottomSheet!!.rightTextView.visibility = View.INVISIBLE
        mCustomBottomSheet!!.show()
    }

    /**
     * Rebuilds both lists from resumeArray and pairArray, updates their counts, and refreshes
     * read-all and readCanClick; the container views are cleared first, so calling it twice does
     * not duplicate rows.
     */
    private fun setData() {

        val resumeTitle: RelativeLayout = mView!!.findViewById(R.id.pair_background_layout)
        val addNewResumeLayout: LinearLayout = mView!!.findViewById(R.id.add_new_type_layout)
        val resumeView: LinearLayout = mView!!.findViewById(R.id.pair_add_view_layout)
        val resume_count_none: TextView = mView!!.findViewById(R.id.resume_count_none)
        resume_count_none.text = resumeArray.size.toString()
        addNewResumeLayout.setOnClickListener {
            val fragment = ResumeMainFragment()
            gotoNextPage(fragment)
        }

        resumeView.removeAllViews()
        // The enabled state comes from the unread badges of the current lists, so it is recomputed
        // on every rebuild.
        setupReadAllButtonAbility()
        // The resume placeholder header shows only when there are no resume entries.
        if (resumeArray.size != 0) {
            setListData(true, resumeView)
            resumeTitle.visibility = View.GONE
        } else {
            resumeTitle.visibility = View.VISIBLE
        }

        val pairTitle: LinearLayout = mView!!.findViewById(R.id.pair_background_layout_set)
        val pairView: LinearLayout = mView!!.findViewById(R.id.pair_add_condition_layout)
        val resume_count_none_set: TextView = mView!!.findViewById(R.id.resume_count_none_set)
        resume_count_none_set.text = pairArray.size.toString()

        pairView.removeAllViews()
        if (pairArray.size != 0) {
            setListData(false, pairView)
            // The add-condition header hides only when there are exactly 6 condition entries; with
            // no entries its visibility is left as it was.
            if (pairArray.size == 6) {
                pairTitle.visibility = View.GONE
            } else {
                pairTitle.visibility = View.VISIBLE
            }
        }
        // Tapping the header opens the add bottom sheet listing every resume and condition entry
        // as a starting point.
        pairTitle.setOnClickListener {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_set_resume_add), CatchLogEvent.CLICK)
            setAddDialog()
        }
        readCanClick = !(resumeArray.size <= 0 && pairArray.size <= 0)
    }

    /**
     * After confirmation, sets isDel and asks the server to delete the entry by matchGuid; the
     * DELETE_CUSTOM_MATCH branch of onResult updates the list.
     */
    private fun setDelDialog(mResumeData: ResumeData) {
        showCustomDialog(baseActivity.getString(R.string.sure_to_del_title),
                baseActivity.getString(R.string.sure_to_del_1),
                getString(R.string.tips_ok),
                object : CustomDialogCallBack {
                    override fun dataCallBack(editstr: String) {}
                    override fun dataCallBack() {
                        isDel = true
                        showProgressView()
                        val eventLabel = getString(R.string.event_list_match_delete)
                        sendFirebaseEvent(eventLabel, "click")
                        ApiManager.getInstance().deleteCustomMatch(
                                ApiAction.API_JOB_ACTION_DELETE_CUSTOM_MATCH, userID, mResumeData.matchGuid, this@ResumePairFragmentNew)
                    }
                }, null, null)
    }

    /**
     * Returns early with no flip when the fragment is detached, because the views may not exist.
     */
    private fun setEdit() {
        if (context == null) {
            return
        }
        cancel!!.visibility = if (isEditing) View.GONE else View.VISIBLE
        readAllButton?.visibility = if (isEditing) View.VISIBLE else View.GONE

        isEditing = !isEditing

    }

    /**
     * Inflates one resume_item row per entry of the chosen list and adds it to the container; the
     * first exception stops the loop, so later rows are skipped, and the progress view is
     * dismissed afterwards in either case.
     */
    private fun setListData(isResume: Boolean, resumeView: LinearLayout) {
        try {
            val thisArray = if (isResume) resumeArray else pairArray
            for (i in thisArray.indices) {
                showProgressView()
                val mData = thisArray[i]
                val layoutView = LayoutInflater.from(baseActivity).inflate(R.layout.resume_item, null)
                // Every row gets the same id, PAIR_ITEM_LAYOUT.
                layoutView.id = PAIR_ITEM_LAYOUT
                val del = layoutView.findViewById<ImageView>(R.id.img_trash)
                val edit = layoutView.findViewById<ImageView>(R.id.img_edit)
                val title = layoutView.findViewById<TextView>(R.id.txt_resume_name)
                val userName = layoutView.findViewById<TextView>(R.id.txt_resume_sub)
                val jobCount = layoutView.findViewById<TextView>(R.id.txt_job_count)
                val resume_type_hint = layoutView.findViewById<TextView>(R.id.simple_resume_tag)
                val sub = layoutView.findViewById<TextView>(R.id.txt_subscribe_pair)
                val pairCondition = layoutView.findViewById<TextView>(R.id.txt_condition)
                val pushOnline = layoutView.findViewById<CheckBox>(R.id.notify_checkbox)
                val pushOnlineText = layoutView.findViewById<TextView>(R.id.notify_text)
                // The subscribe label replaces the condition prompt only when both duty and city
                // conditions are set.
                if (mData.isDutyMatch && mData.isCityMatch) {
                    pairCondition.visibility = View.GONE
                    sub.visibility = View.VISIBLE
                } else {
                    pairCondition.visibility = View.VISIBLE
                    sub.visibility = View.GONE
                }

                // The notify checkbox is hidden for entries whose resumeMatch is 0.
                if (mData.resumeMatch == 0) {
                    pushOnline.visibility = View.GONE
                    pushOnlineText.visibility = View.GONE
                } else {
                    pushOnline.visibility = View.VISIBLE
                    pushOnlineText.visibility = View.VISIBLE
                }
                // noJobNotify 1 means checked; toggling writes 1 or 0 back to the item and sends
                // it to the server through ClickCallback.
                pushOnline.isChecked = mData.noJobNotify.toInt() == 1
                pushOnline.setOnCheckedChangeListener { _, isChecked ->
                    run {
                        if (isChecked) {
                            mData.noJobNotify = 1
                        } else {
                            mData.noJobNotify = 0
                        }
                        ClickCallback(mData)
                    }
                }

                // Read entries keep their badge space but hide it; unread counts over 99 show the
                // capped string, so 150 shows match_top_S and 42 shows "42".
                if (isResumeDataRead(mData)) {
                    jobCount.visibility = View.INVISIBLE

                } else {
                    if (mData.newJobCount <= 99) {
                        jobCount.text=mData.newJobCount.toString()
                    } else {
                        jobCount.text =getString(R.string.match_top_S)
                    }
                }

                title.text=mData.resumeName
                // The subtitle is resumeMsg without its first three characters and its last one,
                // shown only when both strings are non-empty and resumeRole's length differs from
                // resumeMsg's length minus one; for a 10-character resumeMsg this takes characters
                // 3 to 8, and otherwise the not_write text is shown.
                if (mData.resumeRole.isNotEmpty() && mData.resumeMsg.isNotEmpty() && mData.resumeRole.length != mData.resumeMsg.length -1) {
                    val description = mData.resumeMsg.substring(3,mData.resumeMsg.length -1)
                    if (description.isEmpty()){
                        userName.text =getString(R.string.not_write)
                    } else {
                        userName.text =description
                    }
                } else {
                    userName.text =getString(R.string.not_write)
                }

                // The tag lets editClick find the row's index in the same list.
                edit.tag = i
                // Resume rows hide the delete icon, so only condition entries can be deleted here.
                if(isResume){
                    del.visibility = View.GONE
                    edit.setOnClickListener { view -> editClick(view, true) }
                }else{
                    edit.setOnClickListener { view -> editClick(view, false) }
                }

                setViewClickEvent(mData, layoutView, isResume)

                val space: View = layoutView.findViewById(R.id.space)

                // The spacer above the first row is hidden.
                if (i == 0){
                    space.visibility = View.GONE
                } else {
                    space.visibility = View.VISIBLE
                }
                resume_type_hint.setBackgroundResource(R.drawable.simple_resume_pair_tag_bg)
                if (mData.resume_type == 1) {
                    resume_type_hint.visibility = View.VISIBLE
                } else {
                    resume_type_hint.visibility = View.GONE
                }

                del.setOnClickListener { setDelDialog(mData) }

                val recyclerView = layoutView.findViewById<RecyclerView>(R.id.notify_recycler_view)
                // Three notify choices with ids 1, 2 and 0, shown as one grid row of three
                // columns; the adapter gets this fragment and the row's item.
                val libData = ArrayList<BaseMenuType>()
                libData.add(BaseMenuType(1, getString(R.string.everyday_notify)))
                libData.add(BaseMenuType(2, getString(R.string.week_notify)))
                libData.add(BaseMenuType(0, getString(R.string.no_notify)))
                val notifyAdapter = NotifyAdapter()
                notifyAdapter.setData(context, libData, mData, this)
                recyclerView.adapter = notifyAdapter
                recyclerView.itemAnimator = DefaultItemAnimator()
                recyclerView.layoutManager = GridLayoutManager(context, libData.size)
                Utils.setRecyclerViewPadding(recyclerView, notifyAdapter, 1, 10, 0)
                recyclerView.tag = i

                resumeView.addView(layoutView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dismissProgressView()
    }

    /**
     * Row tap: ignores null entries or empty guids, marks the entry as read and requests its first
     * page of matched jobs; the GET_MATCH_LIST_BY_PAGE_NEW branch of onResult then opens the job
     * list.
     */
    private fun setViewClickEvent(data: ResumeData?, layoutView: View, isResume: Boolean) {
        layoutView.setOnClickListener {
            run {
                if (data == null || data.matchGuid.isEmpty()) {
                    return@setOnClickListener
                }
                isfromResume = isResume
                if (isResume) {
                    // A resume entry missing either the duty or the city condition shows the setup
                    // dialog and does not load jobs.
                    if (!data.isDutyMatch || !data.isCityMatch) {
                        jumpConditionSet()
                        return@setOnClickListener
                    } else {
                        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_match_resume), CatchLogEvent.CLICK)
                    }
                } else {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_set_resume), CatchLogEvent.CLICK)
                }
                // The guid is saved only if it is not already in the read table, so repeat taps
                // add no duplicate rows.
                val readdata = localSQLiteManager.loadReadData("DB_Match")
                var flag = false
                val size = readdata.size
                for (j in 0 until size) {
                    if (readdata[j].readId == data.matchGuid) {
                        flag = true
                    }
                }
                if (!flag) {
                    localSQLiteManager.save(data.matchGuid, "DB_Match")
                }

                resumeGuid = data.matchGuid
                resumeGuidNew = data.resumeGuidNew
                newName = data.resumeName
                showProgressView()
                matchData = MatchCategoryData()
                matchData!!.resumeGuid = resumeGuid
                matchData!!.isResume = isfromResume
                // The condition screen reads these keys later, so they are written for every
                // tapped entry.
                mDatamanager!!.setData(DataManagerKey.MATCH_CONDITION_IS_RESUME, isResume)
                mDatamanager!!.setData(DataManagerKey.MATCH_GUID, resumeGuid)
                ApiManager.getInstance().getMatchListByPageNew(ApiAction.API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW, userID,
                        resumeGuid, "", 1,3, this)
            }
        }
    }

    /**
     * Enabled when any entry in either list is unread by isResumeDataRead's rule.
     */
    private fun setupReadAllButtonAbility() {
        val enable = resumeArray.map { isResumeDataRead(it) }.contains(false) ||
                pairArray.map { isResumeDataRead(it) }.contains(false)
        readAllButton?.isEnabled = enable
    }

    /**
     * Finds the header, hint and read-all views and wires their clicks; the read-all button starts
     * disabled until setData checks for unread entries.
     */
    private fun setupView(mView: View?) {
        readAllButton = mView?.findViewById(R.id.read_all_button)
        titleBack = mView?.findViewById(R.id.title_back)
        titleBack?.setOnClickListener(onClickListener)
        cancel = mView?.findViewById(R.id.match_cancel_button)
        cancel?.setOnClickListener(onClickListener)
        //Hint.
        hintExpandButton = mView?.findViewById(R.id.resume_collectionNotice_view)
        hintTextOne = mView?.findViewById(R.id.resume_tvhint1)
        modifyEmailText = mView?.findViewById(R.id.modify_email)
        hintExpandArrow = mView?.findViewById(R.id.notice_arrow)
        expandText = mView?.findViewById(R.id.notice_view)
        hintTextOne?.text = getString(R.string.pair_question_hint)
        // The expandable notice is hidden, so only the fixed hint text and the email link show.
        hintExpandButton?.visibility = View.GONE

        readAllButton?.setOnClickListener(onClickListener)
        // default disable
        readAllButton?.isEnabled = false

        modifyEmailText?.visibility = View.VISIBLE

        modifyEmailText?.setOnClickListener {
            gotoNextPage(BindingPhoneEmailFragment())
        }
    }

    /**
     * After confirmation, every current entry's guid is saved as read, the lists are rebuilt so
     * the badges disappear, and the new-job preference flag is cleared.
     */
    private fun showReadAllDialog() {
        showCustomDialog(
                getString(R.string.remind_title),
                getString(R.string.sure_to_read_all),
                getString(R.string.tips_ok),
                object : CustomDialogCallBack {
                    override fun dataCallBack(editstr: String) {}
                    override fun dataCallBack() {
                        for (i in 0 until resumeArray.size) {
                            localSQLiteManager.save(resumeArray[i].matchGuid, "DB_Match")
                        }
                        for (i in 0 until pairArray.size) {
                            localSQLiteManager.save(pairArray[i].matchGuid, "DB_Match")
                        }
                        setData()
                        PreferenceHelper.setNewJobMatchNotify(false)
                        showBaseSnackBar(getString(R.string.read_successful))
                    }
                },
                getString(R.string.btn_cancel),
                { /*do nothing*/ })
    }

    /**
     * Reloads the match list, which restarts the count request chain in onResult; it does nothing
     * when not logged in.
     */
    private fun updateData() {
        if (!isLogin) {
            return
        }
        showProgressView()
        ApiManager.getInstance().getResumeMatchList(ApiAction.API_JOB_ACTION_RESUME_MATCH, userID, this)
    }


    /**
     * Set by the caller; onResume uses it to decide whether to set the screen title.
     */
    fun isFromMatch(isMatch: Boolean) {
        this.isMatch = isMatch
    }

    /**
     * Sends an entry's resumeMatch and noJobNotify to the server; the UPDATE_MATCH branch of
     * onResult then reloads the whole list.
     */
    override fun ClickCallback(resumeData: ResumeData?) {
        showProgressView()
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_match_subscribe), CatchLogEvent.CLICK);
        ApiManager.getInstance().updateMatchSet(ApiAction.API_JOB_ACTION_UPDATE_MATCH, userID, resumeData?.resumeGuid, resumeData!!.resumeMatch, resumeData.noJobNotify, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatamanager = DataManager.getInstance(baseActivity)
    }

    /**
     * Called by the bottom sheet adapter with the picked row; the event label depends on whether
     * the row has a name, and addNewResume then uses the same check.
     */
    override fun onDataCallback(resumeData: ResumeData) {
        if (resumeData.resumeName != null && resumeData.resumeName.isNotEmpty()) {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_member_copy_resume), CatchLogEvent.CLICK)
        } else {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_member_add_resume_empty), CatchLogEvent.CLICK)
        }
        mCustomBottomSheet!!.dismiss()
        oldResumeData = resumeData
        addNewResume()
    }


    /**
     * searchData is replaced with an empty SearchData when this fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        searchData = SearchData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Handles every API reply for this screen by its tag, keeping the order of requests in the
     * load chain.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        var allMatchConditionTypeData: AllMatchConditionTypeData?
        if (data == null || data.rtnCode != 200 || data.rtnData == null) {
            dismissProgressView()
            // When a count request fails and entries are left, the next entry's guid is tried;
            // with 3 entries the tries go to index 1 and then 2, and a failure at index 2 renders
            // the list with the counts it already has.
            if (data != null &&
                data.tag == ApiAction.API_JOB_ACTION_GET_MATCH_NEW_JOB_COUNT && now_position < arrayList!!.size - 1) {
                now_position++
                showProgressView()
                ApiManager.getInstance().getMatchNewJobCount(
                        ApiAction.API_JOB_ACTION_GET_MATCH_NEW_JOB_COUNT,
                                userID, arrayList!![now_position].matchGuid, this)
            } else if (data != null && data.tag == ApiAction.API_JOB_ACTION_GET_MATCH_NEW_JOB_COUNT) {
                // The detached check comes before rendering because getResumeDataSuccess inflates
                // views through baseActivity.
                if (context == null) {
                    return
                }
                getResumeDataSuccess(arrayList)

            }
            return
        }
        // when load success
        when (data.tag) {
            ApiAction.API_JOB_ACTION_RESUME_MATCH -> {
                // The reply array is copied into a mutable list so its items can take new-job
                // counts.
                arrayList = ArrayList(mutableListOf(*data.rtnData as Array<ResumeData>))
                showProgressView()
                // An empty guid is sent for the first count request; a failure switches to the
                // per-entry requests driven by now_position.
                ApiManager.getInstance().getMatchNewJobCount(
                    ApiAction.API_JOB_ACTION_GET_MATCH_NEW_JOB_COUNT, userID, "", this
                )
            }
            ApiAction.API_JOB_ACTION_GET_MATCH_NEW_JOB_COUNT -> {
                showProgressView()
                // Each count is matched to its entry by matchGuid and the inner loop stops at the
                // first match, so only the first entry with a given guid gets the count.
                val newJobMatchCountData = data.rtnData as JobMatchCountData
                val isHaveNew = isHaveUnreadMatch(newJobMatchCountData)
                for (i in 0 until newJobMatchCountData.arrCount.size) {
                    for (j in arrayList!!.indices) {
                        if (
                            newJobMatchCountData.arrCount[i].matchGuid
                            == arrayList!![j].matchGuid
                        ) {
                            arrayList!![j].newJobCount =
                                newJobMatchCountData.arrCount[i].newJobCount
                            break
                        }
                    }
                }
                // The preference follows isHaveUnreadMatch on this reply.
                if (isHaveNew) {
                    PreferenceHelper.setNewJobMatchNotify(true)
                } else {
                    PreferenceHelper.setNewJobMatchNotify(false)
                }
                getResumeDataSuccess(arrayList)
                // The condition catalogue is requested after the lists are drawn, so a failure
                // here does not block the screen.
                ApiManager.getInstance().getMatchConditionList(
                    ApiAction.API_JOB_ACTION_GET_MATCH_ARRAY,
                    this
                )
            }
            ApiAction.API_JOB_ACTION_GET_MATCH_ARRAY -> {
                // When the reply has no catalogue, the copy bundled in the matchconditiontype raw
                // resource is parsed instead; if that yields nothing too, null is stored.
                allMatchConditionTypeData = data.rtnData as AllMatchConditionTypeData?
                if (allMatchConditionTypeData == null) {
                    // fall back to the bundled condition list
                    class ArrayType : TypeToken<AllMatchConditionTypeData>()
                    val theString = JsonParserUtils.get(baseActivity, R.raw.matchconditiontype)
                    val gson = Gson()
                    val typeOfT = ArrayType().type
                    if (gson.fromJson<Any>(theString, typeOfT) != null) {
                        allMatchConditionTypeData = gson.fromJson<AllMatchConditionTypeData>(theString, typeOfT)
                    }
                }
                mDatamanager!!.setData(DataManagerKey.MATCH_CONDITION, allMatchConditionTypeData)
                dismissProgressView()
            }
            ApiAction.API_JOB_ACTION_GET_CUSTOM_MATCH -> {
                if (data.rtnData != null && data.rtnData is CustomMatchData) {
                    val mday = data.rtnData as CustomMatchData
                    // isCopy separates the edit flow, which keeps the fetched conditions, from the
                    // copy flow, which renames them to newName and stores them as neither edit nor
                    // empty.
                    if (!isCopy) {
                        val eventLabel = getString(R.string.event_list_match_set_edit)
                        FirebaseAnalyticsManager.sendEvent(eventLabel, CatchLogEvent.CLICK)
                        mDatamanager!!.setData(DataManagerKey.MATCH_DATA, mday)
                        mDatamanager!!.setData(DataManagerKey.MATCH_CONDITION_IS_EDIT, true)
                    } else {
                        mday.matchName = newName
                        mDatamanager!!.setData(DataManagerKey.MATCH_DATA, mday)
                        mDatamanager!!.setData(DataManagerKey.MATCH_CONDITION_IS_EDIT, false)
                        mDatamanager!!.setData(DataManagerKey.MATCH_CONDITION_IS_EMPTY, false)
                    }
                    gotoNextPage(MatchConditionSetFragment())
                }
                dismissProgressView()
            }
            ApiAction.API_JOB_ACTION_GET_RESUME -> {
                // Opens the detail screen only for a resume whose guid equals resumeGuidNew; no
                // match leaves a blank ResumeData and nothing opens.
                if (data.rtnData != null && data.rtnData is Array<*>) {
                    val resumes = data.rtnData as Array<ResumeData>
                    var mData = ResumeData()
                    for (item in resumes) {
                        if (item.resumeGuid == resumeGuidNew) {
                            mData = item
                            break
                        }
                    }

                    if (mData.resumeGuid?.isNotEmpty() == true) {
                        mDatamanager!!.setData(DataManagerKey.RESUME_DATA, mData)
                        gotoNextPage(ResumeDetailFragment.newInstance(mData.convertToResumeDetailDefaultViewData()))
                    }
                }
                dismissProgressView()
            }
            ApiAction.API_JOB_ACTION_DELETE_CUSTOM_MATCH -> {
                val mday = (data.rtnData as FeedbackResultData)
                // On success the edit toggle is flipped, the entry is dropped locally and the list
                // reloads through delPairDataSuccess; on failure the server's message is shown.
                if (mday.status) {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_match_set_delete), CatchLogEvent.CLICK)
                    setEdit()
                    delPairDataSuccess(mday)
                    showBaseSnackBar(getString(R.string.delete_custom_condition))
                } else showBaseSnackBar(mday.message)
                dismissProgressView()
            }
            ApiAction.API_JOB_ACTION_ADD_CUSTOM_MATCH -> {
                val mday = (data.rtnData as FeedbackResultData)
                // The list is reloaded whether the add succeeded or not.
                if (!mday.status) {
                    showBaseSnackBar(mday.message)
                }
                showProgressView()
                ApiManager.getInstance().getResumeMatchList(ApiAction.API_JOB_ACTION_RESUME_MATCH, userID, this)
            }
            ApiAction.API_JOB_ACTION_UPDATE_MATCH -> {
                // A failed update shows a warning, and the list is reloaded anyway so the rows
                // match the server again.
                if (data.rtnData != null && data.rtnData is FeedbackResultData) {
                    val mday1 = data.rtnData as FeedbackResultData
                    if (!mday1.status) {
                        showBaseSnackBar(mday1.message, SnackBarType.WARNING)
                    }
                }
                updateData()
            }
            ApiAction.API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW -> {
                try {
                    // The job count comes from the first job's totalCount; an empty page leaves
                    // matchCount as it was.
                    val tempArray = data.rtnData as Array<JobData>
                    val jobList = ArrayList(tempArray.toMutableList())

                    matchData!!.jobArray = jobList
                    if (jobList.size != 0) {
                        matchData!!.matchCount = jobList[0].totalCount
                    }
                    dismissProgressView()
                    val matchSearchFragment = JobSearchListFragment()
                    matchData!!.resumeName = newName
                    matchSearchFragment.isFromMatch(matchData)
                    gotoNextPage(matchSearchFragment)
                } catch (e: Exception) {
                    dismissProgressView()
                    e.stackTrace
                }
            }
        }
    }

    /**
     * Coming back from the empty-match flow with a guid set reopens that condition once and clears
     * the flag; otherwise the whole load chain starts again from the list request.
     */
    override fun onResume() {
        super.onResume()
        if (isMatch) setTitle(getString(R.string.my_pair))
        if (mDatamanager?.getData(DataManagerKey.MATCH_EMPTY_RETURN) != null) {
            if (mDatamanager?.getData(DataManagerKey.MATCH_GUID) != null) {
                val mIsReturn = mDatamanager?.getData(DataManagerKey.MATCH_EMPTY_RETURN) as Boolean
                if (mIsReturn) {
                    mDatamanager?.setData(DataManagerKey.MATCH_EMPTY_RETURN, false)
                    val guid = mDatamanager?.getData(DataManagerKey.MATCH_GUID) as String
                    showProgressView()
                    ApiManager.getInstance().getCustomMatch(ApiAction.API_JOB_ACTION_GET_CUSTOM_MATCH, userID,
                            guid, this)
                    return
                }
            }
        }
        // Resetting the index and the edit toggle means each reload begins at the first entry and
        // ends with the read-all button shown.
        now_position = 0
        isEditing = false
        showProgressView()
        ApiManager.getInstance().getResumeMatchList(ApiAction.API_JOB_ACTION_RESUME_MATCH, userID, this)
    }

    companion object {
        /**
         * View id given to every inflated row in setListData.
         */
        private const val PAIR_ITEM_LAYOUT = 0
    }
}
