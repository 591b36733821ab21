package app.tuple

/**
 * A value that may be absent: Some holds one (which may itself be null), None holds none.
 */
sealed class Optional<out T>

data class Some<out T>(val value: T) : Optional<T>()

object None : Optional<Nothing>()

fun <T> some(value: T): Optional<T> = Some(value)

fun <T> none(): Optional<T> = None
