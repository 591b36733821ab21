package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Not Parcelable, unlike Content, so it cannot be written to a Parcel.
 */
data class ContentType(
    @JsonField("name")
    val name: String? = null,
    @JsonField("customName")
    val customName: String? = null
)
