/*
 * Models a DraftBlock for a Facebook post, carrying the usual block fields plus a data payload
 * that holds the post URL.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * The data property is typed as FacebookPostData, so callers reach the URL without casting.
 */
data class FacebookPost(
    override val data: FacebookPostData,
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
     * Payload holding the post URL and its own type string.
     */
    public data class FacebookPostData(
        public val url: String,
        override val type: String
    ) : DraftBlockData
}
