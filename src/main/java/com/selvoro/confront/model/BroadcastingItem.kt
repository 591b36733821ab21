/*
 * Immutable value pairing text, description and media type with a Video.
 */
package com.selvoro.confront.model

data class BroadcastingItem(
    val string: String,
    val description: String,
    val mediaType: String,
    val video: Video
)
