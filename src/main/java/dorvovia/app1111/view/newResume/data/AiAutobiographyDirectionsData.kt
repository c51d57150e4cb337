package dorvovia.app1111.view.newResume.data

import android.os.Parcelable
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
