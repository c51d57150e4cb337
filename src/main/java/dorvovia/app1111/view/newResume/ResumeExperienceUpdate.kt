package dorvovia.app1111.view.newResume

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ResumeExperienceFragment.updateTotalWorkExperience(
    isShowProgress: Boolean,
    experience: Int,
    onCompleted: (() -> Unit)?,
    isShowHint: Boolean,
) {
    try {
        if (isShowProgress) {
            showProgressView()
        }
        // The request runs on the IO dispatcher and its result is applied on Main, because view
        // updates must happen on the main thread.
        val data = withContext(Dispatchers.IO) {
            requestTotalWorkExperience(experience)
        }
        withContext(Dispatchers.Main) {
            handleUpdateTotalWorkExperienceResult(
                isShowProgress = isShowProgress,
                result = data,
                onCompleted = onCompleted,
                isShowHint = isShowHint
            )
        }
    } catch (e: Throwable) {
        if (e is CancellationException) {
            dismissProgressView()
            throw e
        }
        // Any other failure is logged, the progress view is dismissed even if it was never shown, an
        // update-failed snackbar appears, and onCompleted still runs so callers are not left
        // waiting.
        Firebase.crashlytics.recordException(e)
        dismissProgressView()
        showBaseSnackBar(getTranslatedText(R.string.g_updateFailed), SnackBarType.ERROR)
        onCompleted?.invoke()
    }
}
