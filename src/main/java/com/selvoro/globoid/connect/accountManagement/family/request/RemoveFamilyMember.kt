package com.selvoro.globoid.connect.accountManagement.family.request

import androidx.annotation.Keep

/**
 * Body of the check before a member is removed: the member's id.
 */
@Keep
internal data class RemoveFamilyMember(val member: String)
