/*
 * Converts one live-event query result into a ConfrontLiveEvent: advertising targeting, match data
 * with squads and officials, and a list of plays, each with its typed details, period, scoreboard
 * and rendered body blocks. transform is the entry point. It maps the ads first, then the plays,
 * then the match, and returns them together with two lookup maps (teams by id, athletes by team
 * and slug). The mapper keeps mutable fields that one transform writes and a later one reads: the
 * per-play "Move" fields, the ids of players who entered the field, and the two maps. Because of
 * this, the order of calls matters, and the state stays on the instance from one transform call to
 * the next.
 */
package com.selvoro.confront.data.mappers

import android.graphics.Color
import com.apollographql.apollo.confront.data.LiveConfrontEventsQuery
import com.apollographql.apollo.confront.data.fragment.MatchAthleteBaseFragment
import com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment
import com.apollographql.apollo.confront.data.fragment.MatchFragment
import com.apollographql.apollo.confront.data.fragment.TeamSquadFragment
import com.selvoro.confront.domain.entity.AdvertisingData
import com.selvoro.confront.domain.entity.Championship
import com.selvoro.confront.domain.entity.ChampionshipEdition
import com.selvoro.confront.domain.entity.Coach
import com.selvoro.confront.domain.entity.ConfrontLiveEvent
import com.selvoro.confront.domain.entity.CurrentPhase
import com.selvoro.confront.domain.entity.Location
import com.selvoro.confront.domain.entity.Match
import com.selvoro.confront.domain.entity.Phase
import com.selvoro.confront.domain.entity.Referee
import com.selvoro.confront.domain.entity.Referees
import com.selvoro.confront.domain.entity.Team
import com.selvoro.confront.domain.entity.TeamSquad
import com.selvoro.confront.domain.entity.TeamsSquads
import com.selvoro.confront.domain.entity.VideoDuration
import com.selvoro.confront.model.AdvertisingEdgeItem
import com.selvoro.confront.model.ApiRawTrJogoSde
import com.selvoro.confront.model.AthleteDetails
import com.selvoro.confront.model.CardPlayDetails
import com.selvoro.confront.model.CardType
import com.selvoro.confront.model.GoalPlayDetails
import com.selvoro.confront.model.GoalType
import com.selvoro.confront.model.ImportantPlayDetails
import com.selvoro.confront.model.NormalPlayDetails
import com.selvoro.confront.model.PenaltyPlayDetails
import com.selvoro.confront.model.PlayMatch
import com.selvoro.confront.model.PlayScoreboard
import com.selvoro.confront.model.PlayTransmission
import com.selvoro.confront.model.PlayType
import com.selvoro.confront.model.PlayTypeId
import com.selvoro.confront.model.PlayVideo
import com.selvoro.confront.model.SubstitutionPlayDetails
import com.selvoro.confront.model.TeamDetails
import com.selvoro.confront.model.TrItem
import com.selvoro.confront.model.TrScoreboard
import com.selvoro.confront.model.TransmissionVideo
import com.selvoro.confront.model.Video
import com.selvoro.confront.utils.ConvertApiRawTrResourceToDraftFormatter
import com.selvoro.core.domain.entity.Colors
import com.selvoro.core.domain.entity.MatchSheetData
import com.selvoro.core.domain.entity.Penalty
import com.selvoro.core.domain.entity.Period
import com.selvoro.core.domain.entity.PeriodId
import com.selvoro.core.domain.entity.Scoreboard
import com.selvoro.core.domain.mappers.BaseMapper
import com.selvoro.core.extensions.toHashMap
import com.selvoro.draftblocksmapper.DraftMapper
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyleImpl
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.dortavik.multicontent.core.util.InstagramExtrasLoader
import com.dortavik.multicontent.core.util.TwitterExtrasLoader
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Maps an EventByUrl into a ConfrontLiveEvent. The two extras loaders are only handed to the
 * draft-block mapper in transformDraftBlocks, where they load extras for blocks in play bodies
 * that have them.
 */
class ConfrontLiveEventMapper(
    private val instagramExtrasLoader: InstagramExtrasLoader,
    private val twitterExtrasLoader: TwitterExtrasLoader
) : BaseMapper<LiveConfrontEventsQuery.EventByUrl, ConfrontLiveEvent?>() {
    /**
     * Set by whichever play-details transform last found its own fragment, and read when the
     * TrItem is built. These two fields are cleared at the start of each play and reassigned only
     * when the node carries one of the six fragments.
     */
    private var teamDetailsMove: TeamDetails? = null
    private var athleteDetailsMove: AthleteDetails? = null
    /**
     * Ids of athletes found in a line-up's substitutedBy chain. transformSubstitutedBy fills it
     * and transformBench reads it, so a squad's line-up must be mapped before its bench. No code
     * in this class removes entries from it.
     */
    private var listIdPlayersWhoEnteredInField = arrayListOf<Int>()
    /**
     * Team details gathered from plays, keyed by team id. A later play for the same team replaces
     * the earlier entry.
     */
    private val teamsDetails: HashMap<Int, TeamDetails> = HashMap()
    /**
     * Athletes keyed first by team id, then by slug. Squad mapping fills it through storeAthlete,
     * and it is passed as is into the ConfrontLiveEvent.
     */
    private val teamsAthletes: HashMap<Int, HashMap<String, AthleteDetails>> = HashMap()

    /**
     * Does nothing when teamId is null. Otherwise it creates the team's inner map on first use,
     * even when athleteDetails is null, so a team can end up with an empty map. An athlete whose
     * slug is already stored for that team replaces the earlier one.
     */
    private fun storeAthlete(teamId: Int?, athleteDetails: AthleteDetails?) {
        teamId?.let {
            if (teamsAthletes[it] == null) teamsAthletes[it] = HashMap()
            athleteDetails?.let { athlete -> teamsAthletes[it]?.put(athlete.slug, athlete) }
        }
    }

    /**
     * Ignores null. Otherwise it stores or replaces the entry under the team's id.
     */
    private fun storeTeamDetails(teamDetails: TeamDetails?) {
        teamDetails?.let {
            teamsDetails[it.id] = it
        }
    }

    /**
     * Builds the ad settings for the event and for every play's adItem. A null or empty adUnit or
     * adCmsID becomes "", and a null adAccountID stays "".
     */
    private fun transformAdvertisingData(adsData: LiveConfrontEventsQuery.AdsData?): AdvertisingData {
        // The !! is reached only after isNullOrEmpty has returned false, so the value is known to
        // be non-null there.
        val adUnit = if (adsData?.adsData?.adUnit.isNullOrEmpty()) "" else adsData?.adsData?.adUnit!!
        val adCmsID = if (adsData?.adsData?.adCmsID.isNullOrEmpty()) "" else adsData?.adsData?.adCmsID!!
        var adAccountID = ""
        adsData?.adsData?.adAccountID?.let { adAccount ->
            adAccountID = adAccount
        }
        // With no custom data from the server, the map starts empty, and the two fixed entries
        // below are then the only ones.
        val adCustomData: HashMap<String, String> = adsData?.adsData?.adCustomData?.toHashMap() ?: hashMapOf()
        // Written after the server data is copied, so these two keys always hold the fixed value
        // and replace any value the server sent under the same keys.
        adCustomData[CUSTOM_TARGETING_PAGE_TYPE] = CUSTOM_TARGETING_PAGE_VALUE
        adCustomData[CUSTOM_TARGETING_PAGE_TVG_PGNAME] = CUSTOM_TARGETING_PAGE_VALUE

        return AdvertisingData(
            adUnit = adUnit,
            adCmsID = adCmsID,
            adCustomData = adCustomData,
            adAccountID = adAccountID
        )
    }

    /**
     * A null list gives null. Null entries are kept as Referees with empty names instead of being
     * dropped, so the result has as many entries as the input.
     */
    private fun transformAssistants(assistants: List<MatchFragment.Assistant?>?): List<Referee>? {
        return assistants?.map { assistant ->
            Referee(
                name = assistant?.refereeFragment?.name.orEmpty(),
                popularName = assistant?.refereeFragment?.popularName.orEmpty()
            )
        }
    }

    /**
     * Used for bench players and substitutes. It requires a non-null id (!!), and it also stores
     * the athlete under teamId as a side effect, so each call adds to teamsAthletes.
     */
    private fun transformAthlete(
        teamId: Int,
        matchAthleteFragment: MatchAthleteBaseFragment
    ): AthleteDetails {
        val model = AthleteDetails(
            id = matchAthleteFragment.id!!,
            name = matchAthleteFragment.name,
            slug = matchAthleteFragment.slug,
            popularName = matchAthleteFragment.popularName,
            shirtNumber = matchAthleteFragment.shirtNumber,
            photoUrl = matchAthleteFragment.photoURL,
            contextualPhotoUrl = matchAthleteFragment.contextualPhoto?.url,
            position = matchAthleteFragment.position.description,
            positionInitials = matchAthleteFragment.position.initials
        )
        storeAthlete(teamId, model)
        return model
    }

    /**
     * Unlike the TeamDetails built for plays, the match's away team requires an abbreviation and
     * all three colours. A null in any of them throws, which fails the whole transform.
     */
    private fun transformAway(away: MatchFragment.AwayTeam): Team {
        return Team(
            id = away.teamFragment.id,
            popularName = away.teamFragment.popularName,
            abbreviation = away.teamFragment.abbreviation!!,
            badgePng = away.teamFragment.badgePng,
            badgeSvg = away.teamFragment.badgeSvg,
            colors = Colors(
                primary = away.teamFragment.colors!!.primary!!,
                secondary = away.teamFragment.colors!!.secondary!!,
                tertiary = away.teamFragment.colors!!.tertiary!!
            )
        )
    }

    /**
     * Named arguments are evaluated in the order written, so lineUp runs before bench.
     * transformBench depends on this, because it filters by the ids that transformSubstitutedBy
     * added while the line-up was mapped.
     */
    private fun transformAwayTeam(
        teamId: Int,
        awayTeam: MatchFragment.AwayTeam1
    ) = TeamSquad(
        lineUp = transformLineUp(teamId, awayTeam.teamSquadFragment.lineUp),
        bench = transformBench(teamId, awayTeam.teamSquadFragment.bench),
        formation = awayTeam.teamSquadFragment.formation.orEmpty(),
        coach = transformCoach(awayTeam.teamSquadFragment.coach)
    )

    private fun transformBench(
        teamId: Int,
        listBench: List<TeamSquadFragment.Bench?>?
    ): ArrayList<AthleteDetails> {
        // Players who already came in as substitutes are listed under the line-up, not the bench
        return listBench?.let {
            // The filter runs before the map. A player who came on as a substitute was already
            // stored by transformSubstitutedBy, so skipping him here loses nothing from
            // teamsAthletes.
            ArrayList(
                listBench.filter { playersWhoEnteredInField ->
                    !listIdPlayersWhoEnteredInField.contains(playersWhoEnteredInField?.matchAthleteBaseFragment?.id)
                }.map { bench ->
                    transformAthlete(teamId, matchAthleteFragment = bench?.matchAthleteBaseFragment!!)
                }
            )
        } ?: arrayListOf()
    }

    /**
     * Any kind name other than "YELLOW" gives RED, and that includes a missing kind. The card type
     * only reaches the result when the node has a card fragment. Without that fragment, the method
     * returns a CardPlayDetails with every field null rather than returning null.
     */
    private fun transformCardPlayDetails(fragments: LiveConfrontEventsQuery.Node): CardPlayDetails {
        val cardType = if (fragments.cardPlayDetails?.cardDetails?.kind?.name == "YELLOW") {
            CardType.YELLOW
        } else {
            CardType.RED
        }

        var teamDetails: TeamDetails? = null
        var athleteDetails: AthleteDetails? = null

        // The athlete is only read when the play has a team
        fragments.cardPlayDetails?.cardDetails?.team?.teamDetails?.id?.let {
            teamDetails = fragments.cardPlayDetails?.cardDetails?.team?.teamDetails?.let { team ->
                TeamDetails(
                    id = team.id,
                    slug = team.slug,
                    popularName = team.popularName,
                    abbreviation = team.abbreviation,
                    badgePng = team.badgePng,
                    badgeSvg = team.badgeSvg,
                    colors = Colors(
                        primary = team.colors?.primary,
                        secondary = team.colors?.secondary,
                        tertiary = team.colors?.tertiary
                    )
                )
            }

            // The outer id check leaves the athlete null when the id is missing, so the id!!
            // inside never fails. The athlete is read only when the team has an id, which the
            // comment above notes.
            athleteDetails = fragments.cardPlayDetails?.cardDetails?.athlete?.athleteDetails?.id?.let {
                fragments.cardPlayDetails?.cardDetails?.athlete?.athleteDetails?.let { athlete ->
                    AthleteDetails(
                        id = athlete.id!!,
                        name = athlete.name,
                        slug = athlete.slug,
                        popularName = athlete.popularName,
                        shirtNumber = athlete.shirtNumber,
                        photoUrl = athlete.photoURL,
                        contextualPhotoUrl = athlete.contextualPhoto?.url,
                        position = athlete.position.description
                    )
                }
            }
        }
        // When the fragment exists, this overwrites both Move fields, even with nulls. So a card
        // play with no team clears anything that an earlier transform in the same play had set.
        if (fragments.cardPlayDetails != null) {
            teamDetailsMove = teamDetails
            athleteDetailsMove = athleteDetails
        }

        return if (fragments.cardPlayDetails != null) CardPlayDetails(
            teamDetails = teamDetails,
            athleteDetails = athleteDetails,
            cardType = cardType
        ) else CardPlayDetails(
            teamDetails = null,
            athleteDetails = null,
            cardType = null
        )
    }

    /**
     * A null coach gives null. Missing names become empty strings.
     */
    private fun transformCoach(coach: TeamSquadFragment.Coach?): Coach? {
        return coach?.let {
            Coach(name = it.name.orEmpty(), popularName = it.popularName.orEmpty())
        }
    }

    /**
     * Same mapping as transformReferee: null input gives null, and missing names become "".
     */
    private fun transformFourthOfficial(referee: MatchFragment.FourthOfficial?): Referee? {
        return referee?.let {
            Referee(name = it.refereeFragment.name.orEmpty(), popularName = it.refereeFragment.popularName.orEmpty())
        }
    }

    /**
     * Unlike the card transform, the team here is mapped whenever it is present, with no id check.
     * The athlete needs its own id but does not depend on the team. Without a goal fragment, every
     * field is null.
     */
    private fun transformGoalPlayDetails(fragments: LiveConfrontEventsQuery.Node): GoalPlayDetails {

        // Only the exact name "REGULAR_GOAL" gives REGULAR_GOAL. Every other value, including a
        // missing kind, gives OWN_GOAL.
        val goalType = if (fragments.goalPlayDetails?.goalDetails?.kind?.name == "REGULAR_GOAL") {
            GoalType.REGULAR_GOAL
        } else {
            GoalType.OWN_GOAL
        }

        val teamDetails = fragments.goalPlayDetails?.goalDetails?.team?.let {
            TeamDetails(
                id = it.teamDetails.id,
                slug = it.teamDetails.slug,
                popularName = it.teamDetails.popularName,
                abbreviation = it.teamDetails.abbreviation,
                badgePng = it.teamDetails.badgePng,
                badgeSvg = it.teamDetails.badgeSvg,
                colors = Colors(
                    primary = it.teamDetails.colors?.primary,
                    secondary = it.teamDetails.colors?.secondary,
                    tertiary = it.teamDetails.colors?.tertiary
                )
            )
        }

        val athleteDetails = fragments.goalPlayDetails?.goalDetails?.athlete?.athleteDetails?.id?.let {
            fragments.goalPlayDetails?.goalDetails?.athlete?.athleteDetails?.let {
                AthleteDetails(
                    id = it.id!!,
                    name = it.name,
                    slug = it.slug,
                    popularName = it.popularName,
                    shirtNumber = it.shirtNumber,
                    photoUrl = it.photoURL,
                    contextualPhotoUrl = it.contextualPhoto?.url,
                    position = it.position.description
                )
            }
        }

        // Runs only for a goal node. Because transformCardPlayDetails runs later in
        // transformPlays, it can overwrite these values when the node also carries a card
        // fragment.
        if (fragments.goalPlayDetails != null) {
            teamDetailsMove = teamDetails
            athleteDetailsMove = athleteDetails
        }

        return if (fragments.goalPlayDetails != null) GoalPlayDetails(
            teamDetails = teamDetails,
            athleteDetails = athleteDetails,
            goalType = goalType
        ) else GoalPlayDetails(
            teamDetails = null,
            athleteDetails = null,
            goalType = null
        )
    }

    /**
     * Same rules as transformAway: abbreviation and all three colours are required, so a null in
     * any of them throws.
     */
    private fun transformHome(team: MatchFragment.HomeTeam): Team {
        return Team(
            id = team.teamFragment.id,
            popularName = team.teamFragment.popularName,
            abbreviation = team.teamFragment.abbreviation!!,
            badgePng = team.teamFragment.badgePng,
            badgeSvg = team.teamFragment.badgeSvg,
            colors = Colors(
                primary = team.teamFragment.colors!!.primary!!,
                secondary = team.teamFragment.colors!!.secondary!!,
                tertiary = team.teamFragment.colors!!.tertiary!!
            )
        )
    }

    /**
     * Line-up before bench, for the same reason as in transformAwayTeam.
     */
    private fun transformHomeTeam(teamId: Int, homeTeam: MatchFragment.HomeTeam1) = TeamSquad(
        lineUp = transformLineUp(teamId, homeTeam.teamSquadFragment.lineUp),
        bench = transformBench(teamId, homeTeam.teamSquadFragment.bench),
        formation = homeTeam.teamSquadFragment.formation.orEmpty(),
        coach = transformCoach(homeTeam.teamSquadFragment.coach)
    )

    /**
     * Follows the card pattern: the team needs an id, and the athlete is read only when the team
     * has one. Without the fragment it returns a result with both fields null.
     */
    private fun transformImportantPlayDetails(fragments: LiveConfrontEventsQuery.Node): ImportantPlayDetails {

        var teamDetails: TeamDetails? = null
        var athleteDetails: AthleteDetails? = null

        // The athlete is only read when the play has a team
        fragments.importantPlayDetails?.details?.team?.teamDetails?.id?.let {
            teamDetails = fragments.importantPlayDetails?.details?.team?.teamDetails?.let { team ->
                TeamDetails(
                    id = team.id,
                    slug = team.slug,
                    popularName = team.popularName,
                    abbreviation = team.abbreviation,
                    badgePng = team.badgePng,
                    badgeSvg = team.badgeSvg,
                    colors = Colors(
                        primary = team.colors?.primary,
                        secondary = team.colors?.secondary,
                        tertiary = team.colors?.tertiary
                    )
                )
            }

            athleteDetails = fragments.importantPlayDetails?.details?.athlete?.athleteDetails?.id?.let {
                fragments.importantPlayDetails?.details?.athlete?.athleteDetails?.let {
                    AthleteDetails(
                        id = it.id!!,
                        name = it.name,
                        slug = it.slug,
                        popularName = it.popularName,
                        shirtNumber = it.shirtNumber,
                        photoUrl = it.photoURL,
                        contextualPhotoUrl = it.contextualPhoto?.url,
                        position = it.position.description
                    )
                }
            }
        }
        // Sets both Move fields whenever the node carries an important-play fragment, even when
        // both values are null.
        if (fragments.importantPlayDetails != null) {
            teamDetailsMove = teamDetails
            athleteDetailsMove = athleteDetails
        }

        return if (fragments.importantPlayDetails != null) ImportantPlayDetails(
            teamDetails = teamDetails,
            athleteDetails = athleteDetails
        ) else ImportantPlayDetails(
            teamDetails = null,
            athleteDetails = null
        )
    }

    /**
     * A null list gives an empty list. Each starter gets his substitutedBy chain, which is mapped
     * and recorded first, and is then stored under teamId by the apply block. So the substitutes
     * reach teamsAthletes before the starter they replaced.
     */
    private fun transformLineUp(
        teamId: Int,
        listLineUp: List<TeamSquadFragment.LineUp?>?
    ): ArrayList<AthleteDetails> {

        return if (listLineUp == null) {
            arrayListOf()
        } else {
            ArrayList(
                listLineUp.map {
                    // Each entry must carry a base fragment, because the name line dereferences it
                    // with !!. A missing id becomes 0 and a missing name becomes "".
                    val matchAthleteBaseFragment = it?.matchAthleteFragment?.matchAthleteBaseFragment
                    AthleteDetails(
                        id = matchAthleteBaseFragment?.id ?: 0,
                        name = matchAthleteBaseFragment!!.name
                            ?: "",
                        slug = matchAthleteBaseFragment.slug,
                        popularName = matchAthleteBaseFragment.popularName,
                        shirtNumber = matchAthleteBaseFragment.shirtNumber,
                        photoUrl = matchAthleteBaseFragment.photoURL,
                        contextualPhotoUrl = matchAthleteBaseFragment.contextualPhoto?.url,
                        position = matchAthleteBaseFragment.position.description,
                        positionInitials = matchAthleteBaseFragment.position.initials,
                        substitutedBy = transformSubstitutedBy(
                            teamId,
                            it!!.matchAthleteFragment
                        )
                    ).apply {
                        // Stores the starter only after substitutedBy has been built inside the
                        // constructor call above.
                        storeAthlete(teamId, this)
                    }
                }
            )
        }
    }

    /**
     * The location is required (!!). A missing name or popularName becomes "".
     */
    private fun transformLocation(location: MatchFragment.Location?): Location {
        return Location(
            name = location!!.locationFragment.name.orEmpty(),
            popularName = location.locationFragment.popularName ?: ""
        )
    }

    /**
     * Home and away are mapped first because their ids key the squads. Squad mapping also fills
     * teamsAthletes and the entered-player list. startDate, startHour and wo are required. The ids
     * become "" when missing, and the Phase tree is always built, with null fields when there is
     * no phase.
     */
    private fun transformMatch(match: LiveConfrontEventsQuery.Match): Match {
        val homeTeam = transformHome(match.matchFragment.homeTeam!!)
        val awayTeam = transformAway(match.matchFragment.awayTeam!!)
        // Returns null unless both squads are present, so a match with one squad missing has no
        // squads at all.
        val squads = transformTeamsSquads(homeTeam.id, awayTeam.id, match.matchFragment.squads)
        val scoreboard = transformScoreboard(match.matchFragment.scoreboard)
        return Match(
            home = homeTeam,
            away = awayTeam,
            squads = squads,
            scoreboard = scoreboard,
            startDate = match.matchFragment.startDate!!,
            startHour = match.matchFragment.startHour!!,
            wo = match.matchFragment.wo!!,
            round = match.matchFragment.round,
            location = transformLocation(match.matchFragment.location),
            referees = transformReferees(match.matchFragment.referees),
            matchId = match.matchFragment.id?.toString().orEmpty(),
            leagueId = match.matchFragment.phase?.championshipEdition?.championship?.id?.toString()
                .orEmpty(),
            transmission = TransmissionMapper().transform(match.matchFragment.transmission?.transmissionFragment),
            phase = Phase(
                id = match.matchFragment.phase?.id,
                name = match.matchFragment.phase?.name,
                format = match.matchFragment.phase?.format,
                championshipEdition = ChampionshipEdition(
                    id = match.matchFragment.phase?.championshipEdition?.id,
                    name = match.matchFragment.phase?.championshipEdition?.name,
                    currentPhase = CurrentPhase(
                        id = match.matchFragment.phase?.championshipEdition?.currentPhase?.id,
                        name = match.matchFragment.phase?.championshipEdition?.currentPhase?.name,
                        format = match.matchFragment.phase?.championshipEdition?.currentPhase?.format
                    ),
                    championship = Championship(
                        id = match.matchFragment.phase?.championshipEdition?.championship?.id,
                        name = match.matchFragment.phase?.championshipEdition?.championship?.name
                    )
                )
            )
        )
    }

    /**
     * A null sheet gives null. Null lines are dropped from plainText, and a null plainText stays
     * null.
     */
    private fun transformMatchSheet(matchSheet: LiveConfrontEventsQuery.MatchSheet?): MatchSheetData? {
        return matchSheet?.let {
            MatchSheetData(plainText = it.plainText?.filterNotNull())
        }
    }

    /**
     * Same gating as the card and important transforms. The team needs an id, and the athlete is
     * read only inside that branch, when it also has its own id.
     */
    private fun transformNormalPlayDetails(fragments: LiveConfrontEventsQuery.Node): NormalPlayDetails {
        var teamDetails: TeamDetails? = null
        var athleteDetails: AthleteDetails? = null

        fragments.normalPlayDetails?.details?.team?.teamDetails?.id?.let {
            teamDetails = fragments.normalPlayDetails?.details?.team?.teamDetails?.let {
                TeamDetails(
                    id = it.id,
                    slug = it.slug,
                    popularName = it.popularName,
                    abbreviation = it.abbreviation,
                    badgePng = it.badgePng,
                    badgeSvg = it.badgeSvg,
                    colors = Colors(
                        primary = it.colors?.primary,
                        secondary = it.colors?.secondary,
                        tertiary = it.colors?.tertiary
                    )
                )
            }
            // The athlete assignment is placed inside the id check, so athleteDetails stays null
            // when the athlete has no id.
            fragments.normalPlayDetails?.details?.athlete?.athleteDetails?.id?.let {
                athleteDetails = fragments.normalPlayDetails?.details?.athlete?.athleteDetails?.let {
                    AthleteDetails(
                        id = it.id!!,
                        name = it.name,
                        slug = it.slug,
                        popularName = it.popularName,
                        shirtNumber = it.shirtNumber,
                        photoUrl = it.photoURL,
                        contextualPhotoUrl = it.contextualPhoto?.url,
                        position = it.position.description
                    )
                }
            }
        }
        // Runs first among the six transforms in transformPlays, so any later transform that finds
        // its own fragment replaces these values.
        if (fragments.normalPlayDetails != null) {
            teamDetailsMove = teamDetails
            athleteDetailsMove = athleteDetails
        }

        return if (fragments.normalPlayDetails != null) NormalPlayDetails(
            teamDetails = teamDetails,
            athleteDetails = athleteDetails
        ) else NormalPlayDetails(
            teamDetails = null,
            athleteDetails = null
        )
    }

    /**
     * This is the only play-details transform that returns null when its fragment is missing.
     * transformPlays then uses false for penaltyHasScored. The team is mapped without an id check,
     * and the athlete needs an id.
     */
    private fun transformPenaltyPlayDetails(fragments: LiveConfrontEventsQuery.Node): PenaltyPlayDetails? {
        val teamDetails = fragments.penaltyPlayDetails?.penaltyDetails?.team?.teamDetails?.let {
            TeamDetails(
                id = it.id,
                slug = it.slug,
                popularName = it.popularName,
                abbreviation = it.abbreviation,
                badgePng = it.badgePng,
                badgeSvg = it.badgeSvg,
                colors = Colors(
                    primary = it.colors?.primary,
                    secondary = it.colors?.secondary,
                    tertiary = it.colors?.tertiary
                )
            )
        }

        val athleteDetails = fragments.penaltyPlayDetails?.penaltyDetails?.athlete?.athleteDetails?.id?.let {
            fragments.penaltyPlayDetails?.penaltyDetails?.athlete?.athleteDetails?.let {
                AthleteDetails(
                    id = it.id!!,
                    name = it.name,
                    slug = it.slug,
                    popularName = it.popularName,
                    shirtNumber = it.shirtNumber,
                    photoUrl = it.photoURL,
                    contextualPhotoUrl = it.contextualPhoto?.url,
                    position = it.position.description
                )
            }
        }
        // Runs last of the six in transformPlays, so a penalty fragment decides the Move fields
        // for its play.
        if (fragments.penaltyPlayDetails != null) {
            teamDetailsMove = teamDetails
            athleteDetailsMove = athleteDetails
        }

        // hasScored comes from the fragment itself. The team and athlete are the values built
        // above.
        return fragments.penaltyPlayDetails?.let {
            PenaltyPlayDetails(
                hasScored = it.penaltyDetails.hasScored,
                teamDetails = teamDetails,
                athleteDetails = athleteDetails
            )
        }
    }

    /**
     * Every entry must be non-null and carry an id and a caption (!!). A missing duration becomes
     * VideoDuration with formatted "".
     */
    private fun transformPlayVideo(videos: List<LiveConfrontEventsQuery.Video?>): List<PlayVideo> {
        return videos.map { video ->
            PlayVideo(
                id = video?.id!!,
                caption = video.caption!!,
                duration = video.duration?.let {
                    VideoDuration(
                        formatted = it.formatted
                    )
                } ?: VideoDuration(formatted = "")
            )
        }
    }

    /**
     * Turns each play edge into a TrItem. Null edges and nodes are dropped. For each node it
     * clears the Move fields, then runs the six details transforms in a fixed order: normal,
     * important, goal, card, substitution, penalty. Each one that finds its fragment overwrites
     * the Move fields, so the last present fragment in that order supplies the play's teamDetails
     * and athleteDetails. After all plays are built, shared references are computed from the full
     * list and copied into every item.
     */
    @Suppress("LongMethod")
    private fun transformPlays(
        plays: LiveConfrontEventsQuery.Plays,
        id: String?,
        url: String,
        homeTeamId: Int,
        advertisingData: AdvertisingData
    ): ArrayList<TrItem> {
        val items = ArrayList(
            plays.edges?.mapNotNull { edge ->
                edge?.node?.let { node ->
                    teamDetailsMove = null
                    athleteDetailsMove = null
                    val normalPlayDetails = transformNormalPlayDetails(node)
                    val importantPlayDetails = transformImportantPlayDetails(node)
                    val goalPlayDetails = transformGoalPlayDetails(node)
                    val cardPlayDetails = transformCardPlayDetails(node)
                    val substitutionPlayDetails = transformSubstitutionPlayDetails(node)
                    val penaltyPlayDetails = transformPenaltyPlayDetails(node)
                    // The same bodyData feeds both the item's body and its draftBlocks, so the
                    // body is converted only once.
                    val bodyData = ConvertApiRawTrResourceToDraftFormatter.transformBody(node.body.toString())
                    // Period ids that match no PeriodId constant name become UNKNOWN instead of
                    // throwing. The label is kept as sent.
                    val periodTime = Period(
                        try {
                            PeriodId.valueOf(node.period.id)
                        } catch (e: IllegalArgumentException) {
                            PeriodId.UNKNOWN
                        },
                        node.period.label
                    )

                    // Requires title and moment (!!). createdAt must parse as an ISO offset
                    // date-time, or parsing throws. A missing match scoreboard gives 0 to 0 in
                    // both transmission and scoreboard. If the play type id matches no PlayTypeId
                    // name, the let returns null, mapNotNull drops the whole play, and
                    // storeTeamDetails does not run for it.
                    TrItem(
                        body = bodyData,
                        id = node.id,
                        title = node.title!!,
                        created = OffsetDateTime.parse(
                            node.createdAt.toString(),
                            DateTimeFormatter.ISO_OFFSET_DATE_TIME
                        ),
                        period = periodTime,
                        periodLabel = node.period.label,
                        moment = node.moment!!,
                        playType = PlayType(
                            id = (PlayTypeId.values().firstOrNull { type -> type.name == node.playType.id.toString() }
                                ?: return@let null)
                                .let {
                                    // A CARD play is refined by its card kind. With no kind it
                                    // stays CARD, the name "YELLOW" gives YELLOW_CARD, and any
                                    // other kind gives RED_CARD.
                                    if (it == PlayTypeId.CARD) {
                                        if (node.cardPlayDetails?.cardDetails?.kind == null) {
                                            it
                                        } else if (node.cardPlayDetails?.cardDetails?.kind?.name == "YELLOW") {
                                            PlayTypeId.YELLOW_CARD
                                        } else {
                                            PlayTypeId.RED_CARD
                                        }
                                    } else if (it == PlayTypeId.GOAL) {
                                        // A GOAL becomes OWN_GOAL only when the kind name is
                                        // exactly "OWN_GOAL", and stays GOAL otherwise. Every
                                        // other play type passes through unchanged.
                                        if (node.goalPlayDetails?.goalDetails?.kind?.name == "OWN_GOAL") {
                                            PlayTypeId.OWN_GOAL
                                        } else {
                                            PlayTypeId.GOAL
                                        }
                                    } else {
                                        it
                                    }
                                },
                            label = node.playType.label,
                        ),
                        transmission = PlayTransmission(
                            match = node.transmission.match.let { match ->
                                PlayMatch(
                                    scoreboard = PlayScoreboard(
                                        home = match.scoreboard?.home ?: 0,
                                        away = match.scoreboard?.away ?: 0
                                    )
                                )
                            }
                        ),
                        transmissionId = id.orEmpty(),
                        videos = transformPlayVideo(node.videos),
                        athleteReserveDetails = substitutionPlayDetails.leavingSubstitutionDetails,
                        teamDetails = teamDetailsMove,
                        athleteDetails = athleteDetailsMove,
                        penaltyHasScored = penaltyPlayDetails?.hasScored ?: false,
                        scoreboard = TrScoreboard(
                            home = node.transmission.match.scoreboard?.home ?: 0,
                            away = node.transmission.match.scoreboard?.away ?: 0

                        ),
                        adItem = AdvertisingEdgeItem(
                            advertisingData = advertisingData,
                            period = periodTime
                        ),
                        normalPlayDetails = normalPlayDetails,
                        importantPlayDetails = importantPlayDetails,
                        goalPlayDetails = goalPlayDetails,
                        cardPlayDetails = cardPlayDetails,
                        substitutionPlayDetails = substitutionPlayDetails,
                        penaltyPlayDetails = penaltyPlayDetails,
                        draftBlocks = transformDraftBlocks(
                            body = bodyData,
                            url = url
                        )
                    ).apply { storeTeamDetails(teamDetailsMove) }
                }
            }.orEmpty()
        )
        // Every play carries the references built from the whole list of plays
        val sde = ApiRawTrJogoSde(
            ConvertApiRawTrResourceToDraftFormatter.transformJogoSdeReferencias(items, homeTeamId)
        )
        // Each item is copied with the same sde instance, so the references are built once per
        // plays list, not once per play.
        return ArrayList(items.map { it.copy(sdeMatch = sde) })
    }

    /**
     * A null referee gives null. Missing names become empty strings.
     */
    private fun transformReferee(referee: MatchFragment.Referee?): Referee? {
        return referee?.let {
            Referee(name = it.refereeFragment.name.orEmpty(), popularName = it.refereeFragment.popularName.orEmpty())
        }
    }

    /**
     * Always returns a Referees object, even when the input is null. In that case each part is
     * null.
     */
    private fun transformReferees(referees: MatchFragment.Referees?): Referees {
        return Referees(
            referee = transformReferee(referees?.referee),
            assistants = transformAssistants(referees?.assistants),
            fourthReferee = transformFourthOfficial(referees?.fourthOfficial)
        )
    }

    /**
     * Always returns a Scoreboard. home and away pass through as they are, even when null, and
     * penalty is set only when the server sends one.
     */
    private fun transformScoreboard(scoreboard: MatchFragment.Scoreboard?): Scoreboard {
        return Scoreboard(
            home = scoreboard?.home,
            away = scoreboard?.away,
            penalty = scoreboard?.penalty?.let { Penalty(it.home, it.away) }
        )
    }

    /**
     * Follows the substitutedBy chain up to five levels deep and places each found athlete at a
     * fixed index from 0 to 4, in chain order. Example: starter A replaced by B, and B replaced by
     * C, gives [B, C]. Both B and C are stored under teamId and have their ids recorded, so
     * transformBench leaves them out. A sixth level is not read.
     */
    private fun transformSubstitutedBy(
        teamId: Int,
        matchAthleteFragment: MatchAthleteFragment
    ): ArrayList<AthleteDetails> {
        val list = ArrayList<AthleteDetails>()

        matchAthleteFragment.substitutedBy?.matchAthleteBaseFragment?.let {
            // Recording the id here is what removes this athlete from the bench in transformBench.
            // The id must be non-null (!!).
            list.add(0, transformAthlete(teamId = teamId, matchAthleteFragment = it))
            listIdPlayersWhoEnteredInField.add(it.id!!)
        }

        matchAthleteFragment.substitutedBy?.substitutedBy?.matchAthleteBaseFragment?.let {
            list.add(1, transformAthlete(teamId = teamId, matchAthleteFragment = it))
            listIdPlayersWhoEnteredInField.add(it.id!!)
        }

        matchAthleteFragment.substitutedBy?.substitutedBy?.substitutedBy?.matchAthleteBaseFragment?.let {
            list.add(2, transformAthlete(teamId = teamId, matchAthleteFragment = it))
            listIdPlayersWhoEnteredInField.add(it.id!!)
        }

        matchAthleteFragment.substitutedBy?.substitutedBy?.substitutedBy?.substitutedBy?.matchAthleteBaseFragment?.let {
            list.add(3, transformAthlete(teamId = teamId, matchAthleteFragment = it))
            listIdPlayersWhoEnteredInField.add(it.id!!)
        }

        matchAthleteFragment.substitutedBy?.substitutedBy?.substitutedBy?.substitutedBy?.substitutedBy?.matchAthleteBaseFragment?.let {
            list.add(4, transformAthlete(teamId = teamId, matchAthleteFragment = it))
            listIdPlayersWhoEnteredInField.add(it.id!!)
        }

        return list
    }

    /**
     * Builds the team, the leaving athlete and the incoming athlete only when the fragment exists
     * and its team has an id. Both athletes' ids are required (!!). The Move athlete is the
     * incoming player. The leaving player reaches the TrItem separately as athleteReserveDetails.
     */
    private fun transformSubstitutionPlayDetails(fragments: LiveConfrontEventsQuery.Node): SubstitutionPlayDetails {
        var teamDetails: TeamDetails? = null
        var leavingSubstitutionDetails: AthleteDetails? = null
        var athleteDetails: AthleteDetails? = null

        fragments.substitutionPlayDetails?.let { substitution ->
            fragments.substitutionPlayDetails?.substitutionDetails?.team?.teamDetails?.id?.let {
                teamDetails = fragments.substitutionPlayDetails?.substitutionDetails?.team?.teamDetails?.let {
                    TeamDetails(
                        id = it.id,
                        slug = it.slug,
                        popularName = it.popularName,
                        abbreviation = it.abbreviation,
                        badgePng = it.badgePng,
                        badgeSvg = it.badgeSvg,
                        colors = Colors(
                            primary = it.colors?.primary,
                            secondary = it.colors?.secondary,
                            tertiary = it.colors?.tertiary
                        )
                    )
                }

                // The leaving player is kept apart from athleteDetails, so the Move fields always
                // describe the player coming on.
                leavingSubstitutionDetails =
                    substitution.substitutionDetails.leaving.athleteDetails.let {
                        AthleteDetails(
                            id = it.id!!,
                            name = it.name,
                            slug = it.slug,
                            popularName = it.popularName,
                            shirtNumber = it.shirtNumber,
                            photoUrl = it.photoURL,
                            contextualPhotoUrl = it.contextualPhoto?.url,
                            position = it.position.description
                        )
                    }

                athleteDetails = substitution.substitutionDetails.comingIn.athleteDetails.let {
                    AthleteDetails(
                        id = it.id!!,
                        name = it.name,
                        slug = it.slug,
                        popularName = it.popularName,
                        shirtNumber = it.shirtNumber,
                        photoUrl = it.photoURL,
                        contextualPhotoUrl = it.contextualPhoto?.url,
                        position = it.position.description
                    )
                }
            }
        }

        // Runs after the card transform in transformPlays, so for a substitution node these values
        // replace any that were set earlier in the same play.
        if (fragments.substitutionPlayDetails != null) {
            teamDetailsMove = teamDetails
            athleteDetailsMove = athleteDetails
        }

        return if (fragments.substitutionPlayDetails != null) SubstitutionPlayDetails(
            teamDetails = teamDetails,
            leavingSubstitutionDetails = leavingSubstitutionDetails,
            comingInSubstitutionDetails = athleteDetails

        ) else SubstitutionPlayDetails(
            teamDetails = null,
            comingInSubstitutionDetails = null
        )
    }

    /**
     * Home is mapped before away. isConfirmed is true only when the server sends true, and null
     * counts as false.
     */
    private fun transformTeamsSquads(
        homeTeamId: Int,
        awayTeamId: Int,
        squads: MatchFragment.Squads?
    ): TeamsSquads? {
        // The !! below cannot fail after these null checks. They are needed only because smart
        // casts do not apply to these properties.
        return if (squads?.homeTeam != null && squads.awayTeam != null) {
            TeamsSquads(
                homeTeam = transformHomeTeam(homeTeamId, squads.homeTeam!!),
                awayTeam = transformAwayTeam(awayTeamId, squads.awayTeam!!),
                isConfirmed = squads.isConfirmed == true
            )
        } else {
            null
        }
    }

    /**
     * Every field of every entry is required, including each field of the video (!!). A single
     * incomplete entry throws and fails the whole transform.
     */
    private fun transformTransmissionVideo(transmissionVideos: List<LiveConfrontEventsQuery.TransmissionVideo?>): List<TransmissionVideo> {
        return transmissionVideos.map { transmission ->
            TransmissionVideo(
                title = transmission?.transmissionVideoFragment!!.title!!,
                description = transmission.transmissionVideoFragment.description!!,
                mediaType = transmission.transmissionVideoFragment.mediaType!!,
                video = Video(
                    id = transmission.transmissionVideoFragment.video?.id!!,
                    programId = transmission.transmissionVideoFragment.video?.programId!!,
                    serviceId = transmission.transmissionVideoFragment.video?.serviceId!!,
                    subscriberOnly = transmission.transmissionVideoFragment.video?.subscriberOnly!!,
                    caption = transmission.transmissionVideoFragment.video?.caption!!,
                    geofencing = transmission.transmissionVideoFragment.video?.geofencing!!
                )
            )
        }
    }

    /**
     * Builds a draft mapper with the default block mappers and the two extras loaders, using a
     * fixed block colour, and maps the body with the play's url. It then calls loadExtrasIfExists
     * on every block before unwrapping its item, so extras loading happens as part of mapping.
     */
    fun transformDraftBlocks(body: ApiRawPostResourceBodyData, url: String): List<GenericItem> {
        val mappedDraftBlock = DraftMapper.DraftMapperBuilder().addDefaultMappers(
            url = "",
            instagramLoader = instagramExtrasLoader,
            twitterLoader = twitterExtrasLoader
        ).build(bodyData = body, draftBlockStyle = DraftBlockStyleImpl(Color.parseColor("#3B9C00")), url = url).map()

        return mappedDraftBlock.map { it.loadable.loadExtrasIfExists().item }
    }

    /**
     * A null entity gives null. adsData, title, subtitle, url, timerStatus, period, timerStart,
     * currentTime, hasTimer and matchSheet are required (!!), so any one of them missing throws.
     * Plays use "" for a missing url and 0 for a missing home team id.
     */
    override fun transform(entity: LiveConfrontEventsQuery.EventByUrl?): ConfrontLiveEvent? {

        return entity?.let { entityIt ->
            val advertisingData = transformAdvertisingData(entityIt.adsData!!)
            val plays = transformPlays(
                plays = entityIt.plays,
                id = entityIt.id,
                url = entityIt.url ?: "",
                homeTeamId = entityIt.match.matchFragment.homeTeam?.teamFragment?.id ?: 0,
                advertisingData = advertisingData
            )
            // The match is mapped while these arguments are evaluated, after the plays. Squad
            // mapping therefore fills teamsAthletes before it is passed, and teamsDetails already
            // holds the teams gathered from the plays.
            ConfrontLiveEvent(
                id = entityIt.id,
                title = entityIt.title!!,
                subtitle = entityIt.subtitle!!,
                url = entityIt.url!!,
                status = entityIt.status,
                timerStatus = entityIt.timerStatus!!,
                period = PeriodMapper().transformPeriod(entityIt.period!!),
                timerStart = entityIt.timerStart!!,
                currentTime = entityIt.currentTime!!,
                hasTimer = entityIt.hasTimer!!,
                advertisingData = advertisingData,
                match = transformMatch(entityIt.match),
                liveTrackerUrl = entityIt.campinho?.appURL,
                matchSheet = transformMatchSheet(entityIt.matchSheet!!),
                edgesList = plays,
                teamsAthletes = teamsAthletes,
                teamsDetails = teamsDetails,
                transmissionVideo = transformTransmissionVideo(entityIt.transmissionVideos)
            )
        }
    }

    /**
     * Targeting keys and the single value that transformAdvertisingData always writes into the ad
     * custom data.
     */
    companion object {
        private const val CUSTOM_TARGETING_PAGE_TVG_PGNAME = "tvg_pgName"
        private const val CUSTOM_TARGETING_PAGE_TYPE = "tipo_pagina"
        private const val CUSTOM_TARGETING_PAGE_VALUE = "tempo-real"
    }
}
