/*
 * Carries a team's id, names, optional badge image references and colors, and is made Parcelable
 * by hand so it can pass through an Android Parcel. writeToParcel and createFromParcel must handle
 * the same fields in the same order, because a Parcel is read back purely by position.
 */
package com.selvoro.confront.model

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.core.domain.entity.Colors

data class TeamDetails(
    val id: Int,
    val slug: String,
    val popularName: String,
    val abbreviation: String? = null,
    val badgePng: String? = null,
    val badgeSvg: String? = null,
    val colors: Colors,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(slug)
        dest.writeString(popularName)
        dest.writeString(abbreviation)
        dest.writeString(badgePng)
        dest.writeString(badgeSvg)
        dest.writeParcelable(colors, flags)
    }

    companion object CREATOR : Parcelable.Creator<TeamDetails> {
        override fun createFromParcel(parcel: Parcel): TeamDetails {
            // Fields are read in write order; the !! checks throw if slug, popularName or colors
            // come back null.
            return TeamDetails(
                id = parcel.readInt(),
                slug = parcel.readString()!!,
                popularName = parcel.readString()!!,
                abbreviation = parcel.readString(),
                badgePng = parcel.readString(),
                badgeSvg = parcel.readString(),
                colors = parcel.readParcelable(TeamDetails::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<TeamDetails?> {
            return arrayOfNulls(size)
        }
    }
}
