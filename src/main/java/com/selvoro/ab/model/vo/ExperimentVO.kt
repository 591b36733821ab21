/*
 * Carries one experiment assignment (experiment id, alternative, test id), decoded from JSON
 * through Gson's serialized names. It is Parcelable, so it can be passed between Android
 * components.
 */
package com.selvoro.ab.model.vo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExperimentVO(
    @SerializedName("experiment") val experimentId: String?,
    @SerializedName("alternative") val alternative: String?,
    @SerializedName("testId") val testId: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ExperimentVO> {
        override fun createFromParcel(parcel: Parcel): ExperimentVO {
            return ExperimentVO(parcel)
        }

        override fun newArray(size: Int): Array<ExperimentVO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the three strings in the order writeToParcel writes them. Reordering only one side
     * would silently swap fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(experimentId)
        parcel.writeString(alternative)
        parcel.writeString(testId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
