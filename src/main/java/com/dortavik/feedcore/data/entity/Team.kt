/*
 * Carries a team's display data and result as five optional strings mapped from matching JSON
 * keys; score and penalties stay strings rather than numbers. Parcelling writes and reads the
 * strings in one fixed order.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Team(
    @SerializedName("name")
    val name: String?=null,
    @SerializedName("penalties")
    val penalties: String?=null,
    @SerializedName("score")
    val score: String?=null,
    @SerializedName("shortName")
    val shortName: String?=null,
    @SerializedName("crest")
    val crest: String?=null
) : Parcelable {
    /**
     * Fields are read in declaration order, matching writeToParcel; a null string written by
     * writeString comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(penalties)
        parcel.writeString(score)
        parcel.writeString(shortName)
        parcel.writeString(crest)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel): Team {
            return Team(parcel)
        }

        override fun newArray(size: Int): Array<Team?> {
            return arrayOfNulls(size)
        }
    }
}
