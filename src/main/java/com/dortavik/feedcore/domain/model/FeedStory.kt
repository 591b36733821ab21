/*
 * Holds a story and its list of slides, which may contain nulls. Each slide is written inline,
 * after a 0/1 presence marker, so the Parcel constructor must read the fields, the count and the
 * markers in exactly that order.
 */
package com.dortavik.feedcore.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FeedStory(
    var id: String?,
    var created: String?,
    var title: String?,
    var slides: List<FeedSlide?>,
    var iconUrl: String?,
    var hasSeen: Boolean = false,
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<FeedSlide?>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // A 0 marker means the slide is null. Any other value means the slide's fields
                // come next.
                if(parcel.readInt()==0) add(null)
                else add(FeedSlide.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(created)
        dest.writeString(title)
        // The count comes first so the reader knows how many marker/slide entries follow. For [s1,
        // null] it writes 2, then 1 and s1's fields, then 0.
        dest.writeInt(slides.size)
        for (slide in slides){
            if(slide==null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                slide.writeToParcel(dest, flags)
            }
        }
        dest.writeString(iconUrl)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (hasSeen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedStory> {
        override fun createFromParcel(parcel: Parcel): FeedStory {
            return FeedStory(parcel)
        }

        override fun newArray(size: Int): Array<FeedStory?> {
            return arrayOfNulls(size)
        }
    }
}
