package com.selvoro.ab.client.sdk.util.api

/**
 * The outcome of an A/B client call: the value it returned, or the message of what went wrong.
 */
sealed class ApiResult<out T> {
    data class Success<T>(val value: T?) : ApiResult<T>()

    data class Error(val message: String?) : ApiResult<Nothing>()
}

/**
 * Runs [block] and gives its value as a Success; an exception it throws becomes an Error with the
 * exception's message.
 */
suspend fun <T> runSafe(block: suspend () -> T): ApiResult<T> =
    try {
        ApiResult.Success(block())
    } catch (exception: Exception) {
        ApiResult.Error(exception.message)
    }
