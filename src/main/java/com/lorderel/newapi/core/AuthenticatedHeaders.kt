package com.lorderel.newapi.core

/**
 * Header map of a V6 call made for a signed-in member; it holds the Authorization header.
 */
class AuthenticatedHeaders : HashMap<String, String>()
