/*
 * Forwards analytics events to a HorizonClient, passing every argument through unchanged and
 * adding a new random relation id for each event. The single callback object is created once per
 * service instance and reused for every send; it only writes log lines.
 */
package com.selvoro.globoid.connect.analytics.horizon

import com.selvoro.horizonclient.HorizonClient
import com.selvoro.horizonclient.callback.SendEventCallback
import com.selvoro.horizonclient.exceptions.HorizonClientError
import com.selvoro.horizonclient.model.Event
import timber.log.Timber
import java.util.UUID

private const val TAG = "HorizonService"

class HorizonAnalyticsServiceImpl(private val horizonClient: HorizonClient) : HorizonAnalyticsService {
	private val eventCallback = object : SendEventCallback {
		override fun onSuccess(event: Event) {
			// Success is also logged at error level, so both outcomes appear at the same log
			// level.
			Timber.e("HorizonService,Event queud: ${event.schemaId}")
		}

		override fun onFailure(event: Event, error: HorizonClientError) {
			Timber.e("HorizonService,Error when was trying to enqueue ${event.schemaId}. Error: ${error.message}")
		}
	}

	override fun send(
		schemaId: String,
		schemaVersion: String,
		contentType: String,
		url: Any,
		referer: String,
		properties: Map<String, Any>
	) {
		horizonClient.send(
			schemaId,
			schemaVersion,
			contentType,
			url,
			referer,
			properties,
			getRelationId(),
			eventCallback
		)
	}

	/**
	 * Generates a new random relation id for each sent event
	 */
	private fun getRelationId(): String {
		val relationId = UUID.randomUUID().toString()
		return relationId
	}
}
