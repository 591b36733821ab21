package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Built without arguments, items stays null, not empty, and nextPage is 0.
 */
data class Falkor(
    @field:JsonField("items") val items: List<ItemBaseDTO>? = null,
    @field:JsonField("nextPage") val nextPage: Int = 0
)
