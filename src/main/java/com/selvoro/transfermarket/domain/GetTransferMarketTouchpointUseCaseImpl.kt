/*
 * Fetches a team's transfer market from the touchpoint repository and shortens its transaction
 * list.
 */
package com.selvoro.transfermarket.domain

import com.selvoro.transfermarket.data.TransferMarketModel

internal class GetTransferMarketTouchpointUseCaseImpl(
    private val transferMarketTouchpointRepository: TransferMarketTouchpointRepository
) : GetTransferMarketTouchpointUseCase {
    // Keeps only the first transactions, up to the given count.
    override suspend fun invoke(teamId: String, yearId: Int): Result<TransferMarketModel> =
        transferMarketTouchpointRepository
            .getTransferMarket(teamId = teamId)
            .map {
                // Failures pass through unchanged, and null lists stay null; take returns the
                // whole list when the number exceeds its size and throws on a negative number.
                it.copy(transactions = it.transactions?.take(yearId))
            }
}
