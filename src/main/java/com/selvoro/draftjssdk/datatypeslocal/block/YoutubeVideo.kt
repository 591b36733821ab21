/*
 * Holds one video block as an immutable value: the constructor sets every DraftBlock property, and
 * the nested YoutubeVideoData carries the video's identifier.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

data class YoutubeVideo(override val data: YoutubeVideoData,
                        override val text: String,
                        override val depth: Int,
                        override val inlineStyleRanges: List<InlineStyleRange>,
                        override val entityRanges: List<EntityRange>,
                        override val type: String,
                        override val style: DraftBlockStyle,
                        override val uniqueIdentifier: String,
                        override val url :String,) : DraftBlock {
    /**
     * The payload holds only the video id, while the url sits on the block; these, like the two
     * type values, are passed in separately, so nothing here ties them together.
     */
    data class YoutubeVideoData(val videoId: String, override val type: String): DraftBlockData
}
