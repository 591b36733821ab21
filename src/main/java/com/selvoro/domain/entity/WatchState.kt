/*
 * Names the three values a WatchEvent's state pair can hold.
 */
package com.selvoro.domain.entity

enum class WatchState {
    CREATED,
    FINISHED,
    ON_GOING
}
