/*
 * Carries one championship with its past, current and upcoming matches as a Parcelable.
 * writeToParcel writes the championship first and then the three lists in a fixed order. The
 * nested Creator reads them back in that same order. The companion CREATOR gives that Creator to
 * the Android platform.
 */
package com.selvoro.domain.entity.schedule

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.domain.entity.Championship
import kotlinx.parcelize.parcelableCreator

data class ChampionshipSchedule(
    val championship: Championship,
    val past: List<Match>?,
    val now: List<Match>?,
    val future: List<Match>?
) : Parcelable {

    /**
     * Null lists count as empty, so a past of 2, a null now and a future of 3 give 5 matches, in
     * past, now, future order.
     */
    fun getAllMatches(): List<Match> = (past ?: emptyList()) + (now ?: emptyList()) + (future ?: emptyList())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        championship.writeToParcel(parcel, flags)
        // Each list is written as a 1 flag, its size and then its matches, or as a single 0 when
        // null, so an empty list (1, 0) stays distinct from null.
        past?.let {
            parcel.writeInt(1)
            parcel.writeInt(past.size)
            past.forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        now?.let {
            parcel.writeInt(1)
            parcel.writeInt(now.size)
            now.forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        future?.let {
            parcel.writeInt(1)
            parcel.writeInt(future.size)
            future.forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChampionshipSchedule> {
        override fun createFromParcel(parcel: Parcel): ChampionshipSchedule {
            return ChampionshipSchedule(
                parcelableCreator<Championship>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else mutableListOf<Match>().apply {
                    repeat(parcel.readInt()) {
                        add(Match.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<Match>().apply {
                    repeat(parcel.readInt()) {
                        add(Match.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<Match>().apply {
                    repeat(parcel.readInt()) {
                        add(Match.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ChampionshipSchedule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChampionshipSchedule> = Creator()
    }
}
