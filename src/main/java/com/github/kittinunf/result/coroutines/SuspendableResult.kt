/*
 * Holds the outcome of work that can fail, as either a Success value or a Failure exception, with
 * destructuring, a throwing get and a suspending fold. The companion's of runs a suspend block and
 * catches any Exception into a Failure, so callers can then branch with fold or when.
 */
package com.github.kittinunf.result.coroutines

sealed class SuspendableResult<out V : Any?, out E : Exception> {
    abstract fun getValueOrNull(): V?

    operator fun component1(): V? = getValueOrNull()

    /**
     * Null for a Success, while component1 is null for a Failure. So val (v, e) = r gives exactly
     * one non-null side, unless the success value is itself null.
     */
    operator fun component2(): E? = (this as? Failure)?.error

    /**
     * The value of a Success; a Failure throws its error.
     */
    fun get(): V = when (this) {
        is Success -> value
        is Failure -> throw error
    }

    suspend fun <X> fold(
        success: suspend (value: V) -> X,
        failure: suspend (error: E) -> X
    ): X = when (this) {
        is Success -> success(value)
        is Failure -> failure(error)
    }

    class Success<out V : Any?, out E : Exception>(val value: V) : SuspendableResult<V, E>() {

        override fun getValueOrNull(): V = value

        fun unwrap(): V = value

        override fun equals(other: Any?): Boolean = this === other || other is Success<*, *> && value == other.value

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String = "[Success: $value]"
    }

    class Failure<out V : Any?, out E : Exception>(val error: E) : SuspendableResult<V, E>() {

        val exception: E get() = error

        override fun getValueOrNull(): V? = null

        override fun equals(other: Any?): Boolean = this === other || other is Failure<*, *> && error == other.error

        override fun hashCode(): Int = error.hashCode()

        override fun toString(): String = "[Failure: $error]"
    }

    companion object {

        suspend fun <V : Any?, E : Exception> of(function: suspend () -> V): SuspendableResult<V, E> = try {
            Success(function())
        } catch (ex: Exception) {
            // The cast is unchecked at runtime, so an exception of another type still lands in the
            // Failure.
            @Suppress("UNCHECKED_CAST")
            failure(ex as E)
        }

        fun <E : Exception> failure(ex: E): Failure<Nothing, E> {
            return Failure(ex)
        }

        fun <E : Exception> error(ex: E): Failure<Nothing, E> = Failure(ex)
    }
}
