package com.selvoro.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * LocalNotification class
 *
 * Entity class that represents the local notification
 *
 * @property id Represents the id of the local notification
 * @property timeToShow Represents the time when the local notification will be fired
 * @property titleMessage Represents the title message that will be shown on the local notification
 * @property bodyMessage  Represents the body message that will be shown on the local notification
 */
data class LocalNotification(
    var id: Int,
    var timeToShow: Long,
    var titleMessage: String,
    var bodyMessage: String
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The non-null assertions hold
     * because both strings are non-nullable when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(timeToShow)
        parcel.writeString(titleMessage)
        parcel.writeString(bodyMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalNotification> {
            override fun createFromParcel(parcel: Parcel): LocalNotification {
                return LocalNotification(parcel)
            }

            override fun newArray(size: Int): Array<LocalNotification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
