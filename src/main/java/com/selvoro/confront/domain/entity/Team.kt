/*
 * Holds a team's id, names, two badge references and optional colors, and makes it Parcelable so
 * it can be passed between Android components. writeToParcel and the CREATOR must handle the
 * fields in the same order.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.core.domain.entity.Colors

data class Team(
    val id: Int,
    val popularName: String,
    val abbreviation: String,
    val badgePng: String,
    val badgeSvg: String,
    val colors: Colors?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Team> = object : Parcelable.Creator<Team> {
            override fun createFromParcel(parcel: Parcel): Team {
                // Reads the fields in the exact order writeToParcel writes them, and a null string
                // comes back as an empty string rather than null.
                return Team(
                    parcel.readInt(),
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readParcelable(Team::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Team?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(popularName)
        dest.writeString(abbreviation)
        dest.writeString(badgePng)
        dest.writeString(badgeSvg)
        dest.writeParcelable(colors, flags)
    }
}
