/*
 * Top-level feed item that adds a Gson-mapped "content" object to whatever ItemBaseDTO declares.
 */
package com.dortavik.feedcore.data.entity.postagrupadormateria

import com.google.gson.annotations.SerializedName
import com.dortavik.feedcore.data.entity.ItemBaseDTO

data class PostAgrupadorMateriaDTO(
    @field:SerializedName("content") var content: PostAgrupadorMateriaContentDTO? = null): ItemBaseDTO()
