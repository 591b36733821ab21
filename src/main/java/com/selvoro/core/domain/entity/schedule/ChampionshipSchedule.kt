/*
 * Groups a championship's matches into past, current and upcoming lists, any of which may be null,
 * and parcels them by hand. writeToParcel writes the championship, then each list in past, now,
 * future order. createFromParcel reads that same sequence back, so a null list comes back null and
 * an empty list comes back empty.
 */
package com.selvoro.core.domain.entity.schedule

import android.os.Parcel
import android.os.Parcelable

import com.selvoro.core.domain.entity.Championship
import kotlinx.parcelize.parcelableCreator

data class ChampionshipSchedule(
    val championship: Championship,
    val past: List<Match>?,
    val now: List<Match>?,
    val future: List<Match>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChampionshipSchedule> {
            // Each list is stored as a presence flag, then its size and items.
            override fun createFromParcel(parcel: Parcel): ChampionshipSchedule {
                val championship = parcelableCreator<Championship>().createFromParcel(parcel)
                // A flag of 0 means null; any other value means the next int is the count, e.g.
                // flag 1, size 2, then two Match records.
                val past = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Match>(size).apply { repeat(size) { add(parcelableCreator<Match>().createFromParcel(parcel)) } }
                }
                val now = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Match>(size).apply { repeat(size) { add(parcelableCreator<Match>().createFromParcel(parcel)) } }
                }
                val future = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Match>(size).apply { repeat(size) { add(parcelableCreator<Match>().createFromParcel(parcel)) } }
                }
                return ChampionshipSchedule(championship, past, now, future)
            }

            override fun newArray(size: Int): Array<ChampionshipSchedule?> = arrayOfNulls(size)
        }
    }

    /**
     * Joins the three lists in past, now, future order, treating null as empty, so a schedule with
     * every list null gives an empty list; the result is rebuilt on each access.
     */
    val allMatches: List<Match> get() = (past.orEmpty() + now.orEmpty() + future.orEmpty())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The championship goes first, written by its own writeToParcel, to match the
        // parcelableCreator read at the start of createFromParcel.
        championship.writeToParcel(parcel, flags)
        if (past == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(past.size)
            for (match in past) {
                match.writeToParcel(parcel, flags)
            }
        }
        if (now == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(now.size)
            for (match in now) {
                match.writeToParcel(parcel, flags)
            }
        }
        if (future == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(future.size)
            for (match in future) {
                match.writeToParcel(parcel, flags)
            }
        }
    }
}
