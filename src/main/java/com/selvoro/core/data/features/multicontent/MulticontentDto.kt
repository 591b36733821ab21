/*
 * Response root; the nesting runs resource, bodyData, blocks, data, game.
 */
package com.selvoro.core.data.features.multicontent

data class MulticontentDto(
    val resource: MulticontentResourceDto?
)
