/*
 * Parcels a video's id, optional caption and optional duration.
 */
package com.selvoro.confront.model

import android.os.Parcel
import android.os.Parcelable

import com.selvoro.confront.domain.entity.VideoDuration

data class PlayVideo(
    val id: Int,
    val caption: String? = "",
    val duration: VideoDuration? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(caption)
        // A 0 flag with nothing after it marks a missing duration; 1 means VideoDuration's own
        // fields follow.
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            duration.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PlayVideo> {
        /**
         * Constructor arguments are read in write order: id, caption, then the flag that decides
         * whether the duration is read.
         */
        override fun createFromParcel(parcel: Parcel): PlayVideo = PlayVideo(
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else VideoDuration.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PlayVideo?> = arrayOfNulls(size)
    }
}
