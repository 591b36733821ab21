package com.dortavik.feedcore.data.entity.postagrupadormateria

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to null; equals compares footer by reference, not content.
 */
data class PostAgrupadorMateriaContentDTO(
    @field:b_2("title") var title: String? = null,
    @field:b_2("posts") var posts: ArrayList<PostAgrupadorMateriaItemDTO>? = null,
    @field:b_2("footer") var footer: PostAgrupadorMateriaFooterDTO? = null,
)
