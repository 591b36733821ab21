package tv.com.selvoro.globocastsdk.api.connector

import mn.CastError
import tn.CastDevice2
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo

/**
 * Cast session events [GlobocastConnector] passes on, on the UI thread.
 */
interface GlobocastListener {
    fun onGlobocastConnect(device: CastDevice2)

    fun onGlobocastConnectionFailed(error: CastError)

    fun onGlobocastDisconnect(lastPlaybackInfo: PlaybackInfo?)
}
