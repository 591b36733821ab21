/*
 * Maps a Success value through a suspending transform and turns any Exception it throws into a
 * Failure. A Failure is rebuilt with the same error.
 */
@file:JvmName("SuspendableResultKt")

package com.github.kittinunf.result.coroutines

suspend fun <V : Any?, U : Any?> SuspendableResult<V, Exception>.map(transform: suspend (value: V) -> U): SuspendableResult<U, Exception> {
    return when (this) {
        is SuspendableResult.Success -> try {
            SuspendableResult.Success(transform(value))
        } catch (ex: Exception) {
            SuspendableResult.failure(ex)
        }
        is SuspendableResult.Failure -> SuspendableResult.Failure(error)
    }
}
