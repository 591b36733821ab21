/*
 * Middle level of the response, linking the root to the blocks.
 */
package com.selvoro.core.data.features.multicontent

data class MulticontentResourceDto(
    val bodyData: MulticontentBodyDataDto?
)
