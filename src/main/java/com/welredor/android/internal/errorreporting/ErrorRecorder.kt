/*
 * Defines how an ErrorEntity is stored and how failure comes back: a RecordFailure on the left
 * side of the Either, for a full quota or for any other cause.
 */
package com.welredor.android.internal.errorreporting

import arrow.core.Either
import com.welredor.android.config.ConfigProvider
import com.welredor.android.internal.errorreporting.db.ErrorDao
import errorreporting.ErrorEntity

/**
 * Records errors in the error database.
 */
internal interface ErrorRecorder {
    suspend fun recordError(error: ErrorEntity): Either<RecordFailure, Unit>
    sealed class RecordFailure {
        object QuotaReached : RecordFailure()
        data class Other(val e: Throwable) : RecordFailure()
    }

    companion object {
        /**
         * The clock may return any Number, and it is narrowed to Long on each call, so fractional
         * values are truncated.
         */
        fun create(
            errorDao: ErrorDao,
            configProvider: ConfigProvider,
            currentTimeFunc: () -> Number
        ): ErrorRecorder = ErrorRecorderImpl(errorDao, configProvider) { currentTimeFunc().toLong() }
    }
}
