package com.selvoro.confront.utils

import android.os.CountDownTimer

/**
 * Timer should be used for counting up, to replace a CountDownTimer
 * @param secondsInFuture The number of seconds from now until the clock stops
 * @param countUpIntervalSeconds The interval along the way to receive [onCount] calls.
 */
abstract class CountUpTimer(private val secondsInFuture: Int, countUpIntervalSeconds: Int) : CountDownTimer(secondsInFuture * 1000L, countUpIntervalSeconds * 1000L) {
    override fun onTick(msUntilFinished: Long) {
        // Elapsed whole seconds, truncated. For a 60 s timer with 45,300 ms left: (60,000 -
        // 45,300) / 1000 = 14.
        onCount(((secondsInFuture * 1000L - msUntilFinished) / 1000).toInt())
    }

    abstract fun onCount(count: Int)
}
