package com.lorderel.newapi.model

/**
 * One application sent to several jobs with the same resume and cover letter; each job carries
 * the answers to its own quiz.
 */
data class ApplyMultipleBody(
    val isCoverLetterUpdate: Boolean,
    val coverLetter: CoverLetter,
    val isSaveCoverLetter: Boolean,
    val isAgreeTerms: Boolean,
    val jobs: List<Job>,
    val isShareResume: Boolean,
    val resumeGuid: String,
    val fromChat: Int
) {
    data class CoverLetter(
        val content: String,
        val no: Int,
        val title: String
    )

    data class Job(
        val jobNo: Int,
        val quiz: List<Quiz>
    )
}
