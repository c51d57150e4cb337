/*
 * Shows a read-only preview of one stored resume, chosen by the GUID that newInstance puts into
 * the fragment arguments. onViewCreated fills the static labels, wires the back and print buttons,
 * then runs two requests at the same time: the member's resume list and the preview data for that
 * GUID. Only when both return code 200 does it write the matching resume's update time and pass
 * the preview data to bindResumePreviewData. That method splits the data into its restep1 to
 * restep6 parts and hands lists to set* helpers, which inflate one item binding per entry and
 * append it to a LinearLayout. Every helper reads the view binding through getBinding and does
 * nothing once onDestroyView has cleared it.
 */
package dorvovia.app1111.view.newResume

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderel.CustomLib.utils.DimensionUtil
import com.lorderel.CustomLib.utils.ImageUtils
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.ReferenceData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.ResumePreviewData
import com.lorderel.api.data.JobPost.DialectInfo
import com.lorderel.api.data.JobPost.LanguageInfo
import com.lorderel.api.data.JobPost.WorkDetailInfo
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.ImprovementAttachmentType
import com.lorderel.newapi.element.ToOrgan
import com.lorderel.newapi.model.ImproveAttachment
import dorvovia.app1111.DataEnum.CollectLinkViewType
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.R
import dorvovia.app1111.Utils.UrlUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.ItemAutobiographyResumeBinding
import dorvovia.app1111.databinding.ItemDialectResumeBinding
import dorvovia.app1111.databinding.ItemEducationShortdesResumeBinding
import dorvovia.app1111.databinding.ItemExtraResumeBinding
import dorvovia.app1111.databinding.ItemLanguageResumeBinding
import dorvovia.app1111.databinding.ItemReferrerResumeBinding
import dorvovia.app1111.databinding.ItemWorkexperienceResumeBinding
import dorvovia.app1111.databinding.ResumeReviewedFragmentBinding
import dorvovia.app1111.helper.ResumeHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.newResume.adapter.CollectionAdapter
import dorvovia.app1111.view.newResume.adapter.CollectionLinkAdapter
import dorvovia.app1111.view.newResume.adapter.ResumePreviewSelfImprovementAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Lint's SetTextI18n warning is suppressed for the whole class because many labels are built by
 * joining a translated string with text such as "：" or a number before being set on a TextView.
 */
@SuppressLint("SetTextI18n")
class ResumePreviewFragment : ResumeBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Helpers read it through getBinding and
     * skip their work when it is null, so a late network result cannot touch views that no longer
     * exist.
     */
    private var _binding: ResumeReviewedFragmentBinding? = null
    /**
     * Koin resolves the repository on first access. It serves both network calls and the
     * auto-login URL lookup for file attachments.
     */
    private val v5ApiRepository: V5ApiRepository by inject()
    /**
     * Created once per fragment instance on first use. initView attaches it to the
     * self-improvement RecyclerView, and bindResumePreviewData later submits the list. Item clicks
     * reach handleAttachmentItemClick through the function reference.
     */
    private val selfImprovementAdapter: ResumePreviewSelfImprovementAdapter by lazy {
        ResumePreviewSelfImprovementAdapter(::handleAttachmentItemClick)
    }

    companion object{
        /**
         * Argument key for the resume GUID. callApiRStepAll, printResumeAction and the resume-list
         * match in onViewCreated all read the GUID through this key.
         */
        private const val RESUME_GUID = "RESUME_GUID"

        /**
         * Puts the GUID in the arguments bundle, not in a field, so the value comes back when the
         * framework recreates the fragment from its arguments.
         */
        @JvmStatic
        fun newInstance(resumeGuid: String): ResumePreviewFragment {
            return ResumePreviewFragment().apply {
                arguments = bundleOf(RESUME_GUID to resumeGuid)
            }
        }
    }

    private suspend fun callApiGetResumeList(): ResultHttpData? {
        // With no stored user, the let block is skipped and null is returned without any request.
        // onViewCreated then treats the null as a failed response, because its rtnCode check
        // cannot reach 200.
        return UserPreference.getUserData()?.let { user ->
            v5ApiRepository.getResumeList(user.userID, ToOrgan.INCLUDE_HUNTER)
        }
    }

    private suspend fun callApiRStepAll(): ResultHttpData? {
        return UserPreference.getUserData()?.let { user ->
            val guid = arguments?.getString(RESUME_GUID)?:""
            // Its rtnData is expected to be a ResumePreviewData. onViewCreated casts it with as?
            // and binds nothing when the cast fails.
            v5ApiRepository.getResumePreviewData(user, guid)
        }
    }

    /**
     * check a string could find a specific key in it.
     * @param stringList the target string.
     * @param target keyword for searching.
     */
    private fun checkInt(stringList: String?, target: Int): Boolean {
        // Returns true only when one comma-separated piece equals target's decimal text exactly.
        // Example: "3,8,12" with target 8 splits into "3", "8", "12" and matches the second piece.
        // "18" gives false, because whole pieces are compared and not substrings. Pieces are not
        // trimmed, so "3, 8" does not match. Null or empty input gives false.
        if (!stringList.isNullOrEmpty()) {
            val intList = stringList.split(",")
            if (intList.isNotEmpty()) {
                intList.forEach {
                    if (it == "$target") return true
                }
                return false
            }
            return false
        }
        return false
    }

    /**
     * get binding, handle null case here;
     * @return if ResumeReviewedFragmentBinding is not null, return object, otherwise return null;
     */
    private fun getBinding() : ResumeReviewedFragmentBinding? {
        // Returns the backing field as it is. This is null before onCreateView and after
        // onDestroyView.
        return if (_binding == null) null
        else _binding
    }

    /**
     * 處理 link 和 file 點擊
     */
    private fun handleAttachmentItemClick(attachment: ImproveAttachment) {
        // FILE attachments go through an auto-login URL built from attachment.data before the
        // browser opens. LINK attachments open attachment.data as given.
        when (ImprovementAttachmentType.fromCode(attachment.type)) {
            ImprovementAttachmentType.FILE -> {
                // The lookup is a suspend call, so it runs in lifecycleScope, which is cancelled
                // when the fragment is destroyed. If that happens, the browser is never opened.
                lifecycleScope.launch {
                    // Whatever URL the lookup returns is passed straight to launchBrowser.
                    UrlUtils.getAutoLoginUrl(
                        context = baseActivity,
                        v5ApiRepository = v5ApiRepository,
                        originalUrl = attachment.data
                    ).let { path -> Method.launchBrowser(baseActivity, path) }
                }
            }

            ImprovementAttachmentType.LINK -> {
                Method.launchBrowser(baseActivity, attachment.data)
            }
        }
    }

    /**
     * The print action: an adult member goes on to the PDF download page of this resume; for an
     * underage member checkUnderageState has already shown the reason, and nothing more happens.
     */
    private fun printResumeAction(fragment: ResumePreviewFragment) = object : OnCheckAgeStateListener {
        override fun adultState() {
            // Only resumeGuid is filled in. Every other ResumeData field keeps its default, so the
            // download page gets nothing from this screen except the GUID.
            val resumeData = ResumeData().apply { resumeGuid = fragment.arguments?.getString(RESUME_GUID) }
            // Goes through the fragment parameter rather than an outer reference. The listener
            // object does not capture any other state.
            fragment.gotoNextPage(ResumeDownloadFragment().apply { setData(resumeData) })
        }

        override fun underageState() {}
    }

    /**
     * 設定點擊事件和 RecyclerView adapter
     * @return if ResumeReviewedFragmentBinding is not null, return object, otherwise return null;
     */
    private fun initView(): ResumeReviewedFragmentBinding? {
        // Runs before any data arrives. Every click listener and the RecyclerView setup are
        // attached here, once per view creation. Returns the binding to match the other helpers,
        // or null when the view is gone.
        getBinding()?.let { binding ->
            binding.titleBack.setOnClickListener {
                gotoBack()
            }
            binding.iconPrint.setOnClickListener {
                // The analytics event name comes from a string resource. It is sent before the age
                // check, so each tap is logged whatever the outcome.
                val clickEvent = baseActivity.getString(R.string.event_member_resume_review_print)
                FirebaseAnalyticsManager.sendEvent(clickEvent, CatchLogEvent.CLICK)
                // checkUnderageState receives the listener and later calls adultState or
                // underageState on it. Only adultState navigates.
                checkUnderageState(printResumeAction(this@ResumePreviewFragment))
            }
            binding.selfImprovementRecyclerView.apply {
                // The divider drawable is built with a transparent color, so between
                // self-improvement rows it shows only as empty space.
                val itemDecoration = DividerItemDecoration(baseActivity, DividerItemDecoration.VERTICAL).apply {
                    val padding = 8.getDP()
                    val transparentColor = ContextCompat.getColor(baseActivity, R.color.transparent)
                    setDrawable(Utils.createHorizontalDividerDrawable(padding, transparentColor))
                }
                addItemDecoration(itemDecoration)
                // The adapter starts empty. Rows appear only when bindResumePreviewData calls
                // submitList with a non-empty improvement list.
                adapter = selfImprovementAdapter
            }
        }
        return getBinding()
    }

    /**
     * @param editText target texts view.
     * @param content  target content.
     * @param noticeText If content is empty, show this text.
     */
    private fun setText(editText: TextView, content: String?, noticeText: String) {
        // The test `content?.isEmpty() == false` holds only for non-null, non-empty text. Both
        // null and "" fall through to noticeText. Whitespace-only text counts as content and is
        // shown as it is.
        if (content?.isEmpty() == false) {
            editText.text = content
        } else {
            editText.text = noticeText
        }
    }

    /**
     * @param editText target texts view.
     * @param content  target content.
     * @param layout   If this parameter is provide, the whole=“layout” would be invisible when "content" is null.
     */
    private fun setText(editText: TextView, content: String?, layout: LinearLayout?) {
        // Same test as the other overload. When content is missing, the TextView keeps whatever
        // text it had and only the given layout is hidden. If layout is also null, nothing
        // changes.
        if (content?.isEmpty() == false) {
            editText.text = content
        } else {
            if (layout != null) {
                layout.visibility = View.GONE
            }
        }
    }

    /**
     * Unlike the setText overloads, this one always writes something: the content, or the
     * translated g_fillNotYet placeholder when content is null or empty.
     */
    private fun needSetText(editText: TextView, content: String?) {
        if (content.isNullOrEmpty()) {
            editText.text = getTranslatedText(R.string.g_fillNotYet)
            return
        }

        editText.text = content
    }

    /**
     * Hides both the title and the content view when content is null or empty. Nothing here makes
     * them visible again, so they otherwise keep the visibility they were inflated with.
     */
    private fun setOrHide(titleView: TextView,  contentView: TextView, content: String?) {
        if (content.isNullOrEmpty()) {
            titleView.visibility = View.GONE
            contentView.visibility = View.GONE

            return
        }

        contentView.text = content
    }

    /**
     * 設定學歷列表
     * @param educationData json model
     * @return if ResumeReviewedFragmentBinding is not null, return object, otherwise return null;
     */
    private fun setEducationList(educationData: EducationData?): ResumeReviewedFragmentBinding? {
        // The no-data row is shown exactly when detailEducation is null or empty. Each education
        // entry inflates one item and appends it to layoutEducation. setExtraExpList later appends
        // its items to the same container, after these.
        getBinding()?.let { binding ->

            binding.layoutEducationNodata.visibility =
                if (educationData?.detailEducation.isNullOrEmpty()) View.VISIBLE else View.GONE

            if (educationData?.detailEducation?.isNotEmpty() == true) {

                //一般學歷
                for (educationInfo in educationData.detailEducation) {

                    // The item is inflated without a parent and then added to layoutEducation, so
                    // the rows appear in list order.
                    val educationItem = ItemEducationShortdesResumeBinding.inflate(layoutInflater)

                    binding.layoutEducation.addView(educationItem.root)

                    educationItem.educationLevelTitle.text = getTranslatedText(educationInfo.educationN)
                    // The translated graduation state is wrapped in parentheses. Example: a
                    // translated value X is shown as "(X)".
                    val stringuprate = "(${getTranslatedText(educationInfo.educationUpN)})"
                    educationItem.educationGraduation.text = stringuprate

                    educationItem.educationSchoolname.text = educationInfo.school
                    // Major and minor rows are filled only for education codes 2 to 6 and 9. Code
                    // 1 hides both rows. Any other code leaves them with their inflated
                    // visibility.
                    if (educationInfo.education in 2..6 || educationInfo.education == 9) {
                        //主修輔系
                        val majorN = educationInfo.majorN.split(",")
                        // majorN and majorDes are parallel comma-separated lists: position 0 feeds
                        // the major row and position 1 the minor row. Blank parts are dropped, and
                        // names are translated while descriptions are not. Example: majorN "A,B"
                        // and majorDes "x," give a major row of "<major label>：tA / x" and a minor
                        // row of "<minor label>：tB", where tA and tB are the translations.
                        val majorDes = educationInfo.majorDes.split(",")
                        //主修
                        val majorList = listOfNotNull(
                            majorN.getOrNull(0)?.takeIf { it.isNotBlank() }?.let { getTranslatedText(it) },
                            majorDes.getOrNull(0)?.takeIf { it.isNotBlank() }
                        )

                        // A row is shown only when at least one of its two parts is non-blank.
                        // Otherwise that row is hidden.
                        if (majorList.isNotEmpty()) {
                            educationItem.educationMajor.visibility = View.VISIBLE
                            val educationMajorText = "%s：%s".format(
                                getTranslatedText(R.string.resume_major),
                                majorList.joinToString(" / ")
                            )
                            educationItem.educationMajor.text = educationMajorText
                        } else {
                            educationItem.educationMajor.visibility = View.GONE
                        }
                        //輔系
                        val minorList = listOfNotNull(
                            majorN.getOrNull(1)?.takeIf { it.isNotBlank() }?.let { getTranslatedText(it) },
                            majorDes.getOrNull(1)?.takeIf { it.isNotBlank() }
                        )

                        if (minorList.isNotEmpty()) {
                            educationItem.educationMinor.visibility = View.VISIBLE
                            val educationMinorText = "%s：%s".format(
                                getTranslatedText(R.string.resume_minor),
                                minorList.joinToString(" / ")
                            )
                            educationItem.educationMinor.text = educationMinorText
                        } else {
                            educationItem.educationMinor.visibility = View.GONE
                        }
                    } else if (educationInfo.education == 1) {
                        educationItem.educationMajor.visibility = View.GONE
                        educationItem.educationMinor.visibility = View.GONE
                    }

                    //取得日期區域
                    val dateFormatS =
                        SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

                    // The output pattern is itself a translated resource, so how month and year
                    // appear depends on the language. Input dates are always parsed as yyyy/MM/dd.
                    val dateFormatE =
                        SimpleDateFormat(
                            getTranslatedText(R.string.resume_yyyyMonth),
                            Locale.getDefault()
                        )

                    // The range is shown only when both cleaned dates are non-empty. If either one
                    // is missing, the whole range row is hidden rather than showing half a range.
                    val start =
                        Utils.excludeDefaultEducationDate(educationInfo.education_sdate)
                    val end =
                        Utils.excludeDefaultEducationDate(educationInfo.education_edate)

                    if (start.isNotEmpty() && end.isNotEmpty()) {
                        val startDate = Utils.getCalendar(start, dateFormatS)

                        val endDate = Utils.getCalendar(end, dateFormatS)

                        val startDateWithFormat =
                            Utils.getCalendarString(startDate, dateFormatE)
                        val endDateWithFormat = Utils.getCalendarString(endDate, dateFormatE)
                        educationItem.educationDaterange.visibility = View.VISIBLE

                        // Example: starts of 2018/09/01 and 2022/06/30 are each reformatted with
                        // the translated pattern and joined as "<start> ~ <end>".
                        educationItem.educationDaterange.text =
                            startDateWithFormat + " ~ " + endDateWithFormat
                    } else {
                        educationItem.educationDaterange.visibility = View.GONE
                    }

                    // The note row appears only for a non-empty educationNote. Its label gets a
                    // full-width colon appended.
                    if (!educationInfo.educationNote.isNullOrEmpty()) {
                        educationItem.educationInfoLayout.visibility = View.VISIBLE

                        //學校備註
                        educationItem.educationDescription.text =
                            getTranslatedText(R.string.resume_educationDirections) + "："
                        educationItem.educationInfoText.text = educationInfo.educationNote
                    } else {
                        educationItem.educationInfoLayout.visibility = View.GONE
                    }
                }
            }
        }

        return getBinding()
    }

    /**
     * 設定額外學歷/經歷列表
     * @param educationData json model
     * @return if ResumeReviewedFragmentBinding is not null, return object, otherwise return null;
     */
    private fun setExtraExpList(educationData: EducationData): ResumeReviewedFragmentBinding? {
        // Appends extra-experience items to layoutEducation, after the education rows. A null or
        // empty detailExtraExp adds nothing and leaves layoutEducationNodata as setEducationList
        // set it.
        getBinding()?.let { binding ->
            //額外學歷/經歷
            if (educationData.detailExtraExp?.isNotEmpty() == true) {
                for (expInfo in educationData.detailExtraExp) {
                    val extraItem = ItemExtraResumeBinding.inflate(layoutInflater)

                    binding.layoutEducation.addView(extraItem.root)

                    // The title is the raw expName and is not translated.
                    extraItem.educationLevelTitle.text = expInfo.expName

                    //職稱
                    if (!expInfo.expPositionName.isNullOrEmpty()) {
                        extraItem.extraJobLayout.visibility = View.VISIBLE
                        extraItem.extraJobTitle.text =
                            getTranslatedText(R.string.resume_position) + "："
                        extraItem.extraJob.text = expInfo.expPositionName
                    } else {
                        extraItem.extraJobLayout.visibility = View.GONE
                    }

                    // Durations of 0 or less hide the range row. Under 12 months shows "N" plus
                    // the months word. Exactly 12 shows the one-year string. Longer spans show
                    // years, then the remaining months. Example: 30 gives "2"+year+"6"+months. 24
                    // gives "2"+year+"0"+months, because a zero remainder is still printed.
                    if (expInfo.expMonths > 0) {
                        //顯示經歷
                        extraItem.educationDaterange.visibility = View.VISIBLE

                        extraItem.educationDaterangeTitle.text =
                            getTranslatedText(R.string.resume_experienceOnly)+ "："

                        extraItem.educationDaterange.text =
                            if (expInfo.expMonths < 12) {
                                expInfo.expMonths.toString() +
                                        getTranslatedText(R.string.resume_months)
                            } else if (expInfo.expMonths == 12) {
                                getTranslatedText(R.string.resume_oneYear)
                            } else {
                                (expInfo.expMonths / 12).toString() +
                                        getTranslatedText(R.string.resume_year) +
                                        (expInfo.expMonths % 12).toString() +
                                        getTranslatedText(R.string.resume_months)
                            }
                    } else {
                        //不顯示經歷
                        extraItem.educationDaterange.visibility = View.GONE
                    }
                }
            }
        }
        return getBinding()
    }

    /**
     * 設定個人自傳
     * @param autobiographyData json model
     * @return if ResumeReviewedFragmentBinding is not null, return object, otherwise return null;
     */
    private fun setAutobiographyLists(autobiographyData: AutobiographyData): ResumeReviewedFragmentBinding? {
        // Adds up to two items: the Chinese text first, then the foreign-language text. Each is
        // added only when non-empty. bindResumePreviewData calls this only when at least one of
        // the two is present.
        getBinding()?.let { binding ->
            val autobiographytxt = autobiographyData.autobiography
            val autobiographyENGtxt = autobiographyData.autobiographyENG

            if (!autobiographytxt.isNullOrEmpty()) {
                val autobiographyItem = ItemAutobiographyResumeBinding.inflate(layoutInflater)

                // The language label is translated. The autobiography body is shown as stored.
                autobiographyItem.language.text = getTranslatedText(R.string.resume_chinese)
                autobiographyItem.txtAutobiography.text = autobiographyData.autobiography

                binding.autobiographyItemLayout.addView(autobiographyItem.root)

            }

            if (!autobiographyENGtxt.isNullOrEmpty()) {
                val autobiographyENGItem = ItemAutobiographyResumeBinding.inflate(layoutInflater)

                autobiographyENGItem.language.text =
                    getTranslatedText(R.string.resume_foreignLanguageOnly)
                autobiographyENGItem.txtAutobiography.text =
                    autobiographyData.autobiographyENG

                binding.autobiographyItemLayout.addView(autobiographyENGItem.root)

            }
        }
        return getBinding()
    }

    /**
     * 設定推薦人列表
     * @param detailProporseList json model
     * @return if ResumeReviewedFragmentBinding is not null, return object, otherwise return null;
     */
    private fun setRecommenderList(detailProporseList: List<ReferenceData>): ResumeReviewedFragmentBinding? {
        // Adds one item per referrer, in list order, to recommenderLayout. Name, organisation and
        // title are set even when empty. Mobile, company phone and e-mail go through setText,
        // which hides their row when the value is missing.
        getBinding()?.let { binding ->
            for (recommender in detailProporseList) {
                val recommenderItem = ItemReferrerResumeBinding.inflate(layoutInflater)

                //服務部門
                recommenderItem.recommcompanyTitle.text =
                    getTranslatedText(R.string.resume_servicePart) + "："
                //職稱
                recommenderItem.recommtitleTitle.text =
                    getTranslatedText(R.string.resume_positionTitle) + "："
                //手機
                recommenderItem.recommmobileTitle.text =
                    getTranslatedText(R.string.resume_cellphone)+ "："
                //公司電話
                recommenderItem.recommtelTitle.text =
                    getTranslatedText(R.string.resume_companyTelNumber) + "："
                //電子郵件
                recommenderItem.recommemailTitle.text =
                    getTranslatedText(R.string.g_email) + "："

                //姓名
                recommenderItem.inputRecommname.text = recommender.proposeName
                //服務部門
                recommenderItem.inputRecommcompany.text = recommender.proposeOrgan
                //職稱
                recommenderItem.inputRecommtitle.text = recommender.proposeTitle
                //手機
                setText(
                    recommenderItem.inputRecommmobile,
                    recommender.proposeMobile,
                    recommenderItem.layoutPhone
                )
                //公司電話
                setText(
                    recommenderItem.inputRecommtel,
                    recommender.proposeTel,
                    recommenderItem.layoutCompanyPhone
                )
                //電子郵件
                setText(
                    recommenderItem.inputRecommemail,
                    recommender.proposeEmail,
                    recommenderItem.layoutEmail
                )

                // Appended only after every field is set, so each item arrives fully filled.
                binding.recommenderLayout.addView(recommenderItem.root)
            }
        }
        return getBinding()
    }

    /**
     * 設定工作經驗
     * @param workDetailInfoArrayList json model
     * @return if ResumeReviewedFragmentBinding is not null, return object, otherwise return null;
     */
    private fun setExperience(workDetailInfoArrayList: List<WorkDetailInfo>): ResumeReviewedFragmentBinding? {
        getBinding()?.let { binding ->
            if (workDetailInfoArrayList.isNotEmpty()) {
                // Adds one item per job to layoutWorkExperience. For an empty list, the else
                // branch hides the whole outer section instead.
                for (workInfo in workDetailInfoArrayList) {
                    val workItem = ItemWorkexperienceResumeBinding.inflate(layoutInflater)

                    //工作類型
                    workItem.workkindTitle.text = getTranslatedText(R.string.g_jobCategoryType)
                    //工作職務
                    workItem.jobnameTitle.text = getTranslatedText(R.string.resume_jobName)
                    //職務類別
                    workItem.jobdutyTitle.text = getTranslatedText(R.string.resume_jobCategory)
                    //產業類別
                    workItem.jobtradeTitle.text = getTranslatedText(R.string.g_industryType)
                    //工作地點
                    workItem.jobaddressTitle.text = getTranslatedText(R.string.resume_workingPlace)
                    //薪資
                    workItem.salaryTitle.text = getTranslatedText(R.string.g_salaryWish)
                    //公司規模
                    workItem.companysizeTitle.text = getTranslatedText(R.string.resume_companyScale)
                    //主管人數
                    workItem.managementTitle.text = getTranslatedText(R.string.g_managerNumber)
                    //工作說明
                    workItem.jobdescriptionTitle.text = getTranslatedText(R.string.g_jobDescription)

                    // The manager-count row is only ever switched on here, when corp_staff is
                    // positive. Otherwise it keeps its inflated visibility, although
                    // inputManagement is still filled below.
                    if (workInfo.corp_staff > 0) {
                        workItem.managementNumber.visibility = View.VISIBLE
                    }

                    // Suffix appended to the company name. It defaults to the translated display
                    // word in parentheses and becomes corp_hiddenN in parentheses when corp_hidden
                    // is non-zero. changeColorFromText tints that suffix blue. Example: organ "X"
                    // with suffix "(Y)" shows "X(Y)" with "(Y)" coloured.
                    var hidden =
                        "(" + getTranslatedText(R.string.resume_display) + ")"

                    if (workInfo.corp_hidden != 0) {
                        hidden = "(" + workInfo.corp_hiddenN + ")"
                    }

                    //公司名稱
                    workItem.titleCompanyname.text =
                        TextMethod.changeColorFromText(
                            workInfo.corp_organ + hidden,
                            hidden,
                            ContextCompat.getColor(baseActivity, R.color.blue)
                        )

                    //工作日期區域
                    var dateTime = removeDay(workInfo.corp_sdate) + " ~ "

                    // When corp_onjob is 1, the end of the range is the translated corp_onjobN
                    // text instead of an end date, and that text is tinted blue below. Otherwise
                    // both ends pass through removeDay.
                    if (workInfo.corp_onjob == 1) {
                        dateTime += getTranslatedText(workInfo.corp_onjobN)
                    } else {
                        dateTime += removeDay(workInfo.corp_edate)
                    }

                    workItem.inputDaterange.text = if (workInfo.corp_onjob == 1) {
                        TextMethod.changeColorFromText(
                            dateTime,
                            getTranslatedText(workInfo.corp_onjobN),
                            ContextCompat.getColor(baseActivity, R.color.blue)
                        )
                    } else {
                        dateTime
                    }

                    //工作類型
                    workItem.inputWorkkind.text = getTranslatedText(workInfo.corp_roleN)

                    // The job-name row is shown only when corp_position is non-empty.
                    if (!workInfo.corp_position.isNullOrEmpty()) {
                        workItem.jobNameLayout.visibility = View.VISIBLE
                        //工作職務
                        workItem.inputJobname.text = workInfo.corp_position
                    } else {
                        workItem.jobNameLayout.visibility = View.GONE
                    }

                    //職務類別
                    workItem.inputJobduty.text = ResumeHelper.getTranslatedOptionsText(workInfo.corp_dutyN)
                    //產業類別
                    workItem.inputJobtrade.text = getTranslatedText(workInfo.corp_tradeN)
                    //工作地點
                    workItem.inputJobaddress.text =
                        ResumeHelper.getTranslatedCityCodeByName(workInfo.corp_cityN)

                    // reViewExpSalary may return null or an empty string. Either hides the salary
                    // row, and null is turned into "" before Html.fromHtml parses it in compact
                    // mode.
                    val expSalaryText = reViewExpSalary(workInfo)

                    workItem.inputSalaryLayout.visibility = if (expSalaryText.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                    //薪資
                    workItem.inputSalary.text = Html.fromHtml(expSalaryText ?: "",
                        Html.FROM_HTML_MODE_COMPACT)
                    //公司規模
                    setText(
                        workItem.inputCompanysize,
                        getTranslatedText(workInfo.corp_scaleN),
                        workItem.inputCompanysizeLayout
                    )
                    //主管人數
                    workItem.inputManagement.text = getTranslatedText(workInfo.corp_staffN)
                    //工作說明
                    setText(
                        workItem.inputJobdescription,
                        workInfo.corp_descript,
                        workItem.inputJobdescriptionResume
                    )

                    // Each finished job item is appended in list order.
                    binding.layoutWorkExperience.addView(workItem.root)
                }
            } else {
                // With no jobs, the entire work-experience section is hidden, not only the list.
                binding.layoutWorkExperienceLayout.visibility = View.GONE
            }
        }
        return getBinding()
    }

    /**
     * 設定語言能力
     * @param languageInfoList json model
     * @return if ResumeReviewedFragmentBinding is not null, return object, otherwise return null;
     */
    private fun setLanguageList(languageInfoList: List<LanguageInfo>) : ResumeReviewedFragmentBinding?{
        // Items go into languageList before setDialectAdapter appends dialects to the same
        // container. The outer index supplies the 1-based fallback title "<foreign language
        // label>N", used when the translated language name is empty.
        getBinding()?.let { binding ->
            for ((index, languageInfo) in languageInfoList.withIndex()) {
                val languageItem = ItemLanguageResumeBinding.inflate(layoutInflater)

                //聽
                languageItem.listenTitle.text = getTranslatedText(R.string.resume_listen) + "："
                //說
                languageItem.speakTitle.text = getTranslatedText(R.string.resume_speak) + "："
                //讀
                languageItem.readTitle.text = getTranslatedText(R.string.resume_read) + "："
                //寫
                languageItem.writeTitle.text = getTranslatedText(R.string.resume_write) + "："

                //外語x
                setText(
                    languageItem.titleDialect,
                    getTranslatedText(languageInfo.langN),
                    getTranslatedText(R.string.resume_foreignLanguage) + "${index + 1}"
                )

                // langLevelN is a comma-separated list read by position: 0 listen, 1 speak, 2
                // read, 3 write. Extra positions are ignored. Missing ones leave their field
                // untouched. Example: "A,B" fills listen and speak with the translations of A and
                // B only.
                if (languageInfo.langLevelN != null) {
                    for ((index, level) in languageInfo.langLevelN.split(",").withIndex()) {
                        if (index == 0) {
                            //聽
                            languageItem.inputListen.text = getTranslatedText(level)
                        } else if (index == 1) {
                            //說
                            languageItem.inputSpeak.text = getTranslatedText(level)
                        } else if (index == 2) {
                            //讀
                            languageItem.inputRead.text = getTranslatedText(level)
                        } else if (index == 3) {
                            //寫
                            languageItem.inputWrite.text = getTranslatedText(level)
                        }
                    }
                }

                binding.languageList.addView(languageItem.root)
            }
        }
        return getBinding()
    }

    /**
     * 設定方言
     * @param dialectInfoList json model
     * @return if ResumeReviewedFragmentBinding is not null, return object, otherwise return null;
     */
    private fun setDialectAdapter(dialectInfoList: List<DialectInfo>): ResumeReviewedFragmentBinding? {
        // Appends dialect items to languageList after the language items. When a translated
        // dialect name is empty, the title falls back to "<dialect label>N", counted from 1.
        getBinding()?.let { binding ->
            for ((index, dialectInfo) in dialectInfoList.withIndex()) {
                val dialectItem = ItemDialectResumeBinding.inflate(layoutInflater)

                //等級
                dialectItem.tvLevel.text = getTranslatedText(R.string.resume_level) + "："

                //方言x
                setText(
                    dialectItem.titleDialect,
                    getTranslatedText(dialectInfo.dialectN),
                    getTranslatedText(R.string.resume_dialect) + "${index + 1}"
                )

                //等級
                dialectItem.inputLevel.text = getTranslatedText(dialectInfo.dialectLevelN)
                // Uses the same container as the languages, so the 5dp transparent divider set by
                // bindResumePreviewData also separates the dialects.
                binding.languageList.addView(dialectItem.root)
            }
        }
        return getBinding()
    }

    /**
     * 個人簡歷表單 頁面文字國際化
     * @return if ResumeReviewedFragmentBinding is not null, return object, otherwise return null;
     */
    private fun translatedTextOnView(): ResumeReviewedFragmentBinding? {
        // Sets only fixed section and field labels. It runs before any data is requested, so the
        // labels are visible while the progress view is up.
        getBinding()?.let { binding ->
            binding.pageTitle.text = getTranslatedText(R.string.resume_preivewResume)
            binding.iconPrint.text = getTranslatedText(R.string.resume_print)
            //僅提供店家做参考
            binding.resumeReviewedOnly.text = getTranslatedText(R.string.resume_previewForRefference)
            //經歷代號
            binding.memberNumberTitle.text = getTranslatedText(R.string.resume_personalID)
            //應徵職務：
            binding.applyPositionTitle.text = "%s：".format(getTranslatedText(R.string.resume_appliedPosition))
            //履歷更新時間
            binding.updatedAtTitle.text = getTranslatedText(R.string.resume_updateTime)
            //基本資料
            binding.baseDataTitle.text = getTranslatedText(R.string.resume_normalInfo)
            //性別
            binding.memberSexTitle.text = getTranslatedText(R.string.resume_sex)
            //生日
            binding.memberBirthdayTitle.text = getTranslatedText(R.string.resume_birthday)
            //兵役狀況
            binding.memberMilitaryServiceTitle.text = getTranslatedText(R.string.resume_veteranStatus)
            //婚姻狀況
            binding.memberMarriageTitle.text = getTranslatedText(R.string.resume_marriedStatus)
            //體重與身高
            binding.memberHeightWeightTitle.text = getTranslatedText(R.string.resume_weightAndHeight)
            //其他身份
            binding.memberOtherStatusTitle.text = getTranslatedText(R.string.resume_otherIdentity)
            //障礙等級
            binding.memberHandicappedTitle.text = getTranslatedText(R.string.resume_levelOfDisabled)

            // Label for the disability-handbook row, which bindResumePreviewData fills from the
            // disabledAids lists.
            binding.memberDisabilityHandbookTitle.text = getTranslatedText(R.string.resume_disabilityHandbook)

            // Label for the supporting-tools row, filled from the aid names not marked as a
            // handbook.
            binding.memberAuxiliaryToolsTitle.text = getTranslatedText(R.string.resume_supportingTool)
            //個人資料
            binding.personalDataTitle.text = getTranslatedText(R.string.resume_personDetail)
            //手機
            binding.memberCellphoneTitle.text = getTranslatedText(R.string.resume_cellphone)
            //連絡電話
            binding.memberPhoneTitle.text = getTranslatedText(R.string.resume_tellphone)
            //聯絡時間
            binding.memberContactTimeTitle.text = getTranslatedText(R.string.resume_contactMethod)
            //聯絡地址
            binding.memberAddressTitle.text = getTranslatedText(R.string.resume_companyAddress)
            //其他聯絡方式
            binding.memberOtherContactTitle.text = getTranslatedText(R.string.resume_otherContactMethod)
            //持有證照
            binding.memberLicenseTitle.text = getTranslatedText(R.string.resume_holdCarLicense)
            //擁有車輛
            binding.memberHavecarTitle.text = getTranslatedText(R.string.resume_ownCar)
            //學歷及經歷
            binding.educationTitle.text = getTranslatedText(R.string.resume_educationAndSocieties)
            //派遣條件
            binding.jobConditionTitle.text = getTranslatedText(R.string.resume_deliverConditions)
            //工作性質
            binding.memberNatureTitle.text = getTranslatedText(R.string.g_jobCategoryType)
            //派遣意願
            binding.dispatchTextTitle.text = getTranslatedText(R.string.resume_willingnessToDispatch)
            //應徵職務
            binding.memberJobTitleTitle.text = getTranslatedText(R.string.resume_appliedPosition)
            //應徵類別
            binding.memberCategoryTitle.text = getTranslatedText(R.string.resume_appliedCatogory)
            //應徵薪資
            binding.memberSalaryTitle.text = getTranslatedText(R.string.search_workSalary)
            //可上班日
            binding.memberWorkDayTitle.text = getTranslatedText(R.string.resume_availableStartDate)
            //工作地點
            binding.memberWorkLocationTitle.text = getTranslatedText(R.string.g_workPlace)
            //希望產業
            binding.memberIdealIndustryTitle.text = getTranslatedText(R.string.resume_wishIndustry)
            //上班時間
            binding.memberWorkHoursTitle.text = getTranslatedText(R.string.resume_workTime)
            //假日制度
            binding.memberHolidayTitle.text = getTranslatedText(R.string.g_vacationSystem)
            //應徵注意事項
            binding.memberJobDescriptionTitle.text = getTranslatedText(R.string.resume_applyNote)
            //工作經驗
            binding.workExperienceTitle.text = getTranslatedText(R.string.resume_workExperience)
            //工作年資
            binding.memberWorkYearTitle.text = getTranslatedText(R.string.resume_totalYearOfWorkExperience)
            //語言能力
            binding.languageListTitle.text = getTranslatedText(R.string.resume_languageAbility)
            //技能專長
            binding.memberSkillTitle.text = getTranslatedText(R.string.resume_skills)
            //中文輸入法
            binding.chineseinputmethodTitle.text = getTranslatedText(R.string.resume_chineseInputMethod)
            //中文打字
            binding.chinesetypingTitle.text = getTranslatedText(R.string.resume_chineseTyping)
            //英文打字
            binding.englishtypingTitle.text = getTranslatedText(R.string.resume_englishTyping)
            //電腦相關
            binding.computerrelatedTitle.text = getTranslatedText(R.string.resume_computerRelated)
            //電腦軟體能力
            binding.otherComputerSkillTitle.text = getTranslatedText(R.string.resume_otherComputerSkills)
            //專業證照
            binding.professionCertifyTitle.text = getTranslatedText(R.string.resume_professionalLicense)
            //其他證照
            binding.otherlicenseTitle.text = getTranslatedText(R.string.resume_otherCertify)
            //工作技能
            binding.workskillTitle.text = getTranslatedText(R.string.resume_workSkills)
            //其他技能
            binding.otherworkskillTitle.text = getTranslatedText(R.string.resume_otherSkills)
            //個人自傳
            binding.autobiographyTitle.text = getTranslatedText(R.string.resume_personalAutobiography)
            //推薦人
            binding.recommenderTitle.text = getTranslatedText(R.string.resume_recommender)
            //工作相關附件
            binding.fileTitle.text = getTranslatedText(R.string.resume_workAttachments)
            //超連結
            binding.linkTitle.text = getTranslatedText(R.string.resume_workLinks)

            // Title of the self-improvement section, which is hidden later when the improvement
            // list is empty.
            binding.selfImprovementTitle.text = getTranslatedText(R.string.resume_selfImprovement)
        }

        return getBinding()
    }

    /**
     * 設定修改時間
     * @param dateChange 修改日期
     * @return if ResumeReviewedFragmentBinding is not null, return object, otherwise return null;
     */
    private fun setUpdatedTime(dateChange: String?) : ResumeReviewedFragmentBinding? {
        // Writes the date string exactly as the resume list returned it, with no reformatting.
        getBinding()?.apply {
            memberUpdateTime.text = dateChange
        }

        return getBinding()
    }

    /**
     * 綁定api回傳的資料
     * @param resumePreviewData json model
     * @return if ResumeReviewedFragmentBinding is not null, return object, otherwise return null;
     */
    private fun bindResumePreviewData(resumePreviewData : ResumePreviewData?) : ResumeReviewedFragmentBinding? {

        // With null data, only the labels and click wiring remain. The six parts are used as
        // follows: restep1 personal and contact details, restep2 education, restep3 job
        // conditions, restep4 work experience, restep5 languages and skills, restep6 autobiography
        // and referrers.
        getBinding()?.apply {

            if (resumePreviewData != null) {
                val restep1 = resumePreviewData.restep1
                val restep2 = resumePreviewData.restep2
                val restep3 = resumePreviewData.restep3
                val restep4 = resumePreviewData.restep4
                val restep5 = resumePreviewData.restep5
                val restep6 = resumePreviewData.restep6

                // With a photo URL, the image gets 1.5dp padding and is loaded through ImageUtils.
                // Without one, the padding is reset to 0 and the default rectangle drawable is
                // shown.
                with(memberPhoto) {
                    val photo = userData.photoUrl
                    if (photo != null && photo.isNotEmpty()) {
                        val padding = DimensionUtil.dip2px(baseActivity, 1.5f)
                        setPadding(padding, padding, padding, padding)
                        ImageUtils.getInstance(baseActivity).display(
                            true, this,
                            userData.photoUrl,
                            "mSelfPhotoImage"
                        )
                    } else {
                        setPadding(0, 0, 0, 0)
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                baseActivity,
                                R.drawable.pho_default_pic_rectangle
                            )
                        )
                    }
                }

                memberName.text = restep1.name

                // The member number comes from userData, not from the preview data.
                memberNumber.text = userData?.talentNo
                needSetText(this.memberJob, restep3.position0)

                memberSex.text = getTranslatedText(restep1.sexN)

                needSetText(this.memberBirthday, restep1.birth)

                // The military row is visible only when restep1.sex is 1. For any other value it
                // stays hidden, whatever militaryN holds.
                memberMilitaryLayout.visibility =
                    if (restep1.sex == 1) View.VISIBLE else View.GONE

                // Starts with the translated militaryN. The alternative-service note is appended
                // only when sex is 1, checkAlternatives accepts restep1 and restep2, and
                // restep3.mnd is the string "2". setText then hides the row if the result is
                // empty.
                var militaryState = StringBuilder()
                militaryState.append(getTranslatedText(restep1.militaryN))

                if (restep1.sex == 1) {
                    if (checkAlternatives(restep1, restep2)) {
                        if (restep3.mnd == "2") {
                            militaryState.append(getTranslatedText(R.string.resume_eligibleForAltMilitaryService))
                        }
                    }
                }

                setText(
                    memberMilitaryService,
                    militaryState.toString(),
                    memberMilitaryLayout
                )

                // Marriage never hides. An empty translated value shows the not-provided text
                // instead.
                setText(
                    memberMarriage,
                    getTranslatedText(restep1.marriageN),
                    getTranslatedText(R.string.resume_notProvided)
                )

                val myHeight = restep1.myHeight
                val myWeight = restep1.myWeight

                // A height or weight of 0 counts as absent. Example: height 170 with weight 0
                // shows review_only_height with 170. Both values 0 hide the row. Two non-zero
                // values use review_height_weight, height first.
                if (myHeight != 0 || myWeight != 0) {
                    memberHeightWeightLayout.visibility = View.VISIBLE
                    memberHeightWeight.text =
                        if (myHeight == 0) {
                            getString(R.string.review_only_weight, myWeight)
                        } else if (myWeight == 0) {
                            getString(R.string.review_only_height, myHeight)
                        } else {
                            getString(R.string.review_height_weight, myHeight, myWeight)
                        }
                } else {
                    memberHeightWeightLayout.visibility = View.GONE
                }

                // No identities shows the translated "no". Otherwise the translated options are
                // shown, and the disability rows are filled only when the raw character list
                // contains 8 as a whole item, checked with checkInt.
                if (restep1.characterN.isNullOrEmpty()) {
                    memberOtherStatus.text = getTranslatedText(R.string.resume_no)

                } else {
                    memberOtherStatus.text =
                        ResumeHelper.getTranslatedOptionsText(restep1.characterN)

                    if (checkInt(restep1.character, 8)) {
                        memberHandicappedLayout.visibility = View.VISIBLE
                        setText(
                            memberHandicapped,
                            ResumeHelper.getTranslatedOptionsText(restep1.disabledTypeN),
                            memberHandicappedTextLayout
                        )

                        // disabledAidsN and disabledAids are parallel comma-separated lists. A "1"
                        // at an index marks the handbook and leaves that name out of the tools. A
                        // missing value counts as "0". Example: names "A,B,C" with values "0,1,0"
                        // set handbook to yes and tools to "A,C".
                        val disabledAidsN = (restep1.disabledAidsN?.split(","))?: listOf()

                        val disabledAidsValue = (restep1.disabledAids?.split(","))?: listOf()

                        var auxiliaryTools = ""
                        var hasDisabilityHandbook = false

                        disabledAidsN.forEachIndexed { index, aid ->
                            if (
                                (disabledAidsValue.getOrNull(index) ?: "0") == "1"
                            )  {
                                memberDisabilityHandbook.text =
                                    getTranslatedText(R.string.resume_yes)

                                hasDisabilityHandbook = true
                            } else {
                                if (auxiliaryTools.isNotEmpty()) {
                                    auxiliaryTools += ","
                                }

                                auxiliaryTools += aid
                            }
                        }

                        // If no index was marked "1", the handbook row reads the translated "no".
                        if (!hasDisabilityHandbook) {
                            memberDisabilityHandbook.text =
                                getTranslatedText(R.string.resume_no)
                        }

                        // Tools are translated as an option list. An empty list hides the tools
                        // row.
                        setText(memberAuxiliaryTools,
                            ResumeHelper.getTranslatedOptionsText(auxiliaryTools), memberAuxiliaryToolsLayout)
                    }
                }

                val cellPhone = restep1.mobile
                // The home phone is cleaned by excludeDefaultTel before the emptiness checks
                // below.
                val telHome = Utils.excludeDefaultTel(restep1.telHome)

                // There are four cases. With both numbers, both are shown. With only the mobile,
                // the phone row is hidden. With only the home phone, the mobile row is hidden.
                // With neither, both show the fill-not-yet placeholder.
                if (!cellPhone.isNullOrEmpty() && !telHome.isNullOrEmpty()) {

                    memberCellphone.text = cellPhone
                    memberPhone.text = telHome

                } else if (!cellPhone.isNullOrEmpty()) {

                    memberCellphone.text = cellPhone
                    memberPhoneLayout.visibility = View.GONE

                } else if (!telHome.isNullOrEmpty()) {

                    // In this branch cellPhone is null or empty, so this call only hides
                    // memberCellPhoneLayout and leaves the mobile text unchanged.
                    setText(
                        memberCellphone,
                        cellPhone,
                        memberCellPhoneLayout
                    )
                    memberPhone.text = telHome

                } else {
                    memberCellphone.text =
                        getTranslatedText(R.string.g_fillNotYet)

                    memberPhone.text = getTranslatedText(R.string.g_fillNotYet)
                }

                needSetText(this.memberContactTime,restep1.timeCall)


                needSetText(this.memberEmail,restep1.email)


                // Both parts are required. The translated city name is joined to addressPreview
                // with no separator, so "C" and "D" give "CD". If either is missing, the
                // placeholder is shown.
                if (!restep1.cityN.isNullOrEmpty() && !restep1.addressPreview.isNullOrEmpty()) {
                    memberAddress.text = String.format(
                        "%s%s",
                        ResumeHelper.getTranslatedCityCodeByName(restep1.cityN),
                        restep1.addressPreview
                    )
                } else {
                    memberAddress.text = getTranslatedText(R.string.g_fillNotYet)
                }

                setText(
                    memberOtherContact,
                    restep1.otherContactInfo,
                    memberOtherLayout
                )

                setText(
                    memberLicense,
                    ResumeHelper.getTranslatedOptionsText(restep1.carLisenceN),
                    memberLicenseLayout
                )

                setText(
                    memberHavecar,
                    ResumeHelper.getTranslatedOptionsText(restep1.carN),
                    memberCarLayout
                )

                //分隔線
                layoutEducation.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                // Set before setEducationList and setExtraExpList add rows, so a transparent 10dp
                // gap separates every education and extra-experience item.
                layoutEducation.dividerDrawable = Utils.createHorizontalDividerDrawable(
                    10.getDP(),
                    ContextCompat.getColor(baseActivity, R.color.transparent)
                )

                // Accepts a null restep2 and then shows the no-data row.
                setEducationList(restep2)

                // setExtraExpList needs a non-null EducationData, so restep2 is forced with `!!`.
                // A null restep2 throws NullPointerException here. After this call, the smart cast
                // lets restep2.practiceN be read below without a safe call.
                setExtraExpList(restep2!!)

                // Collects the extra job-nature parts. They are joined with commas and translated
                // as one option string further down.
                val attr = mutableListOf<String>()

                if (restep3.jobTypeN?.isNotEmpty() == true) {
                    val jobTypeStr = getRemoveKeyDes(restep3.jobTypeN, restep3.roleN)
                    attr.add(jobTypeStr)
                }

                // The internship entry is the translated intern label, a comma, then practiceN. It
                // is added only when checkInternship accepts restep2 and practiceN is non-empty.
                if (checkInternship(restep2)) {
                    if (restep2.practiceN?.isNotEmpty() == true) {
                        attr.add("${getTranslatedText(R.string.resume_internAccept)},${restep2.practiceN}")
                    }
                }

                val occupation = getTranslatedText(restep3.roleN)
                // Example: parts "P" and "Q" join to "P,Q" and are translated together.
                // memberNature then reads "<occupation> (<translated parts>)". When that
                // translation is blank, it shows the occupation alone, or the placeholder if that
                // is empty too.
                val recommendJobHour = ResumeHelper.getTranslatedOptionsText(attr.joinToString(","))

                needSetText(
                    this.memberNature,
                    if (recommendJobHour.isBlank()) {
                        occupation
                    } else {
                        "$occupation ($recommendJobHour)"
                    }
                )

                // A dispatch value of 0 reads as not dispatching. Any other value reads as
                // accepting dispatch.
                dispatchText.text =
                    if (restep3.dispatch == 0) {
                        getTranslatedText(R.string.g_notDispatch)
                    } else {
                        getTranslatedText(R.string.g_acceptDispatch)
                    }

                // memberJobTitle uses the same position0 source as memberJob in the header.
                needSetText(this.memberJobTitle,restep3.position0)

                needSetText(this.memberCategory,ResumeHelper.getTranslatedOptionsText(restep3.dutyN))

                // Salary types 0 and 16 show only the translated type name, or the placeholder.
                // Any other type shows numbers. A non-zero salary1 gives a salary_hope range of
                // salary0 to salary1. A salary1 of 0 gives the type followed by the "above
                // salary0" text. Example: salary0 30000 and salary1 0 give "<type> <above 30000>".
                when {
                    restep3.salaryType != 0 && restep3.salaryType != 16 -> {
                        if (restep3.salary1 != 0) {
                            memberSalary.text =
                                String.format(
                                    getString(R.string.salary_hope),
                                    getTranslatedText(restep3.salaryTypeN),
                                    restep3.salary0,
                                    restep3.salary1
                                )
                        } else {
                            memberSalary.text =
                                String.format(
                                    "%s %s",
                                    getTranslatedText(restep3.salaryTypeN),
                                    getTranslatedText(
                                        R.string.resume_above,
                                        restep3.salary0
                                    )
                                )
                        }
                    }
                    else -> {
                        needSetText(
                            memberSalary,
                            getTranslatedText(
                                restep3.salaryTypeN
                            )
                        )
                    }
                }

                memberWorkDay.text = canWorkDay(restep3)

                // The plural city helper is used here because job conditions may list several
                // cities, while single addresses use getTranslatedCityCodeByName.
                needSetText(
                    this.memberWorkLocation,
                    ResumeHelper.getTranslatedCityCodeByNames(restep3.cityN)
                )

                setText(
                    memberIdealIndustry,
                    ResumeHelper.getTranslatedOptionsText(restep3.tradeN),
                    memberIdealIndustryLayout
                )

                needSetText(
                    this.memberWorkHours,
                    ResumeHelper.getTranslatedOptionsText(restep3.worktimeN)
                )

                needSetText(
                    this.memberHoliday,
                    ResumeHelper.getTranslatedOptionsText(restep3.vacationN)
                )

                setText(
                    memberJobDescription,
                    restep3.position0_des,
                    memberJobDescriptionLayout
                )

                // The years-of-experience row never hides. An empty value shows the fill-not-yet
                // placeholder.
                if (!restep4.experienceN.isNullOrEmpty()) {
                    memberWorkYear.text = getTranslatedText(restep4.experienceN)
                } else {
                    memberWorkYear.text = getTranslatedText(R.string.g_fillNotYet)
                }

                //分隔線
                layoutWorkExperience.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                // The work rows get the same transparent 10dp gap as the education rows, and it is
                // set before setExperience adds them.
                layoutWorkExperience.dividerDrawable = Utils.createHorizontalDividerDrawable(
                    10.getDP(),
                    ContextCompat.getColor(baseActivity, R.color.transparent)
                )

                //工作經驗
                setExperience(restep4.detailCorpList)

                // 自我增值
                val improvementList = resumePreviewData.selfImprovement?.improvementList
                // The adapter set in initView receives the list. A null or empty list hides the
                // whole self-improvement section.
                if (!improvementList.isNullOrEmpty()) {
                    selfImprovementLayout.visibility = View.VISIBLE
                    selfImprovementAdapter.submitList(improvementList)
                } else {
                    selfImprovementLayout.visibility = View.GONE
                }

                //分隔線
                languageList.showDividers =
                    LinearLayout.SHOW_DIVIDER_MIDDLE
                // A 5dp transparent gap separates the language and dialect items that are added
                // next.
                languageList.dividerDrawable = Utils.createHorizontalDividerDrawable(
                    5.getDP(),
                    ContextCompat.getColor(baseActivity, R.color.transparent)
                )

                // Null lists become empty ones, so the helpers below simply loop zero times.
                val languageInfoList = restep5.gettDetail1Lang() ?: listOf()
                val dialectInfoList = restep5.gettDetail1Dialect() ?: listOf()


                // The section hides only when both the language and dialect lists are empty.
                if (languageInfoList.isEmpty() && dialectInfoList.isEmpty()) {
                    languageListLayout.visibility = View.GONE
                } else {
                    languageListLayout.visibility = View.VISIBLE
                }

                // The call order matters. Languages are appended before dialects because both go
                // into languageList.
                setLanguageList(languageInfoList)

                setDialectAdapter(dialectInfoList)

                // Each setOrHide pair hides its title together with its value. The
                // memberSkillLayout check further down tests the raw fields, not the translated
                // text.
                setOrHide(
                    chineseinputmethodTitle,
                    memberChineseInputMethod,
                    getTranslatedText(
                        restep5.keyMethodN
                    )
                )

                // A speed of 0 hides both the title and the value. Otherwise the translated
                // words-per-minute text is formatted with the number.
                if (restep5.keyinC == 0) {
                    memberChineseTyping.visibility = View.GONE
                    chinesetypingTitle.visibility = View.GONE
                } else {
                    memberChineseTyping.text =
                        getTranslatedText(
                            R.string.resume_wordsPerMinuteOrAbove,
                            restep5.keyinC
                        )
                }

                // The same rule applies to English typing speed, using keyinE.
                if (restep5.keyinE == 0) {
                    memberEnglishTyping.visibility = View.GONE
                    englishtypingTitle.visibility = View.GONE
                } else {
                    memberEnglishTyping.text =
                        getTranslatedText(
                            R.string.resume_wordsPerMinuteOrAbove,
                            restep5.keyinE
                        )
                }

                // A computer-skill, certificate or work-ability pair hides when its translated
                // option text is empty. The free-text pairs hide when their raw text is empty.
                setOrHide(
                    computerrelatedTitle,
                    memberComputerRelated,
                    ResumeHelper.getTranslatedOptionsText(restep5.compSkillN)
                )

                setOrHide(
                    otherComputerSkillTitle,
                    memberOtherSkill,
                    restep5.otherCompSkill
                )

                setOrHide(
                    professionCertifyTitle,
                    memberProfessionCertify,
                    ResumeHelper.getTranslatedOptionsText(restep5.certifyN)
                )

                setOrHide(
                    otherlicenseTitle,
                    memberOtherlicense,
                    restep5.otherCertify
                )

                setOrHide(
                    workskillTitle,
                    memberWorkskill,
                    ResumeHelper.getTranslatedOptionsText(restep5.workAbiltiyN)
                )

                setOrHide(
                    otherworkskillTitle,
                    memberOtherworkskill,
                    restep5.otherSkill
                )

                //每一筆都是空的時候，才將 memberSkillLayout 設定為 gone
                memberSkillLayout.isGone =
                    !(!restep5.keyMethodN.isNullOrEmpty() ||
                            restep5.keyinC != 0 ||
                            restep5.keyinE != 0 ||
                            !restep5.compSkillN.isNullOrEmpty() ||
                            !restep5.otherCompSkill.isNullOrEmpty() ||
                            !restep5.certifyN.isNullOrEmpty() ||
                            !restep5.otherCertify.isNullOrEmpty() ||
                            !restep5.workAbiltiyN.isNullOrEmpty() ||
                            !restep5.otherSkill.isNullOrEmpty())

                //分隔線
                layoutAutobiography.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                // A transparent 5dp gap separates the Chinese and foreign autobiography items.
                layoutAutobiography.dividerDrawable = Utils.createHorizontalDividerDrawable(
                    5.getDP(),
                    ContextCompat.getColor(baseActivity, R.color.transparent)
                )

                // The section is hidden only when both texts are empty. Otherwise
                // setAutobiographyLists adds whichever texts are present.
                if (restep6.autobiography.isNullOrEmpty() && restep6.autobiographyENG.isNullOrEmpty()) {
                    layoutAutobiography.visibility = View.GONE
                } else {
                    layoutAutobiography.visibility = View.VISIBLE
                    setAutobiographyLists(restep6)
                }

                // A null referrer list becomes empty, which hides recommenderLayout.
                val detailPrposeList = restep6.detail1Propose ?: listOf()

                if (detailPrposeList.isEmpty()) {
                    recommenderLayout.visibility = View.GONE
                } else {
                    recommenderLayout.visibility = View.VISIBLE
                    setRecommenderList(detailPrposeList)
                }

                // The layout manager is set even when the file section ends up hidden.
                recyclerWorks.layoutManager = LinearLayoutManager(baseActivity)
                if (resumePreviewData.attachmentshow?.isNotEmpty() == true) {

                    fileLayout.visibility = View.VISIBLE

                    // A new adapter is built for each bind. Clicking a file opens its fileUrl
                    // through openActivityWeb with true as the second argument.
                    val collectionAdapter =
                        CollectionAdapter(resumePreviewData.attachmentshow, false)
                    collectionAdapter.setOnItemClickListener { item ->
                        openActivityWeb(item.fileUrl, true)
                    }

                    recyclerWorks.adapter = collectionAdapter
                } else {
                    fileLayout.visibility = View.GONE
                }

                recyclerLink.layoutManager = LinearLayoutManager(baseActivity)
                if (resumePreviewData.linkAttachmentItem?.isNotEmpty() == true) {

                    linkLayout.visibility = View.VISIBLE

                    // Link clicks open fileUrl directly in the browser. Unlike FILE
                    // self-improvement attachments, there is no auto-login step.
                    val collectionLinkAdapter =
                        CollectionLinkAdapter(
                            resumePreviewData.linkAttachmentItem,
                            CollectLinkViewType.EMPTY
                        )
                    collectionLinkAdapter.setOnItemClickListener { item ->
                        Method.launchBrowser(baseActivity, item.fileUrl)
                    }

                    recyclerLink.adapter = collectionLinkAdapter
                } else {
                    linkLayout.visibility = View.GONE
                }
            }
        }

        return getBinding()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The return value of super is ignored. The view returned is the root of this fragment's
        // own binding.
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated with attachToParent false, because the fragment framework adds the returned
        // root to the container itself.
        _binding = ResumeReviewedFragmentBinding.inflate(inflater, container, false)

        return getBinding()?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding means later getBinding calls return null, so helpers that run
        // after this, such as a late network result, do nothing.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Labels first, then click wiring, then the progress view. The data requests start only
        // after these.
        translatedTextOnView()
        initView()

        showProgressView()

        // lifecycleScope follows the fragment, not its view, so this coroutine can resume after
        // onDestroyView. In that case every binder finds no binding and returns without touching
        // views.
        lifecycleScope.launch {
            // Both requests run at the same time. awaitAll returns results in the order given,
            // with the list at index 0 and the preview at index 1, and it throws if either request
            // throws.
            val responses = awaitAll(
                async { callApiGetResumeList() },
                async { callApiRStepAll() })

            val responseRResumeList = responses[0]
            val responseRStepAll = responses[1]

            // The progress view is dismissed before any result is checked, so it also disappears
            // on failure.
            dismissProgressView()

            // Each response goes to onResult, null ones included, before the success check below.
            onResult(responseRResumeList)
            onResult(responseRStepAll)

            // Data is shown only when both calls return 200. One failure leaves the screen with
            // labels only.
            if (responseRResumeList?.rtnCode == 200 && responseRStepAll?.rtnCode == 200) {
                (((responseRResumeList.rtnData) as? Array<*>)?.mapNotNull { it as? ResumeData }
                    ?.find { it.resumeGuid == arguments?.getString(RESUME_GUID) })?.apply {
                    // rtnData is cast as an array. Non-ResumeData elements are dropped, and the
                    // entry whose resumeGuid equals the argument is chosen. A null dateChange, or
                    // no match at all, leaves the update time blank.
                    dateChange?.let { setUpdatedTime(it) }
                }

                // A rtnData of another type casts to null, and bindResumePreviewData then fills
                // nothing.
                bindResumePreviewData(responseRStepAll.rtnData as? ResumePreviewData)
            }
        }
    }
}
