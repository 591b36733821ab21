/*
 * Holds a rendition's width, height, ssl flag and url, mapped by Gson. The constructor defaults
 * are 0, 0, true and null, and the fields are parceled in that same order.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Size(
    @SerializedName("width")
    val width: Int = 0,
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("ssl")
    val ssl: Boolean = true,
    @SerializedName("url")
    val url: String? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
        // ssl travels as an int, true as 1 and false as 0. createFromParcel maps any nonzero value
        // back to true.
        dest.writeInt(if (ssl) 1 else 0)
        dest.writeString(url)
    }

    class Creator : Parcelable.Creator<Size> {
        override fun createFromParcel(parcel: Parcel) =
            Size(parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Size>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Size> = Creator()
    }
}
