/*
 * Wraps Android logging behind a level check and one shared instance. Call configure before
 * instance(); a later configure replaces the stored logger.
 */
package com.selvoro.ab.commons

import android.util.Log

class Logger(private val logLevel: LogLevel, private val tag: String) {

    fun debug(format: String, vararg extra: Any) {
        if (logLevel == LogLevel.DEBUG) {
            // Formats only when arguments are passed, so a message with a literal % and no
            // arguments is logged as written.
            val message = if (extra.isEmpty()) format else String.format(format, *extra)
            Log.d(tag, message)
        }
    }

    fun error(format: String, vararg extra: Any) {
        if (logLevel == LogLevel.DEBUG) {
            val message = if (extra.isEmpty()) format else String.format(format, *extra)
            Log.e(tag, message)
        }
    }

    companion object {
        private const val DEFAULT_TAG = "Logger"
        private const val EXCEPTION_MESSAGE = "Logger não está configurado! Chame Logger.configure() no onCreate da sua classe Application."

        private lateinit var logger: Logger

        /**
         * A null tag falls back to DEFAULT_TAG, and the default level NONE makes the logger output
         * nothing.
         */
        fun configure(tag: String?, logLevel: LogLevel = LogLevel.NONE) {
            logger = Logger(logLevel, tag ?: DEFAULT_TAG)
        }

        fun instance(): Logger {
            isInitialized()
            return logger
        }

        private fun isInitialized() {
            if (!::logger.isInitialized) {
                throw IllegalAccessException(EXCEPTION_MESSAGE)
            }
        }
    }

}
