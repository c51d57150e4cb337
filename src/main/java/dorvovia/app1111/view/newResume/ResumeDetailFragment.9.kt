package dorvovia.app1111.view.newResume

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.ResumeStep
import dorvovia.app1111.Data.ResumeDetailViewData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.FragmentResumeDetailBinding
import dorvovia.app1111.helper.DeepLinkHelper.ResumeRoute
import dorvovia.app1111.helper.ResumeHelper
import dorvovia.app1111.holder.ResumeDataHolder
import dorvovia.app1111.view.CustomView.setViewDefaultTranslatedText

class ResumeDetailFragment : JobBaseFragment() {
    private var _binding: FragmentResumeDetailBinding? = null

    private var dataManager: DataManager? = null

    companion object {
        // viewData（ResumeDetail資料結構）
        const val RESUME_DATA = "RESUME_DATA"

        @JvmStatic
        fun newInstance(data: ResumeDetailViewData) = ResumeDetailFragment().apply {
            // The data travels as a Parcelable in the arguments so it survives fragment
            // recreation.
            arguments = bundleOf(RESUME_DATA to data)
        }

        // 解析Bundle內的Parcelable
        @Suppress("DEPRECATION")
        @JvmStatic
        private fun ResumeDetailFragment.loadViewData(): ResumeDetailViewData? {
            return arguments?.let {
                // API 33 added the type-safe getParcelable overload; older versions need the
                // untyped call plus a safe cast, so a wrong type yields null instead of throwing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(RESUME_DATA, ResumeDetailViewData::class.java)
                } else {
                    it.getParcelable(RESUME_DATA) as? ResumeDetailViewData
                }
            }
        }
    }

    /** 初始化多語系的的文字 */
    private fun translatedTextOnView() {
        // 標題
        binding?.pageTitle?.text = getTranslatedText(R.string.resume_editResume)
        // 預覽履歷按鈕
        binding?.previewButton?.text = getTranslatedText(R.string.resume_resumePriview)

        // 基本資料
        getBasicInfoView()?.setTitle(getTranslatedText(R.string.resume_normalInfo))
        getBasicInfoView()?.setViewDefaultTranslatedText()
        // 可接受的工作條件
        getJobConditionView()?.setTitle(getTranslatedText(R.string.resume_deliverConditions))
        getJobConditionView()?.setViewDefaultTranslatedText()
        // 學歷資料
        getEducationInfoView()?.setTitle(getTranslatedText(R.string.resume_educationInfo))
        getEducationInfoView()?.setViewDefaultTranslatedText()
        // 工作經驗
        getWorkExperienceView()?.setTitle(getTranslatedText(R.string.resume_workExperience))
        getWorkExperienceView()?.setViewDefaultTranslatedText()
        // 加分項目
        getBonusItemLayout()?.bonusItemTitle?.text = getTranslatedText(R.string.resume_plusItems)
        getSelfImprovementView()?.setTitle(getTranslatedText(R.string.resume_selfImprovement))
        getSelfImprovementView()?.setViewDefaultTranslatedText()
        // 學校/社團相關經驗
        getSchoolExperienceView()?.setTitle(getTranslatedText(R.string.resume_schoolSociety))
        getSchoolExperienceView()?.setViewDefaultTranslatedText()
        // 語文能力
        getLanguageExperienceView()?.setTitle(getTranslatedText(R.string.resume_languageAbility))
        getLanguageExperienceView()?.setViewDefaultTranslatedText()
        // 電腦技能 & 證照
        getComputerSkillView()?.setTitle(getTranslatedText(R.string.resume_skillsCertificate))
        getComputerSkillView()?.setViewDefaultTranslatedText()
        // 求職動機 & 人格特質
        getAutobiographyView()?.setTitle(getTranslatedText((R.string.resume_personalAutobiography)))
        getAutobiographyView()?.setViewDefaultTranslatedText()
        // 推薦人
        getRecommenderView()?.setTitle(getTranslatedText(R.string.resume_recommender))
        getRecommenderView()?.setViewDefaultTranslatedText()
        // 作品集
        getCollectionView()?.setTitle(getTranslatedText(R.string.resume_portfolio))
        getCollectionView()?.setViewDefaultTranslatedText()
        // 填寫加分項目按鈕
        getAddBonusButton()?.text = getTranslatedText(R.string.resume_editPlusItems)
        // 加分項目提醒
        getAddBonusReminderView()?.title?.text =
            getTranslatedText(R.string.resume_fillPlusItemsGetInterview)
        // Only the middle fragment is recoloured, so the sentence is built as three pieces with
        // that fragment passed again as the colour target.
        getAddBonusReminderView()?.description?.text =
            TextMethod.changeColorFromText(
                getTranslatedText(R.string.resume_fillin) +
                        getTranslatedText(R.string.resume_plusItemsAlertFeatureMarked) +
                        getTranslatedText(R.string.resume_letBossKnowYou),
                getTranslatedText(R.string.resume_plusItemsAlertFeatureMarked),
                ContextCompat.getColor(baseActivity, R.color.blue_color)
            )
        // 待修正的項目
        getResumeUpdateReminderLayout()?.resumeUpdateReminderChipHeader?.text =
            getTranslatedText(R.string.resume_needUpdate) + "："
    }

    override fun gotoBack(tag: String?, isIncludeSelf: Boolean) {
        // The flag is removed before the follow-up calls so a second back press cannot send the
        // event again; the calls run only when something stored it.
        if (DataManager.getInstance(baseActivity).getData("resume_updated_wait_send_event") != null) {
            DataManager.getInstance(baseActivity).removeData("resume_updated_wait_send_event")
            ResumeHelper.callApiJobConditionsDataToSendEvent(
                baseActivity,
                viewData?.resumeGuid.orEmpty()
            )
            // A null argument here means no lifecycle owner; the fetch is not tied to this
            // fragment, which is being left.
            ResumeDataHolder.INSTANCE.fetchResumeSearchConditionDataWithoutLifecycle(null)
        }
        super.gotoBack(tag, isIncludeSelf)
        // The result is posted after navigating back, and on every back press, so the delivery
        // screen always reloads the resume even when nothing was edited.
        setFragmentResult("DELIVERY_FRAGMENT_REQUEST_KEY", bundleOf("UPDATE_RESUME" to true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataManager = DataManager.getInstance(baseActivity)
        // The step from the arguments is applied before any view exists; without a viewData or
        // step, nothing is set here and the later API call provides it.
        viewData?.resumeStep?.apply {
            setResumeStep(this)
        }
        setFragmentResultListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentResumeDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding must not outlive the view; after this, every binding?. access in this class
        // becomes a no-op rather than touching a destroyed view.
        _binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Refreshing on becoming visible covers the case where an edit page was shown on top
            // with hide/show, which does not rerun onViewCreated.
            callApiRStepAll()
        }
    }

    override fun onResume() {
        super.onResume()
        // The window background is set on each resume because other screens may replace it while
        // this fragment sits behind them.
        baseActivity.window.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.core_resume_detail_background_title
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        initView()
        // This runs on every view creation, so returning by back stack also reloads the step data;
        // onHiddenChanged covers the hide/show path.
        callApiRStepAll()
        showResumeGuide()

        viewData?.resumeRoute?.apply {
            // The route is cleared before dispatch so that when the view is recreated (e.g.
            // returning from a pushed page) the same deep-link target is not opened a second time.
            viewData?.resumeRoute = null
            when (this) {
                ResumeRoute.BASIC_INFO -> {
                    // 基本資料
                }
                ResumeRoute.JOB_CONDITION -> {
                    // 可接受的工作條件
                    openJobConditionPage()
                }
                ResumeRoute.EDUCATION -> {
                    // 學歷資料
                }
                ResumeRoute.WORK_EXPERIENCE -> {
                    // 工作經驗
                }
                ResumeRoute.SCHOOL_EXPERIENCE -> {
                    // 學校/社團經驗
                }
                ResumeRoute.LANGUAGE -> {
                    // 語文能力
                }
                ResumeRoute.SKILL -> {
                    // 電腦技能
                }
                ResumeRoute.AUTOBIOGRAPHY -> {
                    // 求職動機 & 人格特質
                }
                ResumeRoute.RECOMMENDER -> {
                    // 推薦人
                }
                ResumeRoute.PORTFOLIO -> {
                    // 作品集
                }
            }
        }
    }
}
