/*
 * Saves a new error record through the DAO, which also culls records older than the configured
 * window and keeps the count under the configured maximum. The configuration is awaited from its
 * reactive source first. Any non-fatal throwable becomes RecordFailure.Other. A stored record
 * yields Right(Unit), and no stored id yields QuotaReached.
 */
package com.welredor.android.internal.errorreporting

import arrow.core.Either
import arrow.core.nonFatalOrThrow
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
    override suspend fun recordError(errorData: ErrorEntity): Either<ErrorRecorder.RecordFailure, Unit> {
        // Right holds the stored error's id (null when nothing was stored), Left the non-fatal failure
        val recorded: Either<Throwable, Long?> = try {
            val error = errorData
            // Takes the first emitted configuration. If the source completes without emitting, the
            // thrown exception is caught below and becomes RecordFailure.Other.
            val config = configProvider.configuration.awaitFirstOrElse { throw NoSuchElementException() }

            // For example, with a current time of 1,000,000 ms and an errorWindowSeconds of 60,
            // the window is 60,000 ms, so the threshold is Date(940,000).
            val earliestTime = Date(
                currentTimeFunc() - TimeUnit.MILLISECONDS.convert(
                    config.errorWindowSeconds,
                    TimeUnit.SECONDS
                )
            )
            Either.Right(
                errorDao
                    .cullAndAttemptToReportError(
                        newError = error,
                        outdatedThreshold = earliestTime,
                        maxErrorsBeforeCulling = config.maxErrorCount
                    )
            )
        } catch (e: Throwable) {
            // nonFatalOrThrow rethrows fatal throwables such as cancellation or VM errors, so only
            // recoverable failures are turned into a Left.
            Either.Left(e.nonFatalOrThrow())
        }

        // Wrap a failure as RecordFailure.Other
        val mapped: Either<ErrorRecorder.RecordFailure, Long?> = when (recorded) {
            is Either.Right -> recorded
            is Either.Left -> Either.Left(ErrorRecorder.RecordFailure.Other(recorded.value))
        }

        // No stored id means the quota was reached
        val result: Either<ErrorRecorder.RecordFailure, Unit> = when (mapped) {
            is Either.Right -> if (mapped.value == null) {
                Either.Left(ErrorRecorder.RecordFailure.QuotaReached)
            } else {
                Either.Right(Unit)
            }
            is Either.Left -> mapped
        }
        return result
    }
}
