package com.selvoro.globoid.connect.account.storage

import android.content.Context
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens

interface AccountManagerRepository {

    /**
     * Add Globo Connect tokens to accounts
     */
    fun addGloboTokens(context: Context, user: GloboIdConnectTokens)

    /**
     * Get accounts Globo Connect tokens inside a callback
     */
    fun getGloboTokens(context: Context, callback: (Result<GloboIdConnectTokens>) -> Unit)

    /**
     * Get accounts Globo Connect tokens inside a suspend function
     */
    suspend fun getGloboTokens(context: Context): GloboIdConnectTokens

    /**
     * Removes the stored token set. The implementation here does this by writing a null value
     * under the app key.
     */
    fun removeGloboUser(context: Context)
}
