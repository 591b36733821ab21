/*
 * Holds an optional list of mosaics, each grouping teams under a name.
 */
package com.selvoro.core.domain.entity.mosaicteams

data class Data(val mosaic: List<Mosaic>?)
