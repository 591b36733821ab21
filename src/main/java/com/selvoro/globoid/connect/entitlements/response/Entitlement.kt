/*
 * Holds one entitlement as Gson parses it from JSON, using the snake_case keys named in the
 * annotations, and lets it pass between Android components as a Parcelable.
 */
package com.selvoro.globoid.connect.entitlements.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
data class Entitlement(
    @field:SerializedName("key")
    val key: String,

    @field:SerializedName("service_id")
    val serviceId: Int,

    @field:SerializedName("starts_on")
    val startsOn: Date?,

    @field:SerializedName("expires_on")
    val expiresOn: Date?
) : Parcelable {
    /**
     * createFromParcel must read in exactly the order writeToParcel writes (key, serviceId,
     * startsOn, expiresOn); a null key string makes the non-null assertion throw.
     */
    companion object CREATOR : Parcelable.Creator<Entitlement> {
        override fun createFromParcel(parcel: Parcel): Entitlement {
            return Entitlement(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<Entitlement?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(serviceId)
        parcel.writeSerializable(startsOn)
        parcel.writeSerializable(expiresOn)
    }

    override fun describeContents(): Int {
        return 0
    }
}
