package com.welredor.android.internal.errorreporting.db

import errorreporting.ErrorEntity
import kotlinx.coroutines.flow.Flow
import java.util.Date

internal abstract class ErrorDao {
    protected abstract suspend fun insertError(error: ErrorEntity): Long

    abstract fun getAllErrors(): Flow<List<ErrorEntity>>

    abstract suspend fun deleteErrorsByIds(vararg ids: Long): Int

    protected abstract suspend fun deleteErrorsBefore(date: Date)

    protected abstract suspend fun countErrorsBefore(date: Date): Int

    /*
     * Removes outdated errors before writing a new row, and skips the write when the remaining
     * count reaches maxErrorsBeforeCulling. Returns the new row id, or null if nothing was written.
     */
    open suspend fun cullAndAttemptToReportError(newError: ErrorEntity, outdatedThreshold: Date, maxErrorsBeforeCulling: Int): Long? {
        // Outdated rows are deleted first so they never count toward maxErrorsBeforeCulling.
        deleteErrorsBefore(outdatedThreshold)
        val existingErrorsCount = countErrorsBefore(outdatedThreshold)
        // With a limit of 0 or below, the check always passes, so nothing is ever inserted and
        // null is returned.
        return if (existingErrorsCount >= maxErrorsBeforeCulling) {
            null
        } else {
            insertError(newError)
        }
    }
}
