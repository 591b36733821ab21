/*
 * Carries a push stream event: the transmission data plus the list of fields that changed. It
 * moves through an Android Parcel as the data block, then a count, then one name string per field.
 * The private constructor, reached through CREATOR, reads these back in exactly that order.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class PushStreamTransmission(
    val data: PushStreamTransmissionData,
    val modifiedFields: List<TransmissionField>
) : PushStreamEvent {
    /**
     * Reads the nested data first, so it must stay ahead of the count. With a count of 2, the loop
     * reads two strings and turns each back into its constant by name. A null string makes !!
     * throw.
     */
    private constructor(parcel: Parcel) : this(
        data = PushStreamTransmissionData.CREATOR.createFromParcel(parcel),
        modifiedFields = parcel.readInt().let { count ->
            ArrayList<TransmissionField>(count).also { list ->
                for (i in 0 until count) {
                    val transmissionFieldName = parcel.readString()!!
                    val transmissionField = TransmissionField.valueOf(transmissionFieldName)
                    list.add(transmissionField)
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        parcel.writeInt(modifiedFields.size)
        for (modifiedField in modifiedFields) {
            parcel.writeString(modifiedField.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushStreamTransmission> = object : Parcelable.Creator<PushStreamTransmission> {
            override fun createFromParcel(parcel: Parcel): PushStreamTransmission {
                return PushStreamTransmission(parcel)
            }

            override fun newArray(size: Int): Array<PushStreamTransmission?> {
                return arrayOfNulls(size)
            }
        }

    }
}
