/*
 * Models an embedded Twitter post block. It is an immutable data class implementing DraftBlock,
 * with data narrowed to TwitterPostData, and HasLoadableExtras typed to EmbedContentExtras, so one
 * block carries both its fields and optional embed extras.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.HasLoadableExtras
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * extraBlock is nullable, so a post can exist without extras. Being a data class, it gets extras
 * through copy() with a new extraBlock value.
 */
data class TwitterPost(
        override val data: TwitterPostData,
        override val text: String,
        override val depth: Int,
        override val inlineStyleRanges: List<InlineStyleRange>,
        override val entityRanges: List<EntityRange>,
        override val type: String,
        override val style: DraftBlockStyle,
        override val uniqueIdentifier: String,
        override val url: String,
        override val extraBlock: EmbedContentExtras?

) : DraftBlock, HasLoadableExtras<EmbedContentExtras> {
    /**
     * The post's url sits both here and in the block's own url field. These are independent
     * values.
     */
    data class TwitterPostData(
            val url: String,
            override val type: String
    ) : DraftBlockData
}
