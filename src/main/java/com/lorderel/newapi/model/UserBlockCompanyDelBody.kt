/*
 * Lists the ut_id values of the blocked entries to remove in one call.
 */
package com.lorderel.newapi.model

data class UserBlockCompanyDelBody(
    val ut_id: List<String>
)
