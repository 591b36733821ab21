/*
 * Holds a video's ad settings and required URL, and flattens them into an Android Parcel by
 * writing and reading its five strings in one fixed order.
 */
package com.selvoro.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class VideoCommercialData(
    val adAccountId: String?,
    val adCmsId: String?,
    val adCustomData: String?,
    val adUnit: String?,
    val videoUrl: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoCommercialData> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(adAccountId)
            writeString(adCmsId)
            writeString(adCustomData)
            writeString(adUnit)
            writeString(videoUrl)
        }
    }

    class Creator : Parcelable.Creator<VideoCommercialData> {
        override fun createFromParcel(parcel: Parcel): VideoCommercialData {
            return parcel.run {
                // Reads must follow the write order exactly; a null videoUrl in the parcel makes
                // the !! throw.
                VideoCommercialData(
                    adAccountId = readString(),
                    adCmsId = readString(),
                    adCustomData = readString(),
                    adUnit = readString(),
                    videoUrl = readString()!!,
                )
            }
        }

        override fun newArray(size: Int): Array<VideoCommercialData?> {
            return arrayOfNulls(size)
        }
    }
}
