/*
 * Holds a multimedia ping sender, a 5-second interval, a cache map and a getRFV value taken from
 * CompassComponent on first use; clearCache empties the map.
 */
package com.galrerel.compass.core.ping

import com.galrerel.compass.di.CompassComponent
import usecase.MultimediaPingSender

class MultimediaPingEmitter(private val doPing: MultimediaPingSender) {
    private val pingIntervalMs = 5000L
    private var pingCache = HashMap<Any, Any>()

    private val getRFV by lazy { CompassComponent.rfvProvider() }

    fun clearCache() {
        pingCache.clear()
    }
}
