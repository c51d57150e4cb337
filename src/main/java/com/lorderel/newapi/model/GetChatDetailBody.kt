/*
 * Chat-detail request body that extends BaseBody with the corp_id and job_id keys.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

class GetChatDetailBody(
    @SerializedName("corp_id")
    val corpId: String,
    @SerializedName("job_id")
    val jobId: String,
) : BaseBody()
