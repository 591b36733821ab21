/*
 * Two event section kinds: ended events and the default group.
 */
package com.selvoro.globoui.components.data

enum class EventSection {
    ENDED,
    DEFAULT
}
