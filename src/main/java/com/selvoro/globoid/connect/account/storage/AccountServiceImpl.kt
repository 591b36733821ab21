/*
 * Keeps one Context from construction and passes every call to the repository with it, adding no
 * logic; the repository's results and exceptions, such as NotAuthenticatedException from
 * AccountManagerRepositoryImpl, reach callers unchanged.
 */
package com.selvoro.globoid.connect.account.storage

import android.content.Context
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens

internal class AccountServiceImpl(
    private val context: Context,
    private val repository: AccountManagerRepository
): AccountService {

    override fun addAccountFromGloboTokens(tokens: GloboIdConnectTokens) {
        repository.addGloboTokens(context, tokens)
    }

    override fun getGloboTokensFromAccount(callback: (Result<GloboIdConnectTokens>) -> Unit) {
        repository.getGloboTokens(context, callback)
    }

    override fun removeGloboAccounts() {
        repository.removeGloboUser(context)
    }

    override suspend fun getGloboTokensFromAccount(): GloboIdConnectTokens {
        return repository.getGloboTokens(context)
    }
}
