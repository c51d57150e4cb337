/*
 * Carries the one company text to add to the member's block list.
 */
package com.lorderel.newapi.model

data class UserBlockCompanyAddBody(
    val block_company: String
)
