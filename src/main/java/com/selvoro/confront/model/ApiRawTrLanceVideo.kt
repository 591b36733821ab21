/*
 * Parcelable video entry that writes its id, caption and VideoDuration in sequence and reads them
 * back in the same order.
 */
package com.selvoro.confront.model

import android.os.Parcel
import android.os.Parcelable

import com.selvoro.confront.domain.entity.VideoDuration

data class ApiRawTrLanceVideo(
    val id: Int,
    val caption: String,
    val duration: VideoDuration
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The field order here must match createFromParcel exactly, or later reads pick up the wrong
     * bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(caption)
            // Duration writes itself inline into the same parcel, right after the caption.
            duration.writeToParcel(dest, flags)
        }
    }

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<ApiRawTrLanceVideo> {
        /**
         * requireNotNull throws if the parcel yields a null caption. Duration is read from the
         * current position, following id and caption.
         */
        override fun createFromParcel(parcel: Parcel) = ApiRawTrLanceVideo(
            id = parcel.readInt(),
            caption = requireNotNull(parcel.readString()),
            duration = VideoDuration.CREATOR.createFromParcel(parcel)
        )

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int) = arrayOfNulls<ApiRawTrLanceVideo>(size)
    }
}
