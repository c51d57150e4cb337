/*
 * Declares no fields of its own; all it carries comes from BaseBody.
 */
package com.lorderel.newapi.model

class UserInfoListBody : BaseBody()
