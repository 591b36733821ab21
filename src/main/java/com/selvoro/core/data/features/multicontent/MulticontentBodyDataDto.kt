/*
 * Holds a resource's nullable list of blocks, each parsed separately.
 */
package com.selvoro.core.data.features.multicontent

data class MulticontentBodyDataDto(
    val blocks: List<MulticontentBlockDto>?
)
