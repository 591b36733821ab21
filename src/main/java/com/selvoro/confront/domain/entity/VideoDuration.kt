/*
 * Wraps a preformatted video length and writes it into a Parcel as a single string.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class VideoDuration(
    val formatted: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(formatted)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoDuration> {
        override fun createFromParcel(parcel: Parcel): VideoDuration {
            return VideoDuration(parcel.readString())
        }

        override fun newArray(size: Int): Array<VideoDuration?> {
            return arrayOfNulls(size)
        }
    }
}
