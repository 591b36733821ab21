/*
 * Holds a variation's alternative, experiment id and test id, decoded from JSON by Gson and
 * Parcelable for passing between Android components. Unlike ExperimentVO, alternative and testID
 * are mutable, and alternative is written first.
 */
package com.selvoro.ab.model.vo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VariationVO(
    @SerializedName("alternative") var alternative: String?,
    @SerializedName("experiment") val experimentID: String?,
    @SerializedName("testId") var testID: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VariationVO> {
        override fun createFromParcel(parcel: Parcel): VariationVO {
            return VariationVO(parcel)
        }

        override fun newArray(size: Int): Array<VariationVO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in writeToParcel's order: alternative, experiment id, then test id.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alternative)
        parcel.writeString(experimentID)
        parcel.writeString(testID)
    }

    override fun describeContents(): Int {
        return 0
    }
}
