/*
 * A Parcelable model of a championship classification: its name, a championship link and the
 * current phase, whose standings are a round-robin table, a round-robin split into groups, or
 * knockout brackets. Each nested class writes its fields to a Parcel in a fixed order, and its
 * CREATOR reads them back in exactly that order, so any change to a write sequence must be matched
 * in the paired read. Nullable non-string values are mostly written as an int presence flag (1
 * present, 0 absent) followed by the value. Lists are written as a size followed by the elements.
 * Only the Standings variants and the Scoreboard go through writeParcelable/readParcelable, which
 * records the concrete class; every other nested object is written inline with no type tag.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.core.domain.entity.Scoreboard

/**
 * Root of the parcel stream: name, then the championship, then the phase, all written inline
 * without presence flags because none of the three may be null.
 */
data class ConfrontClassification(
    val name: String,
    val championship: Championship,
    val currentPhase: Phase
): Parcelable {

    /**
     * Phase.standings holds one of the three variants below and is written with writeParcelable,
     * so the reader finds the concrete variant from the recorded class name and its CREATOR.
     */
    sealed interface Standings: Parcelable

    data class RoundRobinPhase(
        val teamStandings: List<TeamStanding>,
        val classificationRangeList: List<ClassificationRange>
    ): Standings, Parcelable {
        /**
         * A companion object named CREATOR becomes a static CREATOR field on the enclosing class,
         * which is how the Android Parcelable machinery and readParcelable locate the factory.
         */
        companion object CREATOR : Parcelable.Creator<RoundRobinPhase> {
            override fun createFromParcel(parcel: Parcel): RoundRobinPhase {
                // Reads two length-prefixed lists in the same order writeToParcel emits them:
                // standings first, then classification ranges.
                return RoundRobinPhase(
                    mutableListOf<TeamStanding>().apply {
                        // The leading int is the element count written by writeToParcel; a count
                        // of 0 yields an empty list, so empty lists survive the round trip as
                        // empty, not null.
                        repeat(parcel.readInt()) {
                            add(TeamStanding.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<ClassificationRange>().apply {
                        repeat(parcel.readInt()) {
                            add(ClassificationRange.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<RoundRobinPhase?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each list is written as its size followed by the elements inline, matching the
            // repeat loops in createFromParcel.
            dest.writeInt(teamStandings.size)
            teamStandings.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeInt(classificationRangeList.size)
            classificationRangeList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Every field is nullable, so each one is preceded by a presence flag; for example position 3,
     * wins null and points 12 write the ints 1, 3, 0, 1, 12 for those fields.
     */
    data class TeamStanding(
        val team: Team?,
        val position: Int?,
        val wins: Int?,
        val matchesPlayed: Int?,
        val points: Int?,
        val classificationRange: ClassificationRange?
    ): Parcelable {

        companion object CREATOR : Parcelable.Creator<TeamStanding> {
            override fun createFromParcel(parcel: Parcel): TeamStanding {
                return TeamStanding(
                    parcel.readInt().let {
                        // Only a flag of 0 means absent; the reader treats any other value as
                        // present, although writeToParcel writes only 1.
                        if (it == 0) null else {Team.CREATOR.createFromParcel(parcel)}
                    },
                    parcel.readInt().let {
                        if (it == 0) null else {parcel.readInt()}
                    },
                    parcel.readInt().let {
                        if (it == 0) null else {parcel.readInt()}
                    },
                    parcel.readInt().let {
                        if (it == 0) null else {parcel.readInt()}
                    },
                    parcel.readInt().let {
                        if (it == 0) null else {parcel.readInt()}
                    },
                    parcel.readInt().let {
                        if (it == 0) null else {ClassificationRange.CREATOR.createFromParcel(parcel)}
                    }
                )
            }

            override fun newArray(size: Int): Array<TeamStanding?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        /**
         * The field order here (team, position, wins, matchesPlayed, points, classificationRange)
         * must stay identical to the argument order in createFromParcel, since the stream carries
         * no field names.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (team != null) {
                dest.writeInt(1)
                team.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (position != null) {
                dest.writeInt(1)
                dest.writeInt(position)
            } else {
                dest.writeInt(0)
            }
            if (wins != null) {
                dest.writeInt(1)
                dest.writeInt(wins)
            } else {
                dest.writeInt(0)
            }
            if (matchesPlayed != null) {
                dest.writeInt(1)
                dest.writeInt(matchesPlayed)
            } else {
                dest.writeInt(0)
            }
            if (points != null) {
                dest.writeInt(1)
                dest.writeInt(points)
            } else {
                dest.writeInt(0)
            }
            // The range is written inline with its own flag-encoded positions, so a standing's
            // bytes contain a full ClassificationRange copy rather than a reference into a phase's
            // classificationRangeList.
            if (classificationRange != null) {
                dest.writeInt(1)
                classificationRange.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
        }
    }

    /**
     * A named block of standings, used as one entry of RoundRobinGroupPhase.groups.
     */
    data class Group(
        val name: String,
        val teamStandings: List<TeamStanding>
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<Group> {
            override fun createFromParcel(parcel: Parcel): Group {
                // The name is read with !!, so a null string at this position throws a
                // NullPointerException; writeToParcel always writes the non-null name first.
                return Group(
                    parcel.readString()!!,
                    mutableListOf<TeamStanding>().apply {
                        repeat(parcel.readInt()) {
                            add(TeamStanding.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Group?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeInt(teamStandings.size)
            teamStandings.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * A knockout phase is only a length-prefixed list of brackets, each written inline.
     */
    data class KnockoutPhase(val brackets: List<Bracket>): Standings, Parcelable {

        companion object CREATOR : Parcelable.Creator<KnockoutPhase> {
            override fun createFromParcel(parcel: Parcel): KnockoutPhase {
                return KnockoutPhase(
                    mutableListOf<Bracket>().apply {
                        repeat(parcel.readInt()) {
                            add(Bracket.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<KnockoutPhase?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(brackets.size)
            brackets.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Both fields are nullable but encoded differently: the name relies on Parcel's own
     * null-string handling, while the match list gets a presence flag before its size.
     */
    data class Bracket(
        val name: String?,
        val matches: List<Match>?
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<Bracket> {
            override fun createFromParcel(parcel: Parcel): Bracket {
                // A null match list reads back as null and an empty list as empty: null is written
                // as the single int 0, empty as 1 followed by 0.
                return Bracket(
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        mutableListOf<Match>().apply {
                            repeat(parcel.readInt()) {
                                add(Match.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<Bracket?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            if (matches != null) {
                dest.writeInt(1)
                // The size is written only after the presence flag, so a reader must consume the
                // flag before the count.
                dest.writeInt(matches.size)
                matches.forEach {
                    it.writeToParcel(dest, flags)
                }
            } else {
                dest.writeInt(0)
            }
        }
    }

    /**
     * Same layout as RoundRobinPhase except the first list holds groups, each carrying its own
     * name and standings.
     */
    data class RoundRobinGroupPhase(
        val groups: List<Group>,
        val classificationRangeList: List<ClassificationRange>
    ): Standings, Parcelable {

        companion object CREATOR : Parcelable.Creator<RoundRobinGroupPhase> {
            override fun createFromParcel(parcel: Parcel): RoundRobinGroupPhase {
                return RoundRobinGroupPhase(
                    mutableListOf<Group>().apply {
                        repeat(parcel.readInt()) {
                            add(Group.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<ClassificationRange>().apply {
                        repeat(parcel.readInt()) {
                            add(ClassificationRange.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<RoundRobinGroupPhase?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(groups.size)
            groups.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeInt(classificationRangeList.size)
            classificationRangeList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * The standings variant is the only field here whose concrete class is recorded in the stream,
     * which lets one Phase type carry any Standings implementation or none.
     */
    data class Phase(
        val name: String,
        val standings: Standings?
    ): Parcelable {

        companion object CREATOR : Parcelable.Creator<Phase> {
            override fun createFromParcel(parcel: Parcel): Phase {
                // readParcelable uses Phase's class loader to resolve the recorded class name, and
                // returns null when writeToParcel wrote a null standings value.
                return Phase(
                    parcel.readString()!!,
                    parcel.readParcelable(Phase::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Phase?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            // writeParcelable writes the concrete class name before delegating to that variant's
            // writeToParcel, so the matching read must use readParcelable and not a specific
            // CREATOR.
            dest.writeParcelable(standings, flags)
        }
    }

    /**
     * Holds only a nullable url, written as a nullable string without a separate presence flag.
     */
    data class Championship(val url: String?): Parcelable {
        companion object CREATOR : Parcelable.Creator<Championship> {
            override fun createFromParcel(parcel: Parcel): Championship {
                return Championship(parcel.readString())
            }

            override fun newArray(size: Int): Array<Championship?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }
    }

    /**
     * Positions are flag-encoded ints; for example startingPosition 1 and endPosition 4 write 1,
     * 1, 1, 4, then the required name and the nullable color string.
     */
    data class ClassificationRange(
        val startingPosition: Int?,
        val endPosition: Int?,
        val name: String,
        val color: String?
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<ClassificationRange> {
            override fun createFromParcel(parcel: Parcel): ClassificationRange {
                // The name is read with !!, so a stream holding a null at that position fails with
                // a NullPointerException; color may read back as null.
                return ClassificationRange(
                    parcel.readInt().let {
                        if (it == 0) null else {parcel.readInt()}
                    },
                    parcel.readInt().let {
                        if (it == 0) null else {parcel.readInt()}
                    },
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ClassificationRange?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (startingPosition != null) {
                dest.writeInt(1)
                dest.writeInt(startingPosition)
            } else {
                dest.writeInt(0)
            }
            if (endPosition != null) {
                dest.writeInt(1)
                dest.writeInt(endPosition)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(name)
            dest.writeString(color)
        }
    }

    /**
     * Three nullable strings written in primary, secondary, tertiary order and read back in the
     * same order.
     */
    data class Colors(
        val primary: String?,
        val secondary: String?,
        val tertiary: String?
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<Colors> {
            override fun createFromParcel(parcel: Parcel): Colors {
                return Colors(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Colors?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(primary)
            dest.writeString(secondary)
            dest.writeString(tertiary)
        }
    }

    /**
     * Fields are written in declaration order; popularName, badgePng and badgeSvg are non-null and
     * read back with !!, while colors is written inline behind a presence flag.
     */
    data class Team(
        val id: Int,
        val name: String?,
        val popularName: String,
        val slug: String?,
        val abbreviation: String?,
        val badgePng: String,
        val badgeSvg: String,
        val colors: Colors?
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<Team> {
            override fun createFromParcel(parcel: Parcel): Team {
                // The id is written as a plain int with no flag because it is non-nullable; every
                // other read here must line up with the string writes in writeToParcel.
                return Team(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt().let {
                        if (it == 0) null else {Colors.CREATOR.createFromParcel(parcel)}
                    }
                )
            }

            override fun newArray(size: Int): Array<Team?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(name)
            dest.writeString(popularName)
            dest.writeString(slug)
            dest.writeString(abbreviation)
            dest.writeString(badgePng)
            dest.writeString(badgeSvg)
            if (colors != null) {
                dest.writeInt(1)
                colors.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
        }
    }

    data class Match(
        val suspended: Boolean?,
        val startDate: String?,
        val startHour: String?,
        val awayTeam: Team?,
        val homeTeam: Team?,
        val scoreboard: Scoreboard?,
        val transmission: Transmission?,
        val winner: Winner?,
        val moment: MatchMoment?
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<Match> {
            /**
             * Reads values in the same order as writeToParcel: suspended, the two date and hour
             * strings, away team, home team, scoreboard, transmission, winner, then moment.
             */
            override fun createFromParcel(parcel: Parcel): Match {
                return Match(
                    parcel.readInt().let {
                        // The nullable Boolean takes two ints when present: null reads as 0, true
                        // as 1 then 1, false as 1 then 0.
                        if (it == 0) null else {parcel.readInt() != 0}
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let {
                        if (it == 0) null else {Team.CREATOR.createFromParcel(parcel)}
                    },
                    parcel.readInt().let {
                        if (it == 0) null else {Team.CREATOR.createFromParcel(parcel)}
                    },
                    parcel.readParcelable(Match::class.java.classLoader),
                    parcel.readInt().let {
                        if (it == 0) null else {Transmission.CREATOR.createFromParcel(parcel)}
                    },
                    parcel.readInt().let {
                        if (it == 0) null else {Winner.CREATOR.createFromParcel(parcel)}
                    },
                    parcel.readInt().let {
                        // The moment is restored by enum constant name; valueOf throws
                        // IllegalArgumentException if the string matches no MatchMoment constant.
                        if (it == 0) null else {MatchMoment.valueOf(parcel.readString()!!)}
                    }
                )
            }

            override fun newArray(size: Int): Array<Match?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // each nullable value except the scoreboard is preceded by a 1/0 presence flag
            if (suspended != null) {
                dest.writeInt(1)
                dest.writeInt(if (suspended) 1 else 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(startDate)
            dest.writeString(startHour)
            if (awayTeam != null) {
                dest.writeInt(1)
                awayTeam.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (homeTeam != null) {
                dest.writeInt(1)
                homeTeam.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            // writeParcelable encodes a null scoreboard itself, which is why no presence flag is
            // written here.
            dest.writeParcelable(scoreboard, flags)
            if (transmission != null) {
                dest.writeInt(1)
                transmission.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (winner != null) {
                dest.writeInt(1)
                winner.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (moment != null) {
                dest.writeInt(1)
                // The constant's name is written, not its title, so renaming a constant changes
                // what valueOf accepts on read.
                dest.writeString(moment.name)
            } else {
                dest.writeInt(0)
            }
        }
    }

    /**
     * The title defaults to the literal text $UNKNOWN; each constant's title equals its name
     * except UNKNOWN, whose title keeps the leading dollar sign.
     */
    enum class MatchMoment(val title: String = "\$UNKNOWN") {
        PAST("PAST"),
        NOW("NOW"),
        FUTURE("FUTURE"),
        UNKNOWN("\$UNKNOWN")
    }

    /**
     * A single int id, defaulting to 0 when constructed without arguments, written and read with
     * no presence flag.
     */
    data class Winner(val id: Int = 0): Parcelable {
        companion object CREATOR : Parcelable.Creator<Winner> {
            override fun createFromParcel(parcel: Parcel): Winner {
                return Winner(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Winner?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
        }
    }

    /**
     * Reads the root in the same order as writeToParcel; Championship and Phase are read inline
     * through their companion factories, so no class name or flag precedes them.
     */
    companion object CREATOR : Parcelable.Creator<ConfrontClassification> {
        override fun createFromParcel(parcel: Parcel): ConfrontClassification {
            return ConfrontClassification(
                parcel.readString()!!,
                Championship.createFromParcel(parcel),
                Phase.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ConfrontClassification?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Championship and phase are written inline after the name; this order must match
     * createFromParcel, which reads them back without any type information.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        championship.writeToParcel(dest,flags)
        currentPhase.writeToParcel(dest,flags)
    }
}
