/*
 * Holds one podcast block as read-only values: each DraftBlock property comes from the
 * constructor, and PodcastData carries only its DraftBlockData type.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * As a data class, equals, hashCode, toString and copy use all nine constructor properties.
 */
data class Podcast(
    override val data: PodcastData,
    override val text: String,
    override val depth: Int,
    override val inlineStyleRanges: List<InlineStyleRange>,
    override val entityRanges: List<EntityRange>,
    override val type: String,
    override val style: DraftBlockStyle,
    override val uniqueIdentifier: String,
    override val url: String
) : DraftBlock {
    data class PodcastData(
        override val type: String
    ) :
        DraftBlockData
}
