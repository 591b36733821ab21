/*
 * Declares a suspending lookup of the Watch for a date, returning either the Watch or an
 * Exception.
 */
package com.selvoro.domain.usecase

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.Watch
import java.util.Date

interface WatchUseCase {
    suspend fun getByDate(date: Date): SuspendableResult<Watch, Exception>
}
