package dorvovia.app1111.view.newResume

import android.view.View
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.TalentData
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CheckIsPointSessionId
import dorvovia.app1111.Data.AddBonusItemViewData
import dorvovia.app1111.Data.ResumeDetailViewData
import dorvovia.app1111.DataEnum.AddBonusItemType
import dorvovia.app1111.DataEnum.ResumeCreationMethod
import dorvovia.app1111.InterViewCallback.ResumeCollectionListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.manager.FirebaseAnalyticsManager

class ResumeDetailFragment : JobBaseFragment() {

    // Receives the collection files and links chosen on the collection page
    private val progressListener = ResumeCollectionListener { mCollectionsFileList, mCollectionsLinkList ->
        mCollectionsFileList?.let { list ->
            try {
                // The lists are stored on ResumeBaseFragment's shared fields, not on this
                // fragment, so every reader of those fields sees the new selection.
                ResumeBaseFragment.mCollectionsFileList = list
                // Visibility is refreshed before the collection rows are rebuilt, and both steps
                // run again for links when both lists arrive.
                setBonusItemLayoutVisible()
                setResumeCollection()
            } catch (e: Exception) {
                // A failure while refreshing the file section is only logged, so the link list
                // below is still applied.
                e.printStackTrace()
            }
        }

        // Handled separately from the file list so a callback that carries only links still
        // refreshes the section.
        mCollectionsLinkList?.let { list ->
            try {
                ResumeBaseFragment.mCollectionsLinkList = list
                setBonusItemLayoutVisible()
                setResumeCollection()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Mark the resume as updated once per callback, and only when at least one list came back.
        // A callback with two nulls leaves the flag untouched.
        if (mCollectionsFileList != null || mCollectionsLinkList != null) {
            recordResumeUpdated()
        }
    }
    /**
     * These lateinit fields must be assigned before the page openers that use them run, or reading
     * them throws UninitializedPropertyAccessException.
     */
    private lateinit var educationData: EducationData
    private lateinit var mAutobiographyData: AutobiographyData
    private lateinit var autobiographyListener: AutobiographyListener
    private lateinit var mLangSkillData: TalentData

    private fun onAddBonusButtonClick() {
        // Each entry's last argument is whether that section is already filled, so the sheet can
        // show its state. The list order here is the order passed to the sheet.
        val list = mutableListOf<AddBonusItemViewData>()
        list.add(
            AddBonusItemViewData(
                AddBonusItemType.SELF_IMPROVEMENT,
                R.drawable.icon_self_improvement,
                getTranslatedText(R.string.resume_selfImprovement),
                isSelfImprovementFilled()
            )
        )
        list.add(
            AddBonusItemViewData(
                AddBonusItemType.SCHOOL_EXPERIENCE,
                R.drawable.icon_school_experience,
                getTranslatedText(R.string.resume_schoolSociety),
                isSchoolExperienceFilled()
            )
        )
        list.add(
            AddBonusItemViewData(
                AddBonusItemType.LANGUAGE,
                R.drawable.translation,
                getTranslatedText(R.string.resume_languageAbility),
                isLanguageExperienceFilled()
            )
        )
        list.add(
            AddBonusItemViewData(
                AddBonusItemType.CERTIFICATE,
                R.drawable.medal_star,
                getTranslatedText(R.string.resume_skillsCertificate),
                isCertificateFilled()
            )
        )
        list.add(
            AddBonusItemViewData(
                AddBonusItemType.AUTOBIOGRAPHY,
                R.drawable.icon_autobiography,
                getTranslatedText(R.string.resume_personalAutobiography),
                isAutobiographyFilled()
            )
        )
        list.add(
            AddBonusItemViewData(
                AddBonusItemType.RECOMMENDER,
                R.drawable.like,
                getTranslatedText(R.string.resume_recommender),
                isRecommenderFilled()
            )
        )
        list.add(
            AddBonusItemViewData(
                AddBonusItemType.COLLECTION,
                R.drawable.attach_circle,
                getTranslatedText(R.string.resume_portfolio),
                isCollectionFilled()
            )
        )

        val bottomSheetFragment = AddBonusItemBottomSheetFragment.newInstance(list)
        bottomSheetFragment.show(baseActivity.supportFragmentManager, "")
    }

    private fun onResumeUpdateReminderChipClick(id: String) {

       // Target scroll offset for the top-group sections: the top of spaceTop minus 16dp, so the
       // highlighted card stops a little below the top edge. A missing binding falls back to 0, so
       // the offset becomes -16dp in pixels.
       val top = (binding?.spaceTop?.top ?: 0) - (getDP(16))
        // Sections from school experience onward sit below the required-item block, so their
        // target adds that block's bottom instead of the top offset. Both values are read at click
        // time and are 0 if the layout is not attached.
        val bottom = binding?.requiredItemLayout?.root?.bottom ?: 0
        // An id that matches no CheckIsPointSessionId value is ignored.
        when(id) {
            CheckIsPointSessionId .BASIC_INFO.value  -> {
                // Clear before highlighting so only one section is marked at a time, whichever
                // chip was tapped before.
                clearAllHighlightItemView()
                highlightItemView(getBasicInfoView())
                binding?.scrollView?.smoothScrollTo(0, ((getBasicInfoView()?.top ?: 0) + top))

            }
            CheckIsPointSessionId .EDUCATION_INFO.value  -> {
                clearAllHighlightItemView()
                highlightItemView(getEducationInfoView())
                binding?.scrollView?.smoothScrollTo(0, ((getEducationInfoView()?.top ?: 0) + top))
            }
            CheckIsPointSessionId .JOB_CONDITION.value -> {
                clearAllHighlightItemView()
                highlightItemView(getJobConditionView())
                binding?.scrollView?.smoothScrollTo(0, ((getJobConditionView()?.top ?: 0) + top))
            }
            CheckIsPointSessionId .WORK_EXPERIENCE.value -> {
                clearAllHighlightItemView()
                highlightItemView(getWorkExperienceView())
                binding?.scrollView?.smoothScrollTo(0, ((getWorkExperienceView()?.top ?: 0) + top))
            }
            CheckIsPointSessionId .SCHOOL_EXPERIENCE.value  -> {
                clearAllHighlightItemView()
                highlightItemView(getSchoolExperienceView())
                binding?.scrollView?.smoothScrollTo(0, (((getSchoolExperienceView()?.top ?: 0) + bottom)))
            }
            CheckIsPointSessionId .LANGUAGE_SKILL.value  -> {
                clearAllHighlightItemView()
                highlightItemView(getLanguageExperienceView())
                binding?.scrollView?.smoothScrollTo(0, (((getLanguageExperienceView()?.top ?: 0) + bottom)))
            }
            CheckIsPointSessionId .PROFESSIONAL_SKILL.value  -> {
                clearAllHighlightItemView()
                highlightItemView(getComputerSkillView())
                binding?.scrollView?.smoothScrollTo(0, (((getComputerSkillView()?.top ?: 0) + bottom)))
            }
            CheckIsPointSessionId .AUTOBIOGRAPHY.value  -> {
                clearAllHighlightItemView()
                highlightItemView(getAutobiographyView())
                binding?.scrollView?.smoothScrollTo(0, (((getAutobiographyView()?.top ?: 0) + bottom)))
            }
            CheckIsPointSessionId .RECOMMENDER.value  -> {
                clearAllHighlightItemView()
                highlightItemView(getRecommenderView())
                binding?.scrollView?.smoothScrollTo(0, ((getRecommenderView()?.top ?: 0) + (bottom)))
            }
            CheckIsPointSessionId .PORTFOLIO.value  -> {
                clearAllHighlightItemView()
                highlightItemView(getCollectionView())
                binding?.scrollView?.smoothScrollTo(0, (((getCollectionView()?.top ?: 0) + bottom)))

            }
            // ADD_BONUS only opens the bonus picker sheet; nothing is highlighted or scrolled, and
            // any previous highlight stays.
            CheckIsPointSessionId .ADD_BONUS.value  -> {
                onAddBonusButtonClick()
            }
            else -> {}
        }

    }



    private fun openAutobiographyPage() {
        // A complete required section stores true. Otherwise null is stored instead of false, so
        // the key is left without a true value.
        DataManager.getInstance(baseActivity)?.setData(
            DataManagerKey.RESUME_NEED_STEP_ALL_WRITE,
            if (isRequiredItemCompleted()) true else null
        )
        val fragment = AutobiographyFragment()
        fragment.setData(mAutobiographyData, autobiographyListener)
        gotoNextPage(fragment, null, true)
    }

    private fun openBasicInfoPage() {
        val fragment = ResumePersonalFragment.newInstance(viewData?.resumeGuid)
        gotoNextPage(fragment, null, true)
    }

    private fun openCertificatePage() {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_my_resume_expertise), CatchLogEvent.CLICK)
        val fragment = TalentSkillFragment.newInstance(mLangSkillData)
        gotoNextPage(fragment, null, true)
    }

    private fun openCollectionPage() {
        // The collection page reports its result through progressListener; false is passed as that
        // factory's second flag.
        val fragment = ResumeCollectionFragment.getInstance(progressListener, false)
        gotoNextPage(fragment, null, true)
    }

    private fun openEducationDetailPage() {
        val fragment = EducationDetailFragment()
        fragment.setData(educationData)
        gotoNextPage(fragment, null, true)
    }

    private fun openJobConditionPage() {
        val fragment =
            RecruitConditionFragment.newInstance(viewData?.resumeGuid, RecruitConditionFragment.FromPage.ResumeDetail)
        // Unlike the other detail pages, this uses the two-step gotoNextPage call.
        gotoNextPage(fragment)
    }

    private fun openLanguageExperiencePage() {
        val fragment = ResumeLanguageDetailFragment.newInstance(mLangSkillData)
        gotoNextPage(fragment, null, true)
    }

    private fun openRecommenderPage() {
        val fragment = ResumeRefererFragment.newInstance(mAutobiographyData)
        gotoNextPage(fragment, null, true)
    }

    private fun openResumeExperienceFragment() {
        // These pages go through hideAndGoToNextPage rather than gotoNextPage.
        hideAndGoToNextPage(ResumeExperienceFragment.newInstance())
    }

    private fun openResumePreviewPage() {
        FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_my_resume_review), CatchLogEvent.CLICK)
        // A missing resume guid is passed on as an empty string instead of null.
        hideAndGoToNextPage(ResumePreviewFragment.newInstance(viewData?.resumeGuid ?: ""))
    }

    private fun openSchoolExperiencePage() {
        val fragment = SchoolDetailFragment.newInstance(educationData)
        gotoNextPage(fragment, null, true)
    }

    private fun openSelfImprovementPage() {
        hideAndGoToNextPage(
            SelfImprovementListFragment.newInstance(viewData?.resumeGuid ?: "")
        )
    }

    private fun recordResumeUpdated() {
        // Sets a pending flag under a literal key; it only records that an update event is waiting
        // to be sent.
        DataManager.getInstance(baseActivity)
            .setData("resume_updated_wait_send_event", true)
    }

    private fun sendImportedResumeCheckSuccessEvent() {
        // Copied to a local so the smart cast to PdfImported holds inside the when.
        val viewData = viewData
        if (viewData is ResumeDetailViewData.PdfImported) {
            // Only PDF and image imports send an event; any other creation method sends nothing.
            when (viewData.resumeCreationMethod) {
                ResumeCreationMethod.PDF_IMPORT -> {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_resume_import_pdf_check_confirm), CatchLogEvent.CLICK)
                }
                ResumeCreationMethod.IMAGE_IMPORT -> {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_resume_import_photo_check_confirm), CatchLogEvent.CLICK)
                }
                else -> {}
            }
        }

    }

    private fun sendImportedResumeDeleteSuccessEvent() {
        val viewData = viewData
        if (viewData is ResumeDetailViewData.PdfImported) {
            when (viewData.resumeCreationMethod) {
                ResumeCreationMethod.PDF_IMPORT -> {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_resume_import_pdf_check_delete), CatchLogEvent.CLICK)
                }
                ResumeCreationMethod.IMAGE_IMPORT -> {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_resume_import_photo_check_delete), CatchLogEvent.CLICK)
                }
                else -> {}
            }
        }

    }

    private fun setAutobiography() {
        // The autobiography card is shown and made clickable only when it has content. Otherwise
        // it is hidden, and its old click listener is not cleared.
        if (isAutobiographyFilled()) {
            getAutobiographyView()?.visibility = View.VISIBLE
            getAutobiographyView()?.setOnClickListener { openAutobiographyPage() }
        } else {
            getAutobiographyView()?.visibility = View.GONE
        }
    }

    private fun setBasicInfo() {
        getBasicInfoView()?.setOnClickListener {
            // Utils.canClickAgain guards against repeated taps opening the basic-info page more
            // than once.
            if (Utils.canClickAgain()) {
                openBasicInfoPage()
            }
        }
    }


}
