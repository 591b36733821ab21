/*
 * Describes a draft block whose data is a nested PartnersData with an optional partners string and
 * a Fields holding an optional code; these nested values are var, so they can change after
 * construction.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * copy() is shallow, so copies share one mutable PartnersData.
 */
data class Partners(
        override val data: PartnersData,
        override val text: String,
        override val depth: Int,
        override val inlineStyleRanges: List<InlineStyleRange>,
        override val entityRanges: List<EntityRange>,
        override val type: String,
        override val style: DraftBlockStyle,
        override val uniqueIdentifier: String,
        override val url: String): DraftBlock {

    /**
     * fields has no default and must be passed.
     */
    data class PartnersData (
            var partners: String? = null,
            var fields: Fields,
            override val type: String
    ): DraftBlockData

    /**
     * code defaults to null, so Fields() is valid.
     */
    data class Fields(
            var code: String? = null)
}
