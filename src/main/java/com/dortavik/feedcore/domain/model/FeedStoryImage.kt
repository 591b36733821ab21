/*
 * Image content for a slide. It passes its id to FeedSlideContent and makes three nullable strings
 * Parcelable.
 */
package com.dortavik.feedcore.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FeedStoryImage(
    override val id: String?,
    var imageUrl: String?,
    var slideTitle: String?
): FeedSlideContent(id), Parcelable {
    /**
     * Reads id, imageUrl and slideTitle in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString())

    /**
     * Any change here must be mirrored in the Parcel constructor, or later fields are read into
     * the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(slideTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedStoryImage> {
        override fun createFromParcel(parcel: Parcel): FeedStoryImage {
            return FeedStoryImage(parcel)
        }

        override fun newArray(size: Int): Array<FeedStoryImage?> {
            return arrayOfNulls(size)
        }
    }
}
