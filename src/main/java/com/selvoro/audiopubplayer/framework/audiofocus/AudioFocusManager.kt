package com.selvoro.audiopubplayer.framework.audiofocus

interface AudioFocusManager {

    /**
     * Reading this may request focus as a side effect; it is not only a status check.
     */
    val hasAudioFocus: Boolean

    var onAudioFocusChangedListener: ((Boolean) -> Unit)?

    /**
     * Gives up the focus that reading hasAudioFocus requested, or the pending delayed request.
     */
    fun abandonAudioFocus()
}
