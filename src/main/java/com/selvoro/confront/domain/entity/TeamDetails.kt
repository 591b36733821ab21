/*
 * Carries a team's identity, names, optional badge images and colors, and makes them Parcelable so
 * the whole value can pass through an Android Parcel.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.domain.entity.Colors

data class TeamDetails(
    val id: Int,
    val slug: String,
    val popularName: String,
    val abbreviation: String? = null,
    val badgePng: String? = null,
    val badgeSvg: String? = null,
    val colors: Colors
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; the !! assertions throw if
     * slug, popularName or colors come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(TeamDetails::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(slug)
        parcel.writeString(popularName)
        parcel.writeString(abbreviation)
        parcel.writeString(badgePng)
        parcel.writeString(badgeSvg)
        parcel.writeParcelable(colors, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this static CREATOR to rebuild instances; newArray returns an all-null array
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<TeamDetails> {
        override fun createFromParcel(parcel: Parcel): TeamDetails {
            return TeamDetails(parcel)
        }

        override fun newArray(size: Int): Array<TeamDetails?> {
            return arrayOfNulls(size)
        }
    }
}
