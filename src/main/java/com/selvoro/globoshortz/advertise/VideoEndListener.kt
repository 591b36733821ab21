/*
 * Forwards the ad video's end event to an optional callback, which may be null.
 */
package com.selvoro.globoshortz.advertise

import com.google.android.gms.ads.VideoController

class VideoEndListener(private val onVideoEnd: (() -> Unit)?) : VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
        super.onVideoEnd()
        onVideoEnd?.invoke()
    }
}
