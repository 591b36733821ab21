/*
 * Wraps the mosaic groups, where a null list differs from an empty one.
 */
package com.selvoro.domain.entity.mosaicteams

data class Data(
    val mosaic: List<Mosaic>?
)
