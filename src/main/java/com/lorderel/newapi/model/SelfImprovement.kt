package com.lorderel.newapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A resume's self-improvement entries; max is how many it may hold.
 */
@Parcelize
data class SelfImprovement(
    val max: Int,
    val improvementList: List<Improvement>?
) : Parcelable
