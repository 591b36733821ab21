/*
 * Sends a schema to the Horizon client under the monitoring category, with the reporter itself as
 * the result callback, so each outcome is only logged at debug level. Payload entries with null
 * values are dropped before sending, and a null client makes send do nothing.
 */
package com.selvoro.video.player.plugin.core.horizon

import android.util.Log
import callbacks.ResultCallback
import com.selvoro.horizonclient.HorizonClient
import horizon.analytics.Event
import com.selvoro.horizonclient.exceptions.HorizonClientError

open class HorizonEventReporter(private val client: HorizonClient?) : ResultCallback {
    private val appId = ""
    private val appVersion = ""
    private val category = "monitoring"

    open fun send(schema: HorizonSchema2) {
        client?.send(
            schema.name, schema.version, category, appId, appVersion,
            schema.payload.mapNotNull { (key, value) -> value?.let { key to it } }.toMap(), null, this
        )
    }

    override fun onFailure(event: Event, error: HorizonClientError) {
        Log.d(
            HorizonEventReporter::class.java.simpleName,
            "onFailure: ${error.message}"
        )
    }

    override fun onSuccess(event: Event) {
        Log.d(HorizonEventReporter::class.java.simpleName, "onSuccess: $event")
    }
}
