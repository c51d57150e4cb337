/*
 * Holds one assistant reply: chat id, text, two timestamps, and job cards that default to null
 * when not passed.
 */
package com.lorderel.newapi.model.aiAssistant

data class AIAssistantReceiveMessageModel(
    val chatId: String,
    val content: String,
    val jobCards: List<JobCard>? = null,
    val beginTimestamp: Long,
    val endTimestamp: Long
) {
    /**
     * Only jobId is required; every other card field may be null.
     */
    data class JobCard(
        val jobId: String,
        val url: String?,
        val organName: String?,
        val jobName: String?,
        val salary: String?,
        val city1: String?,
        val city2: String?
    )
}
