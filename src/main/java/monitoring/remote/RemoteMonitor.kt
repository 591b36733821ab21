/*
 * Collects Youbora log output in a buffer and hands it to a listener in batches, switched on or
 * off by a remote configuration response. fetchConfiguration sends a request whose success
 * listener reads the enabledLogs flag. A true flag starts the timer, and a false flag, missing key
 * or parse error asks for a stop. On each timer tick the monitor either advances elapsedTime or
 * drains the buffer to the listener. The timer callback, the request listeners and the public
 * methods all share the enabled and pendingStop flags.
 */
package monitoring.remote

import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.Timer
import com.npaw.youbora.lib6.plugin.Plugin
import logging2.LogBuffer
import network.ConfigRequest
import org.json.JSONException
import org.json.JSONObject
import java.net.HttpURLConnection

open class RemoteMonitor constructor(private val listener: ActionButton, private val plugin: Plugin) {

    /**
     * Each quiet tick adds 5000 to elapsedTime, and maxElapsed is 60000. After twelve quiet ticks
     * the counter reaches 60000, so the thirteenth tick forces a send.
     */
    private val timerInterval: Long = 5000
    private val maxElapsed = timerInterval * 12
    /**
     * Compared against remoteLogger.length() on each tick, while logInterval is passed to drainLog
     * when sending.
     */
    private val logThreshold = 400
    private val logInterval = 2000

    /**
     * Readable from outside but assigned only in initMonitoring, which init runs, so both
     * listeners exist once construction completes.
     */
    lateinit var requestSuccessListener: ConfigRequest.SuccessListener
        private set
    lateinit var requestErrorListener: ConfigRequest.ErrorListener
        private set
    private lateinit var remoteLogger: LogBuffer

    private var enabled: Boolean = false
    private var pendingStop: Boolean = false
    private lateinit var monitoringTimer: Timer

    private var elapsedTime: Long = 0L
    /**
     * Must run first so that monitoringTimer and remoteLogger are initialized before requestStop
     * or startTimer touch them.
     */
    init {
        initMonitoring()
    }

    /**
     * A flush without a pending stop leaves the timer running, and the counter simply restarts
     * from zero.
     */
    private fun stopTimer() {
        if (pendingStop) {
            flushAndReset()
            monitoringTimer.stop()
            pendingStop = false
        }
    }

    /**
     * Enabling goes through startTimer, while disabling goes through requestStop, so a running
     * timer still sends its current buffer before it stops.
     */
    private fun applyRemoteFlag(value: Boolean) {
        setEnabled(value)
        if (!enabled) {
            requestStop()
        } else {
            startTimer()
        }
    }

    private fun initMonitoring() {
        ensureRemoteLogger()
        monitoringTimer = createTimer(object : Timer.TimerEventListener {
            override fun onTimerEvent(elapsedTimeSeconds: Long) {
                // Sends the buffered logs once they exceed the threshold or the maximum time has passed
                if (remoteLogger.length() <= logThreshold && elapsedTime < maxElapsed) {
                    elapsedTime += timerInterval
                } else {
                    sendLogs()
                    stopTimer()
                    // The counter resets after every send, so the next 60000 window is measured
                    // from zero.
                    elapsedTime = 0L
                }
            }
        }, timerInterval)

        requestSuccessListener = ConfigRequest.SuccessListener { connection, response, params, headers ->
            if (response != null && response.isNotEmpty()) {
                try {
                    val responseParsed = parseJson(response)
                    if (responseParsed.has("enabledLogs")) {
                        // This local shadows the field, and setEnabled copies it there before the
                        // branch; a false value falls through to requestStop.
                        val enabled = responseParsed.getBoolean("enabledLogs")
                        setEnabled(enabled)
                        if (enabled) {
                            applyRemoteFlag(enabled)
                            return@SuccessListener
                        }
                    }
                } catch (exception: JSONException) {
                    YouboraLog.error("Internal Error remote monitoring.... JSONException")
                } catch (exception: StringIndexOutOfBoundsException) {
                    YouboraLog.error("Internal Error remote monitoring... StringIndexOutOfBoundsException")
                }

                requestStop()
            }
        }

        requestErrorListener = object : ConfigRequest.ErrorListener {
            override fun onError() {
                requestStop()
            }

            override fun onConnectionError(connection: HttpURLConnection) {
                requestStop()
            }
        }
    }

    protected open fun parseJson(response: String): JSONObject {
        return JSONObject(response)
    }

    private fun sendLogs() {
        listener.onLogsSent(remoteLogger.drainLog(logInterval))
    }

    private fun ensureRemoteLogger() {
        // Reuses an existing buffer and registers it only once, so repeated startTimer calls never
        // attach duplicate loggers.
        if (!::remoteLogger.isInitialized) {
            remoteLogger = LogBuffer()
        }
        if (!YouboraLog.containsLogger(remoteLogger)) {
            YouboraLog.addLogger(remoteLogger)
        }
    }

    private fun fetchConfiguration() {
        val params = LinkedHashMap<String, String>()
        val paramss = plugin.u3().c(params, "/configuration").toMap()
        // When the returned "system" value is "nicetest", no request is sent and a stop is
        // requested instead.
        if ("nicetest" == paramss["system"]) {
            requestStop()
        } else {
            val configRequest = ConfigRequest(plugin.H2(), "/configuration")
            // The !! throws NullPointerException if any returned map value is null.
            configRequest.setParams(paramss.map { (key, value) ->
                kotlin.Pair<String, String>(key, value!!)
            }.toMap())
            configRequest.setSuccessListener(requestSuccessListener)
            configRequest.setErrorListener(requestErrorListener)
            configRequest.send()
        }
    }

    private fun setEnabled(value: Boolean) {
        enabled = value
    }

    private fun flushAndReset() {
        // Unregisters the buffer first so no new lines arrive, then empties it without sending;
        // ensureRemoteLogger registers it again on the next start.
        if (YouboraLog.containsLogger(remoteLogger)) {
            YouboraLog.removeLogger(remoteLogger)
        }
        remoteLogger.drainLog()
    }

    protected open fun createTimer(listener: Timer.TimerEventListener, interval: Long): Timer {
        return Timer(listener, interval)
    }

    fun refreshConfiguration() {
        fetchConfiguration()
    }

    /**
     * Sets verbose level so every log line reaches the buffer. If the timer is already running
     * with a pending stop, the stop is cancelled rather than the timer being restarted.
     */
    fun startTimer() {
        if (!enabled) {
            return
        }
        ensureRemoteLogger()
        YouboraLog.debugLevel = YouboraLog.Level.VERBOSE
        if (!monitoringTimer.isRunning && enabled) {
            monitoringTimer.start()
        } else if (monitoringTimer.isRunning && enabled && pendingStop) {
            pendingStop = false
        }
    }

    // While the timer runs the stop is deferred until the next flush
    fun requestStop() {
        if (monitoringTimer.isRunning) {
            pendingStop = true
        } else if (!enabled && !pendingStop) {
            flushAndReset()
        }
    }
}
