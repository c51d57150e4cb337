/*
 * Request body supplying uuid, tNo and os as overrides of BaseI18nBody's properties.
 */
package com.lorderel.newapi.model

data class RecordCheckStatusBody(
        override val uuid: String,
        override val tNo: String,
        override val os: String
): BaseI18nBody()
