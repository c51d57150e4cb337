/*
 * Enum that pairs each of its two constants with a lowercase string value.
 */
package com.lorderel.newapi.model

enum class EditCollectFolderStatus(val value: String) {
    ADD_CORP("addcorp"),
    ADD_JOB("addjob")
}
