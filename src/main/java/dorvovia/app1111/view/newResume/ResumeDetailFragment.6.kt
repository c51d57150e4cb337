package dorvovia.app1111.view.newResume

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.BasicInfoData
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.TalentData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.model.SelfImprovement
import com.google.gson.Gson
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.helper.ResumeHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager

class ResumeDetailFragment : JobBaseFragment() {

    private lateinit var educationData: EducationData
    private lateinit var conditionsData: JobConditionsData
    private var basicInfoData: BasicInfoData? = null
    private var selfImprovementData: SelfImprovement? = null
    private lateinit var mLangSkillData: TalentData
    private lateinit var mAutobiographyData: AutobiographyData

    private fun setFragmentResultListener() {
        /**  監聽資料更新 **/
        setFragmentResultListener("UPDATE_DATA") { _: String, bundle: Bundle ->
            when {
                // Only the first matching key is handled, so a bundle carrying several data keys
                // updates just one section, in the order listed here.
                bundle.containsKey("BASIC_INFO_DATA") -> {
                    // Reads "RESULT_HTTP_DATA" from the same bundle, so every sender of a data
                    // update also passes the send result under that key.
                    setSend(Method.getSerializable(bundle, "RESULT_HTTP_DATA"))
                    val data = bundle.getString("BASIC_INFO_DATA")
                    basicInfoData = Gson().fromJson(data, BasicInfoData::class.java)
                    setBasicInfo()
                }
                bundle.containsKey("EDUCATION_DATA") -> {
                    setSend(Method.getSerializable(bundle, "RESULT_HTTP_DATA"))
                    val data = bundle.getString("EDUCATION_DATA")
                    educationData = Gson().fromJson(data, EducationData::class.java)
                    DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.API_JOB_ACTION_RESUME_EDUCATION, educationData)
                    setEducation(educationData) // 學歷資料更新
                    // Condition text depends on educationData for the internship part, so it is
                    // rebuilt after education changes even though conditionsData did not change.
                    setConditionText(conditionsData)
                }
                bundle.containsKey("WORK_EXPERIENCE_DATA") -> {
                    // Work experience carries no payload here; only the resume-updated record is
                    // made.
                    recordResumeUpdated()
                }
                bundle.containsKey("SELF_IMPROVEMENT_DATA") -> {
                    selfImprovementData = BundleCompat.getParcelable(bundle, "SELF_IMPROVEMENT_DATA", SelfImprovement::class.java)
                    setSelfImprovement()
                }
                bundle.containsKey("SCHOOL_EXPERIENCE_DATA") -> {
                    val data = bundle.getString("SCHOOL_EXPERIENCE_DATA")
                    // Overwrites the whole educationData with the school-experience payload, which
                    // also changes what setConditionText reads for internships.
                    educationData = Gson().fromJson(data, EducationData::class.java)
                    setBonusItemLayoutVisible()
                    setSchoolExperience()
                    // Unlike the basic-info and education branches, the send result is applied
                    // after the views are redrawn.
                    setSend(Method.getSerializable(bundle, "RESULT_HTTP_DATA"))
                }
                bundle.containsKey("LANGUAGE_SKILL_DATA") -> {
                    val data = bundle.getString("LANGUAGE_SKILL_DATA")
                    mLangSkillData = Gson().fromJson(data, TalentData::class.java)
                    setBonusItemLayoutVisible()
                    setLanguageExperience()
                    setSend(Method.getSerializable(bundle, "RESULT_HTTP_DATA"))
                }
                bundle.containsKey("COMPUTER_SKILL_DATA") -> {
                    val data = bundle.getString("COMPUTER_SKILL_DATA")
                    // Computer skills share mLangSkillData with language skills, so whichever
                    // update arrives last defines both sections.
                    mLangSkillData = Gson().fromJson(data, TalentData::class.java)
                    setBonusItemLayoutVisible()
                    setComputerSkill()
                    setSend(Method.getSerializable(bundle, "RESULT_HTTP_DATA"))
                }
                bundle.containsKey("RECOMMEND_DATA") -> {
                    val data = bundle.getString("RECOMMEND_DATA")
                    mAutobiographyData = Gson().fromJson(data, AutobiographyData::class.java)
                    setBonusItemLayoutVisible()
                    setResumeRecomm()
                    setSend(Method.getSerializable(bundle, "RESULT_HTTP_DATA"))
                }
            }
        }

        /**  監聽資料更新是否成功  **/
        setFragmentResultListener("update_data_success") { _: String, bundle: Bundle ->
            val result = Method.getSerializable<ResultHttpData>(bundle, "result_http_data")
            setSend(result)
            val data = bundle.getString("condition_data")
            // conditionsData is lateinit and is first assigned here or elsewhere; setConditionText
            // in the education branch needs it to be set before an education update arrives.
            conditionsData = Gson().fromJson(data, JobConditionsData::class.java)
            setConditionText(conditionsData)
        }

        // 監聽 ResumeDetailFragmentAddBonusItemBottomSheet 的選擇結果
        setFragmentResultListener("add_bonus_item_bottom_sheet_fragment_request_key") { requestKey, bundle ->
            onBonusItemBottomSheetResult(this, requestKey, bundle)
        }
    }

    // Hides the bonus section when none of its items has been filled in
    private fun setBonusItemLayoutVisible() {
        // The section stays visible if any single bonus item is filled, and hides only when all
        // seven checks report empty.
        if (!isSelfImprovementFilled() && !isSchoolExperienceFilled() && !isLanguageExperienceFilled()
            && !isCertificateFilled() && !isAutobiographyFilled() && !isRecommenderFilled() && !isCollectionFilled()
        ) {
            getBonusItemLayout()?.root?.visibility = View.GONE
        } else {
            getBonusItemLayout()?.root?.visibility = View.VISIBLE
        }
    }

    private fun setComputerSkill() {
        // The computer skill view is shown when the certificate check passes even if compSkillN is
        // empty, in which case its content list is empty.
        if (isCertificateFilled()) {
            val list = arrayListOf<String>()
            if (!mLangSkillData.compSkillN.isNullOrEmpty()) {
                list.add("${getTranslatedText(R.string.resume_computerSkills)} : ${ResumeHelper.getTranslatedOptionsText(mLangSkillData.compSkillN)}")
            }
            getComputerSkillView()?.visibility = View.VISIBLE
            getComputerSkillView()?.setContentList(list)
            getComputerSkillView()?.setOnClickListener { openCertificatePage() }
        } else {
            getComputerSkillView()?.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setConditionText(jobConditionsData: JobConditionsData?) {
        getJobConditionView()?.setOnClickListener {
            if (Utils.canClickAgain()) {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_my_resume_modify), CatchLogEvent.CLICK)
                openJobConditionPage()
            }
        }

        /** 應徵條件 **/
        val notFillYet = getTranslatedText(R.string.resume_notFillYet)
        // Each line stays an empty string when its field is null, but shows the "not filled yet"
        // text when the field is present and empty.
        var jobData = ""
        var jobPosition = ""
        var expJobName = ""
        var locationData = ""
        jobConditionsData?.let {
            if (it.roleN != null) {
                if (!it.roleN.isNullOrEmpty()) {
                    // An empty jobTypeN is read as full time; only then is the job type omitted
                    // from the bracket.
                    val isFullTime = it.jobTypeN.isNullOrEmpty()
                    // Reads the lateinit educationData, so education must be loaded before
                    // conditions are drawn.
                    val practiceN = checkInternship(educationData) && !educationData.practiceN.isNullOrEmpty()
                    // With roleN "X", a non-empty job type "T" and an internship "P" the line ends
                    // "X (T,<intern accept>,P)"; a full-time role with an internship gives "X
                    // (<intern accept>,P)", and a full-time role with no internship has no
                    // bracket.
                    val internship = if (isFullTime && !practiceN) {
                        ""
                    } else {
                        val text = if (isFullTime) " (" else " (${getRemoveKeyDes(ResumeHelper.getTranslatedOptionsText(it.jobTypeN), getTranslatedText(it.roleN))}"
                        val text2 = if (practiceN) if (isFullTime) "${text}${getTranslatedText(R.string.resume_internAccept)},${getTranslatedText(educationData.practiceN)}" else "${text},${getTranslatedText(R.string.resume_internAccept)},${getTranslatedText(educationData.practiceN)}" else text
                        "$text2)"
                    }
                    jobData = "${getTranslatedText(R.string.resume_natureOfJobApplication)}${getTranslatedText(it.roleN)}$internship"
                } else {
                    jobData = getTranslatedText(R.string.resume_deliverConditions) + notFillYet
                }
            }
            if (it.position0 != null) {
                jobPosition = if (it.position0.isNullOrEmpty()) getTranslatedText(R.string.resume_lookingToApplyForPositions) + notFillYet else getTranslatedText(R.string.resume_lookingToApplyForPositions) + it.position0
            }
            if (it.dutyN != null) {
                expJobName = if (it.dutyN.isNullOrEmpty()) getTranslatedText(R.string.resume_jobCategoriesToApplyFor) + notFillYet else getTranslatedText(R.string.resume_jobCategoriesToApplyFor) + ResumeHelper.getTranslatedOptionsText(it.dutyN)
            }
            if (it.cityN != null) {
                if (it.cityN.isNullOrEmpty()) {
                    locationData = getTranslatedText(R.string.resume_desiredWorkingLocation) + notFillYet
                } else {
                    // The emptiness check uses cityN, but the displayed name is built from city.
                    locationData = getTranslatedText(R.string.resume_desiredWorkingLocation) + ResumeHelper.getTranslatedCityName(it.city)
                }
            }
        }

        // Always four entries in fixed order, nature, position, category and location, so empty
        // strings keep their slots.
        getJobConditionView()?.setContentList(listOf<String>(jobData, jobPosition, expJobName, locationData))
    }

    private fun setEducation(educationData: EducationData) {
        getEducationInfoView()?.setOnClickListener {
            if (Utils.canClickAgain()) {
                FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.event_my_resume_look_all), CatchLogEvent.CLICK)
                openEducationDetailPage()
            }
        }
        var list = arrayListOf<String>()
        // Only the first detailEducation entry is shown; a null or empty list leaves the view with
        // an empty content list.
        educationData.detailEducation?.getOrNull(0)?.let { list.addAll(getEducationInfoTextList(it)) }
        getEducationInfoView()?.setContentList(list)
    }

}
