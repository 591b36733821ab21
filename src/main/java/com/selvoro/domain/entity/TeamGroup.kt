/*
 * Groups Team objects under an optional name. They are parceled as a count, each team's own fields
 * and then the name, and the constructor rebuilds each team through Team.CREATOR.
 */
package com.selvoro.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class TeamGroup(
    var teams: List<Team>,
    var groupName: String?
): Parcelable {
    /**
     * The count is read once to build the range, so a count of 3 reads three teams and an empty
     * list reads none.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<Team>().apply {
            (0 until parcel.readInt()).forEach { _ ->
                add(Team.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(teams.size)
        teams.forEach { team ->
            team.writeToParcel(parcel, flags)
        }
        parcel.writeString(groupName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamGroup> {
        override fun createFromParcel(parcel: Parcel): TeamGroup {
            return TeamGroup(parcel)
        }

        override fun newArray(size: Int): Array<TeamGroup?> {
            return arrayOfNulls(size)
        }
    }
}
