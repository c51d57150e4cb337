package com.lorderel.newapi.core

import android.location.Location

/**
 * The last known location of the device, or null when none is known.
 */
interface LocationCache {
    fun get(): Location?
}
