/*
 * Holds one job listing's display fields as an immutable value; salaryCommit and fastOnJobTime may
 * be left out and then are null.
 */
package dorvovia.app1111.Data

/**
 * As a data class, two instances are equal only when every field matches.
 */
data class JobViewData(
    val jobId:String,
    val jobName:String,
    val companyName:String,
    val workplace:String,
    val salary:String,
    val urgent:Boolean,
    val replyDays:Int,
    val isCollect:Boolean,
    val isRead:Boolean,
    val isAddToApplicationBox:Boolean,
    val handpickedUrl:String?,
    val salaryCommit:String? = null,
    val role: Int,
    val fastOnJobTime:String? = null
) {
}
