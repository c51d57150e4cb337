package com.lorderel.newapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One self-improvement entry (a course) of a resume.
 */
@Parcelize
data class Improvement(
    val no: String,
    val organ: String,
    val name: String,
    val startDate: String,
    val endDate: String,
    val result: String?,
    val attachmentList: List<ImproveAttachment>
) : Parcelable
