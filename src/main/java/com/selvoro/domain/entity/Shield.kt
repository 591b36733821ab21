/*
 * Describes a team shield: its name, two colours, large and small image URLs, and a selection
 * flag. All six fields go into an Android Parcel in a fixed order, and Creator reads them back in
 * that same order.
 */
package com.selvoro.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Shield(
    var urlShield: String,
    val name: String,
    val primaryColor: String,
    val secondaryColor: String,
    var isSelected: Boolean,
    var urlSmallShield: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(urlShield)
        parcel.writeString(name)
        parcel.writeString(primaryColor)
        parcel.writeString(secondaryColor)
        // The Boolean is stored as the int 1 or 0, and the reader treats any non-zero value as
        // true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(urlSmallShield)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Shield> = Creator()
    }

    class Creator : Parcelable.Creator<Shield> {
        /**
         * Each !! throws if the parcel holds a null string at that position.
         */
        override fun createFromParcel(parcel: Parcel): Shield = Shield(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Shield?> = arrayOfNulls(size)
    }
}
