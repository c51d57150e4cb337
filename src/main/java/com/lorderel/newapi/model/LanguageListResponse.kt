/*
 * Holds a titled list of languages; each Serializable item pairs its display text with a language
 * code.
 */
package com.lorderel.newapi.model

import java.io.Serializable

data class LanguageListResponse(val title: String, val list: List<LanguageItem>) {

    data class LanguageItem(val showText: String, val langCode: String) : Serializable
}
