/*
 * Holds one invite email as a Parcelable. writeToParcel writes the single string, and Creator
 * reads that string back from the same position.
 */
package com.selvoro.globoid.connect.accountManagement.family.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FamilyInvite(val email: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
    }

    class Creator : Parcelable.Creator<FamilyInvite> {
        /**
         * The non-null assertion throws if the parcel holds a null string where the email is
         * expected.
         */
        override fun createFromParcel(parcel: Parcel) = FamilyInvite(parcel.readString()!!)
        override fun newArray(size: Int): Array<FamilyInvite?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyInvite> = Creator()
    }
}
