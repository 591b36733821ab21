package com.welredor.android.engine.model

/**
 * A tracked event as the audience engine reads it; time is a DateAdapter date string.
 */
data class Event(
    val name: String,
    val properties: Map<String, Any>,
    val time: String,
    val sessionId: String?,
    val visitId: String?
)
