package com.dortavik.feedcore.domain.model.postwebstories

import com.dortavik.feedcore.domain.model.Post

/**
 * titleContent goes to Post as title, and image stays only here. section is not passed.
 */
data class PostWebStoriesPostsItem(
    override val id: String? = null,
    override var type: String? = null,
    var image: String? = null,
    var titleContent: String? = null,
    override var url: String? = null
) : Post(
    type = type,
    url = url,
    id = id,
    title = titleContent,
)
