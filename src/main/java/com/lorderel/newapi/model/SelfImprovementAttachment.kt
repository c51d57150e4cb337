/*
 * Holds one self-improvement attachment: a required title and type, plus an optional no, link and
 * file.
 */
package com.lorderel.newapi.model

import com.lorderel.newapi.element.ImprovementAttachmentType

data class SelfImprovementAttachment(
	val no: String? = null,
	val title: String,
	val type: ImprovementAttachmentType,
	val link: String? = null,
	val file: SelfImprovementAttachmentFile? = null,
)
