package hn

import android.util.Log

/**
 * A Timber-style logger under its R8 name: h(tag) and g(tag) give a logger bound to that tag, d
 * writes a debug line under the default tag. Every call writes to Logcat through android.util.Log.
 */
object a_2 {
    private const val DEFAULT_TAG = "Logger"

    @JvmStatic
    fun h(tag: String): Tree = Tree(tag)

    @JvmStatic
    fun g(tag: String): Tree = Tree(tag)

    @JvmStatic
    fun d(message: String) {
        Log.d(DEFAULT_TAG, message)
    }

    class Tree(private val tag: String) {
        fun e(t: Throwable?, message: String) {
            Log.e(tag, message, t)
        }

        /**
         * Every caller passes an error text here, so it is written at error level.
         */
        fun c(message: String) {
            Log.e(tag, message)
        }
    }
}
