/*
 * Holds a PreFeed item as a Post subclass, forwarding each overridden value to Post's constructor
 * except regularItem.
 */
package com.dortavik.feedcore.domain.model

/**
 * Passes no commercialDomain, so Post's own default for it applies; equality and copy cover twelve
 * values.
 */
data class PreFeed(
    override val id: String?,
    override var chapeu: String?,
    override var title: String?,
    override var description: String?,
    override var imageUrl: String?,
    override var metadata: String?,
    override var url: String?,
    override var video: Video?,
    override var aggregatedPosts: List<PostAgregado>?,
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
    type = type,
    section = section,
)
