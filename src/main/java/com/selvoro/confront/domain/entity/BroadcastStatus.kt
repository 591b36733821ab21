/*
 * Pairs a broadcast status id with its display label and makes it parcelable, writing the id and
 * then the label.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

data class BroadcastStatus(val id: String, val label: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BroadcastStatus> {
            override fun createFromParcel(parcel: Parcel): BroadcastStatus {
                // Reads in the same order as writeToParcel; either string coming back null makes
                // its assertion throw.
                return BroadcastStatus(
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<BroadcastStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
