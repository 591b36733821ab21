/*
 * Immutable value types for one draft block that carries poll data. The block nests its data, an
 * optional image, the image's crop box and its size variants. Equality and copying come from the
 * data classes; there is no other logic.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * Implements DraftBlock with each interface property as a constructor value, narrowing data to
 * VotacaoData.
 */
data class Votacao(
    override val data: VotacaoData,
    override val text: String,
    override val depth: Int,
    override val inlineStyleRanges: List<InlineStyleRange>,
    override val entityRanges: List<EntityRange>,
    override val type: String,
    override val style: DraftBlockStyle,
    override val uniqueIdentifier: String,
    override val url: String
) : DraftBlock {

    /**
     * pollImage is nullable, so readers must handle a poll without an image.
     */
    data class VotacaoData(
        val pollTitle: String,
        val pollUrl: String,
        val pollImage: Image?,
        override val type: String
    ) : DraftBlockData

    /**
     * Crop and size variants are both required whenever an image exists.
     */
    data class Image(
        val url: String,
        val width: Int,
        val height: Int,
        val thumborUrl: String,
        val crop: Crop,
        val size: Size
    )

    /**
     * Edges and dimensions are independent fields, so a consistent box depends on whoever builds
     * it.
     */
    data class Crop (
        val top: Int,
        val left: Int,
        val bottom: Int,
        val right: Int,
        val height: Int,
        val width: Int
    )

    data class Size (
        val S: FileSize,
        val M: FileSize,
        val L: FileSize
    )

    /**
     * Each variant carries its own URL and pixel dimensions.
     */
    data class FileSize (
        val sizeUrl: String,
        val sizeWidth: Int,
        val sizeHeight: Int
    )
}
