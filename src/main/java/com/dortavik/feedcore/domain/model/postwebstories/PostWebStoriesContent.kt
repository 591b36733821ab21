package com.dortavik.feedcore.domain.model.postwebstories

import com.dortavik.feedcore.domain.model.Post

/**
 * title is overridden but not passed to Post. Post gets only id and type, with section null.
 */
data class PostWebStoriesContent(
    override var title: String? = null,
    override val id: String? = null,
    override var type: String? = null,
    var postItems: ArrayList<PostWebStoriesPostsItem>? = null
) : Post(
    type = type,
    id = id,
    section = null,
)
