/*
 * Carries one login's token set and makes it Parcelable so it can be passed through Android
 * Parcels. All constructor fields are mutable, while accessType and issuer are computed on each
 * read from the stored fields. writeToParcel and createFromParcel must keep the same field order,
 * including the flag-then-value encoding of the nullable Boolean.
 */
package com.selvoro.globoid.connect.core.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selvoro.globoid.connect.core.serialization.jwt.JwtHelper

@Keep
public data class GloboIdConnectTokens(
    var idToken: String,
    var accessToken: String,
    var refreshToken: String,
    var accessTokenExpirationTime: Long,
    var glbId: String? = null,
    var _accessType: String? = null,
    var eligibleForResource: Boolean? = null,
    private var _issuer: String? = null,
) : Parcelable {

    /**
     * Falls back to Bearer when no access type was stored.
     */
    val accessType: String
        get() = (_accessType ?: "Bearer")

    /**
     * A stored _issuer wins; otherwise the access token is decoded again on every read and its iss
     * claim is used, or an empty string when the claim is absent.
     */
    val issuer: String
        get() = this._issuer ?: run {
            JwtHelper.decode(accessToken)["iss"]?.toString() ?: ""
        }

    /**
     * This is a plain substring check, so an empty issuer gives false.
     */
    fun isGOIDC() = this.issuer.contains("goidc")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idToken)
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        parcel.writeLong(accessTokenExpirationTime)
        parcel.writeString(glbId)
        parcel.writeString(_accessType)
        // A presence flag precedes the value of the nullable Boolean
        val eligibleForResource = this.eligibleForResource
        if (eligibleForResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (eligibleForResource) 1 else 0)
        }
        parcel.writeString(_issuer)
    }

    override fun describeContents(): Int {
        return 0
    }

    public companion object CREATOR :
        Parcelable.Creator<GloboIdConnectTokens> {
        override fun createFromParcel(parcel: Parcel): GloboIdConnectTokens {
            // Reads fields in the order writeToParcel wrote them. The three token strings are
            // asserted non-null, so a parcel holding null there throws.
            return GloboIdConnectTokens(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GloboIdConnectTokens?> {
            return arrayOfNulls(size)
        }
    }
}
