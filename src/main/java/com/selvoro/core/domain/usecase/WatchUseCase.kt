/*
 * Returns watch data for a date as an untyped suspending result.
 */
package com.selvoro.core.domain.usecase

import com.github.kittinunf.result.coroutines.SuspendableResult

import java.util.Date

interface WatchUseCase {
    suspend fun getByDate(date: Date): SuspendableResult<*, Exception>
}
