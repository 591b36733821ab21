/*
 * Wraps one optional color string and makes it Parcelable by writing and reading that single
 * string.
 */
package com.selvoro.core.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class EditorialColors(
    val primary: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(primary)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditorialColors> {
        /**
         * Reads back the one string that writeToParcel wrote; a null primary is restored as null.
         */
        override fun createFromParcel(parcel: Parcel): EditorialColors {
            return EditorialColors(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EditorialColors?> {
            return arrayOfNulls(size)
        }
    }
}
