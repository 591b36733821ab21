/*
 * Story post model that passes its display fields into the Post base.
 */
package com.dortavik.feedcore.domain.model

/**
 * Only regularItem is not forwarded to Post; id is passed positionally as the first argument.
 */
data class PostStoryAmp(
    override val id: String?,
    override var title: String?,
    override var imageUrl: String?,
    override var metadata: String?,
    override var url: String?,
    override var type: String?,
    override var section: String?,
    override val regularItem: Boolean
) : Post(id, metadata = metadata, title = title, imageUrl = imageUrl, url = url, type = type, section = section)
