/*
 * Sends analytics event payloads as JSON to the Google Analytics 4 collect endpoint, using an API
 * secret and Firebase app id read from the container's options. send checks both keys on the
 * caller's thread, then posts in the background when the network checker reports a connection, or
 * stores the event in GA4Repository when it does not. sendPendingEvents later takes the stored
 * events and posts each one again through the same doSend path. A failed post is either stored
 * again for retry or reported to container listeners as an untracked event, depending on the
 * error.
 */
package com.selvoro.video.player.plugin.container.ga

import androidx.core.os.bundleOf
import android.os.Bundle
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.base.InternalEventData
import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.http.HttpClient2
import com.selvoro.video.player.http.HttpException2
import com.selvoro.video.player.log.PlayerLog
import com.selvoro.video.player.threading.DispatcherProvider
import com.selvoro.video.player.util.NetworkChecker
import com.selvoro.video.player.util.SingleThreadScope
import io.meltaria.player.components.Container
import io.meltaria.player.utils.withPayload
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Each default dependency is looked up in SharedDependencyGraph; Map.getValue throws if the type
 * is not registered, and the cast throws if the factory returns another type.
 */
class GA4Service(
    private val container: Container,
    private val dispatcherProvider: DispatcherProvider =
        SharedDependencyGraph.dependencies.getValue(DispatcherProvider::class).invoke() as DispatcherProvider,
    private val httpClient: HttpClient2 =
        SharedDependencyGraph.dependencies.getValue(HttpClient2::class).invoke() as HttpClient2,
    private val gA4Repository: GA4Repository =
        SharedDependencyGraph.dependencies.getValue(GA4Repository::class).invoke() as GA4Repository,
    private val networkCapability: NetworkChecker =
        SharedDependencyGraph.dependencies.getValue(NetworkChecker::class).invoke() as NetworkChecker,
) {
    companion object {
        private const val TAG = "GAPlugin-GA4"
    }

    /**
     * Yields null unless the GA4_ENDPOINT_KEYS option is a Map whose "firebase_app_id" entry is a
     * String.
     */
    private fun getFirebaseAppId(container: Container): String? =
        (container.options[PlayerOption.GA4_ENDPOINT_KEYS.value] as? Map<*, *>)?.get("firebase_app_id") as? String

    private fun getApiSecret(container: Container): String? =
        (container.options[PlayerOption.GA4_ENDPOINT_KEYS.value] as? Map<*, *>)?.get("api_secret") as? String

    fun send(data: JSONObject) {
        val apiSecret = getApiSecret(container)
        val firebaseAppId = getFirebaseAppId(container)

        // These checks throw IllegalArgumentException to the caller before anything is launched,
        // so an event with missing keys is neither sent nor stored.
        require(!apiSecret.isNullOrBlank()) { "apiSecret is null or empty" }
        require(!firebaseAppId.isNullOrBlank()) { "firebase_app_id is null or empty" }

        SingleThreadScope.launch(dispatcherProvider.io) {
            runCatching { sendEvent(apiSecret, firebaseAppId, data) }
                .onFailure { logError("OnFailure: Unable to send the event to Google Analytics 4: ${it.message}") }
        }
    }

    /**
     * Returns the launched Job; any error escaping the pending-event pass is only logged.
     */
    fun sendPendingEvents() =
        SingleThreadScope.launch(dispatcherProvider.io) {
            runCatching { sendPendingEventsAsync() }
                .onFailure { logError("Unable to send pending events to Google Analytics 4: ${it.message}") }
        }

    private suspend fun sendPendingEventsAsync() {
        // When offline this returns before reading the repository, so stored events stay
        // untouched.
        if (!networkCapability.isConnected()) return

        val events = gA4Repository.pop()
        events.forEach {
            // Each event has its own runCatching, so one failure does not stop the rest; events
            // that fail again may be stored again by doSend.
            runCatching { doSend(it.apiSecret, it.firebaseAppId, it.eventData) }
                .onFailure { e -> logError("Unable to send a pending event to Google Analytics 4: ${e.message}") }
        }
        // The total counts every event read, not only those sent successfully.
        if (events.isNotEmpty()) logInfo("Pending events has been sent to Google Analytics 4 - total: ${events.size}")
    }

    private suspend fun sendEvent(
        apiSecret: String,
        firebaseAppId: String,
        data: JSONObject,
    ) {
        // Connectivity is checked once here; an offline event is stored without any post attempt.
        val isOnline = networkCapability.isConnected()
        logInfo("Sending event to GA4 - online: $isOnline")

        when {
            isOnline -> doSend(apiSecret, firebaseAppId, data)
            else -> doAppend(apiSecret, firebaseAppId, data)
        }
    }

    private suspend fun doSend(
        apiSecret: String,
        firebaseAppId: String,
        data: JSONObject,
    ) {
        // Building the URL and posting share one Result chain, so an exception from either step
        // reaches onFailure below.
        runCatching { buildCollectUrl(firebaseAppId, apiSecret) }
            .mapCatching { httpClient.postJson(it, data.toString()) }
            .onSuccess {
                when {
                    it.isSuccessful -> logInfo("The event has been successfully sent to Google Analytics 4.")
                    else -> {
                        logInfo("The event has not been sent to Google Analytics 4.")
                        // A completed but unsuccessful response is stored for a later retry, not
                        // reported as untracked.
                        doAppend(apiSecret, firebaseAppId, data)
                    }
                }
            }
            .onFailure {
                // Only an unknown host is kept for retry; an HttpException2 is dropped and reported
                // through GA_UNTRACKED_EVENT, and any other error is rethrown to the runCatching
                // in send or sendPendingEvents, which only logs it.
                when (it) {
                    is UnknownHostException -> {
                        logError("UnknownHostException: The event has not been sent to Google Analytics 4. ${it.message}")
                        doAppend(apiSecret, firebaseAppId, data)
                    }
                    is HttpException2 -> {
                        logError("HttpException: The event has not been sent to Google Analytics 4. ${it.message}")
                        triggerGaUntrackedEvent(data)
                    }
                    else -> throw it
                }
            }
    }

    private suspend fun doAppend(
        apiSecret: String,
        firebaseAppId: String,
        data: JSONObject,
    ) {
        logInfo("Saving event to GA4 Repository.")

        // Storage errors are only logged, so an event that cannot be stored is lost.
        try {
            gA4Repository.append(apiSecret, firebaseAppId, data)
            logInfo("The event has been successfully append to Google Analytics Repository.")
        } catch (e: Exception) {
            logError("The event has not been append to Google Analytics Repository: ${e.message}")
        }
    }

    private fun triggerGaUntrackedEvent(data: JSONObject) {
        // For {"events":[{"name":"play"}]} the name is "play"; it is null when "events" is absent
        // or has no object at index 0.
        val eventName = data.optJSONArray("events")?.optJSONObject(0)?.optString("name")

        container.trigger(
            InternalEvent.GA_UNTRACKED_EVENT.value,
            bundleOf(InternalEventData.GA_EVENT_NAME.value to eventName),
        )
        logInfo("The GAUntrackedEventEvent event was trigger to listeners.")
    }

    /**
     * Both values are placed into the query string exactly as given, without encoding.
     */
    private fun buildCollectUrl(
        firebaseAppId: String,
        apiSecret: String,
    ) = "https://www.google-analytics.com/mp/collect?firebase_app_id=$firebaseAppId&api_secret=$apiSecret"

    private fun logError(error: String) = PlayerLog.error(TAG, error)

    /**
     * Informational messages go to the debug log level.
     */
    private fun logInfo(info: String) = PlayerLog.debug(TAG, info)
}
