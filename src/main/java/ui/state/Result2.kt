/*
 * Models a UI result as success, error with an optional throwable, or forced update with data; the
 * factories return the base type.
 */
package ui.state

sealed class Result2<out T> {
    companion object Factory {
        fun error(throwable: Throwable?): Result2<Nothing> = Error(throwable)
        fun <T> forceUpdate(data: T): Result2<T> = ForceUpdate(data)
        fun <T> success(data: T): Result2<T> = Success(data)
    }

    data class Success<out T>(val data: T) : Result2<T>()
    data class Error(val throwable: Throwable?) : Result2<Nothing>()
    data class ForceUpdate<out T>(val data: T) : Result2<T>()
}
