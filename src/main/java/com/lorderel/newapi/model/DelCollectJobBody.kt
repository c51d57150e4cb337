/*
 * Names the job by its jobDataGuid string rather than by a number.
 */
package com.lorderel.newapi.model

data class DelCollectJobBody(
    val actionfun: String,
    val member: String,
    val jobDataGuid: String
)
