package com.dortavik.feedcore.data.entity.postwebstories

import com.google.gson.annotations.SerializedName as JsonField

import java.util.ArrayList

/**
 * The JSON key "posts" binds to postItems. Both fields default to null.
 */
data class PostWebStoriesContentDTO(
    @field:JsonField("title") var title: String? = null,
    @field:JsonField("posts") var postItems: ArrayList<PostWebStoriesPostsItemDTO>? = null
)
