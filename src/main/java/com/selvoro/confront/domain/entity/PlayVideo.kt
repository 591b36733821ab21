/*
 * Describes a video by integer id, caption text and a VideoDuration, writing them to a Parcel in
 * that order and reading them back in the same sequence.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class PlayVideo(val id: Int, val caption: String, val duration: VideoDuration) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PlayVideo> {
        override fun createFromParcel(parcel: Parcel): PlayVideo {
            // The !! throws a NullPointerException if the caption slot holds null, and
            // VideoDuration is read last because writeToParcel writes it after the caption.
            return PlayVideo(
                id = parcel.readInt(),
                caption = parcel.readString()!!,
                duration = VideoDuration.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PlayVideo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(caption)
        duration.writeToParcel(parcel, flags)
    }
}
