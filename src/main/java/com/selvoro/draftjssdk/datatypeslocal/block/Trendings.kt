/*
 * Models a block that lists trending items under a header. It is an immutable data class
 * implementing DraftBlock, with its data property narrowed to the nested Data type, which holds
 * the header and items.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

data class Trendings(
        override val data: Data,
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
     * Data has its own type string beside the block's type. The two are separate constructor
     * values, and nothing here keeps them equal.
     */
    data class Data(
            val trendingItems: List<TrendingItem>,
            val header: String,
            override val type: String
    ) : DraftBlockData

    data class TrendingItem(
            val index: String,
            val url: String,
            val section: String,
            val title: String
    )
}
