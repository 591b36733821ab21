// Stand-in for NPAW Youbora's log, which no registry serves: writes the messages at or above the
// chosen level to logcat and hands every message to the registered loggers.
package com.npaw.youbora.lib6

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

object YouboraLog {

    enum class Level(val priority: Int) { SILENT(Int.MAX_VALUE), ERROR(Log.ERROR), WARNING(Log.WARN), NOTICE(Log.INFO), DEBUG(Log.DEBUG), VERBOSE(Log.VERBOSE) }

    /** A logger that receives every message. */
    fun interface YouboraLogger {
        fun logYouboraMessage(message: String, logLevel: Level)
    }

    private const val TAG = "Youbora"
    private val loggers = CopyOnWriteArrayList<YouboraLogger>()

    @JvmStatic
    @Volatile
    var debugLevel: Level = Level.ERROR

    @JvmStatic
    fun addLogger(logger: YouboraLogger) {
        loggers.addIfAbsent(logger)
    }

    @JvmStatic
    fun removeLogger(logger: YouboraLogger) {
        loggers.remove(logger)
    }

    @JvmStatic
    fun containsLogger(logger: YouboraLogger): Boolean = logger in loggers

    @JvmStatic
    fun reportLogMessage(level: Level, message: String) {
        if (level != Level.SILENT && level.priority >= debugLevel.priority) Log.println(level.priority, TAG, message)
        loggers.forEach { it.logYouboraMessage(message, level) }
    }

    @JvmStatic
    fun error(message: String) = reportLogMessage(Level.ERROR, message)

    @JvmStatic
    fun warn(message: String) = reportLogMessage(Level.WARNING, message)

    @JvmStatic
    fun debug(message: String) = reportLogMessage(Level.DEBUG, message)
}
