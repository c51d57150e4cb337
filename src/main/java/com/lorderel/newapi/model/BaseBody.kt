package com.lorderel.newapi.model

/**
 * Base of the V6 request bodies; a bare instance is an empty JSON object.
 */
open class BaseBody
