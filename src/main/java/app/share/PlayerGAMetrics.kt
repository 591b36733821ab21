/*
 * Makes a set of analytics identifiers and two optional string maps Parcelable. writeToParcel
 * emits the four strings, then each map as a 1/0 presence flag, a size and key-value pairs.
 * ParcelCreator reads them back in exactly that order, so a change to one side must be mirrored in
 * the other. CREATOR hands the creator to Android's parceling.
 */
package app.share

import android.os.Parcel
import android.os.Parcelable

data class PlayerGAMetrics(val appInstanceId: String,
                           val apiSecret: String,
                           val firebaseAppId: String,
                           val userId: String,
                           val customEventsParams: Map<String, String>?,
                           val userCustomEventsParams: Map<String, String>?)
    : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appInstanceId)
        out.writeString(apiSecret)
        out.writeString(firebaseAppId)
        out.writeString(userId)
        // For the map {a=1}, the stream gets 1, 1, "a", "1", while a null map writes only 0.
        customEventsParams?.let {
            out.writeInt(1)
            out.writeInt(customEventsParams.size)
            for (entry in customEventsParams) {
                out.writeString(entry.key)
                out.writeString(entry.value)
            }
        } ?: out.writeInt(0)
        userCustomEventsParams?.let {
            out.writeInt(1)
            out.writeInt(userCustomEventsParams.size)
            for (entry in userCustomEventsParams) {
                out.writeString(entry.key)
                out.writeString(entry.value)
            }
        } ?: out.writeInt(0)
    }

    class ParcelCreator : Parcelable.Creator<PlayerGAMetrics> {
        override fun createFromParcel(parcel: Parcel): PlayerGAMetrics {
            val appInstanceId = parcel.readString()
            val apiSecret = parcel.readString()
            val firebaseAppId = parcel.readString()
            val userId = parcel.readString()
            // Each map is written as a presence flag, followed by its size and entries
            @Suppress("UNCHECKED_CAST")
            val customParams: Map<String, String>? = if (parcel.readInt() != 0) {
                // The size also sets the initial capacity, LinkedHashMap keeps entries in parcel
                // order, and a size of zero yields an empty map rather than null.
                val customParamsSize = parcel.readInt()
                LinkedHashMap<String?, String?>(customParamsSize).also {
                    for (indexCustom in 0 until customParamsSize) {
                        it[parcel.readString()] = parcel.readString()
                    }
                } as Map<String, String>
            } else null
            // This must be read after the first map's entries, since the parcel is consumed in
            // sequence.
            @Suppress("UNCHECKED_CAST")
            val userCustomParams: Map<String, String>? = if (parcel.readInt() != 0) {
                val userCustomParamsSize = parcel.readInt()
                LinkedHashMap<String?, String?>(userCustomParamsSize).also {
                    for (indexUser in 0 until userCustomParamsSize) {
                        it[parcel.readString()] = parcel.readString()
                    }
                } as Map<String, String>
            } else null
            // A null string read for any of the four identifiers makes !! throw
            // NullPointerException.
            return PlayerGAMetrics(
                appInstanceId!!,
                apiSecret!!,
                firebaseAppId!!,
                userId!!,
                customParams,
                userCustomParams)
        }

        override fun newArray(size: Int): Array<PlayerGAMetrics?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerGAMetrics> = ParcelCreator()
    }
}
