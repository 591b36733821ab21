/*
 * Carries a user id and an optional product across Android Parcels, writing and reading them in
 * the same order.
 */
package com.selvoro.video.player.plugin.container

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    private val userId: String,
    private val product: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(product)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<UserInfo> {
        /**
         * userId is read with !!, so a null in that slot throws NullPointerException. product
         * stays nullable and may come back null.
         */
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
