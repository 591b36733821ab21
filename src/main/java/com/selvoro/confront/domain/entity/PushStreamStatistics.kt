package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject

data class PushStreamStatistics(
    val data: JsonObject
) : PushStreamEvent {

    /**
     * writeValue stores a type tag with the value. The cast throws if the stored value is not a JsonObject.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(PushStreamStatistics::class.java.classLoader) as JsonObject
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeValue throws at runtime if it does not support the runtime type of data.
        dest.writeValue(data)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushStreamStatistics> {
            override fun createFromParcel(parcel: Parcel) = PushStreamStatistics(parcel)

            override fun newArray(size: Int) = arrayOfNulls<PushStreamStatistics?>(size)

        }
    }
}
