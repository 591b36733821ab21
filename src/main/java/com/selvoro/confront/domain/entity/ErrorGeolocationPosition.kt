/*
 * Geolocation failure kinds, each carrying its integer code, 1 through 3.
 */
package com.selvoro.confront.domain.entity

enum class ErrorGeolocationPosition(val value: Int) {
    PERMISSION_DENIED(1),
    POSITION_UNAVAILABLE(2),
    TIMEOUT(3)
}
