package com.selvoro.shortsvideos.plugplay.presentation.model

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import app.share.PlayerGAMetrics

data class ConfigConsumption(
    // ------- Ads (All Ad modalities) -------
    // The Ad unit's family, example: /<dfpId>/vdp/
    var adUnit: String? = null,
    // Video account identifier
    var adAccount: String? = null,
    // Optional, defines the period of ads' visualization, example: shows an ad for each 3 video
    var adRecurrence: Int = 3,
    // Optional, defines which ad templates can be chosen
    var templateIds: List<String> = listOf("12194445", "12204562"),

    // ------- SDK Notification/Consumption Screen -------
    // Optional, defines the orientation of the SDK's Notification/Consumption Screen
    var orientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,

    // ------- Sharing Settings -------
    // Optional, defines the URL for sharing the short video
    var shareUrl: String? = null,

    // ------- UI Controls View -------
    // Optional, defines the visibility of the onboarding tutorial
    var tutorialEnabled: Boolean = true,
    // Optional, defines the visibility of the mute button
    var volumeEnabled: Boolean = true,
    // Optional, defines the visibility of the share button
    var shareEnabled: Boolean = true,
    // Optional, defines the visibility of the play/pause button
    var replayEnabled: Boolean = true,
    // Optional, defines the visibility of the close button
    var closeEnabled: Boolean = true,
    // Optional, defines the visibility of the CTA button
    var ctaEnabled: Boolean = true,
    // Optional, defines the visibility of the player's progress bar timeline
    var progressEnabled: Boolean = true,
    // Optional, defines the color of the progress bar and loading indicator
    var tenantColor: Int = Color.WHITE,
    // Optional, defines whether native ads are shown between the videos
    var adsEnabled: Boolean = true,

    // ------- Audience Measurement -------
    // Optional, defines the ua value for audience measurement
    var ua: String? = null,
    // Optional, defines the productName value for audience measurement
    var productName: String = "unknown"
) : Parcelable {

    /**
     * Audience metrics of the player; not parcelled, so a configuration read back from a parcel
     * has none.
     */
    var metrics: PlayerGAMetrics? = null

    /**
     * Field order here must match the reads in createFromParcel exactly. Adding, removing or
     * reordering a field needs the same change in both, or every later value lands in the wrong
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(adUnit)
            writeString(adAccount)
            writeInt(adRecurrence)
            writeStringList(templateIds)
            writeInt(orientation)
            writeString(shareUrl)
            // Booleans are written as 1 or 0, and any non-zero int is read back as true.
            writeInt(if (tutorialEnabled) 1 else 0)
            writeInt(if (volumeEnabled) 1 else 0)
            writeInt(if (shareEnabled) 1 else 0)
            writeInt(if (replayEnabled) 1 else 0)
            writeInt(if (closeEnabled) 1 else 0)
            writeInt(if (ctaEnabled) 1 else 0)
            writeInt(if (progressEnabled) 1 else 0)
            writeInt(tenantColor)
            writeInt(if (adsEnabled) 1 else 0)
            writeString(ua)
            writeString(productName)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    companion object {
        const val MEDIA_ID = "<mediaID>"

        @JvmField
        val CREATOR: Parcelable.Creator<ConfigConsumption> = object : Parcelable.Creator<ConfigConsumption> {
            // The two non-null assertions rely on writeToParcel always writing templateIds and
            // productName, which are both non-null properties. A parcel not written by this class can
            // throw here.
            override fun createFromParcel(parcel: Parcel) = ConfigConsumption(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!
            )

            // Array slots start null and are filled by the caller.
            override fun newArray(size: Int) = arrayOfNulls<ConfigConsumption?>(size)
        }
    }
}
