package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.JsonParser

data class PushStreamStatistics(
    val data: JsonObject
) : PushStreamEvent {

    /**
     * data is read back from the JSON text that writeToParcel stores.
     */
    constructor(parcel: Parcel) : this(
        JsonParser.parseString(parcel.readString()).asJsonObject
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // JsonObject is neither Parcelable nor Serializable, so data goes in as its JSON text.
        dest.writeString(data.toString())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushStreamStatistics> {
            override fun createFromParcel(parcel: Parcel) = PushStreamStatistics(parcel)

            override fun newArray(size: Int) = arrayOfNulls<PushStreamStatistics?>(size)

        }
    }
}
