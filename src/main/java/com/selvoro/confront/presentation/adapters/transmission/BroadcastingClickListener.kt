/*
 * Callback for a broadcasting click; its single method takes no arguments.
 */
package com.selvoro.confront.presentation.adapters.transmission

interface BroadcastingClickListener {
    fun onBroadcastingClickListener()
}
