package com.lorderel.newapi.core.utils

import java.util.UUID

/**
 * Keeps the id in memory: made on first use, the same until clear(), new after it.
 */
class InMemoryUuidProvider : UuidProvider {
    private var uuid: String? = null

    @Synchronized
    override fun current(): String = uuid ?: UUID.randomUUID().toString().also { uuid = it }

    @Synchronized
    override fun clear() {
        uuid = null
    }
}
