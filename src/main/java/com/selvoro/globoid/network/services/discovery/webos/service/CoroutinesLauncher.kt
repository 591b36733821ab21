/*
 * Runs each action by launching one coroutine per call, either in a background IO scope or in the
 * main scope, optionally after a delay given in milliseconds.
 */
package com.selvoro.globoid.network.services.discovery.webos.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CoroutinesLauncher : ThreadingManager {

    /**
     * The SupervisorJob keeps one failed background action from cancelling the scope and every
     * other action in it; the scope is built on first use.
     */
    private val IOScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    private val UIScope: CoroutineScope by lazy {
        MainScope()
    }

    override fun runOnBackground(action: () -> Unit) {
        IOScope.launch {
            action()
        }
    }

    override fun runOnBackgroundDelayed(action: () -> Unit, delayed: Long) {
        IOScope.launch {
            delay(delayed)
            action()
        }
    }

    override fun runOnUI(action: () -> Unit) {
        UIScope.launch {
            action()
        }
    }

    override fun runOnUIDelayed(action: () -> Unit, delayed: Long) {
        UIScope.launch {
            delay(delayed)
            action()
        }
    }
}
