package com.selvoro.globoid.connect.account.storage

import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens

interface AccountService {

    /**
     * Add Globo Connect tokens to accounts
     */
    fun addAccountFromGloboTokens(tokens: GloboIdConnectTokens)

    /**
     * Get accounts Globo Connect tokens inside a callback
     */
    fun getGloboTokensFromAccount(callback: (Result<GloboIdConnectTokens>) -> Unit)

    /**
     * Get accounts Globo Connect tokens inside a suspend function
     */
    suspend fun getGloboTokensFromAccount(): GloboIdConnectTokens

    /**
     * Removes the stored tokens, so later reads report no tokens.
     */
    fun removeGloboAccounts()
}
