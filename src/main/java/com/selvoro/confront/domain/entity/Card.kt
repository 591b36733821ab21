/*
 * Holds an athlete's basic data for a card and carries it through an Android Parcel. The Parcel
 * constructor reads the seven fields in the same order that writeToParcel writes them, so adding
 * or moving a field means changing both in step.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Card(
    val id: Int,
    val name: String,
    val slug: String,
    val popularName: String,
    val shirtNumber: String? = null,
    val photoUrl: String? = null,
    val position: String? = null,
) : Parcelable {

    /**
     * The non-null asserts on the second to fourth reads match the non-null name, slug and
     * popularName.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(popularName)
        parcel.writeString(shirtNumber)
        parcel.writeString(photoUrl)
        parcel.writeString(position)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel) = Card(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Card?>(size)
        }
    }
}
