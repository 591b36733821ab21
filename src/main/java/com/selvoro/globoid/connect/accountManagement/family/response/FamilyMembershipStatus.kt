package com.selvoro.globoid.connect.accountManagement.family.response

import androidx.annotation.Keep

/**
 * The account's role in a family.
 */
@Keep
data class FamilyMembershipStatus(val status: Membership) {

    enum class Membership { OWNER, MEMBER, NONE }
}
