/*
 * A pending family invite that Android can pass in a Parcel: writeToParcel writes id, email and
 * the expiry, and Creator reads them back in that same order, so the two must change together.
 */
package com.selvoro.globoid.connect.accountManagement.family.response

import java.util.Date
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FamilyInvite(
    val id: String,
    val email: String,
    val expirationDate: Date
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(email)
        // The Date goes as its epoch milliseconds, and Creator rebuilds it with Date(long).
        out.writeLong(expirationDate.time)
    }

    class Creator : Parcelable.Creator<FamilyInvite> {
        override fun createFromParcel(parcel: Parcel) = FamilyInvite(
            parcel.readString()!!,
            parcel.readString()!!,
            Date(parcel.readLong())
        )

        override fun newArray(size: Int) = arrayOfNulls<FamilyInvite>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyInvite> = Creator()
    }
}
