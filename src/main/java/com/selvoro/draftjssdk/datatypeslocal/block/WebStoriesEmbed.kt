/*
 * Holds one embed block as an immutable value: the constructor sets every DraftBlock property, and
 * the nested Data carries the block's payload.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

data class WebStoriesEmbed(override val data: Data,
                        override val text: String,
                        override val depth: Int,
                        override val inlineStyleRanges: List<InlineStyleRange>,
                        override val entityRanges: List<EntityRange>,
                        override val type: String,
                        override val style: DraftBlockStyle,
                        override val uniqueIdentifier: String,
                        override val url :String,
) : DraftBlock {
    /**
     * Data repeats a url and a type beside the block's own url and type, and each is passed in
     * separately, so nothing here keeps the pairs equal.
     */
    data class Data(val url: String, override val type: String): DraftBlockData
}
