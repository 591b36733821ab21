/*
 * Every tracking call here ends in the one private send, which forwards a schema id, version, url
 * and property map to the Horizon client. The screen-view, screen-time and event paths fix their
 * own schema id and version. They also use the common content type and an empty referrer. A
 * HorizonSchema instead supplies all six values itself.
 */
package com.dortavik.analytics.horizon

import horizon.analytics.Event
import android.content.Context
import android.util.Log
import callbacks.ResultCallback
import com.dortavik.analytics.core.tracker.tag.AbstractScreenTracker
import com.dortavik.analytics.horizon.event.EventTag
import com.selvoro.googletagmanager.horizon.HorizonSchema
import com.selvoro.horizonclient.HorizonClient
import com.selvoro.horizonclient.exceptions.HorizonClientError

/**
 * Sends screen views, screen times, events and whole schemas to Horizon, through the client that
 * HorizonClient.useSettings configured; with showLog each outcome is written to the log.
 */
internal class HorizonProvider(private val context: Context, private val showLog: Boolean) {

    /**
     * The lazy lookup means the client is fetched on the first send, not when the provider is
     * constructed.
     */
    private val client: HorizonClient by lazy { HorizonClient.get(context) }

    fun trackScreenTime(abstractScreenTracker: AbstractScreenTracker, visibilityTime: Long) {
        trackScreenTime(abstractScreenTracker.tag, visibilityTime)
    }

    fun trackScreenTime(screenName: String, visibilityTime: Long) {
        // A screen time goes out under schema version 1.0 with the duration under
        // visibilityTimeMs. A hit or an event goes out under 0.1.
        send(COMMON_SCREEN_TIME, "1.0", screenName, mapOf("visibilityTimeMs" to visibilityTime))
    }

    fun trackView(abstractScreenTracker: AbstractScreenTracker) {
        trackView(abstractScreenTracker.tag, abstractScreenTracker.contentType, abstractScreenTracker.contentCategory)
    }

    fun trackView(screenName: String, contentType: String, contentCategory: String) {
        send(COMMON_HIT, "0.1", screenName, mapOf("contentType" to contentType, "contentCategory" to contentCategory))
    }

    fun trackEvent(screenName: String, vararg property: EventTag) {
        // associate keeps the last value for a repeated key. Tags (a, 1) and (a, 2) therefore send
        // a=2.
        send(COMMON_EVENT, "0.1", screenName, property.associate { it.key to it.value })
    }

    fun trackSchemaHorizon(schema: HorizonSchema) {
        // Only this path sets a content type and referrer of its own. The others fall back to the
        // defaults of send.
        send(schema.schemaId, schema.schemaVersion, schema.url, schema.properties, schema.contentType, schema.referrer)
    }

    private fun send(
        schemaId: String,
        schemaVersion: String,
        url: String,
        properties: Map<String, Any>,
        contentType: String = CONTENT_TYPE_COMMON,
        referrer: String = ""
    ) {
        // The result of the send arrives only through the callback.
        client.send(
            schemaId = schemaId,
            schemaVersion = schemaVersion,
            contentType = contentType,
            url = url,
            referer = referrer,
            properties = properties,
            eventCallback = object : ResultCallback {
                override fun onSuccess(event: Event) {
                    if (showLog) Log.d(TAG, "sent $schemaId for $url")
                }

                // A failed send is only logged, and only with showLog on. Nothing here retries it.
                override fun onFailure(event: Event, error: HorizonClientError) {
                    if (showLog) Log.e(TAG, "not sent $schemaId for $url")
                }
            }
        )
    }

    private companion object {
        const val TAG = "HorizonProvider"
        const val CONTENT_TYPE_COMMON = "common"
        const val COMMON_HIT = "common-hit"
        const val COMMON_EVENT = "common-event"
        const val COMMON_SCREEN_TIME = "common-screentime"
    }
}
