package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * Overrides data with the narrower ReviewData type. Equality and hash code use every constructor
 * value, including the mutable fields of ReviewData and ReviewType, so changing those fields also
 * changes how this Review compares and hashes.
 */
data class Review(
    override val data: ReviewData,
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
     * Block data
     *
     * @param type The type of the data
     */
    data class ReviewData(
        override val type: String,
        var caption: String?,
        var finalScore: Double?,
        var reviewComment: String?,
        var reviewItem: String?,
        var reviewTitle: String?,
        var reviewType: ReviewType?
    ) : DraftBlockData

    /**
     * Review description type.
     *
     * @param label The label of the review type
     * @param value The value of the review type
     */
    data class ReviewType(
        var label: String?,
        var value: String?
    )
}
