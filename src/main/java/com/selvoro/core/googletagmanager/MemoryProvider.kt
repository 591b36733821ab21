/*
 * Reports the device's total RAM in whole megabytes by filling an ActivityManager memory info
 * object.
 */
package com.selvoro.core.googletagmanager

import android.app.ActivityManager
import android.content.Context

class MemoryProvider(
    private val context: Context
) {
    // Total device memory in megabytes.
    internal fun getDeviceTotalMemory(): Long {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memoryInfo)
        // totalMem is in bytes, and each integer division truncates; for example, 3,221,225,472
        // bytes becomes 3,145,728 KB and then 3072 MB.
        return memoryInfo.totalMem / MEMORY_MULTIPLIER / MEMORY_MULTIPLIER
    }

    companion object {
        private const val MEMORY_MULTIPLIER = 1024
    }
}
