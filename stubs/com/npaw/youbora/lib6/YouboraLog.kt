// Stand-in for NPAW Youbora's log, which no registry serves: writes the messages at or above the
// chosen level to logcat and hands every message to the registered loggers.
package com.npaw.youbora.lib6

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

object YouboraLog {

    enum class Level(val priority: Int) { SILENT(Int.MAX_VALUE), ERROR(Log.ERROR), WARNING(Log.WARN), NOTICE(Log.INFO), DEBUG(Log.DEBUG), VERBOSE(Log.VERBOSE) }

    /** A logger that receives every message (named as the app's log buffer implements it). */
    fun interface b_2 {
        fun a(message: String, logLevel: Level)
    }

    private const val TAG = "Youbora"
    private val loggers = CopyOnWriteArrayList<b_2>()

    @JvmStatic
    @Volatile
    var debugLevel: Level = Level.ERROR

    @JvmStatic
    fun addLogger(logger: b_2) {
        loggers.addIfAbsent(logger)
    }

    @JvmStatic
    fun removeLogger(logger: b_2) {
        loggers.remove(logger)
    }

    @JvmStatic
    fun containsLogger(logger: b_2): Boolean = logger in loggers

    @JvmStatic
    fun reportLogMessage(level: Level, message: String) {
        if (level != Level.SILENT && level.priority >= debugLevel.priority) Log.println(level.priority, TAG, message)
        loggers.forEach { it.a(message, level) }
    }

    @JvmStatic
    fun error(message: String) = reportLogMessage(Level.ERROR, message)

    @JvmStatic
    fun warn(message: String) = reportLogMessage(Level.WARNING, message)

    @JvmStatic
    fun debug(message: String) = reportLogMessage(Level.DEBUG, message)
}
