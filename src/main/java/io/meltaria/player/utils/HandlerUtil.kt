/*
 * Schedules blocks on the main thread's looper, either on its next message cycle or after a delay,
 * and returns the receiver unchanged so calls can be chained.
 */
package io.meltaria.player.utils

import android.os.Handler
import android.os.Looper

fun <T> T.executeInNextCycle(block: () -> Unit): T = apply {
    val handler = Handler(Looper.getMainLooper())
    handler.post(Runnable { block() })
}

/**
 * The delay counts in milliseconds from this call.
 */
fun <T> T.executePostDelayed(delayInMillis: Long, block: () -> Unit): T = apply {
    val handler = Handler(Looper.getMainLooper())
    handler.postDelayed(Runnable { block() }, delayInMillis)
}
