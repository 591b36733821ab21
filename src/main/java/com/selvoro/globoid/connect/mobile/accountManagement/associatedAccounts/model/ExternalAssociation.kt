/*
 * Describes one external link: its identifier, provider name and an icon value.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.associatedAccounts.model

data class ExternalAssociation (
  val externalId: String,
  val externalProvider: String,
  val icon: Int
)
