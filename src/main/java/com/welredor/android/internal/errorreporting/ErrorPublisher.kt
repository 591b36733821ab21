/*
 * Sends stored error records to the reporting API each time the DAO's flow emits a non-empty
 * batch. Each batch goes through the network error handler and is deleted locally when the request
 * succeeds, or when it fails with an HTTP status that counts as a network error. Any other failure
 * inside a batch is swallowed without logging, so the batch is not deleted and collection carries
 * on. Cancellation of the flow ends publishing quietly, and other exceptions that escape
 * collection are logged.
 */
package com.welredor.android.internal.errorreporting

import com.welredor.android.common.isNetworkErrorStatus
import com.welredor.android.common.log
import com.welredor.android.internal.errorreporting.api.ErrorsApi
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkErrorHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.filter
import retrofit2.HttpException

internal class ErrorPublisher(
    private val dao: ErrorDao,
    private val api: ErrorsApi,
    private val networkErrorHandler: NetworkErrorHandler,
    private val logger: Logger
) {
    suspend fun publish() {
        try {
            // Empty emissions are filtered out so that no request is sent with an empty list.
            dao.getAllErrors()
                .filter { it.isNotEmpty() }
                .log(logger, "Attempting to publish errors")
                .collect { errorEntities ->
                    try {
                        val response = networkErrorHandler.execute {
                            api.reportError(errorEntities.map(::toBody))
                        }

                        if (response.isSuccessful) {
                            // The ids are spread as varargs, so only the records that were sent
                            // are removed, even if more have been stored meanwhile.
                            dao.deleteErrorsByIds(*errorEntities.map { it.id }.toLongArray())
                        } else {
                            // A non-success response is thrown so that it reaches the same
                            // deletion rule below as errors raised by execute.
                            throw HttpException(response)
                        }
                    } catch (t: Throwable) {
                        when {
                            // Remove the errors when the request failed with a network error status
                            t is HttpException && isNetworkErrorStatus(t.code()) -> {
                                dao.deleteErrorsByIds(*errorEntities.map { it.id }.toLongArray())
                            }
                        }
                    }
                }
        } catch (cancellationException: CancellationException) {
            // ignore
        } catch (e: Exception) {
            logger.e(e) { "Error publishing errors" }
        }
    }
}
