/*
 * Holds one video block of a draft document as immutable data, apart from a mutable playback flag.
 * The block's payload sits in the nested BackstageVideoData, which may carry VideoMetadata.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityInfoMove
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * isPlaying is the only var, and as a constructor property it takes part in equals and hashCode,
 * so toggling it changes whether two otherwise equal blocks compare equal.
 */
data class BackstageVideo(
    override val data: BackstageVideoData,
    override val text: String,
    override val depth: Int,
    override val inlineStyleRanges: List<InlineStyleRange>,
    override val entityRanges: List<EntityRange>,
    override val type: String,
    override val style: DraftBlockStyle,
    override val uniqueIdentifier: String,
    override val url: String,
    val entityInfoMove: EntityInfoMove?,
    var isPlaying: Boolean = false
) : DraftBlock {
    data class BackstageVideoData(
        val id: Long,
        val caption: String,
        val videoMetadata: VideoMetadata?,
        override val type: String
    ) : DraftBlockData

    /**
     * videoMetadata is nullable in BackstageVideoData, so code that reads duration or
     * urlForConsumption must handle a block without metadata.
     */
    data class VideoMetadata(
        val duration: Long,
        val description: String,
        val urlForConsumption: String,
        val thumb: String,
        val isVertical: Boolean
    )
}
