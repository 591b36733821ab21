package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName as JsonField

/**
 * These properties bind to the JSON keys "editoria" and "produto", not their own names.
 */
data class Header(
    @field:JsonField("editoria")
    val editorial: Editorial? = null,
    @field:JsonField("produto")
    val product: Product? = null
)
