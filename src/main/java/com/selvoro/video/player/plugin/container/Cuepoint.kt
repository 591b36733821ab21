/*
 * Holds one cuepoint and lets it travel through Parcel so it can be placed in event bundles.
 * writeToParcel and CREATOR must handle the fields in the same order: type, title, description,
 * time.
 */
package com.selvoro.video.player.plugin.container

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Cuepoint(
    val type: String,
    val title: String?,
    val description: String? = null,
    val time: Int
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the reads in createFromParcel, or the fields come back shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(type)
            writeString(title)
            writeString(description)
            writeInt(time)
        }
    }

    companion object CREATOR: Parcelable.Creator<Cuepoint> {

        override fun createFromParcel(parcel: Parcel): Cuepoint {
            // The !! on type throws if a null was written for it.
            return parcel
                .let { Cuepoint(it.readString()!!, it.readString(), it.readString(), it.readInt()) }
        }

        override fun newArray(size: Int): Array<Cuepoint?> {
            return arrayOfNulls(size)
        }
    }
}
