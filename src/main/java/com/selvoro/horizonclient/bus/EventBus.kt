/*
 * Stores analytics events and uploads them on a timer. enqueue saves each event and, for validated
 * events, starts the ticker. Each tick either uploads validated events, waits while the id manager
 * is not ready, or stops the ticker once nothing is pending. An upload loads a bulk batch, groups
 * it by user token, wraps each group in an Envelope with a running counter and posts it as JSON.
 * Any failed group is saved back to storage for a later tick.
 */
package com.selvoro.horizonclient.bus

import com.selvoro.horizonclient.identification.TokenType
import com.selvoro.horizonclient.metrics.MetricReason
import com.selvoro.horizonclient.metrics.MetricType
import com.selvoro.horizonclient.model.InternalEvent
import com.selvoro.horizonclient.network.BadResponseCodeException
import com.selvoro.horizonclient.storage.EventStorage
import com.selvoro.horizonclient.ticker.Ticker
import com.selvoro.horizonclient.ticker.TickerAlreadyRunningException
import priretix.PrireTix
import device.DeviceInfoProvider
import identification.manager.IdManager
import logging.Logger
import metrics.MetricsCollector
import org.json.JSONObject
import horizon.analytics.Envelope
import com.selvoro.horizonclient.network.RestClient
import java.net.SocketTimeoutException
import java.net.URL
import java.util.UUID

internal class EventBus(
  private val ticker: Ticker,
  private val eventsRepository: EventStorage,
  private val restClient: RestClient,
  private val idManager: IdManager,
  private val prireTix: PrireTix,
  private val metricCollector: MetricsCollector,
  private val instanceId: String = UUID.randomUUID().toString(),
  private val logger: Logger? = null,
) : EventQueue {
  /**
   * Sequence number stamped on each Envelope, advanced only through nextEventCounter.
   */
  private var eventCounter: Long = 0

  init {
    prepareTicker(ticker)
    metricCollector.instance = instanceId
  }

  override fun enqueue(
    internalEvent: InternalEvent,
    validatedEvents: Boolean,
    callback: EventCallback?,
  ) {
    // The event is saved whatever its flag, but the ticker only ever uploads validated events, so
    // only those start it.
    eventsRepository.saveEvents(arrayOf(internalEvent), validatedEvents, callback)
    if (validatedEvents) {
      try {
        ticker.start(prireTix.eventsSenderInterval)
      } catch (e: Throwable) {
        // A running ticker is the normal case while uploads are scheduled, so only other failures
        // are logged.
        if (e !is TickerAlreadyRunningException) {
          logger?.error(TAG, "failed to start ticker ${e.message}", e)
        }
      }
    }
  }

  override fun takeBatch(batchSize: Int): List<InternalEvent> {
    // Reads unvalidated events (flag false), which the ticker's upload path never sends.
    return eventsRepository.loadEvents(batchSize, false)
  }

  private fun sendEvents(validatedEvents: Boolean) {
    val internalEvents = eventsRepository.loadEvents(prireTix.eventsBulkSize, validatedEvents)
    // Each distinct user map leads to one request carrying the events whose "token" entry matches
    // it.
    val tokens = internalEvents.map { it.user }.distinct()
    tokens.forEach { token ->
      val events = internalEvents
        .filter { it.user["token"] == token["token"] }

      // Anonymous tokens need a GLBUID provider for their headers. Without one, the group is
      // requeued and retried on a later tick.
      if (token["type"] == "Anonymous" && !hasAnonymous()) {
        // No anonymous token available yet: put the events back in the queue
        eventsRepository.saveEvents(events.toTypedArray(), validatedEvents, null)
        logger?.error(TAG, "There is no Anonymous Token!")
        metricCollector.recordReason(MetricType.REQUEUING_STATUS, MetricReason.REQUEUING_USER_FAILURE)
      } else {
        val event = Envelope(
          instanceId,
          prireTix.tenant,
          PrireTix.PLATFORM,
          prireTix.deviceGroup,
          DeviceInfoProvider.getTimestamp(),
          nextEventCounter(),
          events.size.toLong(),
          events,
        )

        val path = "${prireTix.horizonEnvironment.horizonTrackHost}/${PrireTix.EVENT_KEY}/${prireTix.tenant}"
        val url = URL(path)

        try {
          // JSONObject escapes "/" as "\/", so the escapes are removed to send plain slashes.
          val requestBody = JSONObject(event.toMap()).toString().replace("\\/", "/")
          logger?.debug(TAG, "sending request to horizon: $requestBody")
          val response = restClient.post(url, "application/json", requestBody, idManager.getHeaders(token))
          // Recorded before the status check, so failing codes are counted as well.
          metricCollector.recordStatusCode(MetricType.SEND_STATUS, response.code, events.size)

          // Codes of 300 and above count as failure. For example, 204 passes, while 401 throws and
          // the group is requeued.
          if (response.code >= 300) {
            throw BadResponseCodeException(response.code)
          }
        } catch (e: java.lang.Exception) {
          // Only bad status codes and socket timeouts get a requeue reason. Other exceptions are
          // logged and requeued without one.
          val reason = when (e) {
            is BadResponseCodeException -> MetricReason.REQUEUING_SEND_FAILURE
            is SocketTimeoutException -> MetricReason.REQUEUING_IO_EXCEPTION
            else -> null
          }
          if (reason != null) {
            metricCollector.recordReason(MetricType.REQUEUING_STATUS, reason)
            if (reason == MetricReason.REQUEUING_IO_EXCEPTION) {
              // A timeout gives no response, so -1 is recorded as its status with the group's
              // size.
              metricCollector.recordStatusCode(MetricType.SEND_STATUS, -1, events.size)
            }
          }
          logger?.error(TAG, "Failed to send $event. ${e.message}.", e)
          // Saved back with the same validation flag so a later tick picks the group up again.
          eventsRepository.saveEvents(events.toTypedArray(), validatedEvents, null)
        }
      }
    }
  }

  private fun hasAnonymous(): Boolean {
    return idManager.findProvider { it.tokenType == TokenType.GLBUID } != null
  }

  private fun nextEventCounter(): Long {
    // At Long.MAX_VALUE the counter resets to 0, so the next envelope gets 1 and the value never
    // turns negative.
    if (Long.MAX_VALUE == eventCounter) {
      eventCounter = 0
    }
    return ++eventCounter
  }

  private fun prepareTicker(ticker: Ticker) {
    ticker.setTickListener {
      val validatedEvents = true
      // Ticks only ever look at validated events.
      if (eventsRepository.isUploadPending(validatedEvents)) {
        if (idManager.isReady()) {
          logger?.debug(TAG, "${eventsRepository.countEvents(validatedEvents)} events yet to be sent")
          sendEvents(validatedEvents)
        } else {
          logger?.warn(TAG, "IDManager is not ready")
        }
      } else {
        logger?.debug(TAG, "Auto stop, there are no events to send")
        // Stopping here is undone by the next validated enqueue, which starts the ticker again.
        ticker.stop()
      }
    }
    // Started at construction even when storage is empty. The first tick then stops it if nothing
    // is pending.
    ticker.start(prireTix.eventsSenderInterval)
  }

  companion object {
    private const val TAG = "EventBus"
  }
}
