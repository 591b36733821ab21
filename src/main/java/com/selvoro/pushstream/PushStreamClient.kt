/*
 * Keeps a server-sent events stream open with OkHttp and forwards each non-ping event to a
 * PushStreamActions callback as PushStreamData. startConnection stores the retry settings, works
 * out a UTC start time and calls connect, which replaces any earlier client and event source. Each
 * received event moves connectionParams.startFromUTCDateTime to that event's time, so a reconnect
 * resumes from the last time seen, and it also resets the retry counter. Failures outside the
 * closing states go to onError, which sleeps on the calling thread and reconnects until
 * reconnectMaxTries is exceeded, then closes.
 */
package com.selvoro.pushstream

import com.selvoro.pushstream.domain.entity.ClientState
import com.selvoro.pushstream.domain.entity.ConnectionParams
import com.selvoro.pushstream.domain.entity.PushStreamActions
import com.selvoro.pushstream.domain.entity.PushStreamConstants
import com.selvoro.pushstream.domain.entity.PushStreamData
import com.selvoro.pushstream.domain.entity.PushStreamMessage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import logging.Logger
import okhttp3.sse.EventSource
import sse.EventSourceFactory
import okhttp3.sse.EventSourceListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID
import java.util.concurrent.TimeUnit

class PushStreamClient {
    val clientId: UUID = UUID.randomUUID()
    private var currentReconnectTryCount = 0
    private var connectionParams: ConnectionParams? = null
    private var reconnectInterval: Long = 60000
    private var reconnectMaxTries = 3
    private var client: OkHttpClient? = null
    private var currentEventSource: EventSource? = null
    private var pushStreamCallback: PushStreamActions? = null
    private var clientState = ClientState.CLOSED

    private fun connect(
        connectionParams: ConnectionParams
    ) {
        // The counter rises on every connect, including the first one, because startConnection
        // resets it to 0 just before. With reconnectMaxTries 3 that allows the first attempt and
        // three reconnects: counts 1, 2, 3 and 4, where 4 > 3 ends retrying.
        currentReconnectTryCount++
        val url = connectionParams.host.toHttpUrl().newBuilder()
            .addQueryParameter(
                "_",
                connectionParams.timestamp.toString()
            )
            .addQueryParameter(
                "time",
                connectionParams.startFromUTCDateTime
            ).build()

        // Shutting down the previous client also cancels its event source, so at most one stream
        // is held when the new one starts.
        if (client != null) {
            shutdownAndClearClient()
        }
        clientState = ClientState.CONNECTING
        // The 10 minute read timeout lets the stream stay idle between events without failing.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.MINUTES)
            .writeTimeout(10, TimeUnit.MINUTES)
            .build()
        // Two Accept values are sent, with JSON ranked below text/event-stream by its q value.
        val request = Request.Builder()
            .url(url)
            .header("Accept", "application/json; q=0.5")
            .addHeader("Accept", "text/event-stream")
            .build()
        log("Starting connection. Params: url = $url")
        currentEventSource?.cancel()
        currentEventSource = EventSourceFactory.createFactory(okHttpClient)
            .newEventSource(request, eventSourceListener)
        // The same request is also sent as a plain call. Its result is only logged and its body
        // closed, and it never reaches the listener.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                logError("API Call Failure ${e.localizedMessage}", e)
            }

            override fun onResponse(call: Call, response: Response) {
                log("API Call Success ${response.body}")
                response.close()
            }
        })
        // The client is stored so that the next connect or close can shut down its dispatcher
        // executor.
        client = okHttpClient
    }

    private fun isNotPing(jsonEvent: PushStreamMessage): Boolean {
        // Text that is a String, or that prints as "{}", counts as a ping and is dropped. Any
        // other text, such as a parsed JSON object, is forwarded.
        return jsonEvent.text !is String && jsonEvent.text.toString() != "{}"
    }

    private fun mapEventMessage(data: String): PushStreamMessage {
        // LONG_OR_DOUBLE parses untyped numbers as Long when they are whole and as Double
        // otherwise, so 42 stays 42 instead of becoming 42.0.
        val builder = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
        val gson = builder.create()
        val eventMessage = gson.fromJson(data, PushStreamMessage::class.java)
        log(eventMessage.toString())
        return eventMessage
    }

    private fun onError(message: String, e: Throwable?) {
        logError(message, e)
        clientState = ClientState.ERROR
        // A negative reconnectMaxTries means retrying forever
        val shouldRetry =
            !(reconnectMaxTries >= 0 && currentReconnectTryCount > reconnectMaxTries)

        // The callback learns whether a retry will follow before the retry or close runs.
        pushStreamCallback?.onError(e, shouldRetry)

        if (shouldRetry) {
            retryAfter()
        } else {
            close()
        }
    }

    private fun resetReconnectTryCount() {
        currentReconnectTryCount = 0
    }

    private fun retryAfter() {
        // This blocks the thread that reported the failure for reconnectInterval ms. If close()
        // clears connectionParams during the wait, no reconnect happens.
        Thread.sleep(reconnectInterval)
        connectionParams?.let(::connect)
    }

    private fun shutdownAndClearClient() {
        // CLOSING is set while cancelling so that a failure from the cancelled source matches the
        // check in onFailure and is only logged.
        clientState = ClientState.CLOSING
        currentEventSource?.cancel()
        client?.dispatcher?.executorService?.shutdown()
        client = null
        clientState = ClientState.CLOSED
    }

    private val eventSourceListener = object : EventSourceListener() {

        override fun onClosed(eventSource: EventSource) {
            super.onClosed(eventSource)
            log("Connection Closed")
            clientState = ClientState.CLOSED
            pushStreamCallback?.onClosed()
        }

        override fun onEvent(
            eventSource: EventSource,
            id: String?,
            type: String?,
            data: String
        ) {
            super.onEvent(eventSource, id, type, data)
            log("On Event Received - Data: $data")
            val eventMessage = mapEventMessage(data)
            // The resume time is updated before the ping check, so pings also move it forward.
            connectionParams?.startFromUTCDateTime = eventMessage.time
            if (isNotPing(eventMessage)) {
                // The text is turned back into JSON and parsed again to change the generic parsed
                // value into a typed PushStreamData.
                val pushStreamData =
                    Gson().fromJson<PushStreamData>(
                        Gson().toJson(eventMessage.text),
                        PushStreamData::class.java
                    )
                pushStreamCallback?.onEvent(pushStreamData)
            }
            // Any event, pings included, resets the count, so the retry limit applies only to
            // failures in a row.
            resetReconnectTryCount()
        }

        override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
            super.onFailure(eventSource, t, response)
            // Failures during shutdown are logged only and never trigger a retry.
            if (clientState == ClientState.CLOSING || clientState == ClientState.CLOSED) {
                logError("OnFailure While Closing -: ${response?.body}", t)
            } else {
                onError("OnFailure -: ${response?.body}", t)
            }
        }

        override fun onOpen(eventSource: EventSource, response: Response) {
            super.onOpen(eventSource, response)
            clientState = ClientState.CONNECTED
            log("Connection Opened")
        }
    }

    fun close() {
        log("Close connection requested")
        shutdownAndClearClient()
        currentEventSource = null
        // Clearing the params stops a pending retryAfter from reconnecting.
        connectionParams = null
        pushStreamCallback?.onClosed()
    }

    fun log(message: String) {
        Logger.tag("PushStreamClient").debug("ClientId: $clientId - Message: $message")
    }

    fun logError(message: String, e: Throwable? = null) {
        Logger.tag("PushStreamClient").error(e, "ClientId: $clientId - Message: $message")
    }

    /**
     * Connect to PushStream
     * @param host: String. The complete url
     * @param minutesBefore: Long. How delayed is the stream notification. E.g.: A 5 minutes delay will mean that you will get the message 5 minutes after it was generated
     * @param reconnectInterval: Long. After a connection error, how long to wait for the reconnection in Milliseconds
     * @param reconnectMaxTries: Int. After a connection error, how many times it should try reconnection. Pass -1 if you just want to try forever.
     * @param pushStreamCallback: PushStreamActions. Callback object that you can listen for events
     */
    fun startConnection(
            host: String,
            minutesBefore: Long = 5,
            reconnectInterval: Long = 60000,
            reconnectMaxTries: Int = 3,
            pushStreamCallback: PushStreamActions
    ) {
        this.reconnectInterval = reconnectInterval
        this.reconnectMaxTries = reconnectMaxTries
        this.pushStreamCallback = pushStreamCallback

        // Now 12:00 UTC with minutesBefore 5 gives 11:55, formatted as the "time" query parameter.
        // The epoch millis of now becomes the "_" parameter.
        val currentDate = ZonedDateTime.now(java.time.ZoneId.of("Etc/UTC"))
        val toEpochMilli = currentDate.toInstant().toEpochMilli()
        val startFromUTCDate = currentDate.minusMinutes(minutesBefore)
            .format(PushStreamConstants.SERVER_DATEFORMAT)
        val params = ConnectionParams(
            host = host,
            timestamp = toEpochMilli,
            startFromUTCDateTime = startFromUTCDate,
        )
        connectionParams = params
        // Resetting here gives each new startConnection a full retry budget.
        resetReconnectTryCount()
        connect(params)
    }
}
