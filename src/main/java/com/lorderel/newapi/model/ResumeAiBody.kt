/*
 * Asks for one ResumeAiItem of the resume named by guid, at a page.
 */
package com.lorderel.newapi.model

import com.lorderel.newapi.element.ResumeAiItem

data class ResumeAiBody(
    val resumeGuid: String,
    val item: ResumeAiItem,
    val page: Int
)
