/*
 * Adds no fields to BaseBody, so it serializes as an empty object.
 */
package com.lorderel.newapi.model

class GetChatOrganHideListBody : BaseBody()
