package com.dortavik.feedcore.data.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to null, so an instance can be built with neither present.
 */
@Parcelize
data class Chapeu(
    @b_2("label")
    val label: String? = null,
    @b_2("url")
    val url: String? = null
) : Parcelable
