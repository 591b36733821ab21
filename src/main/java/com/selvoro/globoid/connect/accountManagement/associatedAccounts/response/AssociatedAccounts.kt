/*
 * Top-level response body holding the list of external provider associations.
 */
package com.selvoro.globoid.connect.accountManagement.associatedAccounts.response

import androidx.annotation.Keep

@Keep
data class AssociatedAccounts(val externalAssociations: List<ExternalAssociation>)
