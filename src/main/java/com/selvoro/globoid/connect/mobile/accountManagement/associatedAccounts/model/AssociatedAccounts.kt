/*
 * Holds the list of external associations linked to one account.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.associatedAccounts.model

data class AssociatedAccounts (
  val externalAssociations: List<ExternalAssociation>
)
