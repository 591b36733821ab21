/*
 * Declares the contract for loading a team's transfer market by team id.
 */
package com.selvoro.transfermarket.domain

import com.selvoro.transfermarket.data.TransferMarketModel

public interface TransferMarketTouchpointRepository {
    public suspend fun getTransferMarket(teamId: String): Result<TransferMarketModel>
}
