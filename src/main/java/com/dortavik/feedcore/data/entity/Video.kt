/*
 * Describes a video, with alt text, duration text, a numeric identifier, a preview image and a
 * URL, as read by Gson, and copies it through a Parcel. CREATOR reads values in exactly the order
 * writeToParcel writes them: alt, duration, flagged identifier, flagged image, url. Changing the
 * order on only one side moves every later read.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Video(
    @SerializedName("alt")
    val alt: String? = null,
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("identifier")
    val identifier: Long? = null,
    @SerializedName("image")
    val image: Image? = null,
    @SerializedName("url")
    val url: String? = null
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(alt)
        dest.writeString(duration)
        // Parcel has no nullable long, so identifier is written as a flag and then the value: null
        // gives just 0, and 42 gives 1 then 42.
        if (identifier == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            identifier.let { dest.writeLong(it) }
        }
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Image.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
