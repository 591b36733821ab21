/*
 * Receives the playback and player-view events that AlroTorPlayerImpl forwards; implementers must
 * provide all eleven callbacks, since none has a default body.
 */
package com.selvoro.audiopubplayer

import androidx.annotation.Keep

@Keep
interface AlroTorPlayerListener {
    fun onPlay()
    fun onReady()
    fun onPaused()
    fun onShow()
    fun onClose()
    fun onPlaybackFinished()
    fun onTimeChanged(timeMilliseconds: Int)
    fun onSeek(toTimeMilliseconds: Int)
    fun onPlayerViewCreated()
    fun onPlayerViewShowed()
    fun onPlayerViewHidden()
}
