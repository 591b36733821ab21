/*
 * Holds the hasEmail and hasProvider flags and moves them through a Parcel as two ints.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.member.model

import android.os.Parcel
import android.os.Parcelable

data class FamilyMemberLeaveValidation(
    val hasEmail: Boolean,
    val hasProvider: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0, hasEmail before hasProvider; for example (true, false)
        // writes 1 then 0.
        parcel.writeInt(if (hasEmail) 1 else 0)
        parcel.writeInt(if (hasProvider) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FamilyMemberLeaveValidation> {
            override fun createFromParcel(parcel: Parcel): FamilyMemberLeaveValidation {
                return FamilyMemberLeaveValidation(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FamilyMemberLeaveValidation?> = arrayOfNulls(size)
        }
    }
}
