/*
 * Post subtype whose constructor forwards eleven shared fields by name to Post's constructor and
 * adds regularItem, which overrides a Post member but is not passed to Post's constructor.
 */
package com.dortavik.feedcore.domain.model

/**
 * Being a data class, its equals, hashCode, toString and copy are generated from these twelve
 * constructor properties.
 */
data class PostEspecialPublicitario(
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
    type = type,
    section = section,
    aggregatedPosts = aggregatedPosts
) {
}
