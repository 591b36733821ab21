package com.dortavik.analytics.horizon.event

/**
 * One property of a Horizon event: its key and value.
 */
data class EventTag(
    val key: String,
    val value: String
)
