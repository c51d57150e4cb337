/*
 * Pairs an OkHttp RequestBody with the file name that goes with it.
 */
package com.lorderel.newapi.model

import okhttp3.RequestBody

data class SelfImprovementAttachmentFile(
	val requestBody: RequestBody,
	val fileName: String,
)
