package com.selvoro.globoid.connect.accountManagement.family.request

import androidx.annotation.Keep

/**
 * Body of an invite cancellation: the id of the pending invite.
 */
@Keep
internal data class InviteCancel(val invite: String)
