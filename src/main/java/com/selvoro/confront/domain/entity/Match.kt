/*
 * Match bundles the teams, score, schedule, venue, referees, broadcast and phase of one game so it
 * can travel through an Android Parcel. writeToParcel writes the fields in a fixed order, the
 * Parcel constructor reads them back in that same order, and CREATOR routes unparcelling to that
 * constructor. Nullable squads, round and transmission each carry a 0/1 presence flag.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.core.domain.entity.Scoreboard

data class Match(
    val home: Team,
    val away: Team,
    val squads: TeamsSquads?,
    val scoreboard: Scoreboard,
    val startDate: String,
    val startHour: String,
    val wo: Boolean,
    val round: Int?,
    val location: Location,
    val referees: Referees,
    val leagueId: String,
    val matchId: String,
    val transmission: Transmission?,
    val phase: Phase
) : Parcelable {
    /**
     * The reads must mirror writeToParcel exactly. Moving or dropping one read shifts every later
     * value onto the wrong field.
     */
    constructor(parcel: Parcel) : this(
        Team.CREATOR.createFromParcel(parcel), // required
        Team.CREATOR.createFromParcel(parcel), // required
        if (parcel.readInt() == 0) null else TeamsSquads.CREATOR.createFromParcel(parcel), // optional
        parcel.readParcelable<Scoreboard>(Match::class.java.classLoader)!!, // required
        parcel.readString()!!, // required
        parcel.readString()!!, // required
        parcel.readInt() != 0, // required
        if (parcel.readInt() == 0) null else parcel.readInt(), // optional
        Location.CREATOR.createFromParcel(parcel), // required
        Referees.CREATOR.createFromParcel(parcel), // required
        parcel.readString()!!, // required
        parcel.readString()!!, // required
        if (parcel.readInt() != 0) Transmission.CREATOR.createFromParcel(parcel) else null, // optional
        Phase.CREATOR.createFromParcel(parcel) // required
    )

    override fun describeContents() = 0
    /**
     * Nested types are written inline through their own writeToParcel, with no class header, so
     * the constructor must call the matching CREATOR directly. Only scoreboard goes through
     * writeParcelable, which records its class, so readParcelable needs a class loader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            home.writeToParcel(this, flags)
            away.writeToParcel(this, flags)
            // A null squads writes a single 0 and nothing more. The constructor reads that 0 back
            // as null without consuming a TeamsSquads.
            if (squads == null) {
                writeInt(0)
            } else {
                writeInt(1)
                squads.writeToParcel(this, flags)
            }
            writeParcelable(scoreboard, flags)
            writeString(startDate)
            writeString(startHour)
            // The constructor treats any nonzero int as true.
            writeInt(if (wo) 1 else 0)
            // For example, round 3 writes 1 then 3, while a null round writes only 0.
            if (round == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(round)
            }
            location.writeToParcel(this, flags)
            referees.writeToParcel(this, flags)
            writeString(leagueId)
            writeString(matchId)
            if (transmission == null) {
                writeInt(0)
            } else {
                writeInt(1)
                transmission.writeToParcel(this, flags)
            }
            phase.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Match> {
            override fun createFromParcel(parcel: Parcel) = Match(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Match?>(size)

        }
    }
}
