package com.selvoro.globoid.connect.accountManagement.sessions.response

import androidx.annotation.Keep

/**
 * The sessions opened on one kind of device, and whether the current one is among them.
 */
@Keep
data class SessionGroup(
    val platform: String?,
    val deviceType: String,
    val hasCurrentSession: Boolean,
    val sessions: List<Session>
)
