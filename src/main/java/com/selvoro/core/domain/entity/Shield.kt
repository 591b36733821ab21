/*
 * Carries a team shield's name, colors, image URLs and selection flag, and parcels it by hand.
 * writeToParcel and Creator must keep the same field order: four strings, an int for isSelected,
 * then one more string.
 */
package com.selvoro.core.domain.entity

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

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Shield> = Creator()
    }

    class Creator : Parcelable.Creator<Shield> {
        override fun createFromParcel(parcel: Parcel): Shield {
            val shield = Shield(
                urlShield = parcel.readString()!!,
                name = parcel.readString()!!,
                primaryColor = parcel.readString()!!,
                secondaryColor = parcel.readString()!!,
                isSelected = parcel.readInt() != 0,
                urlSmallShield = parcel.readString()!!
            )
            return shield
        }

        override fun newArray(size: Int): Array<Shield?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(urlShield)
        dest.writeString(name)
        dest.writeString(primaryColor)
        dest.writeString(secondaryColor)
        // The Boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(urlSmallShield)
    }
}
