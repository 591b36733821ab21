package com.dortavik.feedcore.data.entity.postwebstories

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The JSON key "title" binds to titleContent. Every field defaults to null.
 */
data class PostWebStoriesPostsItemDTO(
    @field:JsonField("image") var image: ImagePostDTO? = null,
    @field:JsonField("title") var titleContent: String? = null,
    @field:JsonField("url") var url: String? = null
)
