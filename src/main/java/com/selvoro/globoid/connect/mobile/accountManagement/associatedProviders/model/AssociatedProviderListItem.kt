/*
 * Holds one linked provider's display data; isExpanded is a var, so it can change in place after
 * creation.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.associatedProviders.model

data class AssociatedProviderListItem(
    val name: String,
    val message: String,
    val imageUrl: String,
    val associationDate: String,
    var isExpanded: Boolean = false
)
