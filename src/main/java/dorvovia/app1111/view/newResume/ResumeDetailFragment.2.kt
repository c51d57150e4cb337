package dorvovia.app1111.view.newResume

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.BasicInfoData
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.ResumePreviewData
import com.lorderel.api.data.JobData.TalentData
import com.lorderel.api.data.JobData.WorkExperienceData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.ResumeSyncFieldType
import com.lorderel.newapi.model.ResumeNameResponse
import com.lorderel.newapi.model.ResumeSyncResponse
import com.lorderel.newapi.model.SelfImprovement
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.extension.accessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.ncAccessToken
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResumeDetailFragment :
    JobBaseFragment() {
    private var basicInfoData: BasicInfoData? = null
    private lateinit var educationData: EducationData
    private lateinit var experienceData: WorkExperienceData
    private lateinit var conditionsData: JobConditionsData
    private var selfImprovementData: SelfImprovement? = null

    private var dataManager: DataManager? = null
    private lateinit var needStepArray: Array<String?>

    // 打包語言基本資訊(職能)相關資訊
    private lateinit var mLangSkillData: TalentData

    // 打包自傳資訊
    private lateinit var mAutobiographyData: AutobiographyData

    // 取得履歷標準格式資訊(串新API)
    private fun callApiRStepAll() {
        // Nothing happens, and no progress view is shown, when there is no signed-in user.
        if (getUserData() != null) {
            showProgressView()
            lifecycleScope.launch {
                val apiRepository = getV5ApiRepository()
                val result = apiRepository.getResumePreviewData(
                    getUserData()!!,
                    getViewData()?.getResumeGuid() ?: ""
                )
                result.handler(baseActivity, {
                    dismissProgressView()
                    // The progress view is dismissed first, so it also closes when the payload is
                    // not ResumePreviewData and the handler returns early.
                    val tempData = result.rtnData as? ResumePreviewData ?: return@handler

                    if (dataManager?.getData(DataManagerKey.RESUME_NEED_STEP) != null) {
                        // Keeps the previous needStepArray when the manager holds no value;
                        // setStep below reads needStepArray, so it must already have been assigned
                        // on an earlier load or the lateinit access throws.
                        needStepArray =
                            dataManager?.getData(DataManagerKey.RESUME_NEED_STEP) as Array<String?>
                    }

                    // 個人資訊(1)
                    basicInfoData = tempData.restep1

                    // 學歷(2)
                    educationData = tempData.restep2
                    // Shares the education data through the DataManager so other screens can read
                    // the same object.
                    dataManager?.setData(
                        DataManagerKey.API_JOB_ACTION_RESUME_EDUCATION,
                        educationData
                    )

                    // 求職條件(3)
                    conditionsData = tempData.restep3

                    // 工作經歷(4)
                    experienceData = tempData.restep4

                    // The step fields are all assigned before the setters run, because
                    // setBasicInfo and setJobExperience take no arguments and read those fields.
                    setBasicInfo()
                    setEducation(tempData.restep2)
                    setConditionText(tempData.restep3)
                    setJobExperience()

                    // step初始化
                    setStep(needStepArray)

                    // 語言/證照/訓練/工作技能(5)
                    mLangSkillData = tempData.restep5
                    // 語言翻譯
                    for (i in mLangSkillData.tDetail1Lang) {
                        // The names are rewritten in place on the response objects, so the
                        // translated text is what every later reader of restep5 sees.
                        i.langN = getTranslatedText(i.langN)
                        // Levels are a comma-joined list; each part is translated on its own and
                        // joined back with a comma, so "a,b" becomes "A,B". An empty string yields
                        // one empty part.
                        i.langLevelN = i.langLevelN.split(",").joinToString(",") {
                            getTranslatedText(it)
                        }
                    }
                    // 方言翻譯
                    for (i in mLangSkillData.tDetail1Dialect) {
                        // Same per-part translation as the language levels, applied to dialects.
                        i.dialectN = getTranslatedText(i.dialectN)
                        i.dialectLevelN = i.dialectLevelN.split(",").joinToString(",") {
                            getTranslatedText(it)
                        }
                    }

                    // 自傳(6)
                    mAutobiographyData = tempData.restep6

                    // 作品集
                    ResumeBaseFragment.mCollectionsFileList = tempData.attachmentshow ?: arrayListOf()
                    // A null list from the response becomes an empty list, so the collection views
                    // never see null.
                    ResumeBaseFragment.mCollectionsLinkList = tempData.linkAttachmentItem ?: listOf()

                    // 自我推薦、工作期待
                    selfImprovementData = tempData.selfImprovement

                    //設置加分項目顯示
                    setBonusItemLayoutVisible()
                    // 自我推薦
                    setSelfImprovement()
                    // 學校經驗
                    setSchoolExperience()
                    // 語言條件
                    setLanguageExperience()
                    // 電腦技能
                    setComputerSkill()
                    // 自傳
                    setAutobiography()
                    // 推薦人
                    setResumeRecomm()
                    // 作品集
                    setResumeCollection()

                })

            }
        }
    }

    private fun callApiResumeSync(type: ResumeSyncFieldType) {
        showProgressView()
        lifecycleScope.launch(Dispatchers.IO) {
            val userData = UserPreference.getUserData()
            // With no access token no request is made, and the progress view shown above stays up.
            userData?.accessToken?.let {
                // A missing view data or guid sends an empty guid rather than stopping the
                // request.
                val resumeGuid = getViewData()?.getResumeGuid() ?: ""
                // Only the single field type passed in is synced; the other list is sent empty.
                getApiRepository().resumeSync(
                    it, resumeGuid, listOf(),listOf(type), ConnectListener { resultHttpData ->
                        dismissProgressView()
                        resultHttpData!!.handler(baseActivity, {
                            val result = resultHttpData.rtnData as? ResumeSyncResponse
                            val message = result?.message ?: ""
                            // An absent response message gives an empty snackbar text.
                            showBaseSnackBar(message)
                        })
                    })
            }
        }
    }

    private fun callApiUpdateResumeName(editstr :String) {
        showProgressView()
        lifecycleScope.launch {
            val userData = UserPreference.getUserData()
            getApiRepository().updateResumeName(
                userData?.ncAccessToken ?: "",
                getViewData()?.getResumeGuid() ?: "",
                editstr,
                ConnectListener { resultHttpData ->
                    dismissProgressView()
                    resultHttpData!!.handler(baseActivity, {
                        FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_member_add_resume_rename_sent) , CatchLogEvent.CLICK)
                        val result = resultHttpData.rtnData as? ResumeNameResponse
                        Toast.makeText(activity, result?.message, Toast.LENGTH_SHORT).show()
                        // The stored name and the title are updated only inside the success
                        // handler, after the server accepts the rename.
                        getViewData()?.setResumeName(editstr)
                        binding?.resumeName?.text = editstr
                    })
                })
        }
    }
}
