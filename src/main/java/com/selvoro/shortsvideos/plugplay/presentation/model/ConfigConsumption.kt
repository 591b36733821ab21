package com.selvoro.shortsvideos.plugplay.presentation.model

import android.content.pm.ActivityInfo
import android.os.Parcel
import android.os.Parcelable

data class ConfigConsumption(
    // ------- Ads (All Ad modalities) -------
    // The Ad unit's family, example: /<dfpId>/vdp/
    var adUnit: String? = null,
    // Video account identifier
    var adAccount: String? = null,
    // Optional, defines the period of ads' visualization, example: shows an ad for each 3 video
    var adRecurrence: Int = 3,
    // Optional, defines which ad templates can be chosen
    var adTemplateIds: List<String> = listOf("12194445", "12204562"),

    // ------- SDK Notification/Consumption Screen -------
    // Optional, defines the orientation of the SDK's Notification/Consumption Screen
    var consumptionOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,

    // ------- Sharing Settings -------
    // Optional, defines the URL for sharing the short video
    var shareUrl: String? = null,

    // ------- UI Controls View -------
    // Optional, defines the visibility of the onboarding tutorial
    var showTutorial: Boolean = true,
    // Optional, defines the visibility of the mute button
    var showMuteButton: Boolean = true,
    // Optional, defines the visibility of the share button
    var showShareButton: Boolean = true,
    // Optional, defines the visibility of the play/pause button
    var showPlayPauseButton: Boolean = true,
    // Optional, defines the visibility of the close button
    var showCloseButton: Boolean = true,
    // Optional, defines the visibility of the CTA button
    var showCTAButton: Boolean = true,
    // Optional, defines the visibility of the player's progress bar timeline
    var showProgressBar: Boolean = true,

    // ------- Audience Measurement -------
    // Optional, defines the UA value for audience measurement
    var UA: String? = null,
    // Optional, defines the tenantID value for audience measurement
    var tenantID: String = "unknown"
) : Parcelable {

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
            writeStringList(adTemplateIds)
            writeInt(consumptionOrientation)
            writeString(shareUrl)
            // Booleans are written as 1 or 0, and any non-zero int is read back as true.
            writeInt(if (showTutorial) 1 else 0)
            writeInt(if (showMuteButton) 1 else 0)
            writeInt(if (showShareButton) 1 else 0)
            writeInt(if (showPlayPauseButton) 1 else 0)
            writeInt(if (showCloseButton) 1 else 0)
            writeInt(if (showCTAButton) 1 else 0)
            writeInt(if (showProgressBar) 1 else 0)
            writeString(UA)
            writeString(tenantID)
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
            // The two non-null assertions rely on writeToParcel always writing adTemplateIds and
            // tenantID, which are both non-null properties. A parcel not written by this class can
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
                parcel.readString(),
                parcel.readString()!!
            )

            // Array slots start null and are filled by the caller.
            override fun newArray(size: Int) = arrayOfNulls<ConfigConsumption?>(size)
        }
    }
}
