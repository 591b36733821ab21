/*
 * Parcelable Gson model of an experiment, its alternative and a trackId, all optional; the fields
 * are var, so they can be reassigned after parsing.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExperimentProperties(
    @field:SerializedName("experiment") var experiment: String? = null,
    @field:SerializedName("alternative") var alternative: String? = null,
    @field:SerializedName("trackId") var trackId: String? = null
) : Parcelable
