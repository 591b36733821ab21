/*
 * Describes a recirculation card with a title, a url and an optional image. The parcel layout is
 * title, then url, then a 1/0 marker, with the image's own fields following only after a 1.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecirculationCardModel(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("image")
    val image: RecirculationCardImage? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
        image?.let { dest.writeInt(1); it.writeToParcel(dest, flags); } ?: run { dest.writeInt(0) }
    }

    class Creator : Parcelable.Creator<RecirculationCardModel> {
        /**
         * Fields are read in exactly the write order. Swapping the two readString calls would
         * silently exchange title and url, because both are strings and nothing in the parcel
         * tells them apart.
         */
        override fun createFromParcel(parcel: Parcel) =
            RecirculationCardModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) RecirculationCardImage.CREATOR.createFromParcel(parcel) else null
            )

        override fun newArray(size: Int) = arrayOfNulls<RecirculationCardModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecirculationCardModel> = Creator()
    }
}
