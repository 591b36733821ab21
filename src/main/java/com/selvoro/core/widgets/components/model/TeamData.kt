/*
 * Holds a team's identity, colors, links, its optional current match and an optional update time,
 * and moves them through Android parcels by hand. The match is nested with MatchData's own
 * writeToParcel and CREATOR behind a presence flag. updatedAt travels as a Serializable. Writing
 * and reading must keep the same field order.
 */
package com.selvoro.core.widgets.components.model

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalDateTime

data class TeamData(
    val id: Int,
    val name: String,
    val color: String,
    val teamColor: String,
    val url: String,
    val shieldUrl: String,
    val match: MatchData? = null,
    val updatedAt: LocalDateTime? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(name)
            writeString(color)
            writeString(teamColor)
            writeString(url)
            writeString(shieldUrl)
            // Writes 0 when there is no match; otherwise writes 1 and then MatchData's fields
            // inline, which createFromParcel reads back through MatchData.CREATOR.
            if (match == null) {
                writeInt(0)
            } else {
                writeInt(1)
                match.writeToParcel(this, flags)
            }
            // writeSerializable accepts null, so a missing updatedAt needs no separate flag;
            // reading returns null, and the cast to the nullable type keeps it.
            writeSerializable(updatedAt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamData> =
            object : Parcelable.Creator<TeamData> {
                override fun createFromParcel(parcel: Parcel): TeamData {
                    // Reads the fields in the order writeToParcel wrote them; a null string makes
                    // !! throw.
                    return TeamData(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else MatchData.CREATOR.createFromParcel(
                            parcel
                        ),
                        parcel.readSerializable() as LocalDateTime?
                    )
                }

                override fun newArray(size: Int): Array<TeamData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
