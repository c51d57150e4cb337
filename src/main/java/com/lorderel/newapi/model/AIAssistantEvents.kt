/*
 * Holds a list of AI satisfaction entries, each giving display content, text, image URL, event
 * name and action.
 */
package com.lorderel.newapi.model

data class AIAssistantEvents(
    val aiSatisfaction: List<AISatisfaction>
) {
    data class AISatisfaction(
        val showContent: String,
        val showText: String,
        val showImageUrl: String,
        val eventName: String,
        val action: String
    )
}
