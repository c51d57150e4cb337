package com.lorderel.newapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A resume's self-improvement entries; max is how many it may hold, attachmentMax how many
 * attachments an entry may hold, attachmentSize how many the resume's entries hold now.
 */
@Parcelize
data class SelfImprovement(
    val max: Int,
    val improvementList: List<Improvement>?,
    val attachmentMax: Int,
    val attachmentSize: Int
) : Parcelable
