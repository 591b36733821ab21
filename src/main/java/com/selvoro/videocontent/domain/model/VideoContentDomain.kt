/*
 * Holds a video's display data in the domain layer and implements Parcelable by hand.
 * writeToParcel writes the fields in constructor order, and CREATOR reads them back by position,
 * so both sides must change together when a field is added, removed or reordered. Strings and the
 * tag list use the Parcel's null-aware calls, while both booleans are encoded as ints.
 */
package com.selvoro.videocontent.domain.model

import android.os.Parcel
import android.os.Parcelable

data class VideoContentDomain(
    val id: String? = null,
    val tenant: String? = null,
    val url: String? = null,
    val thumbnailUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
    val timeAgo: String? = null,
    val createdAt: String? = null,
    val duration: String? = null,
    val productColor: String? = null,
    val subscribersOnly: Boolean? = false,
    val tags: List<String>? = null,
    val exhibitedAt: String? = null,
    val isVertical: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(tenant)
        writeString(url)
        writeString(thumbnailUrl)
        writeString(title)
        writeString(description)
        writeString(timeAgo)
        writeString(createdAt)
        writeString(duration)
        writeString(productColor)
        // Nullable boolean: presence flag followed by the value, or a single 0 when null
        writeInt(subscribersOnly.takeIf { it != null }?.let {
            writeInt(1)
            if (it) 1 else 0
        } ?: 0)
        writeStringList(tags)
        writeString(exhibitedAt)
        writeInt(if (isVertical) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoContentDomain> = object : Parcelable.Creator<VideoContentDomain> {
            override fun createFromParcel(parcel: Parcel): VideoContentDomain = VideoContentDomain(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<VideoContentDomain?> = arrayOfNulls(size)
        }
    }
}
