/*
 * Wraps a list of URL strings so it can be passed through an Android Parcel.
 */
package com.selvoro.menu.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IgnoredUrlsList(val ignoredUrls:List<String>): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IgnoredUrlsList> = Creator()
    }

    override fun describeContents() = 0

    /**
     * Writes the list in the form that createStringArrayList in the Creator reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(ignoredUrls)
    }
    class Creator : Parcelable.Creator<IgnoredUrlsList> {
        override fun createFromParcel(parcel: Parcel) =
            IgnoredUrlsList(parcel.createStringArrayList() as List<String>)

        override fun newArray(size: Int) = arrayOfNulls<IgnoredUrlsList>(size)
    }
}
