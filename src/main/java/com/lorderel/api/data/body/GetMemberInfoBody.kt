package com.lorderel.api.data.body

/**
 * The body of the member center request: kind is the GetMemberInfoKind mask of what to count.
 */
data class GetMemberInfoBody(
    val kind: Int = 0
)
