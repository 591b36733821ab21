package com.welredor.android.network

import com.welredor.android.logging.Logger
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen

/**
 * How the SDK's requests meet network failures: an IOException is retried a few times with a
 * growing pause; other errors, and the last network one, go on to the caller.
 */
class NetworkErrorHandler(private val logger: Logger) {

    fun <T> Flow<T>.retryOnNetworkError(): Flow<T> = retryWhen { cause, attempt ->
        val retry = cause is IOException && attempt < MAX_RETRIES
        if (retry) delay(RETRY_DELAY_MS * (attempt + 1))
        retry
    }

    /** Logs an error that ends the flow instead of passing it on. */
    fun <T> Flow<T>.logError(message: () -> String): Flow<T> = catch { logger.e(it, message) }

    suspend fun <T> execute(call: suspend () -> T): T {
        var attempt = 0L
        while (true) {
            try {
                return call()
            } catch (e: IOException) {
                if (attempt >= MAX_RETRIES) throw e
                delay(RETRY_DELAY_MS * ++attempt)
            }
        }
    }

    private companion object {
        const val MAX_RETRIES = 3L
        const val RETRY_DELAY_MS = 1000L
    }
}
