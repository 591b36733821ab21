/*
 * Bundles a member's optional email, the family owner and the leave-validation flags so they can
 * travel in an Android Parcel.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.member.model

import android.os.Parcel
import android.os.Parcelable

data class FamilyMemberLeaveInfo(
    val email: String?,
    val owner: FamilyOwner,
    val validationLeaveFamily: FamilyMemberLeaveValidation) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        // The nested objects write their fields inline into this same parcel, so reading them back
        // needs only their CREATORs and no class loader.
        owner.writeToParcel(parcel, flags)
        validationLeaveFamily.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FamilyMemberLeaveInfo> {
            override fun createFromParcel(parcel: Parcel): FamilyMemberLeaveInfo {
                // Fields are read in the exact order writeToParcel wrote them: email, owner, then
                // flags; the email may come back null.
                return FamilyMemberLeaveInfo(
                    parcel.readString(),
                    FamilyOwner.CREATOR.createFromParcel(parcel),
                    FamilyMemberLeaveValidation.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<FamilyMemberLeaveInfo?> = arrayOfNulls(size)
        }
    }
}
