/*
 * Holds the live state of one match feed: the list of play items in `edgesList`, team and athlete
 * lookup tables, timer and period fields, and a cached `ConfrontCompiledData` built from the
 * edges. Pushed plays enter through `processReceivedEdges`. Each play is first re-linked to the
 * locally held team and athlete objects and given draft blocks and the transmission's `sdeMatch`.
 * It is then inserted, moved or removed in `edgesList`, with squad substitutions applied, changed
 * or undone along the way. After the batch, the compiled data is reprocessed from the full list
 * and the scoreboard is recounted, while `updateTransmission` only overwrites the header and timer
 * fields.
 */
package com.selvoro.confront.domain.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.selvoro.confront.data.mappers.ConfrontLiveEventMapper
import com.selvoro.confront.model.AthleteDetails
import com.selvoro.confront.model.GoalType
import com.selvoro.confront.model.PlayTypeId
import com.selvoro.confront.model.TeamDetails
import com.selvoro.confront.model.TrItem
import com.selvoro.confront.model.TransmissionVideo
import com.selvoro.core.domain.entity.MatchSheetData
import com.selvoro.core.domain.entity.Penalty
import com.selvoro.core.domain.entity.Period
import com.selvoro.core.domain.entity.PeriodId
import com.dortavik.multicontent.core.util.InstagramExtrasLoader
import com.dortavik.multicontent.core.util.TwitterExtrasLoader
import kotlinx.parcelize.parcelableCreator

/**
 * The lint check is silenced because the creator is supplied by hand by the companion object
 * `CREATOR` at the end of the class.
 */
@SuppressLint("ParcelCreator")
data class ConfrontLiveEvent(
    val id: String,
    var title: String,
    var subtitle: String,
    val url: String,
    val status: String,
    var timerStatus: String,
    var period: Period,
    var timerStart: String,
    var currentTime: String,
    var hasTimer: Boolean,
    private val advertisingData: AdvertisingData,
    val match: Match,
    val liveTrackerUrl: String? = null,
    val matchSheet: MatchSheetData?,
    private val edgesList: ArrayList<TrItem> = arrayListOf(),
    val teamsAthletes: HashMap<Int, HashMap<String, AthleteDetails>> = hashMapOf(),
    val teamsDetails: HashMap<Int, TeamDetails> = hashMapOf(),
    val transmissionVideo: List<TransmissionVideo>
) : Parcelable {

    /**
     * The `init` block runs after this initializer and fills the cache through
     * `processConfrontData`, so after construction it is non-null and the `compiledData` getter
     * returns it without rebuilding.
     */
    private var cachedCompiledData: ConfrontCompiledData? = null

    /**
     * Callers receive the result of `duplicate()` rather than the private field;
     * `processConfrontData` uses this getter too.
     */
    fun getAdvertisingData(): AdvertisingData = advertisingData.duplicate()

    val compiledData: ConfrontCompiledData
        get() = cachedCompiledData ?: processConfrontData()

    /**
     * Returns the same `ArrayList` instance typed as a read-only `List`, so holders see later
     * inserts and removals made by the push handlers.
     */
    fun getEdgesList(): List<TrItem> = edgesList

    /**
     * Reads fields in exactly the order `writeToParcel` writes them; changing one side without the
     * other misreads every following field. The `!!` reads throw if a required string was written
     * as null, and each collection is read as a count followed by that many entries.
     */
    constructor(source: Parcel) : this(
        id = source.readString()!!,
        title = source.readString()!!,
        subtitle = source.readString()!!,
        url = source.readString()!!,
        status = source.readString()!!,
        timerStatus = source.readString()!!,
        period = source.readParcelable(ConfrontLiveEvent::class.java.classLoader)!!,
        timerStart = source.readString()!!,
        currentTime = source.readString()!!,
        hasTimer = source.readInt() != 0,
        advertisingData = AdvertisingData.CREATOR.createFromParcel(source),
        match = Match.CREATOR.createFromParcel(source),
        liveTrackerUrl = source.readString(),
        matchSheet = source.readValue(ConfrontLiveEvent::class.java.classLoader) as MatchSheetData?,
        edgesList = ArrayList<TrItem>().apply {
            // The size written first decides how many `TrItem` entries are read; a count of zero
            // leaves the list empty.
            val edgesSize: Int = source.readInt()
            for (i in 0 until edgesSize) {
                add(TrItem.CREATOR.createFromParcel(source))
            }
        },
        teamsAthletes = HashMap<Int, HashMap<String, AthleteDetails>>()
            .apply {
                // Each outer entry is laid out as an int key, an inner count, then that many pairs
                // of athlete slug string and `AthleteDetails`.
                val outerSize: Int = source.readInt()
                for (i in 0 until outerSize) {
                    val key: Int = source.readInt()
                    val value = HashMap<String, AthleteDetails>()
                    val innerSize: Int = source.readInt()
                    for (j in 0 until innerSize) {
                        value[source.readString()!!] = AthleteDetails.CREATOR.createFromParcel(
                            source
                        )
                    }
                    this[key] = value
                }
            },
        teamsDetails = HashMap<Int, TeamDetails>()
            .apply {
                val teamsSize: Int = source.readInt()
                for (i in 0 until teamsSize) {
                    // In an indexed assignment Kotlin evaluates the index before the value, so the
                    // int key is read before the `TeamDetails`, matching the write order.
                    this[source.readInt()] = TeamDetails.CREATOR.createFromParcel(source)
                }
            },
        transmissionVideo = mutableListOf<TransmissionVideo>().apply {
            val videosSize: Int = source.readInt()
            for (i in 0 until videosSize) {
                // `parcelableCreator` is the reified kotlinx.parcelize helper that yields
                // `TransmissionVideo`'s generated creator.
                add(parcelableCreator<TransmissionVideo>().createFromParcel(source))
            }
        }
    )

    /**
     * Runs for both the primary and the `Parcel` constructor, because the latter delegates to the
     * former, so compiled data always exists from the initial edges.
     */
    init {
        processConfrontData()
    }

    override fun describeContents() = 0

    /**
     * `liveTrackerUrl` may be null because `writeString` accepts null, and `matchSheet` goes
     * through `writeValue` so a null sheet is also encoded and read back by `readValue`.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(url)
        dest.writeString(status)
        dest.writeString(timerStatus)
        dest.writeParcelable(period, flags)
        dest.writeString(timerStart)
        dest.writeString(currentTime)
        dest.writeInt((if (hasTimer) 1 else 0))
        advertisingData.writeToParcel(dest, flags)
        match.writeToParcel(dest, flags)
        dest.writeString(liveTrackerUrl)
        dest.writeValue(matchSheet)
        dest.writeInt(edgesList.size)
        edgesList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(teamsAthletes.size)
        teamsAthletes.forEach { (key, value) ->
            dest.writeInt(key)
            dest.writeInt(value.size)
            value.forEach { (key1, value1) ->
                dest.writeString(key1)
                value1.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(teamsDetails.size)
        teamsDetails.forEach { (key, value) ->
            dest.writeInt(key)
            value.writeToParcel(dest, flags)
        }
        dest.writeInt(transmissionVideo.size)
        transmissionVideo
            .forEach { it.writeToParcel(dest, flags) }
    }

    /**
     * The substitution is undone on the squad before the edge leaves the list, while its athletes
     * are still at hand. Removal is by id, so every entry sharing that id is dropped before the
     * compiled data is told.
     */
    private fun deleteEdge(edge: TrItem) {
        if (edge.playType.id == PlayTypeId.SUBSTITUTION) undoSubstitution(edge)
        edgesList.removeAll { it.id == edge.id }
        compiledData.deleteEdge(edge)
    }

    /**
     * Replaces the team and athlete objects carried by a pushed play with the instances held in
     * `teamsDetails` and `teamsAthletes`, keyed by the pushed team id. If the team id is not in
     * `teamsDetails`, every team reference on the play becomes null.
     */
    private fun fixPushStreamPlayAthlete(edgeToFix: TrItem) {
        edgeToFix.teamDetails?.let { pushedTeamDetails ->
            val teamDetails = teamsDetails[pushedTeamDetails.id]
            edgeToFix.teamDetails = teamDetails
            edgeToFix.cardPlayDetails?.teamDetails = teamDetails
            edgeToFix.normalPlayDetails?.teamDetails = teamDetails
            edgeToFix.importantPlayDetails?.teamDetails = teamDetails
            edgeToFix.goalPlayDetails?.teamDetails = teamDetails
            edgeToFix.penaltyPlayDetails?.teamDetails = teamDetails
            edgeToFix.substitutionPlayDetails?.teamDetails = teamDetails

            edgeToFix.athleteDetails?.let {
                // Athletes are found by team id and then slug. Only when a match exists are the
                // athlete references, including the substitution pair, replaced; otherwise the
                // pushed objects stay.
                val athleteDetails = teamsAthletes[pushedTeamDetails.id]?.get(it.slug)
                athleteDetails?.let {
                    edgeToFix.athleteDetails = athleteDetails
                    edgeToFix.cardPlayDetails?.athleteDetails = athleteDetails
                    edgeToFix.normalPlayDetails?.athleteDetails = athleteDetails
                    edgeToFix.importantPlayDetails?.athleteDetails = athleteDetails
                    edgeToFix.goalPlayDetails?.athleteDetails = athleteDetails
                    edgeToFix.penaltyPlayDetails?.athleteDetails = athleteDetails
                    edgeToFix.substitutionPlayDetails?.apply {
                        comingInSubstitutionDetails?.let {
                            // Unlike the main athlete, these lookups assign their result directly,
                            // so an unknown slug sets the field to null.
                            comingInSubstitutionDetails = teamsAthletes[pushedTeamDetails.id]?.get(it.slug)
                        }
                        leavingSubstitutionDetails?.let {
                            leavingSubstitutionDetails = teamsAthletes[pushedTeamDetails.id]?.get(it.slug)
                        }
                    }
                }
            }

            edgeToFix.athleteReserveDetails?.let {
                // Also assigned directly from the lookup, so a reserve athlete missing from the
                // table becomes null.
                edgeToFix.athleteReserveDetails = teamsAthletes[pushedTeamDetails.id]?.get(it.slug)
            }
        }
    }

    private fun fixPushStreamPlayDraftBlocksAndSdeMatch(
        edgeToFix: TrItem,
        instagramExtrasLoader: InstagramExtrasLoader,
        twitterExtrasLoader: TwitterExtrasLoader
    ): TrItem {
        // Existing draft blocks are kept. Only a play without them has them built from its `body`
        // and this event's `url` by a mapper made from the two loaders.
        if (edgeToFix.draftBlocks == null) {
            edgeToFix.draftBlocks = ConfrontLiveEventMapper(
                instagramExtrasLoader,
                twitterExtrasLoader
            ).transformDraftBlocks(edgeToFix.body, url)
        }
        // Overwritten on every call from the cached compiled data's transmission, so it is null
        // when that chain yields nothing.
        edgeToFix.sdeMatch = cachedCompiledData?.transmission?.jogoSde
        return edgeToFix
    }

    /**
     * Applies a substitution only when both the incoming and the leaving athlete are present. A
     * play whose team id is not the home id, including a null team, is applied to the away squad.
     */
    private fun newSubstitution(play: TrItem) {
        play.substitutionPlayDetails
            ?.let { substitutionDetails ->
                substitutionDetails.comingInSubstitutionDetails?.let { comingInAthlete ->
                    substitutionDetails.leavingSubstitutionDetails?.let { leavingAthlete ->
                        if (play.teamDetails?.id == match.home.id) {
                            match.squads?.homeTeam?.newSubstitution(comingInAthlete, leavingAthlete)
                        } else {
                            match.squads?.awayTeam?.newSubstitution(comingInAthlete, leavingAthlete)
                        }
                    }
                }
            }
    }

    /**
     * Builds a fresh compiled view from the current edges, an advertising copy and the home team
     * id, and stores it as the cache the `compiledData` getter returns.
     */
    private fun processConfrontData(): ConfrontCompiledData {
        return ConfrontCompiledData(edgesList, getAdvertisingData(), match.home.id)
            .also {
                cachedCompiledData = it
            }
    }

    /**
     * Mirror of `newSubstitution`, with the same both-athletes requirement and the same
     * home-or-else-away team choice.
     */
    private fun undoSubstitution(play: TrItem) {
        play.substitutionPlayDetails
            ?.let { substitutionDetails ->
                substitutionDetails.comingInSubstitutionDetails?.let { comingInAthlete ->
                    substitutionDetails.leavingSubstitutionDetails?.let { leavingAthlete ->
                        if (play.teamDetails?.id == match.home.id) {
                            match.squads?.homeTeam?.undoSubstitution(
                                comingInAthlete,
                                leavingAthlete
                            )
                        } else {
                            match.squads?.awayTeam?.undoSubstitution(
                                comingInAthlete,
                                leavingAthlete
                            )
                        }
                    }
                }
            }
    }

    /**
     * Handles both create and update. An edge already in the list with the same id has its
     * substitution diffed, its position remembered and then removed; an unknown id has its
     * substitution applied as new.
     */
    private fun updateEdgePlay(play: TrItem) {
        val oldEdge = edgesList.firstOrNull { it.id == play.id }
        // Zero stands both for "not found" and "was at the head", and both cases fall into the
        // search branch below.
        var oldEdgeIndex = 0
        if (oldEdge != null) {
            if (play.playType.id == PlayTypeId.SUBSTITUTION) updateSubstitution(oldEdge, play)
            oldEdgeIndex = edgesList.indexOf(oldEdge)
            edgesList.removeAll { it.id == oldEdge.id }
        } else {
            if (play.playType.id == PlayTypeId.SUBSTITUTION) newSubstitution(play)
        }

        var indexToInsertNewEdge = 0
        // Postgame highlights are placed by scanning from the end of the list backwards. The scan
        // stops at the last edge in the same period whose moment is not later than the play's.
        if (play.period.id == PeriodId.POS_JOGO &&
            play.playType.id == PlayTypeId.POSTGAME_HIGHLIGHT
        ) {
            var indexFound = -1
            val listIt = edgesList.listIterator(edgesList.size)
            while (listIt.hasPrevious()) {
                val edge = listIt.previous()
                if (edge.period.id == play.period.id && edge.momentInMinutes() <= play.momentInMinutes()) {
                    // After `previous()`, `nextIndex()` is the index of the element just returned.
                    // For example, a hit at index 3 of 5 gives 3, and the play is inserted at 4.
                    indexFound = (listIt.nextIndex())
                    break
                }
            }
            // Adding 1 to insert right after posgame highlight with lower timestamp
            indexToInsertNewEdge = indexFound + 1
        } else if (oldEdgeIndex == 0 || play.moment.isNotEmpty()) {
            // New edges, edges that were at the head, and plays with a non-empty moment are placed
            // in front of the first same-period edge whose moment is not later than theirs. For
            // example, a play at 30 with same-period moments [45, 20] lands at index 1; with no
            // match it goes to index 0.
            var indexFound = -1
            for ((index, edge) in edgesList.withIndex()) {
                if (edge.period.id == play.period.id && edge.momentInMinutes() <= play.momentInMinutes()) {
                    indexFound = index
                    break
                }
            }
            if (indexFound >= 0) indexToInsertNewEdge = indexFound
        } else {
            // An updated edge without a moment keeps the position it held before removal.
            indexToInsertNewEdge = oldEdgeIndex
        }

        edgesList.add(indexToInsertNewEdge, play)
        // The compiled view is updated per play here and reprocessed in full later by
        // `processReceivedEdges`.
        compiledData.updateEdgePlay(play)
    }

    /**
     * Recounts the whole score from the full edge list on every call instead of adjusting it
     * incrementally. Plays lacking a team or goal type are skipped.
     */
    private fun updateScoreboard() {
        val homeTeamId = match.home.id
        val goalPlays = edgesList.filter {
            it.playType.id == PlayTypeId.GOAL || it.playType.id == PlayTypeId.OWN_GOAL
        }
        var homeScore = 0
        var awayScore = 0
        goalPlays.forEach { play ->
            play.teamDetails?.let { teamDetails ->
                play.goalPlayDetails?.goalType?.let {
                    // A regular goal scores for the play's team, and an own goal scores for the
                    // opponent. For example, one home regular goal plus one away own goal gives
                    // home 2, away 0.
                    when {
                        play.goalPlayDetails.goalType == GoalType.REGULAR_GOAL &&
                            teamDetails.id == homeTeamId -> homeScore += 1
                        play.goalPlayDetails.goalType == GoalType.REGULAR_GOAL &&
                            teamDetails.id != homeTeamId -> awayScore += 1
                        play.goalPlayDetails.goalType == GoalType.OWN_GOAL &&
                            teamDetails.id == homeTeamId -> awayScore += 1
                        play.goalPlayDetails.goalType == GoalType.OWN_GOAL &&
                            teamDetails.id != homeTeamId -> homeScore += 1
                    }
                }
            }
        }

        // Only penalties with `hasScored` count, credited to the play's team.
        val penaltyPlays = edgesList.filter { it.playType.id == PlayTypeId.PENALTY }
        var penaltyHomeScore = 0
        var penaltyAwayScore = 0
        penaltyPlays.forEach { play ->
            play.teamDetails?.let { teamDetails ->
                play.penaltyPlayDetails?.also { penalty ->
                    when {
                        penalty.hasScored && teamDetails.id == homeTeamId -> {
                            penaltyHomeScore += 1
                        }
                        penalty.hasScored && teamDetails.id != homeTeamId -> {
                            penaltyAwayScore += 1
                        }
                    }
                }
            }
        }

        match.scoreboard.home = homeScore
        match.scoreboard.away = awayScore
        // An existing penalty object is reused; otherwise one is created, so after this call the
        // scoreboard always has a penalty score, even 0–0.
        if (match.scoreboard.penalty != null) {
            match.scoreboard.penalty?.also {
                it.home = penaltyHomeScore
                it.away = penaltyAwayScore
            }
        } else {
            match.scoreboard.penalty = Penalty(
                home = penaltyHomeScore,
                away = penaltyAwayScore
            )
        }
    }

    /**
     * Captures the old and new incoming and leaving pairs, each only when both athletes are
     * present. The squad is changed only when all four exist, and the side is chosen by the new
     * play's team.
     */
    private fun updateSubstitution(oldPlay: TrItem, newPlay: TrItem) {
        var oldSubComingInDetails: AthleteDetails? = null
        var oldSubLeavingDetails: AthleteDetails? = null
        oldPlay.substitutionPlayDetails?.let { substitutionDetails ->
            substitutionDetails.comingInSubstitutionDetails?.let { comingInAthlete ->
                substitutionDetails.leavingSubstitutionDetails?.let { leavingAthlete ->
                    oldSubComingInDetails = comingInAthlete
                    oldSubLeavingDetails = leavingAthlete
                }
            }
        }

        var newSubComingInDetails: AthleteDetails? = null
        var newSubLeavingDetails: AthleteDetails? = null
        newPlay.substitutionPlayDetails?.let { substitutionDetails ->
            substitutionDetails.comingInSubstitutionDetails?.let { comingInAthlete ->
                substitutionDetails.leavingSubstitutionDetails?.let { leavingAthlete ->
                    newSubComingInDetails = comingInAthlete
                    newSubLeavingDetails = leavingAthlete
                }
            }
        }

        // Locals assigned inside lambdas are not smart cast, so they are unwrapped explicitly after the null checks
        if (oldSubComingInDetails != null && oldSubLeavingDetails != null &&
            newSubComingInDetails != null && newSubLeavingDetails != null
        ) {
            if (newPlay.teamDetails?.id == match.home.id) {
                match.squads?.homeTeam?.changeSubstitution(
                    oldSubComingInDetails!!,
                    oldSubLeavingDetails!!,
                    newSubComingInDetails!!,
                    newSubLeavingDetails!!
                )
            } else {
                match.squads?.awayTeam?.changeSubstitution(
                    oldSubComingInDetails!!,
                    oldSubLeavingDetails!!,
                    newSubComingInDetails!!,
                    newSubLeavingDetails!!
                )
            }
        }
    }

    /**
     * An `UNKNOWN` period is treated as the time before the pre-match.
     */
    fun isBeforePreMatch() = period.id == PeriodId.UNKNOWN

    /**
     * Both conditions are required: the period must be `POS_JOGO` and the compiled data must hold
     * postgame edges or postgame highlight edges.
     */
    fun isPostGame() =
        period.id == PeriodId.POS_JOGO && (compiledData.hasPostGameEdges() || compiledData.hasPostGameHighlightEdges())

    fun processReceivedEdges(
        playEventList: List<PushStreamPlay>,
        instagramExtrasLoader: InstagramExtrasLoader,
        twitterExtrasLoader: TwitterExtrasLoader
    ) {
        // Per play, the team and athlete references are fixed before the draft blocks, and both
        // happen before the list is changed. A create for an id already present therefore replaces
        // that edge, just like an update.
        playEventList.forEach {
            val edge = it.data
            fixPushStreamPlayAthlete(edge)
            // region [Draftblocks]
            val fixedEdge =
                fixPushStreamPlayDraftBlocksAndSdeMatch(
                    edge,
                    instagramExtrasLoader,
                    twitterExtrasLoader
                )
            // endregion
            when (it.method) {
                EventMethod.CREATE -> updateEdgePlay(fixedEdge)
                EventMethod.UPDATE -> updateEdgePlay(fixedEdge)
                EventMethod.DELETE -> deleteEdge(fixedEdge)
            }
        }

        // Runs once after the whole batch, so the compiled view and the recounted scoreboard
        // reflect every play in the list.
        compiledData.processData(edgesList)
        updateScoreboard()
    }

    fun updateTransmission(transmissionInfoList: List<PushStreamTransmission>) {
        // Each entry overwrites the same fields, so with several entries only the last one's
        // values remain, and an empty list changes nothing. Edges and compiled data are untouched.
        transmissionInfoList.forEach {
            val fields = it.data
            this.title = fields.title
            this.subtitle = fields.subtitle
            this.timerStatus = fields.timerStatus
            this.hasTimer = fields.hasTimer
            this.timerStart = fields.timerStart
            this.currentTime = fields.currentTime
            this.period = fields.period
        }
    }

    /**
     * Naming the companion `CREATOR` exposes it as the static `CREATOR` field that the
     * `Parcelable` framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<ConfrontLiveEvent> {
        override fun createFromParcel(source: Parcel): ConfrontLiveEvent {
            return ConfrontLiveEvent(source)
        }

        /**
         * The array starts filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<ConfrontLiveEvent?> = arrayOfNulls(size)
    }
}
