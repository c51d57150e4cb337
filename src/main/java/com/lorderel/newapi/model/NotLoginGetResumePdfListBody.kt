/*
 * Carries the guid of the imported resume whose status is queried.
 */
package com.lorderel.newapi.model

data class NotLoginGetResumePdfListBody(
    val importResumeGuid: String
)
