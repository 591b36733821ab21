/*
 * Carries one episode's playback details and analytics identifiers as a Parcelable. The init block
 * checks the start offset once the constructor has set every field. writeToParcel writes each
 * field in declaration order, and MetadataCreator, behind CREATOR, must read them back in that
 * same order.
 */
package com.selvoro.audiopubplayer.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import metadata.MetadataCreator

@Keep
data class AlroTorPlayerMetadata(

    val productColor: String? = "",

    val artworkURL: String,

    val audioURL: String,

    val durationMilliseconds: Int,

    val episodeTitle: String,

    val programTitle: String,

    val shareURL: String? = "",

    val productName: String,

    var startAtMilliseconds: Int = 0,

    val gaCdProvider: AlroTorPlayerGaCdProvider,

    val gaCdProviderUserCode: String,

    val ga3ProductUAs: List<String>? = null,

    val ga4FirebaseAppId: String,

    val ga4ApiSecret: String,

    val ga4AppInstanceId: String,

    val ga4UserId: String,

    val ga4SessionId: String,

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlroTorPlayerMetadata> = MetadataCreator()
    }

    /**
     * Runs on every construction, copy() included, so each new instance starts with a checked
     * offset.
     */
    init {
        startAtMilliseconds = checkStartAt()
    }

    private fun checkStartAt(): Int {
        val startSuggested = startAtMilliseconds
        val duration = durationMilliseconds

        // Only offsets strictly inside the track are kept. With duration 60000, a start of 1500
        // stays, while 0, -5 or 60000 become 0.
        return if (startSuggested in 1 until duration) {
            startSuggested
        } else 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productColor)
        dest.writeString(artworkURL)
        dest.writeString(audioURL)
        dest.writeInt(durationMilliseconds)
        dest.writeString(episodeTitle)
        dest.writeString(programTitle)
        dest.writeString(shareURL)
        dest.writeString(productName)
        dest.writeInt(startAtMilliseconds)
        // Writes the constant's name, such as CD_PROVIDER_CADUN, not its value string.
        dest.writeString(gaCdProvider.name)
        dest.writeString(gaCdProviderUserCode)
        dest.writeStringList(ga3ProductUAs)
        dest.writeString(ga4FirebaseAppId)
        dest.writeString(ga4ApiSecret)
        dest.writeString(ga4AppInstanceId)
        dest.writeString(ga4UserId)
        dest.writeString(ga4SessionId)
    }
}
