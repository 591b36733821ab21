/*
 * Holds home and away scores plus penalty data, all nullable, and writes them to and reads them
 * from an Android Parcel. Each field goes into the parcel behind an int flag, so a null value
 * survives the round trip.
 */
package com.selvoro.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Scoreboard(
    var home: Int?,
    var away: Int?,
    var penalty: Penalty?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Scoreboard> = Creator()

        /**
         * Scores are 0 rather than null here, so isEmpty returns false for this board.
         */
        fun emptyScoreBoard() = Scoreboard(0, 0,
            Penalty.emptyPenalty()
        )
    }

    /**
     * A board counts as empty only when all three fields are null, so a score of 0 counts as set.
     */
    fun isEmpty() = home == null && away == null && penalty == null

    fun isNotEmpty() = isEmpty().not()

    // Each nullable field is preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        home.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        away.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        // Penalty writes its own fields right after the flag, so Penalty.CREATOR must read them
        // back from this same position.
        penalty.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Scoreboard> {
        /**
         * Reads the fields in write order: home, away, then penalty. Each starts with a flag, and
         * a flag of 0 yields null without reading further.
         */
        override fun createFromParcel(parcel: Parcel): Scoreboard = Scoreboard(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else Penalty.CREATOR.createFromParcel(
                parcel
            )
            }
        )

        override fun newArray(size: Int): Array<Scoreboard?> = arrayOfNulls(size)
    }
}
