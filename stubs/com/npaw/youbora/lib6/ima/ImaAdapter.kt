// Stand-in for NPAW Youbora lib6 (not served by any registry): the IMA ads adapter. It turns the IMA SDK's
// ad events and errors, which the app forwards to it, into the ads adapter's events.
package com.npaw.youbora.lib6.ima

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.npaw.youbora.lib6.adapter.AdAdapter

class ImaAdapter : AdAdapter() {

    fun onAdEvent(adEvent: AdEvent?) {
        when (adEvent?.type) {
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> fireAdBreakStart()
            AdEvent.AdEventType.STARTED -> {
                fireStart()
                fireJoin()
            }
            AdEvent.AdEventType.PAUSED -> firePause()
            AdEvent.AdEventType.RESUMED -> fireResume()
            AdEvent.AdEventType.AD_BUFFERING -> fireBufferBegin()
            AdEvent.AdEventType.AD_PROGRESS -> fireBufferEnd()
            AdEvent.AdEventType.COMPLETED, AdEvent.AdEventType.SKIPPED -> fireStop()
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED, AdEvent.AdEventType.ALL_ADS_COMPLETED -> fireAdBreakStop()
            else -> {}
        }
    }

    fun onAdError(adErrorEvent: AdErrorEvent?) {
        val error = adErrorEvent?.error ?: return
        fireError(error.errorCodeNumber.toString(), error.message, error.errorType?.toString(), error)
    }
}
