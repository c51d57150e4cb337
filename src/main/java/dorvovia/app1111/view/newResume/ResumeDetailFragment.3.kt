package dorvovia.app1111.view.newResume

import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.FileAttachmentData
import com.lorderel.api.data.JobPost.EducationInfo
import com.lorderel.api.data.JobPost.ExtraExpInfo
import com.lorderel.api.data.JobPost.WorkDetailInfo
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.google.android.material.chip.Chip
import dorvovia.app1111.Data.ResumeDetailViewData
import dorvovia.app1111.DataEnum.ResumeCreationMethod
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.CenterImageSpan
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.extension.reformatDate
import dorvovia.app1111.databinding.FragmentResumeDetailBinding
import dorvovia.app1111.databinding.ViewAddBonusReminderBinding
import dorvovia.app1111.databinding.ViewResumeBonusBinding
import dorvovia.app1111.databinding.ViewResumeDetailResumeImportConfirmBinding
import dorvovia.app1111.databinding.ViewResumeDetailResumeUpdateReminderBinding
import dorvovia.app1111.databinding.ViewResumeDetailWorkExperienceBinding
import dorvovia.app1111.databinding.ViewResumeRequiredBinding
import dorvovia.app1111.helper.ResumeHelper
import dorvovia.app1111.view.CustomView.ResumeDetailItemView
import kotlin.Lazy

class ResumeDetailFragment() : JobBaseFragment() {

    private var _binding: FragmentResumeDetailBinding? = null

    private val apiRepositoryDelegate: Lazy<ApiRepository>

    private val v5ApiRepositoryDelegate: Lazy<V5ApiRepository>

    private val viewDataDelegate: Lazy<ResumeDetailViewData>

    /**
     * Every view accessor below goes through this nullable binding, so each returns null once
     * _binding is cleared, and callers use safe calls.
     */
    private val binding: FragmentResumeDetailBinding?
        get() = _binding

    private val v5ApiRepository: V5ApiRepository
        get() = v5ApiRepositoryDelegate.value

    private val apiRepository: ApiRepository
        get() = apiRepositoryDelegate.value

    private val viewData: ResumeDetailViewData
        get() = viewDataDelegate.value

    private val resumeUpdateReminderLayout: ViewResumeDetailResumeUpdateReminderBinding?
        get() = binding?.resumeUpdateReminderLayout

    private val addBonusReminderView: ViewAddBonusReminderBinding?
        get() = binding?.addBonusReminderView

    private val resumeImportConfirmLayout: ViewResumeDetailResumeImportConfirmBinding?
        get() = binding?.resumeImportConfirmLayout

    private val basicInfoView: ResumeDetailItemView?
        get() = binding?.requiredItemLayout?.basicInfoView

    private val educationInfoView: ResumeDetailItemView?
        get() = binding?.requiredItemLayout?.educationInfoView

    private val jobConditionView: ResumeDetailItemView?
        get() = binding?.requiredItemLayout?.jobConditionView

    private val workExperienceView: ResumeDetailItemView?
        get() = binding?.requiredItemLayout?.workExperienceView

    private val schoolExperienceView: ResumeDetailItemView?
        get() = binding?.bonusItemLayout?.schoolExperienceView

    private val languageExperienceView: ResumeDetailItemView?
        get() = binding?.bonusItemLayout?.languageExperienceView

    private val computerSkillView: ResumeDetailItemView?
        get() = binding?.bonusItemLayout?.computerSkillView

    private val autobiographyView: ResumeDetailItemView?
        get() = binding?.bonusItemLayout?.autobiographyView

    private val selfImprovementView: ResumeDetailItemView?
        get() = binding?.bonusItemLayout?.selfImprovementView

    private val recommenderView: ResumeDetailItemView?
        get() = binding?.bonusItemLayout?.recommenderView

    private val collectionView: ResumeDetailItemView?
        get() = binding?.bonusItemLayout?.collectionView

    private val bonusItemLayout: ViewResumeBonusBinding?
        get() = binding?.bonusItemLayout

    private val addBonusButton: AppCompatTextView?
        get() = binding?.addBonusButton

    /**
     * Removes every occurrence of key from content, not just the first.
     */
    private fun getRemoveKeyDes(content: String, key: String?): String {
        return content.replace(key!!, "")
    }

    /**
     * A null argument, or an empty detailEducation, gives false. The first entry with education 4
     * and educationUp 0 returns true, so one matching entry is enough. Each entry is cast to
     * EducationInfo, so the list must hold only that type.
     */
    private fun checkInternship(educationData: EducationData?): Boolean {
        educationData?.let {
            for (i in 0 until educationData.detailEducation.size) {
                //    學歷為 4 且學制為 0 時，視為實習生
                if ((educationData.detailEducation[i] as EducationInfo).education == 4
                    && (educationData.detailEducation[i] as EducationInfo).educationUp == 0
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * When educationN is empty, the line becomes a "label: not filled" placeholder, and
     * educationUpN is then ignored. When educationN is present, educationUpN is appended in
     * parentheses only if it is non-empty.
     */
    private fun getEducationInfoTextList(educationInfo: EducationInfo): List<String> {
        //    完成學歷設定
        var educationText = if (educationInfo.educationN.isNullOrEmpty()) {
            getTranslatedText(R.string.g_educationLevel) + "：" + getTranslatedText(R.string.resume_notFillYet)
        } else {
            buildString {
                append(getTranslatedText(educationInfo.educationN))
                if (educationInfo.educationUpN.isNullOrEmpty().not()) {
                    append(" (${getTranslatedText(educationInfo.educationUpN)})")
                }
            }
        }
        //    完成學校設定
        val schoolText = educationInfo.school.let {
            if (it.isNullOrEmpty()) {
                getTranslatedText(R.string.g_schoolName) + "：" + getTranslatedText(R.string.resume_notFillYet)
            } else {
                getTranslatedText(it)
            }
        }
        //    完成格式化就學日期設定
        var timeText = ""
        // Dates are parsed as "yyyy/MM/dd" and re-rendered with the localized year-month pattern.
        // A single date is never shown on its own.
        Utils.excludeDefaultEducationDate(educationInfo.education_sdate)?.let { educationSDate ->
            Utils.excludeDefaultEducationDate(educationInfo.education_edate)?.let { educationEDate ->
                if (educationSDate.isNotEmpty() && educationEDate.isNotEmpty()) {
                    val outputFormat = getTranslatedText(R.string.resume_yyyyMonth)
                    timeText = educationSDate.reformatDate(
                        inputFormat = "yyyy/MM/dd",
                        outputFormat = outputFormat
                    ) +
                            " ~ " +
                            educationEDate.reformatDate(
                                inputFormat = "yyyy/MM/dd",
                                outputFormat = outputFormat
                            )
                }
            }
        }
        // Empty entries are dropped, so the list has two or three lines. The date line is left out
        // unless both dates survive excludeDefaultEducationDate and are non-empty. A start date of
        // "2015/09/01" with a missing end date yields only the level and school lines.
        return listOf(educationText, schoolText, timeText).filter { it.isNotEmpty() }
    }

    /**
     * A fresh binding is inflated per call, so each work entry gets its own view. The returned
     * root is not attached to any parent.
     */
    private fun getWorkExperienceInfoView(workExperienceTotal: String, info: WorkDetailInfo): View {
        val binding = ViewResumeDetailWorkExperienceBinding.inflate(LayoutInflater.from(context))
        //    設定總年資
        binding.workExperienceTotal.text = String.format(
            "%s：%s",
            getTranslatedText(R.string.resume_totalYearOfWorkExperience),
            workExperienceTotal
        )
        //    設定公司名稱
        binding.companyName.text = info.corp_organ
        //    設定職稱
        binding.positionName.text = info.corp_position
        //    設定年資
        binding.dateRange.text = ResumeHelper.getWorkExperienceDateRangeText(info)
        return binding.root
    }

    /**
     * Unlike the education lines, this list always has exactly three entries in fixed order: name,
     * position, then date range. Empty values are kept, not filtered.
     */
    private fun getSchoolExperienceText(extraExpInfo: ExtraExpInfo): List<String> {
        val list = mutableListOf<String>()
        list.add(extraExpInfo.expName)
        list.add(extraExpInfo.expPositionName)
        list.add(ResumeHelper.getDateRangeText(extraExpInfo.expMonths))
        return list
    }

    /**
     * The when covers every ResumeCreationMethod, so adding a new value forces a branch here.
     * VOICE yields an empty message, while the import methods get their own check text.
     */
    private fun getImportedResumeCheckMessage(resumeCreationMethod: ResumeCreationMethod): String {
        return when (resumeCreationMethod) {
            ResumeCreationMethod.VOICE -> {
                ""
            }
            ResumeCreationMethod.PDF_IMPORT -> {
                getTranslatedText(R.string.resume_pdfImportResumeCheck)
            }
            ResumeCreationMethod.IMAGE_IMPORT -> {
                getTranslatedText(R.string.resume_imageImportResumeCheck)
            }
        }
    }

    private fun getFileAttachmentText(data: FileAttachmentData): CharSequence {
        // The extension is used both in the displayed name and to pick the icon, so both always
        // agree for the same file.
        val ext = Utils.getFileExtension(data.fileName, false)
        val text = "  ${data.attachName}.${ext}"
        val spannable = SpannableString(text)
        // The span covers only index 0, so the first of the two leading spaces is drawn as the
        // file-type icon and the second stays as a gap before the name. For attachName "CV" and an
        // extension "pdf", the text is "  CV.pdf" and the icon replaces the first character.
        val imageResId = ResumeHelper.getFileIconResIdByExtension(ext!!)
        spannable.setSpan(CenterImageSpan(getBaseActivity(), imageResId), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spannable
    }

    /**
     * Outlines the given card with a 2dp stroke. A null view is ignored.
     */
    private fun highlightItemView(itemView: ResumeDetailItemView?) {
        itemView?.strokeWidth = 2.getDP()
        itemView?.strokeColor = ContextCompat.getColor(baseActivity, R.color.core_resume_detail_item_border)
    }

    /**
     * A stroke width and colour of 0 remove the outline, so this resets the cards listed here
     * before another one is highlighted.
     */
    private fun clearAllHighlightItemView() {
        basicInfoView?.strokeWidth = 0
        basicInfoView?.strokeColor = 0
        educationInfoView?.strokeWidth = 0
        educationInfoView?.strokeColor = 0
        jobConditionView?.strokeWidth = 0
        jobConditionView?.strokeColor = 0
        workExperienceView?.strokeWidth = 0
        workExperienceView?.strokeColor = 0
        schoolExperienceView?.strokeWidth = 0
        schoolExperienceView?.strokeColor = 0
        languageExperienceView?.strokeWidth = 0
        languageExperienceView?.strokeColor = 0
        computerSkillView?.strokeWidth = 0
        computerSkillView?.strokeColor = 0
        autobiographyView?.strokeWidth = 0
        autobiographyView?.strokeColor = 0
        recommenderView?.strokeWidth = 0
        recommenderView?.strokeColor = 0
        collectionView?.strokeWidth = 0
        collectionView?.strokeColor = 0
    }

    /**
     * The reminder id is stored as the chip's tag so the chip can be looked up later. The same id
     * is passed to the click handler. Sizes are converted from dp so padding scales with screen
     * density.
     */
    private fun createResumeUpdateReminderChip(id: String, title: String) = Chip(baseActivity).apply {
        tag = id
        text = title
        setTextColor(ContextCompat.getColor(baseActivity, R.color.only_white))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setChipBackgroundColorResource(R.color.blue_color)
        chipStartPadding = 12.getDP().toFloat()
        chipEndPadding = 12.getDP().toFloat()
        setOnClickListener { onResumeUpdateReminderChipClick(id) }
    }
}
