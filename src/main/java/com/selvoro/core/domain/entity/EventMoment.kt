/*
 * Pairs each moment constant with its own uppercase string.
 */
package com.selvoro.core.domain.entity

enum class EventMoment(
    val moment: String,
) {
    FUTURE("FUTURE"),
    NOW("NOW"),
    PAST("PAST"),
    NONE("NONE"),
}
