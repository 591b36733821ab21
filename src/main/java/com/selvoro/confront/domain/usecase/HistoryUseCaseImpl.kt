/*
 * Passes the edition id straight to the history repository and returns its untyped result as is.
 */
package com.selvoro.confront.domain.usecase

import com.selvoro.confront.domain.repository.HistoryRepository

class HistoryUseCaseImpl(private val repository: HistoryRepository) : HistoryUseCase {

    override suspend fun getTeamsHistory(editionId: Int) =
        repository.getTeamsHistoryOnChampionshipEdition(editionId)
}
