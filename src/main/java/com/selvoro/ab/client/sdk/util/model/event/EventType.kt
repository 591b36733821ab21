package com.selvoro.ab.client.sdk.util.model.event

/**
 * Kinds of event sent for a chosen experiment; eventValue is the name the server takes.
 */
enum class EventType(val eventValue: String) {
    IMPRESSION("impression"),
    CONVERSION("conversion")
}
