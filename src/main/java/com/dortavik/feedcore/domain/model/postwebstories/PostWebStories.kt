package com.dortavik.feedcore.domain.model.postwebstories

import com.dortavik.feedcore.domain.model.Post

/**
 * Only id and type go to Post, with section null. content stays in this class.
 */
data class PostWebStories(
    override val id: String? = null,
    override var type: String? = null,
    var content: PostWebStoriesContent? = null
) : Post(
    type = type,
    id = id,
    section = null,
)
