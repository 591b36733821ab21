/*
 * A web-stories feed item: ItemBaseDTO's fields plus a nullable content block that Gson reads from
 * "content".
 */
package com.dortavik.feedcore.data.entity.postwebstories

import com.google.gson.annotations.SerializedName

import com.dortavik.feedcore.data.entity.ItemBaseDTO

data class PostWebStoriesDTO(
    @field:SerializedName("content") var content: PostWebStoriesContentDTO? = null
) : ItemBaseDTO()
