/*
 * Holds a match score with nullable home, away and penalty parts and makes it Parcelable by hand.
 * Each nullable field is written as a 0/1 presence flag followed by its value, and Creator reads
 * them back in the same home, away, penalty order.
 */
package com.selvoro.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Scoreboard(
    var home: Int?,
    var away: Int?,
    var penalty: Penalty?
) : Parcelable {
    companion object {

        /**
         * Uses zeros and an empty Penalty rather than nulls, so isEmpty() returns false for this
         * board.
         */
        fun emptyScoreBoard() = Scoreboard(
            0,
            0,
            Penalty.emptyPenalty()
        )

        @JvmField
        val CREATOR: Parcelable.Creator<Scoreboard> = Creator()
    }

    class Creator : Parcelable.Creator<Scoreboard> {

        override fun createFromParcel(parcel: Parcel): Scoreboard {
            // Each condition reads the flag before the value, so the ints 1,2,0,0 give home 2,
            // away null and penalty null.
            return Scoreboard(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcelableCreator<Penalty>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Scoreboard?> {
            return arrayOfNulls(size)
        }
    }

    fun isEmpty(): Boolean = home == null && away == null && penalty == null

    fun isNotEmpty() = !isEmpty()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (home == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(home!!)
        }
        if (away == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(away!!)
        }
        if (penalty == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            penalty?.writeToParcel(dest, flags)
        }
    }
}
