package com.selvoro.globoid.connect.accountManagement.accountInfo.response

import androidx.annotation.Keep

/**
 * The account's place in a family; membership is null when the answer names none.
 */
@Keep
data class FamilyStatus(val membership: Membership?) {

    enum class Membership { OWNER, MEMBER, NO_FAMILY }
}
