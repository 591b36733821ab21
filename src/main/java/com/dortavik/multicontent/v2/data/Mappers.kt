/*
 * Converts nullable JSON entities into display models: a card offer block becomes an Offer, and a
 * raw post response becomes a Post. Each mapper fills absent values with defaults, so callers need
 * no null checks on those fields.
 */
package com.dortavik.multicontent.v2.data

import com.dortavik.multicontent.v2.data.entity.ApiRawPost
import com.dortavik.multicontent.v2.data.entity.BlockData
import com.dortavik.multicontent.v2.data.model.Link
import com.dortavik.multicontent.v2.data.model.Offer
import com.dortavik.multicontent.v2.data.model.Post
import com.dortavik.multicontent.v2.data.model.PostCommercial

/**
 * Any missing image, text or list becomes an empty string or empty list, so an offer with no links
 * yields an empty list rather than null.
 */
fun BlockData.CardOfferBlockData.toOffer(): Offer =
    Offer(
        imageUrl = image?.file?.url.orEmpty(),
        title = title.orEmpty(),
        subTitle = subtitle.orEmpty(),
        bulletTexts = bulletTexts?.map { it.text.orEmpty() }.orEmpty(),
        links = links?.map { Link(it.text.orEmpty(), it.url.orEmpty()) }.orEmpty()
    )

/**
 * Unlike toOffer, the resource fields stay nullable, so a post with no resource maps to a Post of
 * nulls with isAuthor false.
 */
fun ApiRawPost.toPost(): Post = Post(
    title = this.resource?.title,
    subTitle = this.resource?.subtitle,
    authorName = this.resource?.creator,
    authorBio = this.resource?.author?.profile?.biography,
    authorImage = this.resource?.author?.profile?.picture?.thumbPicture,
    isAuthor = this.resource?.author?.profile != null,
    location = this.resource?.location,
    newsroom = this.resource?.newsroom,
    issued = this.resource?.issued,
    modified = this.resource?.modified,
    blocks = this.resource?.bodyData?.blocks,
    entityMap = this.resource?.bodyData?.entityMap,
    commercial = PostCommercial(
        adAccountId = this.commercial?.adAccountId ?: "",
        adCustomData = this.commercial?.adCustomData ?: "",
        adUnit = this.commercial?.adUnit ?: "",
        adCms = this.commercial?.adCms ?: ""
    )
)
