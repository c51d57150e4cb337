/*
 * Sealed parcelable type with two variants: Register holds an EducationInfo and ResumeMain a
 * resume name.
 */
package dorvovia.app1111.Data

import android.os.Parcelable
import com.lorderel.api.data.JobPost.EducationInfo
import kotlinx.parcelize.Parcelize

/**
 * Because the type is sealed, a when over it needs no else branch.
 */
sealed class CreateSimplifiedResumeViewData : Parcelable {
    @Parcelize
    data class Register(
        val educationInfo: EducationInfo
    ) : CreateSimplifiedResumeViewData()

    @Parcelize
    data class ResumeMain(
        val resumeName: String
    ) : CreateSimplifiedResumeViewData()
}
