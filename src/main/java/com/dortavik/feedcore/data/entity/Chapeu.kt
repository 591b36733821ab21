/*
 * Parcelable label and url pair read via Gson, where both fields are optional and default to null.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Chapeu(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("url")
    val url: String? = null
) : Parcelable
