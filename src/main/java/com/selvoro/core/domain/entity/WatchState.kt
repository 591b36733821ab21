/*
 * Lists the three states an event's state pair can carry.
 */
package com.selvoro.core.domain.entity

enum class WatchState {
    CREATED, FINISHED, ON_GOING
}
