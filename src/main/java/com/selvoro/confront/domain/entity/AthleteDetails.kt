/*
 * Holds an athlete's identity, shirt and photo data, position, and the athletes who substituted
 * them, and carries all of it through an Android Parcel. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order. The substitutedBy list nests further
 * AthleteDetails, so one athlete's record contains all of its substitutes' records.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class AthleteDetails(
    val id: Int,
    val name: String,
    val slug: String,
    val popularName: String,
    val shirtNumber: String? = null,
    val photoUrl: String? = null,
    val contextualPhotoUrl: String? = null,
    val position: String? = null,
    val positionInitials: String? = null,
    val substitutedBy: ArrayList<AthleteDetails> = ArrayList(),
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; the three non-null asserts rely
     * on name, slug and popularName never being written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        arrayListOf<AthleteDetails>().apply {
            // Reads the substitute count, then one nested record per substitute through the same
            // CREATOR, so substitutes of substitutes are read back too.
            repeat(parcel.readInt()) {
                add(CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(popularName)
        parcel.writeString(shirtNumber)
        parcel.writeString(photoUrl)
        parcel.writeString(contextualPhotoUrl)
        parcel.writeString(position)
        parcel.writeString(positionInitials)
        // The count comes before the entries so the reader knows how many nested records follow;
        // two substitutes give 2, then two full AthleteDetails records.
        parcel.writeInt(substitutedBy.size)
        substitutedBy.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AthleteDetails> {
            override fun createFromParcel(parcel: Parcel) = AthleteDetails(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AthleteDetails?>(size)
        }
    }
}
