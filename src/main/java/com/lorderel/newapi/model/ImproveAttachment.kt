package com.lorderel.newapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One attachment of a self-improvement entry; type is an ImprovementAttachmentType code and data
 * the file URL or the link.
 */
@Parcelize
data class ImproveAttachment(
    val no: String?,
    val title: String,
    val type: Int,
    val data: String,
    val fileExtension: String?
) : Parcelable
