package com.dortavik.multicontent.data.entity.recommendation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The image of a recommended item, in the sizes the recommendation API sends; only the medium
 * ("M") size is read. Parcelled field by field, with no null markers, like its parent.
 */
data class ApiRawRecommendationContentImage(
    val sizes: Sizes
) : Parcelable {

    data class Sizes(
        @field:SerializedName("M")
        val m: Size
    )

    data class Size(
        val url: String
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sizes.m.url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiRawRecommendationContentImage> {
        override fun createFromParcel(parcel: Parcel): ApiRawRecommendationContentImage {
            return ApiRawRecommendationContentImage(Sizes(Size(parcel.readString()!!)))
        }

        override fun newArray(size: Int): Array<ApiRawRecommendationContentImage?> {
            return arrayOfNulls(size)
        }
    }
}
