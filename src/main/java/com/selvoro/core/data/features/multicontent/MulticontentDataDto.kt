/*
 * Payload of one block; its game field is nullable.
 */
package com.selvoro.core.data.features.multicontent

data class MulticontentDataDto(
    val game: MulticontentGameDto?
)
