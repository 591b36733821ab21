/*
 * Parcelable pair of a coach's name and popular name, written and read back as two strings in that
 * order.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Coach(val name: String,
                 val popularName: String): Parcelable {
    /**
     * The !! asserts hold for parcels made by writeToParcel, since both properties are non-null
     * strings.
     */
    private constructor(parcel: Parcel): this(parcel.readString()!!, parcel.readString()!!)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Coach> = object : Parcelable.Creator<Coach> {
            override fun createFromParcel(source: Parcel): Coach = Coach(source)
            override fun newArray(size: Int): Array<Coach?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(popularName)
    }
}
