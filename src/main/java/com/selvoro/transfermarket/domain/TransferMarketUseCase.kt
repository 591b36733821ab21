/*
 * Declares the contract for getting domain transfer market data for a token.
 */
package com.selvoro.transfermarket.domain

public interface TransferMarketUseCase {
    public suspend fun getTransferMarketData(
        token: String
    ): Result<TransferMarket>
}
