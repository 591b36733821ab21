package com.selvoro.globoid.connect.accountManagement.accountInfo.response

import androidx.annotation.Keep

/**
 * The account-info answer: the family the account belongs to and whether operator associations
 * are offered.
 */
@Keep
data class AccountInfo(
    val familyStatus: FamilyStatus,
    val associatedProvidersStatus: AssociatedProvidersStatus
)

@Keep
data class AssociatedProvidersStatus(val enabled: Boolean)
