/*
 * Reads the device's total RAM through the system ActivityManager and returns it in whole
 * megabytes.
 */
package com.selvoro.googletagmanager

import android.app.ActivityManager
import android.content.Context

class MemoryProvider(
        private val context: Context
) {

    companion object {
        private const val MEMORY_MULTIPLIER = 1024
    }

    internal fun getDeviceTotalMemory(): Long {
        // -- Generic device information
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val memInfo = ActivityManager.MemoryInfo()

        // getMemoryInfo fills memInfo in place. The division truncates, e.g. 4,000,000,000 bytes /
        // 1,048,576 gives 3814.
        activityManager.getMemoryInfo(memInfo)

        // Memory in MB
        return memInfo.totalMem / (MEMORY_MULTIPLIER * MEMORY_MULTIPLIER)
    }
}
