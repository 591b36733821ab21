/*
 * Writes log lines to Android's Log under the single tag Horizon and moves the caller's tag into
 * the text as a bracketed prefix. Info, warning and error are always written, while debug output
 * is gated by isLoggable.
 */
package com.selvoro.horizonclient.Log

import android.util.Log

class HorizonLogger internal constructor() : Logger {

    companion object {
        const val horizonTag = "Horizon"

        /**
         * Used to enable log.
         */
        val isLoggable: Boolean
            get() {
                // This is fixed at false, so debug lines are never written.
                return false
            }
    }

    override fun info(tag: String, message: String) {
        val formattedMessage = formattedMessage(tag, message)
        Log.i(horizonTag, formattedMessage)
    }

    override fun error(tag: String, message: String, error: Throwable?) {
        val formattedMessage = formattedMessage(tag, message)
        if (error != null) {
            Log.e(horizonTag, formattedMessage, error)
        } else {
            Log.e(horizonTag, formattedMessage)
        }
    }

    override fun debug(tag: String, message: String) {
        // takeIf yields null while isLoggable is false, so the let skips Log.d.
        val formattedMessage = formattedMessage(tag, message).takeIf { isLoggable }
        formattedMessage?.let { Log.d(horizonTag, formattedMessage) }
    }

    override fun warning(tag: String, message: String, error: Throwable?) {
        val formattedMessage = formattedMessage(tag, message)
        if (error != null) {
            Log.w(horizonTag, formattedMessage, error)
        } else {
            Log.w(horizonTag, formattedMessage)
        }
    }

    /**
     * For tag Net and message up, this gives [Net]: up.
     */
    private fun formattedMessage(tag: String, message: String) = "[$tag]: $message"
}
