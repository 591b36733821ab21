/*
 * Contract for loading the account's external provider associations; call execute from a
 * coroutine.
 */
package com.selvoro.globoid.connect.accountManagement.associatedAccounts

import com.selvoro.globoid.connect.accountManagement.associatedAccounts.response.AssociatedAccounts

interface FetchAssociatedAccountsService {
    suspend fun execute(): AssociatedAccounts
}
