package com.selvoro.globoid.connect.accountManagement.family.response

import androidx.annotation.Keep

/**
 * Why an invite was refused (the body of a 400 answer).
 */
@Keep
data class SendInviteError(val code: String, val message: String)
