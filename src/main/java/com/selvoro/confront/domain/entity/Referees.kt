/*
 * Groups a main referee, a list of assistants and a fourth referee, each of which may be null, and
 * parcels them. Before each part, writeToParcel writes an int flag: 0 for null, 1 for present. The
 * private constructor checks that flag before reading the part. Each Referee is written inline
 * through its own writeToParcel, not through writeParcelable, so it is read back with
 * Referee.CREATOR.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Referees(
    val referee: Referee?,
    val assistants: List<Referee>?,
    val fourthReferee: Referee?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        referee = parcel.let { p ->
            val exists = p.readInt()
            if (exists == 0) null else Referee.CREATOR.createFromParcel(p)
        },
        assistants = parcel.let { p ->
            val exists = p.readInt()
            // A present list writes flag 1 and then its size, so an empty list reads back as
            // empty, not null. For example, two assistants write 1, 2 and then each referee's two
            // strings.
            if (exists == 0) return@let null

            val size = p.readInt()

            val list = ArrayList<Referee>(size)
            for (i in 0 until size) {
                list.add(Referee.CREATOR.createFromParcel(p))
            }
            list
        },
        fourthReferee = parcel.let { p ->
            val exists = p.readInt()
            if (exists == 0) null else Referee.CREATOR.createFromParcel(p)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (referee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            referee.writeToParcel(parcel, flags)
        }
        if (assistants == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(assistants.size)
            for (referee in assistants) {
                referee.writeToParcel(parcel, flags)
            }

        }
        if (fourthReferee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fourthReferee.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Referees> = object : Parcelable.Creator<Referees> {
            override fun createFromParcel(parcel: Parcel): Referees = Referees(parcel)
            override fun newArray(size: Int): Array<Referees?> = arrayOfNulls(size)
        }
    }
}
