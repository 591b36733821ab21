/*
 * Models a coverage feed post like PostBasico, but it carries a nullable isLive flag and no
 * commercial domain.
 */
package com.dortavik.feedcore.domain.model

/**
 * Post always gets null for commercialDomain here; isLive and regularItem are not passed up,
 * though the generated equals and copy include them.
 */
data class PostCobertura(
    override val id: String?,
    override var chapeu: String?,
    override var title: String?,
    override var description: String?,
    override var imageUrl: String?,
    override var metadata: String?,
    override var url: String?,
    override var video: Video?,
    override var aggregatedPosts: List<PostAgregado>?,
    var isLive: Boolean?,
    override var type: String?,
    override var section: String?,
    override val regularItem: Boolean
) : Post(
    id,
    metadata,
    chapeu,
    title,
    description,
    imageUrl,
    url = url,
    video = video,
    aggregatedPosts = aggregatedPosts,
    commercialDomain = null,
    type = type,
    section = section
)
