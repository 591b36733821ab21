package com.selvoro.globoshortz.player.plugins

/**
 * Told by a [VolumeObservable] when the volume is switched on or off.
 */
interface VolumeObserver {
    fun onVolumeOn()

    fun onVolumeOff()
}
