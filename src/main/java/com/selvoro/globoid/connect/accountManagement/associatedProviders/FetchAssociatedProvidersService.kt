/*
 * Contract for a suspending call that returns the operators associated with the account.
 */
package com.selvoro.globoid.connect.accountManagement.associatedProviders

import com.selvoro.globoid.connect.accountManagement.associatedProviders.response.AssociatedProviders

interface FetchAssociatedProvidersService {
    suspend fun execute(): AssociatedProviders
}
