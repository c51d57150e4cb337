/*
 * Maps job API results to DeliveryData, turning a null positionID into 0 and null text into an
 * empty string; quiz is always empty.
 */
@file:JvmName("DeliveryDataKt")

package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.CollectListByPageResult
import com.lorderel.api.data.JobData.JobDetailData

/**
 * dutyNos is null when dutyArrayList is null; otherwise it holds each dutyNo as a string.
 */
fun JobDetailData.toDeliveryData() = DeliveryData(
    jobId       = positionID?.toInt() ?: 0,
    jobName     = position ?: "",
    companyName = companyName ?: "",
    workplace   = district ?: "",
    salary      = salary ?: "",
    quiz        = emptyList(),
    dutyNos     = dutyArrayList?.map { it.dutyNo.toString() },
    tType       = tType,
    dutys       = dutys,
    companyId   = companyID
)

/**
 * The four optional fields keep their null defaults.
 */
fun CollectListByPageResult.toDeliveryData() = DeliveryData(
    jobId       = positionID?.toInt() ?: 0,
    jobName     = position ?: "",
    companyName = companyName ?: "",
    workplace   = district ?: "",
    salary      = salary ?: "",
    quiz        = emptyList()
)
