/*
 * Parcelable pair of a location's name and popular name. It is serialized as two consecutive
 * strings, and the parcel constructor reads them back in the same order.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Location(val name: String,
                    val popularName: String): Parcelable {
    /**
     * Swapping these reads would exchange name and popular name. The !! asserts rely on
     * writeToParcel always writing non-null strings.
     */
    private constructor(parcel: Parcel): this(parcel.readString()!!, parcel.readString()!!)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
            override fun createFromParcel(source: Parcel): Location = Location(source)
            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(popularName)
    }
}
