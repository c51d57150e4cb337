/*
 * Bundles a resume guid with an integer experience value, both required.
 */
package com.lorderel.newapi.model

data class TotalWorkExperienceBody(
	val resumeGuid: String,
	val experience: Int
)
