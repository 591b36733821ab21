/*
 * Carries three strings, experiment, alternative and trackId, and copies them into and out of an
 * Android Parcel, so writeToParcel and the Parcel constructor must use the same field order.
 */
package com.dortavik.multicontent.data.entity.recommendation

import android.os.Parcel
import android.os.Parcelable

data class ApiRawExperimentalProperties(
    val experiment: String,
    val alternative: String,
    val trackId: String
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; a null string fails the cast to
     * String and throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(experiment)
        parcel.writeString(alternative)
        parcel.writeString(trackId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiRawExperimentalProperties> {
        override fun createFromParcel(parcel: Parcel): ApiRawExperimentalProperties {
            return ApiRawExperimentalProperties(parcel)
        }

        override fun newArray(size: Int): Array<ApiRawExperimentalProperties?> {
            return arrayOfNulls(size)
        }
    }

}
