package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only title is mapped, and the class is not Parcelable.
 */
data class Resource(
    @JsonField("title")
    val title: String? = null,
)
