/*
 * Gson model for a feed header's editorial and product sections, both nullable.
 */
package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName

data class Header(
    @field:SerializedName("editoria")
    val editorial: Editorial? = null,
    @field:SerializedName("produto")
    val product: Product? = null
)
