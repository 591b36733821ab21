/*
 * Models one content block that carries a recipe description, with a nested data holder for the
 * recipe's own fields.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * All nine DraftBlock properties come from the constructor, so the data class's equals, hashCode
 * and copy cover every one of them, url and uniqueIdentifier included.
 */
data class RecipeDescription(
        override val data: DraftBlockData,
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
     * A plain value holder whose amount and unit are kept as separate Ints in takenTime and
     * takenTimeUnit; yield needs backticks because Kotlin reserves that word.
     */
    data class RecipeDescriptonData(
            val takenTime: Int,
            val takenTimeUnit: Int,
            val `yield`: Int,
            val description: String,
            val logo: String,
            val label: String,
            val link: String,
            val yieldLabel: String,
            val channelLogo: String,
            val channelUrl: String,
            val hosts: List<String>,
            override val type: String
    ) : DraftBlockData
}
