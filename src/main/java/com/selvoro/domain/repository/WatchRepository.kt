/*
 * Contract that loads watch data for a given Date, or an Exception.
 */
package com.selvoro.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.Watch
import java.util.Date

interface WatchRepository {

    suspend fun getByDate(date: Date): SuspendableResult<Watch, Exception>
}
