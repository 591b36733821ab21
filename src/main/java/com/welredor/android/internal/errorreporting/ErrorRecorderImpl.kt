package com.welredor.android.internal.errorreporting

import com.welredor.android.config.ConfigProvider
import com.welredor.android.internal.errorreporting.db.ErrorDao
import errorreporting.ErrorEntity
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.awaitFirstOrElse

internal class ErrorRecorderImpl(
    private val errorDao: ErrorDao,
    private val configProvider: ConfigProvider,
    private val currentTimeFunc: () -> Long
) : ErrorRecorder {
    @Suppress("UNCHECKED_CAST")
    override suspend fun recordError(errorData: ErrorEntity): d0.a_2<ErrorRecorder.RecordFailure, Unit> {
        // Right holds the stored error's id (null when nothing was stored), Left the non-fatal failure
        val recorded: d0.a_2<*, *> = try {
            val error = errorData
            // Waits for the first configuration; a stream that completes empty becomes a failure
            // caught below.
            val config = configProvider.configuration.awaitFirstOrElse { throw NoSuchElementException() }

            // Start of the error window, e.g. now 1,000,000 ms with errorWindowSeconds 60 gives
            // 940,000 ms.
            val earliestTime = Date(
                currentTimeFunc() - TimeUnit.MILLISECONDS.convert(
                    config.errorWindowSeconds,
                    TimeUnit.SECONDS
                )
            )
            d0.b_2.b(
                errorDao
                    .cullAndAttemptToReportError(
                        error = error,
                        earliestTime = earliestTime,
                        maxErrors = config.maxErrorCount
                    )
            )
        } catch (e: Throwable) {
            // Any exception from the configuration or the DAO is returned as a value rather than
            // thrown.
            d0.b_2.a(d0.e_2.a(e))
        }

        // Wrap a failure as RecordFailure.Other
        val mapped: d0.a_2<*, *> = when (recorded) {
            is d0.a_2.c_2<*> -> d0.a_2.c_2(recorded.b())
            is d0.a_2.b_2<*> -> d0.a_2.b_2(ErrorRecorder.RecordFailure.Other(recorded.b() as Throwable))
            else -> throw NoWhenBranchMatchedException()
        }

        // No stored id means the quota was reached
        val result: d0.a_2<*, *> = when (mapped) {
            is d0.a_2.c_2<*> -> if (mapped.b() as Long? == null) {
                d0.b_2.a(ErrorRecorder.RecordFailure.QuotaReached)
            } else {
                d0.b_2.b(Unit)
            }
            is d0.a_2.b_2<*> -> mapped
            else -> throw NoWhenBranchMatchedException()
        }
        // Unchecked cast; the branches above put only RecordFailure on the left and Unit on the
        // right.
        return result as d0.a_2<ErrorRecorder.RecordFailure, Unit>
    }
}
