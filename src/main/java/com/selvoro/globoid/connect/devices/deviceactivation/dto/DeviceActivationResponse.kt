package com.selvoro.globoid.connect.devices.deviceactivation.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class DeviceActivationResponse(
    @b_2("access_token") val accessToken: String,
    @b_2("id_token") val idToken: String,
    @b_2("refresh_token") val refreshToken: String?,
    @b_2("token_type") val tokenType: String,
    @b_2("expires_in") val expiresIn: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel; only refreshToken may be null,
     * since the reader forces the other strings non-null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(accessToken)
            writeString(idToken)
            writeString(refreshToken)
            writeString(tokenType)
            writeInt(expiresIn)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeviceActivationResponse> {

        /**
         * Reads fields in the exact order writeToParcel wrote them. A null accessToken, idToken or
         * tokenType throws here.
         */
        override fun createFromParcel(source: Parcel): DeviceActivationResponse {
            return DeviceActivationResponse(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeviceActivationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
