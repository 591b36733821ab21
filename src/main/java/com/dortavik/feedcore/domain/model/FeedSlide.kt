/*
 * Holds one story slide and makes it Parcelable. writeToParcel writes the five fields in a fixed
 * order, and the Parcel constructor reads them back in that same order.
 */
package com.dortavik.feedcore.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FeedSlide(
    var id: String?,
    var legend: String?,
    var content: FeedSlideContent?,
    var openActionUrl: String?,
    var created: String?,
): Parcelable {
    /**
     * Each read must match the write order. readParcelable rebuilds content from the class name
     * written with it, and loads that class through this class's loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(FeedSlide::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(legend)
        // writeParcelable writes the class name first, so a null content reads back as null.
        parcel.writeParcelable(content, flags)
        parcel.writeString(openActionUrl)
        parcel.writeString(created)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by its name, CREATOR, when it unparcels a FeedSlide.
     */
    companion object CREATOR : Parcelable.Creator<FeedSlide> {
        override fun createFromParcel(parcel: Parcel): FeedSlide {
            return FeedSlide(parcel)
        }

        override fun newArray(size: Int): Array<FeedSlide?> {
            return arrayOfNulls(size)
        }
    }
}
