/*
 * Holds a nullable live flag that Gson maps from the "isLive" key, and parcels it so that a null
 * value survives the trip.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Cobertura(

    @field:SerializedName("isLive")
    val isLive: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null value; otherwise 1 is followed by the flag itself
        if (isLive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLive) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cobertura> {
        override fun createFromParcel(parcel: Parcel): Cobertura {
            // Reading must mirror writeToParcel: the marker int comes first, and only a non-zero
            // marker leads to a second read, where any non-zero value means true.
            return Cobertura(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Cobertura?> {
            return arrayOfNulls(size)
        }
    }
}
