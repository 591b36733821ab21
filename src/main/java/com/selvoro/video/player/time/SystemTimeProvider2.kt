/*
 * Backs TimeProvider with SystemClock.elapsedRealtime, which counts deep sleep, and
 * System.currentTimeMillis.
 */
package com.selvoro.video.player.time

import android.os.SystemClock

class SystemTimeProvider2 : TimeProvider {
    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
