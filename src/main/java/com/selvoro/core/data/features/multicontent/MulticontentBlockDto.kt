/*
 * One element of the blocks list, wrapping optional game-carrying data.
 */
package com.selvoro.core.data.features.multicontent

data class MulticontentBlockDto(
    val data: MulticontentDataDto?
)
