/*
 * A product shared with a family, made Parcelable by hand: name, description and logo are written
 * as three strings and Creator reads them back in the same order, so both lists must change
 * together.
 */
package com.selvoro.globoid.connect.accountManagement.family.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FamilyProduct(
    val name: String,
    val description: String,
    val logo: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(description)
        out.writeString(logo)
    }

    class Creator : Parcelable.Creator<FamilyProduct> {
        /**
         * Each !! throws NullPointerException when a read string is null.
         */
        override fun createFromParcel(parcel: Parcel) = FamilyProduct(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<FamilyProduct>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyProduct> = Creator()
    }
}
