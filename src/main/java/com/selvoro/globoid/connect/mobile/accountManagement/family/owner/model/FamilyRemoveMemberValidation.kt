/*
 * Carries two flags through Android parcels so they can travel in bundles or intents.
 * writeToParcel stores each Boolean as an int, 1 or 0, and CREATOR reads them back, treating any
 * nonzero int as true.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model

import android.os.Parcel
import android.os.Parcelable

data class FamilyRemoveMemberValidation(
    val hasEmail: Boolean,
    val hasProvider: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasEmail) 1 else 0)
        parcel.writeInt(if (hasProvider) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FamilyRemoveMemberValidation> {
        override fun createFromParcel(parcel: Parcel): FamilyRemoveMemberValidation {
            // Reads must follow the write order, hasEmail first and then hasProvider, or the two
            // flags swap.
            return FamilyRemoveMemberValidation(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FamilyRemoveMemberValidation?> {
            return arrayOfNulls(size)
        }
    }

}
