/*
 * Holds three optional color strings and makes them Parcelable, so each field is written as a
 * string and the companion rebuilds an equal object.
 */
package com.selvoro.core.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Colors(
    val primary: String? = null,
    val secondary: String? = null,
    val tertiary: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(primary)
        dest.writeString(secondary)
        dest.writeString(tertiary)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Colors> {
        /**
         * Reads in the same order that writeToParcel writes: primary, secondary, tertiary.
         * Changing one order without the other swaps the colors. Null fields round-trip as null.
         */
        override fun createFromParcel(parcel: Parcel): Colors {
            return Colors(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Colors?> {
            return arrayOfNulls(size)
        }
    }
}
