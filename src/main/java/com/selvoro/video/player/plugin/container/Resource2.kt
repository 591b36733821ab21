/*
 * Describes one playback resource and carries it across Android Parcels: its URL, CDN, pop,
 * expiry, token, session and DAI stream settings. writeToParcel and createFromParcel handle the
 * twelve fields in the same positional order, so adding or moving a field means changing both
 * together. url, isDaiError and daiType are var, so a holder can change them after creation.
 */
package com.selvoro.video.player.plugin.container

import android.os.Parcel
import android.os.Parcelable

data class Resource2(
    var url: String? = null,
    val cdn: String? = null,
    val pop: String? = null,
    private val expirationTime: Long = NO_EXPIRATION_TIME,
    val daiAssetKey: String? = null,
    private val token: String? = null,
    val isDai: Boolean = false,
    var isDaiError: Boolean = false,
    val session: String? = null,
    val daiPodCustomAssetKey: String? = null,
    val daiPodNetworkCode: String? = null,
    var daiType: String? = null
) : Parcelable {
    companion object CREATOR: Parcelable.Creator<Resource2> {
        /**
         * Default expiry used when none is given; Long.MIN_VALUE marks the resource as having no
         * expiration time, and it survives the parcel round trip unchanged through writeLong and
         * readLong.
         */
        private const val NO_EXPIRATION_TIME = Long.MIN_VALUE
        override fun createFromParcel(parcel: Parcel): Resource2 {
            // Nulls survive the round trip here, because each nullable field takes whatever
            // readString returns. Booleans come back as readInt() != 0, which matches the 1 or 0
            // written by writeToParcel.
            return Resource2(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Resource2?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(cdn)
        parcel.writeString(pop)
        parcel.writeLong(expirationTime)
        parcel.writeString(daiAssetKey)
        parcel.writeString(token)
        parcel.writeInt(if (isDai) 1 else 0)
        parcel.writeInt(if (isDaiError) 1 else 0)
        parcel.writeString(session)
        parcel.writeString(daiPodCustomAssetKey)
        parcel.writeString(daiPodNetworkCode)
        parcel.writeString(daiType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists all twelve fields, including the private expirationTime and token.
     */
    override fun toString(): String {
        return "Resource(url=$url, cdn=$cdn, pop=$pop, expirationTime=$expirationTime, daiAssetKey=$daiAssetKey, " +
                "token=$token, isDai=$isDai, isDaiError=$isDaiError, session=$session, " +
                "daiPodCustomAssetKey=$daiPodCustomAssetKey, daiPodNetworkCode=$daiPodNetworkCode, daiType=$daiType)"
    }
}
