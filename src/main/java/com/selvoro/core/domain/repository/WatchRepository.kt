/*
 * Loads watch data for a date as an untyped suspending result.
 */
package com.selvoro.core.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult

import java.util.Date

interface WatchRepository {
    suspend fun getByDate(date: Date): SuspendableResult<*, Exception>
}
