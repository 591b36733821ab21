/*
 * Holds a transmission's text fields, optional Period, timer flag and BroadcastStatus, and carries
 * them through an Android Parcel. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order. Adding, removing or
 * reordering a field means changing both sides together.
 */
package com.selvoro.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class TRTransmission(
    var id: String,
    var title: String,
    var subtitle: String,
    var url: String,
    var timerStatus: String,
    var period: Period?,
    var timerStart: String,
    var currentTime: String,
    var hasTimer: Boolean,
    var broadcastStatus: BroadcastStatus
) : Parcelable {
    /**
     * A 0 int read before the period leaves it null. Every string read is asserted non-null, so a
     * parcel carrying a null string throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.run { Period.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        BroadcastStatus.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(url)
        parcel.writeString(timerStatus)
        // The 0/1 marker tells the reader whether Period data follows, so an absent period is not
        // confused with the next field.
        if (period == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            period?.writeToParcel(parcel, flags)
        }
        parcel.writeString(timerStart)
        parcel.writeString(currentTime)
        parcel.writeInt((if (hasTimer) 1 else 0))
        // Stored by enum name, so renaming a BroadcastStatus constant makes valueOf fail for
        // parcels written under the old name.
        parcel.writeString(broadcastStatus.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TRTransmission> {
        override fun createFromParcel(parcel: Parcel): TRTransmission {
            return TRTransmission(parcel)
        }

        override fun newArray(size: Int): Array<TRTransmission?> {
            return arrayOfNulls(size)
        }
    }
}
