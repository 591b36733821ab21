@file:JvmName("SuspendableResultKt")

package com.github.kittinunf.result.coroutines

/**
 * An exception thrown by transform becomes a Failure; an existing Failure keeps its error.
 */
suspend fun SuspendableResult.map(transform: suspend (value: Any) -> Any): SuspendableResult {
    return when (this) {
        is SuspendableResult.Success -> try {
            SuspendableResult.Success(transform(value))
        } catch (ex: Exception) {
            SuspendableResult.failure(ex)
        }
        is SuspendableResult.Failure -> SuspendableResult.Failure(error)
    }
}
