package com.dortavik.feedcore.data.entity

import serialization.JsonField

/**
 * Only title is mapped, and the class is not Parcelable.
 */
data class Resource(
    @JsonField("title")
    val title: String? = null,
)
