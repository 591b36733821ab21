package com.selvoro.globoid.connect.accountManagement.family.response

import androidx.annotation.Keep

/**
 * A member's view of the family: its owner and the products shared with it.
 */
@Keep
data class FamilyMemberInfo(
    val owner: FamilyUser,
    val products: List<FamilyProduct>
)
