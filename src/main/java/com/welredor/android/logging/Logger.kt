package com.welredor.android.logging

import android.util.Log

/**
 * The audience SDK's log: every call ends in [log], and a message is built only when the line
 * is written.
 */
interface Logger {
    fun log(level: Int = Log.DEBUG, throwable: Throwable? = null, message: () -> String)

    fun d(message: () -> String) = log(Log.DEBUG, null, message)

    fun d(tag: String?, message: String) = log(Log.DEBUG, null) { if (tag == null) message else "$tag: $message" }

    fun v(message: () -> String) = log(Log.VERBOSE, null, message)

    fun info(message: () -> String) = log(Log.INFO, null, message)

    fun e(throwable: Throwable?, message: () -> String) = log(Log.ERROR, throwable, message)

    fun logError(message: () -> String) = log(Log.ERROR, null, message)
}
