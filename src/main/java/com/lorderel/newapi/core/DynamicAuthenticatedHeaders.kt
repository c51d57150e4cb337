package com.lorderel.newapi.core

/**
 * Header map of a V6 call that may be made with or without a signed-in member.
 */
class DynamicAuthenticatedHeaders : HashMap<String, String>()
