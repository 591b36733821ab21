package com.dortavik.feedcore.data.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonField
import kotlinx.parcelize.Parcelize

/**
 * Properties are var, so equals and hashCode change after mutation; avoid as map keys.
 */
@Parcelize
data class ExperimentProperties(
    @field:JsonField("experiment") var experiment: String? = null,
    @field:JsonField("alternative") var alternative: String? = null,
    @field:JsonField("trackId") var trackId: String? = null
) : Parcelable
