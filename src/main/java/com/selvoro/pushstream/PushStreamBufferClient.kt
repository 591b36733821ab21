package com.selvoro.pushstream

import com.selvoro.pushstream.domain.entity.PushStreamActions
import com.selvoro.pushstream.domain.entity.PushStreamBufferActions
import com.selvoro.pushstream.domain.entity.PushStreamData
import logging.Logger
import java.util.Timer
import java.util.TimerTask

/**
 * Collects stream events and hands them to the callback in batches, one batch per
 * dispatchInterval, instead of one call per event.
 */
class PushStreamBufferClient {
    private val pushStreamClient = PushStreamClient()
    private val eventDataList = mutableListOf<PushStreamData>()
    private var timer: Timer? = null
    private var dispatchInterval: Long = 2000
    private var pushStreamBufferCallback: PushStreamBufferActions? = null

    private fun addToList(eventData: PushStreamData) {
        synchronized(eventDataList) { eventDataList.add(eventData) }
    }

    private fun dispatchList() {
        pushStreamBufferCallback?.let { callback ->
            synchronized(eventDataList) {
                if (eventDataList.isNotEmpty()) {
                    log("Dispatching Buffer List. Count: ${eventDataList.count()}")
                    // toList() gives the callback its own copy, so the clear() below does not empty
                    // the batch it received.
                    callback.onEvent(eventDataList.toList())
                    eventDataList.clear()
                }
            }
        }
    }

    private fun isTimerStarted(): Boolean {
        return timer != null
    }

    private fun log(message: String) {
        Logger.tag("PushStreamClient").debug(message)
    }

    private fun removeTimer() {
        log("Removing Buffer Timer")
        timer?.cancel()
        timer = null
    }

    private fun startTimer() {
        // Cancelling first ensures only one timer ever drains the list.
        removeTimer()
        log("Starting Buffer Timer")
        // The period is read once here, so a later dispatchInterval change applies only when the
        // timer is next started.
        val scheduledPeriod = dispatchInterval
        // First flush comes one period after start, then every period. For example, 2000 ms gives
        // flushes at 2 s, 4 s, 6 s.
        timer = Timer("PushStreamBufferClient", false).apply {
            scheduleAtFixedRate(
                    object : TimerTask() {
                        override fun run() {
                            dispatchList()
                        }
                    },
                    scheduledPeriod,
                    scheduledPeriod
            )
        }
    }

    fun close() {
        removeTimer()
        pushStreamClient.close()
    }

    /**
     * Connect to PushStream
     * @param host: String. The complete url
     * @param minutesBefore: Long. How delayed is the stream notification. E.g.: A 5 minutes delay will mean that you will get the message 5 minutes after it was generated
     * @param reconnectInterval: Long. After a connection error, how long to wait for the reconnection in Milliseconds
     * @param reconnectMaxTries: Int. After a connection error, how many times it should try reconnection. Pass -1 if you just want to try forever.
     * @param dispatchInterval: Long. How often the list will be dispatched in Milliseconds.
     * @param pushStreamBufferCallback: PushStreamBufferActions. Callback object that you can listen for events
     */
    fun startConnection(
            host: String,
            minutesBefore: Long = 5,
            reconnectInterval: Long = 60000,
            reconnectMaxTries: Int = 3,
            dispatchInterval: Long = 2000,
            pushStreamBufferCallback: PushStreamBufferActions
    ) {
        this.dispatchInterval = dispatchInterval
        this.pushStreamBufferCallback = pushStreamBufferCallback
        pushStreamClient.startConnection(host, minutesBefore, reconnectInterval, reconnectMaxTries, object : PushStreamActions {
            override fun onClosed() {
                // Events still buffered stay in the list until a new event restarts the timer.
                removeTimer()
                pushStreamBufferCallback.onClosed()
            }

            override fun onError(t: Throwable?, stillRetrying: Boolean) {
                // While retrying, the timer keeps flushing events already buffered.
                if (!stillRetrying) {
                    removeTimer()
                }
                pushStreamBufferCallback.onError(t, stillRetrying)
            }

            override fun onEvent(eventData: PushStreamData) {
                addToList(eventData)
                // The timer starts lazily on the first event, and again on the first event after
                // it was removed.
                if (!isTimerStarted()) {
                    startTimer()
                }
            }
        })
    }
}
