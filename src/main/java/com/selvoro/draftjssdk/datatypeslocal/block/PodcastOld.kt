/*
 * Models a podcast block as an immutable data class: the common DraftBlock fields, a nested
 * payload of audio and channel identifiers, and an optional PodcastExtras value offered through
 * HasLoadableExtras.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.HasLoadableExtras
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

data class PodcastOld(
    override val data: PodcastData,
    override val text: String,
    override val depth: Int,
    override val inlineStyleRanges: List<InlineStyleRange>,
    override val entityRanges: List<EntityRange>,
    override val type: String,
    override val style: DraftBlockStyle,
    override val uniqueIdentifier: String,
    override val url: String,
    override val extraBlock: PodcastExtras?
) : DraftBlock, HasLoadableExtras<PodcastExtras> {

    /**
     * The payload carries its own type string, separate from the block's type, and both
     * identifiers are non-null strings.
     */
    data class PodcastData(
        val audioId: String,
        val podcastChannelId: String,
        override val type: String
    ) : DraftBlockData
}
