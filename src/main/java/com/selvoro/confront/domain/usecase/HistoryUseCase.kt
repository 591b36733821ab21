/*
 * Use-case contract for loading teams' history within one championship edition.
 */
package com.selvoro.confront.domain.usecase

import com.github.kittinunf.result.coroutines.SuspendableResult

interface HistoryUseCase {
    suspend fun getTeamsHistory(editionId: Int): SuspendableResult<*, *>
}
