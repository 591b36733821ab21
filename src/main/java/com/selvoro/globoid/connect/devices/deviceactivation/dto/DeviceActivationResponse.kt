/*
 * Holds the token response of a device activation, whose fields Gson fills by their JSON names,
 * and lets it travel between Android components as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order. refreshToken is the only field read back as
 * nullable; the other strings are asserted non-null with !!.
 */
package com.selvoro.globoid.connect.devices.deviceactivation.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its fields intact under code shrinking, because Gson sets them by
 * reflection.
 */
@Keep
data class DeviceActivationResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("id_token") val idToken: String,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("expires_in") val expiresIn: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(accessToken)
            writeString(idToken)
            writeString(refreshToken)
            writeString(tokenType)
            writeInt(expiresIn)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    companion object CREATOR : Parcelable.Creator<DeviceActivationResponse> {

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
