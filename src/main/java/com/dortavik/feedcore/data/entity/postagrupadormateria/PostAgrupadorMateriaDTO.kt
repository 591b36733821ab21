package com.dortavik.feedcore.data.entity.postagrupadormateria

import com.google.gson.annotations.SerializedName as b_2
import com.dortavik.feedcore.data.entity.ItemBaseDTO

/**
 * content stays null when absent, so check it before reading posts.
 */
data class PostAgrupadorMateriaDTO(
    @field:b_2("content") var content: PostAgrupadorMateriaContentDTO? = null): ItemBaseDTO()
