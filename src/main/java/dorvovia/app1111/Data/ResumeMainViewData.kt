package dorvovia.app1111.Data

import android.os.Parcelable

import com.lorderel.api.data.JobData.ResumeData

import kotlinx.parcelize.Parcelize

/**
 * Parcelable commands telling the resume screen to open either the add-method dialog or the
 * pairing dialog for one resume.
 */
sealed class ResumeMainViewData : Parcelable {
    @Parcelize
    data object ShowAddResumeMethodDialog : ResumeMainViewData()

    @Parcelize
    data class ShowResumePairDialog(val resumeData: ResumeData) : ResumeMainViewData()
}
