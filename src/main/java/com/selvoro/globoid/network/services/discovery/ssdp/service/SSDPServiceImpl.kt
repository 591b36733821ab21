/*
 * Runs SSDP discovery: startSearching creates a scope on a three-thread pool, opens the socket,
 * then starts three child coroutines that resend the search message every 10 s, read datagrams and
 * hand parsed receivers to the listener, and check every 5 s that the app process is still
 * running. The scope field is the shared state, where non-null means searching, and each loop ends
 * once stopSearching clears it. stopSearching closes the socket and cancels the scope. If opening
 * the socket throws, the search is stopped and tried again after 1 s. Context and listener are
 * held weakly.
 */
package com.selvoro.globoid.network.services.discovery.ssdp.service

import android.app.ActivityManager
import android.content.Context

import com.selvoro.globoid.network.services.discovery.ssdp.model.SSDPConfiguration
import com.selvoro.globoid.network.services.discovery.ssdp.parser.ReceiverParser

import logging.Logger

import java.lang.ref.WeakReference
import java.net.DatagramPacket
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SSDPServiceImpl(
    context: Context,
    listener: SSDPServiceListener?,
    private val ssdpSocketService: SSDPSocketService = SSDPSocketServiceImpl(context)
) : SSDPService {

    private val contextRef = WeakReference<Context>(context)
    private val listenerRef = WeakReference<SSDPServiceListener>(listener)

    /**
     * The pool is made once per instance and shared by every search scope; cancelling a scope does
     * not shut it down.
     */
    private val coroutineContext =
        Executors.newFixedThreadPool(NUMBER_THREADS).asCoroutineDispatcher()
    private var _scope: CoroutineScope? = null
    val scope: CoroutineScope?
        get() = _scope

    override fun startSearching(ssdpConfiguration: SSDPConfiguration) {
        // A second call while searching is ignored, so no extra socket or loops are started.
        if (isSearching()) return

        _scope = CoroutineScope(coroutineContext)
        scope?.launch {
            beginSearching(ssdpConfiguration)
        }
    }

    override fun stopSearching() {
        scope?.let {
            // Cleared first so isSearching() turns false at once, and the socket is closed before
            // this returns, so a search started right after keeps the socket it opens.
            _scope = null
            endSearching(it)
        }
    }

    override fun isSearching(): Boolean {
        return scope != null
    }

    private suspend fun beginSearching(ssdpConfiguration: SSDPConfiguration) {
        // open() runs first; each helper after it only launches a child coroutine and returns at
        // once, so this catch sees open errors, not errors inside the loops.
        try {
            ssdpSocketService.open()
            sendSocketSearchMessage(ssdpConfiguration.searchTarget)
            receiveSocketData()
            checkApplicationLifecycle()
        } catch (error: Throwable) {
            log("DEVICE SEARCHING OPEN SOCKET ERROR: ${error.message ?: "no-message"}")
            restartSearch(ssdpConfiguration)
        }
    }

    private fun endSearching(scope: CoroutineScope) {
        try {
            ssdpSocketService.close()
        } catch (error: Throwable) {
            log("Close socket error: ${error.message ?: "no-message"}")
        } finally {
            scope.cancel(CancellationException("Ended searching."))
        }
    }

    private fun restartSearch(ssdpConfiguration: SSDPConfiguration) {
        // The delayed start gets its own IO scope because stopSearching cancels the search scope;
        // about 1 s later the old scope is already cleared, so isSearching() is false and the new
        // start goes ahead.
        CoroutineScope(Dispatchers.IO).launch {
            delay(RESTART_DELAY)
            startSearching(ssdpConfiguration)
        }
        stopSearching()
    }

    private suspend fun receiveSocketData() {
        scope?.launch {
            // A receive error is logged and retried after 3 s rather than ending the loop, which
            // runs only while isSearching() is true.
            while (isSearching()) {
                log("Waiting for data...")
                try {
                    val datagram = ssdpSocketService.receive()
                    onReceiveSocketData(datagram)
                } catch (error: Throwable) {
                    log("DEVICE SEARCHING RECEIVE DATA ERROR : ${error.message ?: "no-message"}")
                    delay(RECEIVE_RETRY_DELAY)
                }
            }
        }
    }

    private suspend fun sendSocketSearchMessage(searchTarget: String) {
        scope?.launch {
            // A send failure is logged and the request is rebuilt and sent again after the next 10
            // s wait.
            while (isSearching()) {
                log("Sending search request...")
                try {
                    val message = SSDPSearchMessage(searchTarget)
                    ssdpSocketService.send(message.toString())
                } catch (error: Throwable) {
                    log("DEVICE SEARCHING SEND DATA ERROR : ${error.message ?: "no-message"}")
                }
                delay(SEARCH_DELAY)
            }
        }
    }

    private fun onReceiveSocketData(datagram: DatagramPacket) {
        // A null parse result is dropped, and nothing is reported if the listener has been
        // collected.
        val receiver = ReceiverParser.parseDatagramPacket(datagram)
        receiver?.let {
            log("Discovered receiver: $it")
            listenerRef.get()?.onDiscoverReceiver(it)
        }
    }

    // Check if application is alive to keep the searching
    private suspend fun checkApplicationLifecycle() {
        scope?.launch {
            while (isAppRunning(contextRef.get())) {
                log("Application is alive.")
                delay(LIFECYCLE_CHECK_DELAY)
            }
            log("Application died.")
            // This closes the socket and cancels the scope, which also ends this coroutine.
            stopSearching()
        }
    }

    // Check if the application is running or not
    @Suppress("DEPRECATION")
    private fun isAppRunning(context: Context?): Boolean {
        // Returns false when the context is gone or the service is missing; true only if a running
        // process name equals the package name.
        val packageName = context?.packageName ?: return false
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val procInfos = activityManager?.runningAppProcesses
        procInfos?.forEach {
            if (it.processName == packageName) return true
        }
        return false
    }

    private fun log(message: String) {
        Logger.log("$TAG, $message")
    }

    companion object {
        const val TAG = "SSDPService"

        /**
         * The delays below are milliseconds.
         */
        private const val NUMBER_THREADS = 3
        private const val SEARCH_DELAY = 10000L
        private const val RECEIVE_RETRY_DELAY = 3000L
        private const val LIFECYCLE_CHECK_DELAY = 5000L
        private const val RESTART_DELAY = 1000L
    }
}
