package dorvovia.app1111.view.newResume.data

import android.os.Parcelable
import com.lorderel.newapi.element.UserAiDataStep
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the checked sections and usage counts can travel through a Bundle between screens
 * intact.
 */
@Parcelize
data class AiAutobiographyDirectionsData(
    val isConditionChecked: Boolean,
    val isEducationChecked: Boolean,
    val isWorkExperienceChecked: Boolean,
    val isSkillChecked: Boolean,
    val gptUsedCount: Int,
    val gptMaxCount: Int,
) : Parcelable

/**
 * The directions dialog's data from a result page: the sections that dataStep marks as filled,
 * and the generations used so far (gptCurrentCount) out of gptMaxCount.
 */
fun AiAutobiographyListData.convertToAiAutobiographyDirectionsData() = AiAutobiographyDirectionsData(
    isConditionChecked = UserAiDataStep.isMatch(UserAiDataStep.CONDITION, dataStep),
    isEducationChecked = UserAiDataStep.isMatch(UserAiDataStep.EDUCATION, dataStep),
    isWorkExperienceChecked = UserAiDataStep.isMatch(UserAiDataStep.WORK_EXPERIENCE, dataStep),
    isSkillChecked = UserAiDataStep.isMatch(UserAiDataStep.SKILL, dataStep),
    gptUsedCount = gptCurrentCount,
    gptMaxCount = gptMaxCount,
)
