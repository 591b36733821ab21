/*
 * Fetches custom news for a home type as a suspending result whose success type is left
 * unspecified.
 */
package com.selvoro.core.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.home.HomeType

interface HomeCustomNewsRepository {
    suspend fun fetchCustomNews(homeType: HomeType): SuspendableResult<*, Exception>
}
