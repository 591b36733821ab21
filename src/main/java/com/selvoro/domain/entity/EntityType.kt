/*
 * Entity kinds that Gson maps from lowercase JSON strings, Parcelable so Entity can carry them.
 */
package com.selvoro.domain.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class EntityType : Parcelable {
    @SerializedName("team")
    TEAM,
    @SerializedName("championship")
    CHAMPIONSHIP,
    @SerializedName("sport")
    SPORT,
    /**
     * UNKNOWN has no serialized name, and groupEntities drops it.
     */
    UNKNOWN
}
