/*
 * Holds one recommendation record whose JSON keys Gson maps onto the properties, and makes it a
 * Parcelable. writeToParcel writes the strings and embeds the experiment properties and content
 * inline through their own writeToParcel, and the Parcel constructor reads everything back in
 * exactly that sequence through their CREATOR objects. Changing property order or types means
 * changing both places.
 */
package com.dortavik.multicontent.data.entity.recommendation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiRawRecommendation(
    val feedId: String?,
    @field:SerializedName("_documentKey")
    val documentKey: String,
    val lastPublication: String,
    val modified: String,
    val id: String,
    @field:SerializedName("_experiment_properties")
    val experimentProperties: ApiRawExperimentalProperties,
    val content: ApiRawRecommendationContent,
    val publication: String,
    val created: String,
    val tenantId: String,
    val type: String
) : Parcelable {
    /**
     * Only feedId may come back null; every other string read goes through !! and throws if the
     * parcel holds null at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ApiRawExperimentalProperties.CREATOR.createFromParcel(parcel),
        ApiRawRecommendationContent.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feedId)
        parcel.writeString(documentKey)
        parcel.writeString(lastPublication)
        parcel.writeString(modified)
        parcel.writeString(id)
        // Nested objects are written without a type or null marker, so the reader must call their
        // CREATOR at this exact position in the sequence.
        experimentProperties.writeToParcel(parcel, flags)
        content.writeToParcel(parcel, flags)
        parcel.writeString(publication)
        parcel.writeString(created)
        parcel.writeString(tenantId)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiRawRecommendation> {
        override fun createFromParcel(parcel: Parcel): ApiRawRecommendation {
            return ApiRawRecommendation(parcel)
        }

        override fun newArray(size: Int): Array<ApiRawRecommendation?> {
            return arrayOfNulls(size)
        }
    }


}
