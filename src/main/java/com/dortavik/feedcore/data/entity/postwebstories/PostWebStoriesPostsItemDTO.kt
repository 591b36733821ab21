/*
 * One story entry with an optional image, title and link, where the JSON key "title" fills the
 * property titleContent.
 */
package com.dortavik.feedcore.data.entity.postwebstories

import com.google.gson.annotations.SerializedName

data class PostWebStoriesPostsItemDTO(
    @field:SerializedName("image") var image: ImagePostDTO? = null,
    @field:SerializedName("title") var titleContent: String? = null,
    @field:SerializedName("url") var url: String? = null
)
