/*
 * Implements Logger by sending each message to Android's Log under the fixed tag "Horizon", with
 * the caller's tag folded into the text as "[tag]: message". Errors and warnings pass the
 * throwable along when one is given, and debug output is gated by the companion's isEnabled flag.
 */
package app.logging

import android.util.Log
import logging.Logger

class HorizonLogger : Logger {
    private fun format(tag: String, message: String): String {
        return "[$tag]: $message"
    }

    override fun error(tag: String, message: String, throwable: Throwable?) {
        val formattedMessage = format(tag, message)
        if (throwable != null) {
            Log.e("Horizon", formattedMessage, throwable)
        } else {
            Log.e("Horizon", formattedMessage)
        }
    }

    override fun warn(tag: String, message: String, throwable: Throwable?) {
        val formattedMessage = format(tag, message)
        if (throwable != null) {
            Log.w("Horizon", formattedMessage, throwable)
        } else {
            Log.w("Horizon", formattedMessage)
        }
    }

    override fun info(tag: String, message: String) {
        val formattedMessage = format(tag, message)
        Log.i("Horizon", formattedMessage)
    }

    override fun debug(tag: String, message: String) {
        // isEnabled always returns false, so takeIf yields null and nothing is logged at debug
        // level.
        val formattedMessage: String? = format(tag, message).takeIf { isEnabled }
        if (formattedMessage != null) {
            Log.d("Horizon", formattedMessage)
        }
    }

    companion object {
        val isEnabled: Boolean
            get() = false
    }
}
