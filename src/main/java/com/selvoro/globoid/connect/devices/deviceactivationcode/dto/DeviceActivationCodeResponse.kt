package com.selvoro.globoid.connect.devices.deviceactivationcode.dto

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class DeviceActivationCodeResponse(
    @b_2("device_code") val deviceCode: String,
    @b_2("user_code") val userCode: String,
    @b_2("verification_uri") val verificationURI: Uri,
    @b_2("verification_uri_complete") val verificationURIComplete: Uri?,
    @b_2("expires_in") val expiresIn: Long,
    @b_2("interval") val interval: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match createFromParcel. The Uris go in as Parcelables, and only
     * verificationURIComplete may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(deviceCode)
            writeString(userCode)
            writeParcelable(verificationURI, flags)
            writeParcelable(verificationURIComplete, flags)
            writeLong(expiresIn)
            writeLong(interval)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeviceActivationCodeResponse> {
        /**
         * This class's class loader is passed so the Uris can be restored. A null verificationURI
         * throws, and the two Longs are read in their written order.
         */
        override fun createFromParcel(source: Parcel): DeviceActivationCodeResponse {
            return DeviceActivationCodeResponse(
                source.readString()!!,
                source.readString()!!,
                source.readParcelable<Uri>(DeviceActivationCodeResponse::class.java.classLoader)!!,
                source.readParcelable<Uri>(DeviceActivationCodeResponse::class.java.classLoader),
                source.readLong(),
                source.readLong()
            )
        }

        override fun newArray(size: Int): Array<DeviceActivationCodeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
