/*
 * Holds one playlist block as read-only values: each DraftBlock property comes straight from the
 * constructor, and PlaylistData adds thumbnail, size and url strings beside its DraftBlockData
 * type.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * Not a data class, so equality is by reference and there is no copy.
 */
class Playlist(
    override val data: PlaylistData,
    override val text: String,
    override val depth: Int,
    override val inlineStyleRanges: List<InlineStyleRange>,
    override val entityRanges: List<EntityRange>,
    override val type: String,
    override val style: DraftBlockStyle,
    override val uniqueIdentifier: String,
    override val url: String
) : DraftBlock {
    data class PlaylistData(
        override val type: String,
        val thumbnail: String,
        val size: String,
        val url: String
    ) :
        DraftBlockData
}
