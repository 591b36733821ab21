/*
 * The label is parcelled as a single possibly null string.
 */
package com.dortavik.multicontent.data.entity.recommendation

import android.os.Parcel
import android.os.Parcelable

/**
 * The label shown above a recommended item's title; the API may leave it out.
 */
data class ApiRawRecommendationContentChapeu(
    val label: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiRawRecommendationContentChapeu> {
        override fun createFromParcel(parcel: Parcel): ApiRawRecommendationContentChapeu {
            // A null label written to the parcel reads back as null.
            return ApiRawRecommendationContentChapeu(parcel.readString())
        }

        override fun newArray(size: Int): Array<ApiRawRecommendationContentChapeu?> {
            return arrayOfNulls(size)
        }
    }
}
