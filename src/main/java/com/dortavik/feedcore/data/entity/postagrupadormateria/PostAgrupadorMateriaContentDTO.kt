/*
 * Gson-mapped body of the block: a title, an item list and a footer, each left null when its JSON
 * key is absent.
 */
package com.dortavik.feedcore.data.entity.postagrupadormateria

import com.google.gson.annotations.SerializedName

data class PostAgrupadorMateriaContentDTO(
    @field:SerializedName("title") var title: String? = null,
    @field:SerializedName("posts") var posts: ArrayList<PostAgrupadorMateriaItemDTO>? = null,
    @field:SerializedName("footer") var footer: PostAgrupadorMateriaFooterDTO? = null,
)
