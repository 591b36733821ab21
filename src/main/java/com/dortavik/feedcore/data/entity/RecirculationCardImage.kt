/*
 * Holds a single optional thumborUrl string, read from JSON by Gson and parceled as one string.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecirculationCardImage(
    @SerializedName("thumborUrl")
    val thumborUrl: String? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(thumborUrl)
    }

    class Creator : Parcelable.Creator<RecirculationCardImage> {
        override fun createFromParcel(parcel: Parcel) =
            RecirculationCardImage(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<RecirculationCardImage>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RecirculationCardImage> = Creator()
    }
}
