/*
 * Bundles a geolocation failure's numeric code, message text and failure kind.
 */
package com.selvoro.confront.domain.entity

data class GeolocationPositionError(
    val code: Int,
    val message: String,
    val errorPositionType: ErrorGeolocationPosition
)
