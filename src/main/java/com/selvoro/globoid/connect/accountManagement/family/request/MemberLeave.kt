package com.selvoro.globoid.connect.accountManagement.family.request

import androidx.annotation.Keep

/**
 * Body of a member leaving the family: the id of the family's owner.
 */
@Keep
internal data class MemberLeave(val owner: String)
