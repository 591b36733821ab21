/*
 * Starts a video ad view. It builds the event properties, makes a fresh view id and writes it and
 * the page fields into pageInfo. It then returns an AdTracker that wraps an AdTrackerImpl and logs
 * the VideoAdView event as soon as it is built. Its completion call logs, marks activity, forwards
 * to the delegate and then removes the tracker.
 */
package com.welredor.android.internal

import app.analytics3.PageViewInfo
import analytics.Settings
import com.welredor.android.AdTracker
import com.welredor.android.AdTrackerImpl
import com.welredor.android.EventProperties
import com.welredor.android.PageContext
import com.welredor.android.encode
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.ApiFunction
import java.io.Closeable
import java.util.UUID
import mapping.toEventProperties
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Implementers supply the logger, settings, pageInfo and eventTracker that trackVideoAdView reads.
 */
internal interface VideoAdTrackerSyntax :
    RunningDependenciesProvider, ApiTracking, ActivityTracking, ResourceOwner, Closeable {
    val logger: Logger
    val settings: Settings
    val pageInfo: PageViewInfo
    val eventTracker: EventTrackerSyntax

    fun trackVideoAdView(
        durationMs: Long,
        adProperties: AdTracker.AdProperties?,
        pageProperties: PageContext.PageProperties?,
        customEventProperties: EventProperties?
    ): AdTracker = ApiFunction.TRACK_AD_VIEW_MEDIA_TRACKER.trackApiCall {
        // Copies the caller's properties, or starts empty when there are none, and adds local_time
        // in the system default zone.
        val finalProperties = (customEventProperties?.toBuilder() ?: EventProperties.Builder())
            .with(
                "local_time",
                ZonedDateTime.now(ZoneId.systemDefault()).format(EventProperties.dateTimeFormatter)
            )
            .build()
        // Each call gets a new encoded random UUID, so two views never share an id.
        val viewId = encode(UUID.randomUUID().toString())

        // Record the new view and the page it belongs to
        pageInfo.error = viewId
        // With no page properties, message, openUri and shareUri become null, clearing values from
        // an earlier page.
        pageInfo.message = pageProperties?.message
        pageInfo.openUri = pageProperties?.openUri
        pageInfo.shareUri = pageProperties?.shareUri

        object : AdTracker {
            private val delegate = AdTrackerImpl(
                durationMs,
                viewId,
                settings,
                adProperties,
                eventTracker.scopedTracker(),
                finalProperties,
                "VideoAdView",
                "VideoAdClicked",
                "VideoAdEngagement",
                "VideoAdCompletion",
                System::currentTimeMillis
            )

            /**
             * Runs during construction, so the view is logged and activity is recorded before the
             * tracker is returned.
             */
            init {
                // The log gets the ad and caller properties combined, not finalProperties, so
                // local_time is left out of it.
                logVideoAdEventAndTrackActivity(
                    viewId,
                    "VideoAdView",
                    EventProperties.combine(adProperties?.toEventProperties(), customEventProperties)
                )
            }

            override fun completion() = metricTracker.trackApiCall(ApiFunction.COMPLETION_AD_TRACKER) {
                runSafely {
                    logger.info { "Video ad completion (id: $viewId)" }

                    trackActivity()
                    delegate.completion()
                    // Removal comes after delegate.completion, so the delegate finishes its work
                    // first.
                    removeTracker(this)
                }
            }

            private fun logVideoAdEventAndTrackActivity(
                viewId: String,
                eventName: String,
                properties: EventProperties?
            ) {
                // With null properties, the template inserts the text "null" as the third line.
                logger.info {
                    """
                           |Video ad event tracked (id: $viewId)
                           |name: $eventName
                           |${properties?.let { "properties: $it" }}
                    """.trimMargin()
                }
                trackActivity()
            }
        }
    }
}
