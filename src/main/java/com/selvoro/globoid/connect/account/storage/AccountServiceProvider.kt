package com.selvoro.globoid.connect.account.storage

import android.content.Context

/**
 * Builds the account service that keeps the signed-in user's tokens in the shared store.
 */
class AccountServiceProvider(private val context: Context) {
    fun provide(): AccountService = AccountServiceImpl(context, AccountManagerRepositoryImpl())
}
