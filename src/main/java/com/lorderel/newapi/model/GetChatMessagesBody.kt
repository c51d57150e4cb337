/*
 * Request body for fetching chat messages; it adds no fields of its own to BaseBody.
 */
package com.lorderel.newapi.model

class GetChatMessagesBody : BaseBody()
