package com.selvoro.globoid.connect.accountManagement.sessions.response

import androidx.annotation.Keep
import java.util.Date

/**
 * One open session: where and with what it was opened, and when.
 */
@Keep
data class Session(
    val id: String,
    val ip: String?,
    val location: String?,
    val agent: String?,
    val createdAt: Date,
    val isCurrentSession: Boolean
)
