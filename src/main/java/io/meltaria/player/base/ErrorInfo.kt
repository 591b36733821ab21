/*
 * Holds a player error that can pass through a Parcel: unified code, message, extra data, session
 * id, and a client code that defaults to UnifiedErrorCode.getClientCode applied to the unified
 * code.
 */
package io.meltaria.player.base

import android.os.Parcel
import android.os.Parcelable

import com.selvoro.video.player.base.UnifiedErrorCode

data class ErrorInfo(
    internal val unifiedCode: String,
    internal val unifiedMessage: String,
    internal val extraData: String?,
    val videoSessionId: String?,
    val clientCode: String = UnifiedErrorCode.getClientCode(unifiedCode)
) : Parcelable {

    /**
     * Client-code-only form: the three unified fields become empty strings and the derived default
     * is not used.
     */
    constructor(
        clientCode: String,
        videoSessionId: String?
    ) : this("", "", "", videoSessionId, clientCode)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unifiedCode)
        parcel.writeString(unifiedMessage)
        parcel.writeString(extraData)
        parcel.writeString(videoSessionId)
        parcel.writeString(clientCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorInfo> {
        override fun createFromParcel(parcel: Parcel): ErrorInfo {
            // Reads the fields in writeToParcel's order; a null in the first, second or fifth
            // field throws.
            return ErrorInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ErrorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
