/*
 * Maps a JSON field named track to a boolean and carries it through a Parcel. @Keep stops
 * shrinking from removing or renaming the class, which the SerializedName mapping and the CREATOR
 * field both depend on.
 */
package com.selvoro.globoid.connect.events.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShouldTrackResponse(
    @SerializedName("track") val track: Boolean
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The boolean is stored as the int 1 or 0, and createFromParcel reads any nonzero int back
        // as true.
        writeInt(if (this@ShouldTrackResponse.track) 1 else 0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ShouldTrackResponse> = object : Parcelable.Creator<ShouldTrackResponse> {
            override fun createFromParcel(source: Parcel) = with(source) {
                ShouldTrackResponse(readInt() != 0)
            }

            override fun newArray(size: Int) = arrayOfNulls<ShouldTrackResponse>(size)
        }
    }
}
