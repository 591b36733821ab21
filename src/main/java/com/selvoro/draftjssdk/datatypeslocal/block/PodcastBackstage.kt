/*
 * Holds one podcast block of a draft as an immutable value, with a nested type for its podcast
 * details.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * As a data class, equality and copy cover every field, so blocks differing only in
 * uniqueIdentifier are unequal.
 */
data class PodcastBackstage(
    override val data: PodcastBackstageData,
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
     * All podcast fields are nullable and may be absent; only type is required.
     */
    data class PodcastBackstageData(
        val platform: String?,
        val audioUrl: String?,
        val episodeTitle: String?,
        val podcastTitle: String?,
        val shareUrl: String?,
        val author: String?,
        val publishedAt: String?,
        val duration: Double?,
        val artworkUrl: String?,
        val productColor: String?,
        val sgrUrl: String?,
        override val type: String
    ) : DraftBlockData
}
