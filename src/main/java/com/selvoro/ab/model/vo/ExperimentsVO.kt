/*
 * Wraps a map of ExperimentVO values, decoded from the JSON field "experiments", and makes it
 * Parcelable. writeToParcel writes a presence flag, then the entry count, then each key followed
 * by that value's own fields. The private constructor reads them back in the same order and
 * delegates each value to ExperimentVO.CREATOR.
 */
package com.selvoro.ab.model.vo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExperimentsVO(
    @SerializedName("experiments") val experimentHashMap: HashMap<String, ExperimentVO>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ExperimentsVO> {
        override fun createFromParcel(parcel: Parcel): ExperimentsVO {
            return ExperimentsVO(parcel)
        }

        override fun newArray(size: Int): Array<ExperimentsVO?> {
            return arrayOfNulls(size)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            var size = parcel.readInt()
            val experimentHashMap = HashMap<String?, ExperimentVO>(size)

            while (size != 0) {
                experimentHashMap[parcel.readString()] = ExperimentVO.CREATOR.createFromParcel(parcel)
                size--
            }
            // readString is typed nullable, so the map is built with nullable keys and then cast
            // unchecked to the declared type.
            experimentHashMap as HashMap<String, ExperimentVO>
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        experimentHashMap?.let {
            parcel.writeInt(0x1)
            parcel.writeInt(it.size)
            for ((key, value) in it) {
                parcel.writeString(key)
                value.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0x0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
