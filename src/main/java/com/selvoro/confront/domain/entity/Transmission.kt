/*
 * Describes one broadcast by its id, status, optional period and optional link, and writes these
 * into a Parcel and reads them back in one fixed order.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.selvoro.core.domain.entity.Period

data class Transmission(
    val id: String,
    val broadcastStatus: BroadcastStatus,
    val period: Period?,
    val url: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        broadcastStatus.writeToParcel(parcel, flags)
        // A null period is recorded by writeParcelable, so readParcelable gives back null for it.
        parcel.writeParcelable(period, flags)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Transmission> {
        override fun createFromParcel(parcel: Parcel): Transmission {
            return Transmission(
                parcel.readString()!!,
                BroadcastStatus.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(Transmission::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Transmission?> {
            return arrayOfNulls(size)
        }
    }
}
