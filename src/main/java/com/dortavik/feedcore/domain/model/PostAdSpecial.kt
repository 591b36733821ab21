/*
 * Models a special ad post as a Post subtype that also carries ad data. Shared fields are passed
 * up to the Post constructor, while data and regularItem are kept only on this class.
 */
package com.dortavik.feedcore.domain.model

/**
 * As a data class, its equality, hashCode and copy cover all thirteen constructor values,
 * including data and regularItem.
 */
data class PostAdSpecial(
    override val id: String?,
    override var chapeu: String?,
    override var title: String?,
    override var description: String?,
    override var imageUrl: String?,
    override var metadata: String?,
    override var url: String?,
    override var video: Video?,
    override var aggregatedPosts: List<PostAgregado>?,
    val data: AdData?,
    override var type: String?,
    override var section: String?,
    override val regularItem: Boolean
): Post (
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
    section = section
)
