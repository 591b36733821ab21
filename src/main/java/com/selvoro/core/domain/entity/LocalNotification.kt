/*
 * Holds a notification's id, display time, title and body text, and flattens them to and from a
 * Parcel so Android can pass it between components.
 */
package com.selvoro.core.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class LocalNotification(
    var id: Int,
    var timeToShow: Long,
    var titleMessage: String,
    var bodyMessage: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalNotification> {
            override fun createFromParcel(parcel: Parcel) = LocalNotification(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<LocalNotification?>(size)
        }
    }

    override fun describeContents() = 0
    /**
     * Fields are written as int, long, string, string, and createFromParcel reads them back in
     * that same order, so both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(timeToShow)
        parcel.writeString(titleMessage)
        parcel.writeString(bodyMessage)
    }
}
