/*
 * Runs actions on a background or UI thread, optionally delayed; default shares one
 * CoroutinesLauncher with every caller.
 */
package com.selvoro.globoid.network.services.discovery.webos.service

internal interface ThreadingManager {

    fun runOnBackground(action: () -> Unit)

    fun runOnBackgroundDelayed(action: () -> Unit, delayed: Long)

    fun runOnUI(action: () -> Unit)

    fun runOnUIDelayed(action: () -> Unit, delayed: Long)

    companion object {
        val default: ThreadingManager = CoroutinesLauncher()
    }
}
