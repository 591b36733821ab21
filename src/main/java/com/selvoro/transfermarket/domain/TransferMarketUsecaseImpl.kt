/*
 * Loads transfer market data with a token and converts the data model into the domain
 * TransferMarket, keeping failures as they are.
 */
package com.selvoro.transfermarket.domain

import com.selvoro.transfermarket.data.TransferMarketModel

internal class TransferMarketUsecaseImpl(
    private val transferMarketRepository: TransferMarketRepository
) : TransferMarketUseCase {

    /**
     * Carries over the title, url, live video id and transactions one to one, with no checks.
     */
    private fun transformToDomain(item: TransferMarketModel): TransferMarket =
        TransferMarket(
            titleMarket = item.titleMarket,
            url = item.url,
            liveVideoId = item.liveVideoId,
            transactions = item.transactions
        )

    /**
     * Result.map runs the conversion only on success.
     */
    override suspend fun getTransferMarketData(
        token: String
    ): Result<TransferMarket> =
        transferMarketRepository
            .getTransferMarketListExecute(token)
            .map { transferMarketModel ->
                transformToDomain(transferMarketModel)
            }
}
