/*
 * Parcelable response record holding string details such as affiliate, category, channel, program
 * and title, plus boolean flags and an int id. Gson fills it from JSON using the field names, and
 * two of them are remapped by annotation. In the parcel, each boolean travels as an int (1 for
 * true, 0 for false), and each string travels as a non-null string. The parcel constructor reads
 * eleven values in the exact order writeToParcel writes them, so changing one side alone shifts
 * every later field.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * availableInLocation and broadcastInterrupted take snake_case names through SerializedName. subscriber_only
 * has no annotation and is used exactly as written.
 */
data class GeolocationApiSuccessResponse(val affiliate: String,
                                         @field:SerializedName("available_in_location") val availableInLocation: Boolean,
                                         @field:SerializedName("broadcast_interrupted") val broadcastInterrupted: Boolean,
                                         val category: String,
                                         val channel: String,
                                         val geofencing: Boolean,
                                         val id: Int,
                                         val live: Boolean,
                                         val program: String,
                                         val subscriber_only: Boolean,
                                         val title: String): Parcelable {
    /**
     * Any nonzero int reads back as true, so a written 1 restores true and 0 restores false. The
     * !! asserts hold only for parcels produced by writeToParcel, where every string property is
     * non-null.
     */
    private constructor(parcel: Parcel): this(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!
    )

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GeolocationApiSuccessResponse> = object : Parcelable.Creator<GeolocationApiSuccessResponse> {
            override fun createFromParcel(source: Parcel): GeolocationApiSuccessResponse = GeolocationApiSuccessResponse(source)
            override fun newArray(size: Int): Array<GeolocationApiSuccessResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(affiliate)
        dest.writeInt(if (availableInLocation) 1 else 0)
        dest.writeInt(if (broadcastInterrupted) 1 else 0)
        dest.writeString(category)
        dest.writeString(channel)
        dest.writeInt(if (geofencing) 1 else 0)
        // id is the only int written as its raw value rather than as a 0/1 flag. It sits between
        // geofencing and live in both the write and read order.
        dest.writeInt(id)
        dest.writeInt(if (live) 1 else 0)
        dest.writeString(program)
        dest.writeInt(if (subscriber_only) 1 else 0)
        dest.writeString(title)
    }
}
