/*
 * A family owner or member that can travel in a Parcel: id, name and email go as strings and the
 * optional picture as a Parcelable Uri, and Creator reads the four back in that order.
 */
package com.selvoro.globoid.connect.accountManagement.family.response

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FamilyUser(
    val id: String,
    val name: String,
    val email: String,
    val picture: Uri? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(email)
        // A null picture is written as null and comes back as null from readParcelable.
        out.writeParcelable(picture, flags)
    }

    class Creator : Parcelable.Creator<FamilyUser> {
        override fun createFromParcel(parcel: Parcel) = FamilyUser(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(Uri::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<FamilyUser>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyUser> = Creator()
    }
}
