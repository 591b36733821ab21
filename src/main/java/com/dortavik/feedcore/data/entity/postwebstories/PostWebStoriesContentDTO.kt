/*
 * Gson fills a web-stories block's title and its "posts" list, and either stays null when its key
 * is absent.
 */
package com.dortavik.feedcore.data.entity.postwebstories

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PostWebStoriesContentDTO(
    @field:SerializedName("title") var title: String? = null,
    @field:SerializedName("posts") var postItems: ArrayList<PostWebStoriesPostsItemDTO>? = null
)
