/*
 * Holds the team, athlete and goal type of a goal play and flattens them into an Android Parcel so
 * they can pass between components. writeToParcel and createFromParcel share one layout. For each
 * field in declared order, that layout has an int flag, 0 for null and 1 for present, followed by
 * the value when present. Both methods must therefore change together.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class GoalPlayDetails(
    var teamDetails: TeamDetails?,
    var athleteDetails: AthleteDetails? = null,
    val goalType: GoalType? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GoalPlayDetails> {
        override fun createFromParcel(parcel: Parcel): GoalPlayDetails {
            // Reads flags and values in the same order writeToParcel wrote them. A stored goal
            // type name that GoalType does not contain makes valueOf throw.
            return GoalPlayDetails(
                if (parcel.readInt() == 0) null else TeamDetails.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else AthleteDetails.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else
                    GoalType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<GoalPlayDetails>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (teamDetails) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                teamDetails!!.writeToParcel(dest, flags)
            }
        }
        when (athleteDetails) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                athleteDetails!!.writeToParcel(dest, flags)
            }
        }
        when (goalType) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeString(goalType.name)
            }
        }
    }
}
