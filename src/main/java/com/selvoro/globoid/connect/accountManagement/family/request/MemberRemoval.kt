/*
 * Internal Parcelable wrapper around one member identifier string. writeToParcel writes it, and
 * Creator reads it back in the same order.
 */
package com.selvoro.globoid.connect.accountManagement.family.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
internal data class MemberRemoval(val member: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(member)
    }

    class Creator : Parcelable.Creator<MemberRemoval> {
        /**
         * The non-null assertion throws if the string read at this position is null.
         */
        override fun createFromParcel(parcel: Parcel) = MemberRemoval(parcel.readString()!!)
        override fun newArray(size: Int): Array<MemberRemoval?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberRemoval> = Creator()
    }
}
