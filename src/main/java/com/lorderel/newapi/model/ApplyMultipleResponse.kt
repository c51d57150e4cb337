/*
 * When present, data lists a sendResult flag and a message for each job number.
 */
package com.lorderel.newapi.model

data class ApplyMultipleResponse(
    val status: Int,
    val message: String,
    val data: Data?
) {
    data class Data(
        val jobsStatus: List<JobStatus>?
    )

    data class JobStatus(
        val jobNo: Int,
        val sendResult: Boolean,
        val message: String?
    )
}
