/*
 * A footer crosses a Parcel as two possibly null strings, title then url, and is rebuilt in the
 * same order.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A post group's footer: its title and the link it opens.
 */
data class Footer(
    var title: String? = null,
    var url: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Footer> = object : Parcelable.Creator<Footer> {
            // The two reads run in argument order, title then url, which matches writeToParcel.
            override fun createFromParcel(parcel: Parcel) = Footer(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<Footer>(size)
        }
    }
}
