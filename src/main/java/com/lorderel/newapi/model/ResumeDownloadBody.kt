/*
 * Names the resume to download, by its guid.
 */
package com.lorderel.newapi.model

data class ResumeDownloadBody(
    val resumeGuid: String
)
