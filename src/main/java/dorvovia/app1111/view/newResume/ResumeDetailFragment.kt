package dorvovia.app1111.view.newResume

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.BasicInfoData
import com.lorderel.api.data.JobData.CheckIsPointData
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.ResumeStep
import com.lorderel.api.data.JobData.TalentData
import com.lorderel.api.data.JobData.WorkExperienceData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.model.HideResumeUploadedResponse
import com.lorderel.newapi.model.ResumeDeletedResponse
import com.lorderel.newapi.model.SelfImprovement
import dorvovia.app1111.Data.ResumeDetailViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.AutobiographyListener
import dorvovia.app1111.InterViewCallback.ResumeCollectionListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.databinding.FragmentResumeDetailBinding
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.home.HomeFragment
import java.util.ArrayList
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ResumeDetailFragment : JobBaseFragment() {

    private var _binding: FragmentResumeDetailBinding? = null
    /**
     * Valid only between view creation and destruction; outside that window requireNotNull throws.
     */
    private val binding: FragmentResumeDetailBinding
        get() = requireNotNull(_binding)

    private var dataManager: DataManager? = null

    private val apiRepository: ApiRepository by inject()
    private val v5ApiRepository: V5ApiRepository by inject()

    private var selfImprovementData: SelfImprovement? = null

    /**
     * Fixed at three slots, all null until filled.
     */
    private var needStepArray = arrayOfNulls<String>(3)

    private var basicInfoData: BasicInfoData? = null
    private var educationData = EducationData()
    private var conditionsData = JobConditionsData()
    private var experienceData = WorkExperienceData()
    private var mLangSkillData = TalentData()
    private var mAutobiographyData = AutobiographyData()

    private val resumeStepArrayList = ArrayList<ResumeStep>()
    /**
     * Read once, lazily, from the arguments set by newInstance; null when the fragment was created
     * without them or the stored value has another type.
     */
    private val viewData: ResumeDetailViewData? by lazy { arguments?.get(VIEW_DATA) as? ResumeDetailViewData }

    private val autobiographyListener = object : AutobiographyListener {
        override fun autobiograplyCallback(result: ResultHttpData?, autobiographyData: AutobiographyData?) {
            // The non-null assertion makes this throw if the callback delivers a null
            // autobiography; the saved copy and layout are replaced before the result code is
            // checked, so the view shows the returned data even when saving failed.
            mAutobiographyData = autobiographyData!!
            setBonusItemLayoutVisible()
            setAutobiography()
            // Only code 200 records the update; a failure dialog appears only when the result
            // carries data and its code is not -2, so a null result or code -2 ends silently.
            if (result != null && result.rtnCode == 200) {
                recordResumeUpdated()
            } else if (result != null && result.rtnData != null && result.rtnCode != -2) {
                showCustomDialog(getTranslatedText(R.string.g_systemMessage), baseActivity.getString(R.string.error_failed_to_save), null)
            }
        }
    }

    private fun callApiCheckIsPoint(resumeGuid: String) {
        val userData = UserPreference.getUserData() ?: return
        lifecycleScope.launch {
            showProgressView()
            // The progress view is dismissed before the response is handled, so it closes whether
            // or not the call succeeded.
            val response = v5ApiRepository.checkIsPoint(userData, resumeGuid)
            dismissProgressView()
            response.handler(baseActivity, onSuccess = {
                (response.rtnData as? CheckIsPointData)?.let { setResumeUpdateReminderView(it) }
            })
        }
    }

    private fun callApiDeleteResume() {
        showProgressView()
        val self = this
        lifecycleScope.launch {
            // A missing token or resume guid is sent as an empty string rather than stopping the
            // call, unlike callApiHideResumeUploaded, which returns early.
            apiRepository.deleteResume(UserPreference.getUserData()?.getNcAccessToken() ?: "", viewData?.resumeGuid ?: "", { response ->
                dismissProgressView()
                response.handler(baseActivity, onSuccess = {
                    val data = response.rtnData as? ResumeDeletedResponse
                    if ((data) != null && data.status == 1) {
                        val action = getString(R.string.event_member_resume_delete_send)
                        FirebaseAnalyticsManager.sendEvent(action, CatchLogEvent.CLICK)
                        sendImportedResumeDeleteSuccessEvent()
                        // Flags the home screen to fetch resumes again before this fragment pops,
                        // so the deleted resume no longer appears there.
                        HomeFragment.setNeedReFetchResume(true)
                        Toast.makeText(self.activity, data.message, Toast.LENGTH_SHORT).show()
                        gotoBack()
                    } else {
                        showBaseSnackBar(data?.message ?: "", SnackBarType.ERROR)
                    }
                })
            })
        }
    }

    private fun callApiHideResumeUploaded(importResumeGuid: String, onSuccess: (message: String) -> Unit) {
        showProgressView()
        this.lifecycleScope.launch {
            // These early returns happen after showProgressView, so the progress view stays on
            // screen when there is no user or token.
            val userData = UserPreference.getUserData() ?: return@launch
            apiRepository.hideResumeUploaded(userData.getNcAccessToken() ?: return@launch, importResumeGuid, { response ->
                dismissProgressView()
                // onSuccess forwards the message only for status 1; the onComplete branch shows
                // the response message as an error as well.
                response.handler(baseActivity, onSuccess = {
                    val data = response.rtnData as? HideResumeUploadedResponse
                    if (data?.status == 1) {
                        onSuccess(data.message)
                    } else {
                        showBaseSnackBar(data?.message ?: "", SnackBarType.ERROR)
                    }
                }, onComplete = {
                    val data = response.rtnData as? HideResumeUploadedResponse
                    showBaseSnackBar(data?.message ?: "", SnackBarType.ERROR)
                })
            })
        }
    }

    private val progressListener = ResumeCollectionListener { mCollectionsFileList, mCollectionsLinkList -> }

    companion object {
        /**
         * Bundle key shared by newInstance and viewData; both must keep using this constant.
         */
        private const val VIEW_DATA = "RESUME_DATA"

        const val UPDATE_DATA = "UPDATE_DATA"
        const val RESULT_HTTP_DATA = "RESULT_HTTP_DATA"
        const val EDUCATION_DATA = "EDUCATION_DATA"
        const val WORK_EXPERIENCE_DATA = "WORK_EXPERIENCE_DATA"
        const val SCHOOL_EXPERIENCE_DATA = "SCHOOL_EXPERIENCE_DATA"
        const val COMPUTER_SKILL_DATA = "COMPUTER_SKILL_DATA"
        const val LANGUAGE_SKILL_DATA = "LANGUAGE_SKILL_DATA"
        const val SELF_IMPROVEMENT_DATA = "SELF_IMPROVEMENT_DATA"
        const val BASIC_INFO_DATA = "BASIC_INFO_DATA"
        const val RECOMMEND_DATA = "RECOMMEND_DATA"

        @JvmStatic
        fun newInstance(data: ResumeDetailViewData) = ResumeDetailFragment().apply {
            arguments = bundleOf(VIEW_DATA to data)
        }
    }

}
