/*
 * One link between the account and an external provider, with that provider's identifier.
 */
package com.selvoro.globoid.connect.accountManagement.associatedAccounts.response

import androidx.annotation.Keep

@Keep
data class ExternalAssociation(
    val externalProvider: ExternalAccountProvider,
    val externalId: String
)
