/*
 * Returns milliseconds since boot, excluding deep sleep, from SystemClock.uptimeMillis.
 */
package com.selvoro.video.player.time

import android.os.SystemClock

fun currentUptimeMillis(): Long = SystemClock.uptimeMillis()
