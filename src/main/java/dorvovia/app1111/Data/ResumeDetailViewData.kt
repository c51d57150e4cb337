/*
 * Defines a parcelable sealed hierarchy of resume-detail view data, plus an extension that builds
 * the plain variant from a ResumeData. All three variants share a guid, name, step list,
 * delete-button flag and optional route. Only the PDF variant adds an import guid and creation
 * method. Name and route are mutable in every variant.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.ResumeData
import dorvovia.app1111.helper.DeepLinkHelper
import android.os.Parcelable
import com.lorderel.api.data.JobData.ResumeStep
import dorvovia.app1111.DataEnum.ResumeCreationMethod
import kotlinx.parcelize.Parcelize

/**
 * Copies guid, name and step list from the receiver; the two options default to showing the delete
 * button and having no route.
 */
fun ResumeData.convertToResumeDetailDefaultViewData(
    hideDeleteResumeButton: Boolean = false,
    resumeRoute: DeepLinkHelper.ResumeRoute? = null
): ResumeDetailViewData {
    return ResumeDetailViewData.Default(
        this.resumeGuid,
        this.resumeName,
        this.resumeStep,
        hideDeleteResumeButton,
        resumeRoute
    )
}

/**
 * Each subclass overrides every base property and passes it back to this constructor, so reads
 * through the base type return the subclass values.
 */
@Parcelize
sealed class ResumeDetailViewData(
    open val resumeGuid: String,
    open var resumeName: String,
    open val resumeStep: List<ResumeStep>,
    open val hideDeleteResumeButton: Boolean = false,
    open var resumeRoute: DeepLinkHelper.ResumeRoute? = null
) : Parcelable {

    @Parcelize
    data class Default(
        override val resumeGuid: String,
        override var resumeName: String,
        override val resumeStep: List<ResumeStep>,
        override val hideDeleteResumeButton: Boolean = false,
        override var resumeRoute: DeepLinkHelper.ResumeRoute? = null
    ) : ResumeDetailViewData(
        resumeGuid,
        resumeName,
        resumeStep,
        hideDeleteResumeButton,
        resumeRoute
    )

    /**
     * Adds importResumeGuid and resumeCreationMethod to the shared fields, with no default for
     * either.
     */
    @Parcelize
    data class PdfImported(
        override val resumeGuid: String,
        override var resumeName: String,
        override val resumeStep: List<ResumeStep>,
        override val hideDeleteResumeButton: Boolean = false,
        override var resumeRoute: DeepLinkHelper.ResumeRoute? = null,
        val importResumeGuid: String,
        val resumeCreationMethod: ResumeCreationMethod
    ) : ResumeDetailViewData(
        resumeGuid,
        resumeName,
        resumeStep,
        hideDeleteResumeButton,
        resumeRoute
    )
    @Parcelize
    data class VoiceImported(
        override val resumeGuid: String,
        override var resumeName: String,
        override val resumeStep: List<ResumeStep>,
        override val hideDeleteResumeButton: Boolean = false,
        override var resumeRoute: DeepLinkHelper.ResumeRoute? = null,
    ) : ResumeDetailViewData(
        resumeGuid,
        resumeName,
        resumeStep,
        hideDeleteResumeButton,
        resumeRoute
    )
}
