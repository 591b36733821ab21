package com.selvoro.globoshortz.player.plugins

/**
 * Holds a volume status and tells its [VolumeObserver] about it.
 */
interface VolumeObservable {
    fun addObserver(observer: VolumeObserver)

    fun removeObserver(observer: VolumeObserver)

    fun applyVolumeStatus()
}
