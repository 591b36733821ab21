/*
 * Writes every analytics event to the logger as a line tagged "[GloboIDConnect]". The init block
 * subscribes to each value of the five event enums through EventBus.subscriber, and the enum type
 * of each value picks the subscribe overload. Errors go to Logger.error with the event's value and
 * the localized message of its error field. All other kinds go to Logger.info with just the enum
 * value.
 */
package com.selvoro.globoid.connect.analytics.sinks

import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ErrorEvent
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import logging.Logger

internal class LogSink {

	init {
		// Each pass calls the factory again, so every enum value gets its own lambda.
		ErrorEventType.values().forEach { eventType ->
			EventBus.subscriber.subscribe(eventType, errorEventCallback())
		}

		OperationEventType.values().forEach { eventType ->
			EventBus.subscriber.subscribe(eventType, operationEventCallback())
		}

		SuccessEventType.values().forEach { eventType ->
			EventBus.subscriber.subscribe(eventType, successEventCallback())
		}

		ScreenViewEventType.values().forEach { eventType ->
			EventBus.subscriber.subscribe(eventType, screenViewEventCallback())
		}

		HitEventType.values().forEach { eventType ->
			EventBus.subscriber.subscribe(eventType, hitEventCallback())
		}
	}

	/**
	 * The value and the message are joined with " - " on one line; for example, value v and
	 * message m give "Received error event v - m".
	 */
	private fun errorEventCallback(): (ErrorEvent) -> Unit {
		return { error ->
			Logger.error(
			"[GloboIDConnect], Received error event ${error.value} - " +
				"${error.error.localizedMessage}")
		}
	}

	private fun hitEventCallback(): (HitEventType) -> Unit {
		// Here it is the enum value itself, not a wrapper event, so only its value string appears
		// in the log line.
		return {
			Logger.info("[GloboIDConnect], Hit success event ${it.value}")
		}
	}

	private fun operationEventCallback(): (OperationEventType) -> Unit {
		return {
			Logger.info("[GloboIDConnect], Received operation event ${it.value}")
		}
	}

	private fun screenViewEventCallback(): (ScreenViewEventType) -> Unit {
		return {
			Logger.info("[GloboIDConnect], Screen View event ${it.value}")
		}
	}

	private fun successEventCallback(): (SuccessEventType) -> Unit {
		return {
			Logger.info("[GloboIDConnect], Received success event ${it.value}")
		}
	}

	companion object

}
