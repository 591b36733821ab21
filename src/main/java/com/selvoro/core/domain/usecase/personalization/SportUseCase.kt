/*
 * Contract for loading the list of sports, with failures carried in the result instead of thrown.
 */
package com.selvoro.core.domain.usecase.personalization

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.personalization.Sport

interface SportUseCase {
    suspend fun getSportList(): SuspendableResult<List<Sport>, Exception>
}
