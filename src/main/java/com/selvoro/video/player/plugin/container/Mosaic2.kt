/*
 * Carries four private mosaic strings (language, description, position, size) across Android
 * Parcels. A Parcel is read back by position, so writeToParcel and createFromParcel must handle
 * the fields in the same order.
 */
package com.selvoro.video.player.plugin.container

import android.os.Parcel
import android.os.Parcelable

data class Mosaic2(
    private val language: String,
    private val description: String,
    private val position: String,
    private val size: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        parcel.writeString(description)
        parcel.writeString(position)
        parcel.writeString(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Mosaic(language=$language, description=$description, position=$position, size=$size)"
    }

    companion object CREATOR: Parcelable.Creator<Mosaic2> {
        /**
         * Each read uses !!, so a parcel holding a null string here throws NullPointerException.
         * The writer never writes null, because all four fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): Mosaic2 {
            return Mosaic2(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Mosaic2?> {
            return arrayOfNulls(size)
        }
    }
}
