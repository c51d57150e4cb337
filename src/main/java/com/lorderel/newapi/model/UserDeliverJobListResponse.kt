package com.lorderel.newapi.model

/**
 * The jobs kept in the application box; jobStatus false is a closed job.
 */
data class UserDeliverJobListResponse(
    val status: Int,
    val message: String?,
    val data: List<Item>?
) {
    data class Item(
        val jobId: Int,
        val jobName: String,
        val corpName: String,
        val area: String,
        val salary: String,
        val date: String,
        val jobStatus: Boolean,
        val deliveType: Int,
        val quizzes: List<Quiz>
    )
}
