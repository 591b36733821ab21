/*
 * Screen state: idle, loaded transfer market data, or a failure that carries its throwable.
 */
package com.selvoro.transfermarket.presentation.viewmodel

import com.selvoro.transfermarket.domain.TransferMarket

sealed class State {
    data object Idle : State() {
        override fun toString(): String = "Idle"
    }

    data class Success(val transferMarketData: TransferMarket) : State()

    data class Failure(val error: Throwable) : State()
}
