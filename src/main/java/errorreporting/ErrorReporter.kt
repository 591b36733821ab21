package errorreporting

/**
 * Reports an error of the SDK; the throwable is left out where there is none.
 */
interface ErrorReporter {
    fun report(message: String, e: Throwable? = null)
}
