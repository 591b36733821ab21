/*
 * Holds the fields of one monitoring event and passes them through a Parcel with hand-written
 * Parcelable code. writeToParcel and CREATOR must agree on field order: eight strings in total,
 * with action written as its enum constant name. Adding or reordering a property means changing
 * both sides.
 */
package com.selvoro.globoid.connect.events.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class EventParameters(
    val globoId: String?,
    val action: MonitoringAction,
    val message: String,
    val product: String,
    val platform: String,
    val sdkVersion: String,
    val oidcClient: String,
    val userStatus: String
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(this@EventParameters.globoId)
        // Reading uses valueOf on this name, so the name must match a current MonitoringAction
        // constant or reading throws.
        writeString(this@EventParameters.action.name)
        writeString(this@EventParameters.message)
        writeString(this@EventParameters.product)
        writeString(this@EventParameters.platform)
        writeString(this@EventParameters.sdkVersion)
        writeString(this@EventParameters.oidcClient)
        writeString(this@EventParameters.userStatus)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<EventParameters> = object : Parcelable.Creator<EventParameters> {
            override fun createFromParcel(source: Parcel) = with(source) {
                EventParameters(
                    readString(),
                    MonitoringAction.valueOf(readString()!!),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<EventParameters>(size)
        }
    }
}
