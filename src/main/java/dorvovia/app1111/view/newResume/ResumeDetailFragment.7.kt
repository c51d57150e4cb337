package dorvovia.app1111.view.newResume

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.CheckIsPointData
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.ResumeStep
import com.lorderel.api.data.JobData.TalentData
import com.lorderel.api.data.JobData.WorkExperienceData
import com.lorderel.newapi.element.CheckIsPointSessionId
import com.lorderel.newapi.model.SelfImprovement
import dorvovia.app1111.DataEnum.AddBonusItemType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.CenterImageSpan
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.helper.ResumeHelper

class ResumeDetailFragment : JobBaseFragment() {

    private var selfImprovementData: SelfImprovement? = null
    private var mLangSkillData = TalentData()
    private var mAutobiographyData = AutobiographyData()
    private var experienceData = WorkExperienceData()
    private var educationData = EducationData()

    private lateinit var needStepArray: Array<String>

    /**
     * Opens the page of the bonus item picked in the add-bonus-item result.
     */
    private fun onAddBonusItemSelected(bundle: Bundle) {
        if (bundle.containsKey("on_item_click")) {
            // From API 33 the typed getParcelable is used; older versions fall back to the untyped
            // call and a safe cast, so a value of the wrong type becomes null and opens nothing.
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("on_item_click", AddBonusItemType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("on_item_click") as? AddBonusItemType
            }
            // A null type, or any type not listed, does nothing.
            when (type) {
                AddBonusItemType.SELF_IMPROVEMENT -> openSelfImprovementPage()
                AddBonusItemType.SCHOOL_EXPERIENCE -> openSchoolExperiencePage()
                AddBonusItemType.LANGUAGE_EXPERIENCE -> openLanguageExperiencePage()
                AddBonusItemType.CERTIFICATE -> openCertificatePage()
                AddBonusItemType.AUTOBIOGRAPHY -> openAutobiographyPage()
                AddBonusItemType.RECOMMENDER -> openRecommenderPage()
                AddBonusItemType.COLLECTION -> openCollectionPage()
                else -> Unit
            }
        }
    }

    private fun setJobExperience() {
        val corpList = experienceData.detailCorpList
        // Only the first company is shown, together with the overall experience total; with a null
        // or empty list the content is cleared.
        corpList?.getOrNull(0)?.let { workExperience ->
            getWorkExperienceView()?.setContent(
                getWorkExperienceInfoView(
                    workExperienceTotal = getTranslatedText(experienceData.experienceN),
                    info = workExperience
                )
            )
        } ?: run {
            getWorkExperienceView()?.setContent(null)
        }

        // The sync button needs more than one unit of experience and at least one company entry.
        getWorkExperienceView()?.setSyncButtonVisible(
            experienceData.experience > 1 && !corpList.isNullOrEmpty()
        )

        getWorkExperienceView()?.setOnClickListener { openResumeExperienceFragment() }
    }

    private fun setLanguageExperience() {
        if (isLanguageExperienceFilled()) {
            getLanguageExperienceView()?.visibility = View.VISIBLE
            val contentList = arrayListOf<CharSequence>()
            // Only the first language entry is shown; with none, the content list is set to empty.
            mLangSkillData.tDetail1Lang.getOrNull(0)?.let { langInfo ->
                contentList.add(langInfo.langN)
                // Levels are expected as four comma-separated values in listen, speak, read, write
                // order, e.g. "a,b,c,d"; any other count shows only the language name.
                val levels = langInfo.langLevelN.split(",")
                if (levels.size == 4) {
                    contentList.add(
                        String.format(
                            "%s：%s  %s：%s  %s：%s  %s：%s",
                            getTranslatedText(R.string.resume_listen), levels[0],
                            getTranslatedText(R.string.resume_speak), levels[1],
                            getTranslatedText(R.string.resume_read), levels[2],
                            getTranslatedText(R.string.resume_write), levels[3]
                        )
                    )
                }
            }
            getLanguageExperienceView()?.setContentList(contentList)
            getLanguageExperienceView()?.setOnClickListener { openLanguageExperiencePage() }
        } else {
            getLanguageExperienceView()?.visibility = View.GONE
        }
    }

    /**
     * Returns the result of View.post, or null when there is no collection view; the body runs
     * later on the UI thread, so the view is filled after this call returns.
     */
    private fun setResumeCollection(): Boolean? =
        getCollectionView()?.post {
            if (isCollectionFilled()) {
                getCollectionView()?.visibility = View.VISIBLE
                val contentList = arrayListOf<CharSequence>()

                // At most one file line and one link line are shown, the first of each list.
                ResumeBaseFragment.mCollectionsFileList?.let { collectionsFileList ->
                    collectionsFileList.getOrNull(0)?.let { fileAttachmentData ->
                        contentList.add(getFileAttachmentText(fileAttachmentData))
                    }
                }

                ResumeBaseFragment.mCollectionsLinkList?.let { collectionsLinkList ->
                    collectionsLinkList.getOrNull(0)?.let { fileAttachmentData ->
                        SpannableString("  ${fileAttachmentData.fileUrl}").apply {
                            setSpan(
                                CenterImageSpan(
                                    baseActivity,
                                    R.drawable.icon_16_link
                                ),
                                0,
                                1,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }.let {
                            contentList.add(it)
                        }
                    }
                }

                getCollectionView()?.setContentList(contentList)
                getCollectionView()?.setOnClickListener { openCollectionPage() }
            } else {
                getCollectionView()?.visibility = View.GONE
            }
        }

    private fun setResumeRecomm() {
        if (isRecommenderFilled()) {
            getRecommenderView()?.visibility = View.VISIBLE
            // When there is no first recommender, the view is made visible but its content and
            // click listener are left unchanged.
            mAutobiographyData.detail1Propose?.getOrNull(0)?.let { autobiographyData ->
                val contentList = arrayListOf<CharSequence>()
                contentList.add(autobiographyData.proposeName ?: "")
                // A null organ or title is written out as the text "null".
                contentList.add("${autobiographyData.proposeOrgan}-${autobiographyData.proposeTitle}")

                getRecommenderView()?.setContentList(contentList)
                getRecommenderView()?.setOnClickListener { openRecommenderPage() }
            }
        } else {
            getRecommenderView()?.visibility = View.GONE
        }
    }

    private fun setResumeStep(resumeStep: List<ResumeStep>) {
        for (i in resumeStep.indices) {
            val step = resumeStep[i]
            // Steps past the length of needStepArray are dropped, and slots with no matching step
            // keep their previous value.
            if (i >= needStepArray.size) break
            // A null setpRequired is stored as an empty string, so every slot written here is
            // non-null.
            needStepArray[i] = step.setpRequired ?: ""
        }
        // The whole array is stored after every call, even when resumeStep is empty, so the stored
        // value always has the array's full length.
        DataManager.getInstance(baseActivity).setData(DataManagerKey.RESUME_NEED_STEP, needStepArray)
    }

    private fun setResumeUpdateReminderView(data: CheckIsPointData) {
        // Only known session ids, one entry per session id
        val sessions =
            data.result?.data?.filter { it.sessionID in CheckIsPointSessionId.entries.map { i -> i.value } }
                ?.distinctBy { it.sessionID } ?: emptyList()
        if (sessions.isNotEmpty()) {
            getResumeUpdateReminderLayout()?.root?.visibility = View.VISIBLE
            getResumeUpdateReminderLayout()?.resumeConfirmMessage?.text =
                data.result?.profileTopicMessage
            // Old chips are removed first so that repeated calls do not add duplicates.
            getResumeUpdateReminderLayout()?.resumeUpdateReminderChipGroup?.removeAllViews()
            getResumeUpdateReminderLayout()?.resumeUpdateReminderChipGroup?.let {
                sessions.forEach { session ->
                    it.addView(
                        createResumeUpdateReminderChip(
                            id = session.sessionID ?: "",
                            title = session.sessionName ?: ""
                        )
                    )
                }
            }
        } else {
            getResumeUpdateReminderLayout()?.root?.visibility = View.GONE
            // The message is cleared so stale text does not appear if the layout is shown again.
            getResumeUpdateReminderLayout()?.resumeConfirmMessage?.text = ""
        }
    }

    private fun setSchoolExperience() {
        if (isSchoolExperienceFilled()) {
            getSchoolExperienceView()?.visibility = View.VISIBLE
            // Only the first extra-experience entry is shown; the click listener is set only when
            // that entry exists.
            educationData.detailExtraExp.getOrNull(0)?.let { extraExpInfo ->
                getSchoolExperienceView()?.setContentList(getSchoolExperienceText(extraExpInfo))
                getSchoolExperienceView()?.setOnClickListener { openSchoolExperiencePage() }
            }
        } else {
            getSchoolExperienceView()?.visibility = View.GONE
        }
    }

    private fun setSelfImprovement() {
        if (isSelfImprovementFilled()) {
            getSelfImprovementView()?.visibility = View.VISIBLE
            // Only the first improvement is shown, as organ, name and date range.
            selfImprovementData?.improvementList?.getOrNull(0)?.let { improvement ->
                getSelfImprovementView()?.setContentList(
                    arrayListOf<CharSequence>().apply {
                        add(improvement.organ)
                        add(improvement.name)
                        add(
                            ResumeHelper.getSelfImprovementDateRangeText(
                                improvement.startDate,
                                improvement.endDate
                            )
                        )
                    }
                )
            }
            getSelfImprovementView()?.setOnClickListener { openSelfImprovementPage() }
        } else {
            getSelfImprovementView()?.visibility = View.GONE
        }

        // Runs on both branches, so the bonus item layout is updated whether or not this section
        // is filled.
        setBonusItemLayoutVisible()
    }
}
