/*
 * Writes player log lines to Android's log at four levels, all under the shared settable tag; a
 * non-empty scope is put in brackets before the message, e.g. scope "latencyplugin" gives
 * "[latencyplugin] Live latency: 8.0s", while a null or empty scope leaves the message bare.
 */
package io.meltaria.player.log

import android.util.Log

/**
 * Player log lines, tagged with the component; [tag] is used when none is given.
 */
object Logger {
    var tag: String = "Player"

    @JvmStatic
    fun debug(scope: String?, message: String) {
        Log.d(tag, format(scope, message))
    }

    @JvmStatic
    fun info(scope: String?, message: String) {
        Log.i(tag, format(scope, message))
    }

    @JvmStatic
    fun warning(scope: String?, message: String) {
        Log.w(tag, format(scope, message))
    }

    @JvmStatic
    fun error(scope: String?, message: String, exception: Exception? = null) {
        Log.e(tag, format(scope, message), exception)
    }

    private fun format(scope: String?, message: String) = if (scope.isNullOrEmpty()) message else "[$scope] $message"
}
