/*
 * Models the kinds of content block as a sealed family of immutable classes under BlockData, so a
 * when over a block can be checked to cover every case. Every subtype except EmptyBlockData
 * carries a nullable type string beside its own fields.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set to false, Moshi's codegen builds no adapter for this class.
 */
@JsonClass(generateAdapter = false)
sealed class BlockData {
    data class MediaPost(
        val type: String?,
        val media: String?,
        val url: String,
    ) : BlockData()

    data class UnderstandTheCase(
        val type: String?,
        val caption: String?,
        val id: String?,
        val contentData: ContentData,
    ) : BlockData()

    data class MoreRead (
        val type: String?,
        val routes: Route?,
    ) : BlockData()

    data class CardOfferBlockData(
        val type: String?,
        val title: String?,
        val subtitle: String?,
        val image: DataImage?,
        val bulletTexts: List<DataBulletText>?,
        val links: List<DataLinks>?
    ) : BlockData()

    /**
     * A single shared instance with no fields, for a block that holds no data.
     */
    object EmptyBlockData : BlockData()

    data class Votacao(
        val type: String?,
        val pollUrl: String?,
        val pollTitle: String?
    ) : BlockData()

    data class BackstagePhotoData(
        val type: String?,
        val rightsHolder: String?,
        val caption: String?,
        val file: File?,
        val display: String?
    ) : BlockData()

    data class BackstageVideoData(
        val type: String?,
        val identifier: Int?,
        val caption: String?,
        val videoMetadata: VideoMetadata?
    ) : BlockData()

    /**
     * rows, source and title are non-null, so each must be supplied whenever an instance is built.
     */
    data class BackstageTableData(
        val type: String?,
        val headerStyle: HeaderStyle?,
        val rows: List<List<String>>,
        val source: String,
        val title: String
    ) : BlockData()

    data class MiniPostItem(
        val type: String?,
        val url: String?,
        val title: String?,
        val image: String?
    ): BlockData()

    /**
     * The first six fields are non-null, while type and reviews may be null.
     */
    data class ReviewItemBlock(
        val caption: String,
        val finalScore: FinalScore,
        val reviewComment: String,
        val reviewItem: String,
        val reviewTitle: String,
        val reviewType: ReviewType,
        val type: String?,
        val reviews: List<ReviewAttribute>?

    ): BlockData()
}
