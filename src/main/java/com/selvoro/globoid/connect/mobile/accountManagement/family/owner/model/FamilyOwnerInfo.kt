package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model

import com.selvoro.globoid.connect.mobile.accountManagement.family.products.model.FamilyProductListItem

/**
 * Family owner information
 */
data class FamilyOwnerInfo(
    val name: String,
    val remainingSpots: Int,
    val currentSize: Int,
    val maxSize: Int,
    val members: List<FamilyMemberItem> = listOf(),
    val products: List<FamilyProductListItem> = listOf()
)
