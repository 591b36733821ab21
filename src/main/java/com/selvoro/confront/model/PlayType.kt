/*
 * Parcels a play type id, stored by its enum name, and an optional label.
 */
package com.selvoro.confront.model

import android.os.Parcel
import android.os.Parcelable

data class PlayType(
    val id: PlayTypeId,
    val label: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id.name)
        dest.writeString(label)
    }

    companion object CREATOR : Parcelable.Creator<PlayType> {
        /**
         * Renaming a PlayTypeId constant makes valueOf throw on parcels written before the rename;
         * a null label reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): PlayType = PlayType(
            PlayTypeId.valueOf(parcel.readString()!!),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<PlayType?> = arrayOfNulls(size)
    }
}
