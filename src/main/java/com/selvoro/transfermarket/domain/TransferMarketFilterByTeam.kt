/*
 * Declares the contract for loading a transfer market by team slug and year, wrapped in a Result.
 */
package com.selvoro.transfermarket.domain

import com.selvoro.transfermarket.data.TransferMarketModel

public interface TransferMarketFilterByTeam {

    public suspend fun fetchTransferMarketFilterByTeam(
        teamSlug: String,
        yearId: Int
    ): Result<TransferMarketModel>
}
