/*
 * Declares the suspend, invokable contract that loads a team's transfer market as a Result.
 */
package com.selvoro.transfermarket.domain

import com.selvoro.transfermarket.data.TransferMarketModel

public interface GetTransferMarketTouchpointUseCase {
    public suspend operator fun invoke(teamId: String, yearId: Int): Result<TransferMarketModel>
}
