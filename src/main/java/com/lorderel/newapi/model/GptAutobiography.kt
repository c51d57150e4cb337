package com.lorderel.newapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One generated autobiography: status 0 while it is still being written, opt 0 while unread.
 */
@Parcelize
data class GptAutobiography(
    val id: String,
    val memoir: String?,
    val status: Int,
    val opt: Int,
    val dateChange: String?
) : Parcelable
