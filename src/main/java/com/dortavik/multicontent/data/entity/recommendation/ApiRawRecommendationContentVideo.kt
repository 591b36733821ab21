/*
 * A recommended video is parcelled as two longs, id then duration. It is read back in that order.
 */
package com.dortavik.multicontent.data.entity.recommendation

import android.os.Parcel
import android.os.Parcelable

/**
 * The video of a recommended item: its id and its duration in milliseconds.
 */
data class ApiRawRecommendationContentVideo(
    val id: Long,
    val duration: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiRawRecommendationContentVideo> {
        override fun createFromParcel(parcel: Parcel): ApiRawRecommendationContentVideo {
            // The arguments are evaluated left to right, so the first readLong is the id and the
            // second is the duration.
            return ApiRawRecommendationContentVideo(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<ApiRawRecommendationContentVideo?> {
            return arrayOfNulls(size)
        }
    }
}
