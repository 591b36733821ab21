/*
 * Holds the device code response that Gson fills by JSON name: device code, user code,
 * verification URIs, lifetime and polling interval. It is also Parcelable. The write and read
 * methods must keep the same field order. Both URIs are written with writeParcelable, so reading
 * them needs a class loader. Of all fields, only verificationURIComplete may be null.
 */
package com.selvoro.globoid.connect.devices.deviceactivationcode.dto

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DeviceActivationCodeResponse(
    @SerializedName("device_code") val deviceCode: String,
    @SerializedName("user_code") val userCode: String,
    @SerializedName("verification_uri") val verificationURI: Uri,
    @SerializedName("verification_uri_complete") val verificationURIComplete: Uri?,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("interval") val interval: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(deviceCode)
            writeString(userCode)
            writeParcelable(verificationURI, flags)
            // writeParcelable accepts null, and readParcelable then returns null, which matches
            // this nullable field.
            writeParcelable(verificationURIComplete, flags)
            writeLong(expiresIn)
            writeLong(interval)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeviceActivationCodeResponse> {
        /**
         * Any field other than verificationURIComplete that reads back as null throws from !!.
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
