/*
 * Models a video feed post as a Post subclass; every constructor value is overridden and forwarded
 * to Post's constructor except regularItem, which only this class keeps.
 */
package com.dortavik.feedcore.domain.model

/**
 * Generated equals, hashCode and copy use all thirteen constructor values, regularItem included.
 */
data class PostVideo(
    override val id: String?,
    override var chapeu: String?,
    override var title: String?,
    override var description: String?,
    override var imageUrl: String?,
    override var metadata: String?,
    override var url: String?,
    override var video: Video?,
    override var aggregatedPosts: List<PostAgregado>?,
    override val commercialDomain: CommercialDomain?,
    override var type: String?,
    override var section: String?,
    override val regularItem: Boolean
) : Post(
    id = id,
    metadata = metadata,
    chapeu = chapeu,
    title = title,
    description = description,
    imageUrl = imageUrl,
    url = url,
    video = video,
    aggregatedPosts = aggregatedPosts,
    commercialDomain = commercialDomain,
    type = type,
    section = section
)
