/*
 * Carries one PlayMatch across a Parcel, adding no bytes of its own around the match's data.
 */
package com.selvoro.confront.model

import android.os.Parcel
import android.os.Parcelable

data class PlayTransmission(
    val match: PlayMatch
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = match.writeToParcel(dest, flags)

    companion object CREATOR : Parcelable.Creator<PlayTransmission> {
        // Delegates to PlayMatch's creator because writeToParcel writes nothing but the match.
        override fun createFromParcel(parcel: Parcel): PlayTransmission =
            PlayTransmission(PlayMatch.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<PlayTransmission?> =
            arrayOfNulls(size)
    }
}
