package com.selvoro.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Penalty class
 *
 * Entity class that represents the penalty (home score and away score)
 *
 * @property home Represents the home score
 * @property away Represents the away score
 */
data class Penalty(
    var home: Int?,
    var away: Int?
) : Parcelable {
    /**
     * Each score is a presence flag (0 means null), followed by the value only when present.
     * Arguments evaluate left to right, so the flag is read first.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (home == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(home!!)
        }

        if (away == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(away!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Penalty> {
            override fun createFromParcel(parcel: Parcel): Penalty {
                return Penalty(parcel)
            }

            override fun newArray(size: Int): Array<Penalty?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Both scores are zero, not null, so this differs from an absent penalty.
         */
        fun emptyPenalty() = Penalty(0, 0)
    }
}
