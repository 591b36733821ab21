package com.github.kittinunf.result.coroutines

/**
 * Sealed, so the when in fold needs no else branch.
 */
sealed class SuspendableResult {
    abstract fun getValueOrNull(): Any?

    suspend fun <X> fold(
        onSuccess: suspend (value: Any) -> X,
        onFailure: suspend (error: Exception) -> X
    ): X = when (this) {
        is Success -> onSuccess(value)
        is Failure -> onFailure(error)
    }

    class Success(val value: Any) : SuspendableResult() {

        override fun getValueOrNull(): Any = value

        fun unwrap(): Any = value

        /**
         * Equality compares wrapped values, so Success(1) equals Success(1).
         */
        override fun equals(other: Any?): Boolean = this === other || other is Success && value == other.value

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String = "[Success: $value]"
    }

    class Failure(val error: Exception) : SuspendableResult() {

        /**
         * Failure carries no value, so callers cannot tell it apart from a null value this way.
         */
        override fun getValueOrNull(): Any? = null

        override fun equals(other: Any?): Boolean = this === other || other is Failure && error == other.error

        override fun hashCode(): Int = error.hashCode()

        override fun toString(): String = "[Failure: $error]"
    }

    companion object {

        /**
         * Only Exception is caught, so Errors propagate; CancellationException is an Exception and
         * becomes a Failure.
         */
        suspend fun of(function: suspend () -> Any): SuspendableResult = try {
            Success(function())
        } catch (ex: Exception) {
            failure(ex)
        }

        fun failure(ex: Exception): Failure {
            return Failure(ex)
        }
    }
}
