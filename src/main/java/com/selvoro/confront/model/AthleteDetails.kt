/*
 * Flattens an athlete, and recursively the athletes listed as substituting them, into an Android
 * Parcel, then rebuilds them in the same order. writeToParcel and CREATOR.createFromParcel must
 * list the fields in the same sequence, because a Parcel carries no field names.
 */
package com.selvoro.confront.model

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
    val substitutedBy: ArrayList<AthleteDetails> = ArrayList()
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
        dest.writeString(contextualPhotoUrl)
        dest.writeString(position)
        dest.writeString(positionInitials)
        // The count prefix tells the reader how many nested athletes follow. Each nested athlete
        // writes its own substitutedBy list, so chains of substitutions are written depth-first.
        dest.writeInt(substitutedBy.size)
        substitutedBy.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AthleteDetails> {
            override fun createFromParcel(parcel: Parcel): AthleteDetails {
                // The first three strings are asserted with !!, so a parcel where name, slug or
                // popularName reads back as null throws here.
                return AthleteDetails(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { size ->
                        ArrayList<AthleteDetails>(size).also { list ->
                            repeat(size) {
                                // This recursively calls the same creator. For a size of 2, it
                                // reads two complete athletes, each with its own count and
                                // sublist, before the outer constructor runs.
                                list += createFromParcel(parcel)
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<AthleteDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
