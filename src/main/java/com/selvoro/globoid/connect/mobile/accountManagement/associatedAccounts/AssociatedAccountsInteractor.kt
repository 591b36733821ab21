/*
 * Fetches the user's linked external accounts through the injected service and turns each one into
 * a display model for the associated-accounts screen. Each provider enum value is kept both as its
 * name string and as a drawable resource, so the view layer never sees the service's response
 * types.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.associatedAccounts

import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.accountManagement.associatedAccounts.FetchAssociatedAccountsService
import com.selvoro.globoid.connect.accountManagement.associatedAccounts.response.ExternalAccountProvider
import com.selvoro.globoid.connect.mobile.accountManagement.associatedAccounts.model.AssociatedAccounts
import com.selvoro.globoid.connect.mobile.accountManagement.associatedAccounts.model.ExternalAssociation

class AssociatedAccountsInteractor(
    private val fetchAssociatedAccountsService: FetchAssociatedAccountsService
) : AssociatedAccountsContracts.Interactor {

    override suspend fun loadAssociatedAccounts(): AssociatedAccounts {
        val associatedAccounts = fetchAssociatedAccountsService.execute()

        val externalAssociations = associatedAccounts.externalAssociations.map { association ->
            ExternalAssociation(
                externalId = association.externalId,
                externalProvider = association.externalProvider.name,
                icon = when (association.externalProvider) {
                    ExternalAccountProvider.GOOGLE -> R.drawable.ic_google
                    ExternalAccountProvider.FACEBOOK -> R.drawable.ic_facebook
                    ExternalAccountProvider.APPLE -> R.drawable.ic_apple
                }
            )
        }

        return AssociatedAccounts(externalAssociations = externalAssociations)
    }
}
