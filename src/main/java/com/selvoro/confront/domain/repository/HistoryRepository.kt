/*
 * Loads the teams' history for one championship edition as an untyped result.
 */
package com.selvoro.confront.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult

interface HistoryRepository {
    suspend fun getTeamsHistoryOnChampionshipEdition(editionId: Int): SuspendableResult<*, *>
}
