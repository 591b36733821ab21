package com.welredor.android.event

/** The user and the session the events are read and processed for. */
data class UserIdAndSessionId(
    val userId: String,
    val sessionId: String
)
