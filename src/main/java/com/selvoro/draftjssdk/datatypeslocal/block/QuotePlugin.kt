/*
 * Models a quote block as an immutable data class holding the common DraftBlock fields and a
 * nested payload with a caption and an optional author.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

data class QuotePlugin(
    override val data: QuotePluginData,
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
     * author is nullable while caption is not, so a quote may lack an author but always has a
     * caption string.
     */
    data class QuotePluginData(
        val caption: String,
        val author: String?,
        override val type: String
    ) : DraftBlockData
}
