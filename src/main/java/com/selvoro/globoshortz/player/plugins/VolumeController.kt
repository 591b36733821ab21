/*
 * Holds the current volume state and pushes it to a single observer, the VolumePlugin whose entry
 * the constructor registers with Loader. toggleVolume flips the state, notifying the observer
 * before storing the new value. applyVolumeStatus re-sends the stored state without changing it.
 */
package com.selvoro.globoshortz.player.plugins

import io.meltaria.player.plugin.Loader
import com.selvoro.globoshortz.player.plugins.VolumeObserver
import com.selvoro.globoshortz.player.plugins.VolumeObservable

class VolumeController(initialVolumeStatus: VolumeStatus) : VolumeObservable {

    /**
     * Starts from the constructor argument and is changed only by toggleVolume.
     */
    private var mVolumeStatus = initialVolumeStatus

    private var observer: VolumeObserver? = null

    init {
        register()
    }

    val volumeStatus: VolumeStatus
        get() = mVolumeStatus

    private fun mute() {
        observer?.onVolumeOff()
        mVolumeStatus = VolumeStatus.OFF
    }

    private fun unmute() {
        observer?.onVolumeOn()
        mVolumeStatus = VolumeStatus.ON
    }

    override fun removeObserver(observer: VolumeObserver) {
        this.observer = null
    }

    /**
     * Only one observer is kept; a later call replaces the earlier one.
     */
    override fun addObserver(observer: VolumeObserver) {
        this.observer = observer
    }

    override fun applyVolumeStatus() {
        when (mVolumeStatus) {
            VolumeStatus.OFF -> observer?.onVolumeOff()
            VolumeStatus.ON -> observer?.onVolumeOn()
        }
    }

    fun toggleVolume() {
        when (mVolumeStatus) {
            VolumeStatus.OFF -> unmute()
            VolumeStatus.ON -> mute()
        }
    }

    fun register() {
        Loader.register(VolumePlugin.build(this))
    }
}
