/*
 * Declares a tagged logging interface and, in its companion, static entry points for Kotlin and
 * Java callers. The companion keeps no state beyond its default tag: most static calls build a
 * fresh Tagged for the default or given tag and forward to it, while info and warn call Log
 * directly. Several names route to the same Tagged methods and so write identical lines.
 */
package logging

import android.util.Log

/**
 * A logger that components take as a parameter (the Horizon client gets one), writing each line
 * under the caller's tag.
 *
 * Its companion, Default, is the app's static logger. Every call writes to Logcat through
 * android.util.Log: calls without a tag log under "Logger", tag(name) and withTag(name) give a
 * logger that writes under that name. Messages with arguments are formatted with String.format.
 */
interface Logger {
    fun info(tag: String, message: String)

    fun error(tag: String, message: String, throwable: Throwable? = null)

    fun warn(tag: String, message: String, throwable: Throwable? = null)

    fun debug(tag: String, message: String)

    companion object Default {
        private const val DEFAULT_TAG = "Logger"

        // instance, getInstance, get and getLogger all return the companion itself, so each leads
        // to the same static methods.
        val instance: Default
            @JvmName("instance")
            get() = this

        @JvmStatic
        fun getInstance(): Default = this

        @JvmStatic
        fun get(): Default = this

        fun getLogger(): Default = this

        // tag and withTag behave the same; each call builds a new Tagged rather than reusing one.
        @JvmStatic
        fun tag(tag: String): Tagged = Tagged(tag)

        @JvmStatic
        fun withTag(tag: String): Tagged = Tagged(tag)

        @JvmStatic
        fun d(message: String, vararg args: Any?) = Tagged(DEFAULT_TAG).d(message, *args)

        @JvmStatic
        fun d(tag: String, message: String) = Tagged(tag).d(message)

        // Writes at debug level with the throwable's message, or its toString when the message is
        // null.
        @JvmStatic
        fun d(t: Throwable) = Tagged(DEFAULT_TAG).d(t)

        @JvmStatic
        fun e(t: Throwable) = Tagged(DEFAULT_TAG).e(t)

        @JvmStatic
        fun e(t: Throwable, message: String, vararg args: Any?) = Tagged(DEFAULT_TAG).e(t, message, *args)

        @JvmStatic
        fun log(message: String) = Tagged(DEFAULT_TAG).log(message)

        @JvmStatic
        fun log(tag: String, message: String) = Tagged(tag).log(message)

        @JvmStatic
        fun debug(message: String) = Tagged(DEFAULT_TAG).debug(message)

        // info and warn bypass Tagged and always write under the default tag.
        @JvmStatic
        fun info(message: String) {
            Log.i(DEFAULT_TAG, message)
        }

        @JvmStatic
        fun warn(message: String) {
            Log.w(DEFAULT_TAG, message)
        }

        @JvmStatic
        fun error(message: String) = Tagged(DEFAULT_TAG).error(message)

        // error(t), logError(t) and logException(t) all end in Tagged.e, at error level.
        @JvmStatic
        fun error(t: Throwable) = Tagged(DEFAULT_TAG).e(t)

        // These overloads write the message as given; it is never passed through String.format.
        @JvmStatic
        fun error(t: Throwable, message: String) = Tagged(DEFAULT_TAG).error(t, message)

        @JvmStatic
        fun logError(t: Throwable) = Tagged(DEFAULT_TAG).e(t)

        @JvmStatic
        fun logError(t: Throwable, message: String) = Tagged(DEFAULT_TAG).error(t, message)

        @JvmStatic
        fun logException(t: Throwable) = Tagged(DEFAULT_TAG).e(t)

        @JvmStatic
        fun logErrorWithMessage(t: Throwable, message: String) = Tagged(DEFAULT_TAG).error(t, message)

        /**
         * A logger bound to one tag.
         */
        class Tagged(private val tag: String) {
            fun d(message: String, vararg args: Any?) {
                // The varargs arrive as an array; format applies them only when there are any.
                Log.d(tag, format(message, args))
            }

            fun d(t: Throwable) {
                Log.d(tag, t.message ?: t.toString(), t)
            }

            fun debug(message: String) {
                Log.d(tag, message)
            }

            fun log(message: String) {
                Log.d(tag, message)
            }

            fun log(t: Throwable) {
                Log.d(tag, t.message ?: t.toString(), t)
            }

            fun e(t: Throwable) {
                Log.e(tag, t.message ?: t.toString(), t)
            }

            fun e(t: Throwable, message: String, vararg args: Any?) {
                Log.e(tag, format(message, args), t)
            }

            fun error(message: String) {
                Log.e(tag, message)
            }

            fun error(t: Throwable?, message: String) {
                // t may be null; Log.e then writes only the message.
                Log.e(tag, message, t)
            }

            // With no arguments the message is written verbatim, so "50% done" stays as is; "%d
            // items" with 3 gives "3 items", and a mismatch between placeholders and arguments
            // makes String.format throw.
            private fun format(message: String, args: Array<out Any?>): String =
                if (args.isEmpty()) message else String.format(message, *args)
        }
    }
}
