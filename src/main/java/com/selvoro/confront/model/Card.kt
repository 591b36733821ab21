/*
 * Parcels a player card's id and six string fields in a fixed order and rebuilds them through
 * CREATOR, with no nested objects.
 */
package com.selvoro.confront.model

import android.os.Parcel
import android.os.Parcelable

data class Card(
    val id: Int,
    val name: String,
    val slug: String,
    val popularName: String,
    val shirtNumber: String? = null,
    val photoUrl: String? = null,
    val position: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(slug)
        dest.writeString(popularName)
        dest.writeString(shirtNumber)
        dest.writeString(photoUrl)
        dest.writeString(position)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel): Card {
                // The reads follow the write order of writeToParcel exactly: first the id, then
                // name, slug and popularName, which are asserted non-null with !!, and then the
                // three optional strings, which may come back null.
                return Card(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }
    }
}
