package com.lorderel.newapi.model

import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.newapi.element.AwsEventType

/**
 * One user event on a job for the AWS log gateway; the item is "companyId_jobId".
 */
data class AwsLog(
    val userId: String?,
    val itemId: String,
    val eventType: AwsEventType,
    val sessionId: String?
)

fun toAwsLog(data: JobDetailData, userTalentID: String?, type: AwsEventType): AwsLog =
    AwsLog(userTalentID, "${data.companyID}_${data.positionID}", type, userTalentID)
