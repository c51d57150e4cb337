package com.lorderel.newapi.element

/**
 * What a user/ai request asks for; it travels under its name.
 */
enum class UserAiItem {
    GET_GPT_STATUS,
    AUTOBIOGRAPHY,
    AUTOBIOGRAPHY_GPT,
}
