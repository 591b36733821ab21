/*
 * Turns Draft-style API blocks into Review items. It hands the walk over the block list to the
 * shared BaseBlockMapper and supplies two pieces: a predicate that accepts atomic blocks whose
 * data type is "review", and a creator that builds one Review from the fields it is given. The
 * mapper keeps no state of its own, so the order and collection of results are decided inside
 * mapToBlocks.
 */
package com.selvoro.draftblocksmapper

import com.selvoro.draftblocksmapper.block.BaseBlockMapper
import com.selvoro.draftblocksmapper.block.BlockMapper
import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataReview
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.Review
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class ReviewMapper(
    private val baseBlockMapper: BaseBlockMapper
) : BlockMapper {

    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String
    ): List<GenericItemContainer<*>> {
        // The predicate compares plain strings, so a block counts only when type is exactly
        // "atomic" and data.type is exactly "review". For example, "Atomic" or "reviews" would not
        // match.
        return baseBlockMapper.mapToBlocks(
            draftBlockStyle,
            entityMap,
            blocks,
            url,
            { b -> b.type == "atomic" && b.data.type == "review" },
            object : BaseBlockMapper.BlockCreator {
                override fun create(
                    data: ApiBlockData,
                    text: String,
                    depth: Int,
                    inlineStyleRanges: List<InlineStyleRange>,
                    entityRanges: List<EntityRange>,
                    type: String,
                    style: DraftBlockStyle,
                    uniqueIdentifier: String,
                    url: String
                ): LoadableItem<GenericItem> {
                    // This cast is unchecked: if the data object is any other ApiBlockData
                    // subtype, it throws ClassCastException rather than returning a failed
                    // LoadableItem.
                    val reviewData = data as ApiBlockDataReview
                    // The result is always wrapped in Success, and the block type string is
                    // written both into ReviewData and onto the item itself. A ReviewType is built
                    // even when reviewType is null; in that case both its label and value are
                    // null.
                    return LoadableItem.Success(
                        Review(
                            data = Review.ReviewData(
                                type,
                                reviewData.caption,
                                reviewData.finalScore,
                                reviewData.reviewComment,
                                reviewData.reviewItem,
                                reviewData.reviewTitle,
                                Review.ReviewType(
                                    reviewData.reviewType?.label,
                                    reviewData.reviewType?.value
                                )
                            ),
                            text = text,
                            depth = depth,
                            inlineStyleRanges = inlineStyleRanges,
                            entityRanges = entityRanges,
                            type = type,
                            style = style,
                            uniqueIdentifier = uniqueIdentifier,
                            url = url
                        )
                    )
                }
            }
        )
    }
}
