/*
 * Holds one match's data as an immutable tree of Kotlin data classes whose root implements
 * Apollo's Fragment.Data, so it can be passed where fragment data is expected. Every top-level
 * field is nullable. Most nested classes either group plain values or wrap another fragment type
 * together with its __typename string. Callers read it by walking down from MatchFragment through
 * these nested types, checking for null at each level.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment

data class MatchFragment(
    val id: Int?,
    val homeTeam: HomeTeam?,
    val awayTeam: AwayTeam?,
    val squads: Squads?,
    val location: Location?,
    val referees: Referees?,
    val scoreboard: Scoreboard?,
    val phase: Phase?,
    val transmission: Transmission?,
    val startDate: String?,
    val startHour: String?,
    val wo: Boolean?,
    val round: Int?
) : Fragment.Data {
    data class HomeTeam(
        val __typename: String,
        val teamFragment: TeamFragment
    )

    data class AwayTeam(
        val __typename: String,
        val teamFragment: TeamFragment
    )

    /**
     * HomeTeam1 and AwayTeam1 differ from HomeTeam and AwayTeam only in wrapping TeamSquadFragment
     * instead of TeamFragment.
     */
    data class Squads(
        val homeTeam: HomeTeam1?,
        val awayTeam: AwayTeam1?,
        val isConfirmed: Boolean?
    )

    data class Location(
        val __typename: String,
        val locationFragment: LocationFragment
    )

    /**
     * Both the assistants list and each entry in it may be null, so callers must check at two
     * levels.
     */
    data class Referees(
        val referee: Referee?,
        val assistants: List<Assistant?>?,
        val fourthOfficial: FourthOfficial?
    )

    data class Scoreboard(
        val home: Int?,
        val away: Int?,
        val penalty: Penalty?
    )

    data class Phase(
        val id: Int?,
        val name: String?,
        val format: String?,
        val championshipEdition: ChampionshipEdition?
    )

    /**
     * Unlike the other wrappers, the nested fragment here is nullable.
     */
    data class Transmission(
        val __typename: String,
        val transmissionFragment: com.apollographql.apollo.confront.data.fragment.TransmissionFragment?
    )

    data class HomeTeam1(
        val __typename: String,
        val teamSquadFragment: TeamSquadFragment
    )

    data class AwayTeam1(
        val __typename: String,
        val teamSquadFragment: TeamSquadFragment
    )

    data class Referee(
        val __typename: String,
        val refereeFragment: RefereeFragment
    )

    data class Assistant(
        val __typename: String,
        val refereeFragment: RefereeFragment
    )

    data class FourthOfficial(
        val __typename: String,
        val refereeFragment: RefereeFragment
    )

    data class Penalty(
        val home: Int?,
        val away: Int?
    )

    /**
     * Here id and name are non-null. CurrentPhase repeats Phase's plain fields without another
     * championshipEdition, so the nesting ends one level down.
     */
    data class ChampionshipEdition(
        val id: Int,
        val name: String,
        val currentPhase: CurrentPhase?,
        val championship: Championship?
    )

    data class CurrentPhase(
        val id: Int?,
        val name: String?,
        val format: String?
    )

    data class Championship(
        val id: Int?,
        val name: String?
    )
}
