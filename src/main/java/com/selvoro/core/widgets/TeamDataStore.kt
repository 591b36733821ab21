package com.selvoro.core.widgets

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.selvoro.core.domain.entity.widgets.Scoreboard
import com.selvoro.core.widgets.components.model.MatchData
import com.selvoro.core.widgets.components.model.MatchMoment
import com.selvoro.core.widgets.components.model.TeamData
import com.selvoro.ge.proto.LocalDateTimeProto
import com.selvoro.ge.proto.MatchDataProto
import com.selvoro.ge.proto.MatchMomentProto
import com.selvoro.ge.proto.ScoreboardProto
import com.selvoro.ge.proto.TeamDataProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Manager to read and write [TeamData] values to a datastore.
 */
class TeamDataStore(private val context: Context) {

    private val Context.teamDataStore: DataStore<TeamDataProto> by dataStore(
        fileName = TEAM_DATA_PROTO_FILE_NAME,
        serializer = TeamDataSerializer
    )

    /**
     * Emits the saved [TeamData] values or null.
     */
    val teamDataFlow: Flow<TeamData?> = context.teamDataStore.data.map {
        // Proto3 ints default to 0, so an id of 0 marks an empty or cleared store and emits null
        // instead of a blank team.
        if (it.id > 0) it.toTeamData() else null
    }

    /**
     * Clears all data in the cache.
     */
    suspend fun clear() {
        // Resets every field to its default, id included, so teamDataFlow then emits null.
        context.teamDataStore.updateData { teamDataProto ->
            teamDataProto.toBuilder()
                .clear()
                .build()
        }
    }

    /**
     * Replaces the current cache data with new data from parameter [teamData].
     * @param teamData the new TeamData to replace the current data cache.
     */
    suspend fun save(teamData: TeamData) {
        // Builds on the stored proto, so any field not set below keeps its old value; updatedAt
        // always becomes the current time.
        context.teamDataStore.updateData { teamDataProto ->
            teamDataProto.toBuilder()
                .setId(teamData.id)
                .setName(teamData.name)
                .setColor(teamData.color)
                .setTeamColor(teamData.teamColor)
                .setUrl(teamData.url)
                .setShieldUrl(teamData.shieldUrl)
                .setUpdatedAt(LocalDateTime.now().toProto())
                .apply {
                    // Clearing is needed because the builder starts from the old data; otherwise a
                    // previous match would survive a save without one.
                    teamData.match?.let { setMatch(it.toProto()) } ?: clearMatch()
                }
                .build()
        }
    }

    /**
     * Extension function to convert a [LocalDateTimeProto] to a [LocalDateTime].
     */
    private fun LocalDateTimeProto.toLocalDateTime(): LocalDateTime? =
        if (epochSecond <= 0L) null else
            LocalDateTime.ofEpochSecond(epochSecond, nano, ZoneOffset.UTC)

    /**
     * Extension function to convert a [ScoreboardProto] to a [Scoreboard].
     * Zero penalty values are mapped to null.
     */
    private fun ScoreboardProto.toScoreboard(): Scoreboard = Scoreboard(
        home = home,
        away = away,
        penaltyHome = if (penaltyHome != 0) penaltyHome else null,
        penaltyAway = if (penaltyAway != 0) penaltyAway else null
    )

    /**
     * Extension function to convert a [MatchDataProto] to a [MatchData].
     */
    private fun MatchDataProto.toMatchData(): MatchData = MatchData(
        championshipName = championshipName,
        date = date,
        time = time,
        moment = when (moment) {
            // Any other value, such as the zero default or an unknown number, maps to null.
            MatchMomentProto.FUTURE -> MatchMoment.FUTURE
            MatchMomentProto.NOW -> MatchMoment.NOW
            MatchMomentProto.PAST -> MatchMoment.PAST
            else -> null
        },
        url = url,
        homeTeamName = homeTeamName,
        homeTeamShieldUrl = homeTeamShieldUrl,
        awayTeamName = awayTeamName,
        awayTeamShieldUrl = awayTeamShieldUrl,
        scoreboard = scoreboard.toScoreboard()
    )

    /**
     * Extension function to convert a [TeamDataProto] to a [TeamData].
     */
    private fun TeamDataProto.toTeamData(): TeamData = TeamData(
        id = id,
        name = name,
        color = color,
        teamColor = teamColor,
        url = url,
        shieldUrl = shieldUrl,
        match = match.takeIf { it.date.isNotEmpty() }?.toMatchData(),
        updatedAt = updatedAt.toLocalDateTime()
    )

    /**
     * Extension function to convert a [Scoreboard] to a [ScoreboardProto].
     */
    private fun Scoreboard.toProto(): ScoreboardProto {
        // Null penalties are stored as 0 and read back as null, so a stored 0 and an absent
        // penalty read back the same.
        return ScoreboardProto.newBuilder()
            .setHome(home)
            .setAway(away)
            .setPenaltyHome(penaltyHome ?: 0)
            .setPenaltyAway(penaltyAway ?: 0)
            .build()
    }

    /**
     * Extension function to convert a [MatchData] to a [MatchDataProto].
     */
    private fun MatchData.toProto(): MatchDataProto {
        return MatchDataProto.newBuilder()
            .setChampionshipName(championshipName)
            .setDate(date)
            .setTime(time)
            .setMoment(
                when (moment) {
                    MatchMoment.FUTURE -> MatchMomentProto.FUTURE
                    MatchMoment.NOW -> MatchMomentProto.NOW
                    MatchMoment.PAST -> MatchMomentProto.PAST
                    null -> MatchMomentProto.UNRECOGNIZED
                }
            )
            .setUrl(url)
            .setHomeTeamName(homeTeamName)
            .setHomeTeamShieldUrl(homeTeamShieldUrl)
            .setAwayTeamName(awayTeamName)
            .setAwayTeamShieldUrl(awayTeamShieldUrl)
            .setScoreboard(scoreboard.toProto())
            .build()
    }

    /**
     * Extension function to convert a [LocalDateTime] to a [LocalDateTimeProto].
     */
    private fun LocalDateTime.toProto(): LocalDateTimeProto {
        // Uses UTC both ways, matching toLocalDateTime. An epochSecond of 0 or less reads back as
        // null, so an unset updatedAt becomes null.
        return LocalDateTimeProto.newBuilder()
            .setEpochSecond(toEpochSecond(ZoneOffset.UTC))
            .setNano(nano)
            .build()
    }

    companion object {
        private const val TEAM_DATA_PROTO_FILE_NAME = "team_data.pb"
    }
}
