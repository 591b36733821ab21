package ui.state

/**
 * Factory methods return the base type, so callers always get Result2, never a subclass.
 */
sealed class Result2 {
    companion object Factory {
        fun error(throwable: Throwable?): Result2 = Error(throwable)
        fun forceUpdate(data: Any?): Result2 = ForceUpdate(data)
        fun success(data: Any?): Result2 = Success(data)
    }

    data class Success(val data: Any?) : Result2()
    data class Error(val throwable: Throwable?) : Result2()
    data class ForceUpdate(val data: Any?) : Result2()
}
