/*
 * Holds a team's starting line-up, bench, formation and optional coach, lets substitutions be
 * recorded, changed or undone, and makes the squad Parcelable. A substitution is stored on the
 * starting player's substitutedBy list, and the incoming player is taken off the bench; undoing it
 * puts them back. The lists are changed in place, so every holder of this object sees the changes.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.confront.model.AthleteDetails

data class TeamSquad(
    val lineUp: ArrayList<AthleteDetails> = ArrayList(),
    val bench: ArrayList<AthleteDetails> = ArrayList(),
    val formation: String,
    val coach: Coach?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamSquad> = object : Parcelable.Creator<TeamSquad> {
            override fun createFromParcel(parcel: Parcel): TeamSquad {
                val lineUp = ArrayList<AthleteDetails>()
                // Each list is read as a count followed by that many AthleteDetails, matching the
                // size-prefixed layout that writeToParcel writes.
                val lineUpLength = parcel.readInt()
                for (i in 0 until lineUpLength) {
                    lineUp.add(AthleteDetails.CREATOR.createFromParcel(parcel))
                }

                val bench = ArrayList<AthleteDetails>()
                val benchLength = parcel.readInt()
                for (i in 0 until benchLength) {
                    bench.add(AthleteDetails.CREATOR.createFromParcel(parcel))
                }

                return TeamSquad(
                    lineUp,
                    bench,
                    parcel.readString() ?: "",
                    parcel.let { parcel ->
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            Coach.CREATOR.createFromParcel(parcel)
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<TeamSquad?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun changeSubstitution(
        oldComingIn: AthleteDetails,
        oldLeaving: AthleteDetails,
        comingIn: AthleteDetails,
        leaving: AthleteDetails
    ) {
        // The undo runs first. If the same player comes in again, they are returned to the bench
        // before newSubstitution removes them, so the bench ends up correct.
        undoSubstitution(oldComingIn, oldLeaving)
        newSubstitution(comingIn, leaving)
    }

    fun newSubstitution(comingIn: AthleteDetails, leaving: AthleteDetails) {
        getLineUpPlayerFor(leaving)?.let { lineupPlayer ->
            if (!lineupPlayer.substitutedBy.contains(comingIn)) {
                lineupPlayer.substitutedBy.add(comingIn)
                bench.remove(comingIn)
            }
        }
    }

    fun undoSubstitution(comingIn: AthleteDetails, leaving: AthleteDetails) {
        getLineUpPlayerFor(leaving)?.run {
            substitutedBy.remove(comingIn)
            if (!bench.contains(comingIn)) {
                bench.add(comingIn)
            }
        }
    }

    private fun getLineUpPlayerFor(player: AthleteDetails): AthleteDetails? {
        // Matches a starter by slug, or a starter whose substitutedBy list already holds the
        // player. A player who came on can then be substituted again, and the change is recorded
        // on the original starter.
        return lineUp.firstOrNull { (it.slug == player.slug) || it.substitutedBy.contains(player) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        lineUp.apply {
            dest.writeInt(size)
            this.forEach { it.writeToParcel(dest, flags) }
        }
        bench.apply {
            dest.writeInt(size)
            this.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(formation)
        coach?.run {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}
