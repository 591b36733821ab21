/*
 * Holds a video's numeric duration and id, a trademarkRaster string and the URL, which is bound to
 * the "url" key as videoUrl, and copies them through a Parcel. Each nullable number gets a 0/1
 * presence flag before its value. The two strings are written directly because Parcel strings can
 * already hold null.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoEntity(
    @SerializedName("duration")
    val duration: Long? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("trademarkRaster")
    val trademarkRaster: String? = null,
    @SerializedName("url")
    val videoUrl: String? = null
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            duration.let { dest.writeLong(it) }
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            id.let { dest.writeInt(it) }
        }
        dest.writeString(trademarkRaster)
        dest.writeString(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoEntity> {
        /**
         * The reads must follow writeToParcel's order. For example, duration 90 with no id is
         * written as 1, 90, 0 and then the two strings, and is rebuilt by reading the first flag,
         * the long, the second flag, then the strings.
         */
        override fun createFromParcel(parcel: Parcel): VideoEntity {
            return VideoEntity(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
