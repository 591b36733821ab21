/*
 * Declares the contract for loading transfer market data with a token, returning a Result.
 */
package com.selvoro.transfermarket.domain

import com.selvoro.transfermarket.data.TransferMarketModel

public interface TransferMarketRepository {
    public suspend fun getTransferMarketListExecute(
        token: String
    ): Result<TransferMarketModel>
}
