/*
 * Gson model holding an optional ItemBaseDTO list plus nextPage, which stays 0 when absent.
 */
package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName

data class Falkor(
    @field:SerializedName("items") val items: List<ItemBaseDTO>? = null,
    @field:SerializedName("nextPage") val nextPage: Int = 0
)
