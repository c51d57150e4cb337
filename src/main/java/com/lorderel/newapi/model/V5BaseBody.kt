package com.lorderel.newapi.model

/**
 * Base of the V5 request bodies that carry their action string as "action".
 */
open class V5BaseBody(open val action: String)
