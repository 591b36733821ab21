package com.selvoro.globoid.connect.accountManagement.family.request

import androidx.annotation.Keep

/**
 * Body of an invite resend: the id of the pending invite and the address it goes to.
 */
@Keep
internal data class InviteResend(val invite: String, val email: String)
