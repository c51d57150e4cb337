package com.lorderel.newapi.element

/**
 * What a resume/ai request asks for; it travels under its name.
 */
enum class ResumeAiItem {
    AUTOBIOGRAPHY,
    AUTOBIOGRAPHY_GPT,
}
