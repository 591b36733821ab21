package app.util2

import android.util.Log

/**
 * Debug log of the cast part, written to logcat.
 */
class Logger2 private constructor() {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun getLogger(): Logger2 = this

    companion object {
        val instance = Logger2()

        fun get(): Logger2 = instance
    }
}
