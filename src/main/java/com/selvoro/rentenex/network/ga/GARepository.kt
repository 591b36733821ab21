package com.selvoro.rentenex.network.ga

import android.os.Build
import app.shortvideo.model.AnalyticData
import app.shortvideo.model.ViewEvent
import app.shortvideo.repository.EventRepository

/**
 * A [EventRepository] implementation.
 *
 * @property service sends the events to the Google Analytics api.
 * @property uas the analytics trackers that receive each event.
 */
internal class GARepository(
    private val service: GAService,
    private val uas: List<AnalyticData>,
) : EventRepository {

    override suspend fun send(clientId: String, event: ViewEvent) {
        // A failure on one tracker ends the loop, so the remaining trackers skip this event.
        // Nothing is rethrown.
        try {
            if (!event.isEnabled()) return

            // One request per tracker. Action and label get its product name as a prefix, so
            // product "x" and action "play" give "x.play".
            uas.forEach { analytic ->
                service.sendEvent(
                    version = "1",
                    trackerID = analytic.ua,
                    clientID = clientId,
                    hitType = "event",
                    eventCategory = event.category,
                    eventAction = "${analytic.productName}.${event.action}",
                    eventLabel = "${analytic.productName}.${event.label}",
                    userAgent = "Short Videos/(Android ${Build.VERSION.RELEASE})",
                    appName = "Short Videos"
                )
            }

        } catch (throwable: Throwable) {
            // Failures are ignored.
        }
    }

    companion object
}
