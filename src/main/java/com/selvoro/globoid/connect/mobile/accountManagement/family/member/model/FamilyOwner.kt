/*
 * Describes a family owner by id, name, email and an optional picture Uri, and parcels those
 * fields in that order.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.member.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class FamilyOwner(
    val id: String,
    val name: String,
    val email: String,
    val picture: Uri? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(email)
        // writeParcelable also records the picture's class, so a null picture round-trips as null.
        parcel.writeParcelable(picture, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FamilyOwner> {
            override fun createFromParcel(parcel: Parcel): FamilyOwner {
                return FamilyOwner(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(FamilyOwner::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<FamilyOwner?> = arrayOfNulls(size)
        }
    }
}
