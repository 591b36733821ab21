/*
 * Pairs a family owner with that family's product list items, which default to empty.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.member.model

import com.selvoro.globoid.connect.mobile.accountManagement.family.products.model.FamilyProductListItem

data class FamilyMemberInfo(
    val owner: FamilyOwner,
    val products: List<FamilyProductListItem> = emptyList())
