/*
 * Models a plain feed post whose values override Post's properties and are passed up to Post's
 * constructor.
 */
package com.dortavik.feedcore.domain.model

/**
 * Post's first six arguments go by position, with metadata second, so they must follow Post's
 * parameter order; regularItem and pubEditorial stay in this class.
 */
data class PostBasico(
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
    override val regularItem: Boolean,
    var pubEditorial: Boolean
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
    commercialDomain = commercialDomain,
    type = type,
    section = section
)
