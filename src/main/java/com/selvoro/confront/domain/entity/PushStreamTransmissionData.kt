/*
 * Holds a transmission's display fields, including timer strings and a Period, and converts them
 * to and from a Parcel. The private constructor must read in the order writeToParcel writes: three
 * strings, the timer int, two more strings, then the Period. Any change to one side has to be
 * mirrored on the other.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.selvoro.core.domain.entity.Period

data class PushStreamTransmissionData(
    val title: String,
    val subtitle: String,
    val timerStatus: String,
    val hasTimer: Boolean,
    val timerStart: String,
    val currentTime: String,
    val period: Period
) : Parcelable {
    /**
     * The class-loader form of readParcelable is deprecated on newer Android levels, hence the
     * suppression. Each !! throws if the parcel holds null at that slot.
     */
    @Suppress("DEPRECATION")
    private constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        subtitle = parcel.readString()!!,
        timerStatus = parcel.readString()!!,
        hasTimer = parcel.readInt() != 0,
        timerStart = parcel.readString()!!,
        currentTime = parcel.readString()!!,
        period = parcel.readParcelable<Period>(PushStreamTransmissionData::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(timerStatus)
        // The boolean is stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (hasTimer) 1 else 0)
        parcel.writeString(timerStart)
        parcel.writeString(currentTime)
        parcel.writeParcelable(period, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushStreamTransmissionData> = object : Parcelable.Creator<PushStreamTransmissionData> {
            override fun createFromParcel(parcel: Parcel): PushStreamTransmissionData = PushStreamTransmissionData(parcel)
            override fun newArray(size: Int): Array<PushStreamTransmissionData?> = arrayOfNulls(size)
        }

    }
}
