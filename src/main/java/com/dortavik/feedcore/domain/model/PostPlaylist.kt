/*
 * Models a playlist feed item as a Post, forwarding the shared fields to the Post constructor.
 */
package com.dortavik.feedcore.domain.model

/**
 * videoQuantity, thumbnails and regularItem are not passed to Post, but as data class fields they
 * still count in equals, hashCode and copy.
 */
data class PostPlaylist(
    override val id: String?,
    override var chapeu: String?,
    override var title: String?,
    override var description: String?,
    override var imageUrl: String?,
    override var metadata: String?,
    override var url: String?,
    override var video: Video?,
    override var aggregatedPosts: List<PostAgregado>?,
    var videoQuantity: Int?,
    var thumbnails: List<String>,
    override val commercialDomain: CommercialDomain?,
    override var type: String?,
    override var section: String?,
    override val regularItem: Boolean
) : Post(
    id = id,
    chapeu = chapeu,
    title = title,
    description = description,
    imageUrl = imageUrl,
    metadata = metadata,
    url = url,
    video = video,
    aggregatedPosts = aggregatedPosts,
    type = type,
    section = section,
    commercialDomain = commercialDomain
)
