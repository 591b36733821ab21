/*
 * Bundles the home and away squads with a confirmation flag and writes them into a Parcel so the
 * pair can be passed between Android components.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class TeamsSquads(
    val homeTeam: TeamSquad,
    val awayTeam: TeamSquad,
    val isConfirmed: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each squad writes itself inline without a marker, so createFromParcel must read home,
        // then away, in exactly this order.
        homeTeam.writeToParcel(parcel, flags)
        awayTeam.writeToParcel(parcel, flags)
        // The flag is stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (isConfirmed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamsSquads> {
        override fun createFromParcel(parcel: Parcel): TeamsSquads {
            return TeamsSquads(
                TeamSquad.CREATOR.createFromParcel(parcel),
                TeamSquad.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TeamsSquads?> {
            return arrayOfNulls(size)
        }
    }
}
