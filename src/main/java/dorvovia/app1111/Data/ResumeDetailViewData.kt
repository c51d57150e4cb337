package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.ResumeData
import dorvovia.app1111.helper.DeepLinkHelper

/**
 * Builds the Default variant; both options default to showing delete and no route.
 */
fun ResumeData.convertToResumeDetailDefaultViewData(
    hideDeleteResumeButton: Boolean = false,
    resumeRoute: DeepLinkHelper.ResumeRoute? = null
): ResumeDetailViewData {
    // Argument order must match Default's constructor parameters.
    return ResumeDetailViewData.Default(
        this.resumeGuid,
        this.resumeName,
        this.resumeStep,
        hideDeleteResumeButton,
        resumeRoute
    )
}
