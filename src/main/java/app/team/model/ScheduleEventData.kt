/*
 * Describes one scheduled event for display, with its ids, sport, championship, status, Moment and
 * both TeamInfo2 teams. Only the first nine fields are required, so a minimal event can be built
 * and the rest filled by named arguments or copy.
 */
package app.team.model

import androidx.compose.ui.graphics.Color

import com.selvoro.globoui.components.atoms.tags.StatusEvent
import com.selvoro.globoui.components.data.Moment

import org.threeten.bp.LocalDateTime

/**
 * Both scoreboard pairs default to two nulls. cardColor defaults to black but is nullable, so null
 * differs from the default.
 */
data class ScheduleEventData(
    val id: String,
    val matchId: String,
    val leagueId: String,
    val sport: String,
    val championship: String,
    val status: StatusEvent,
    val moment: Moment,
    val homeTeam: TeamInfo2,
    val awayTeam: TeamInfo2,
    val cardColor: Color? = Color.Black,
    val dateTime: LocalDateTime? = null,
    val description: String? = null,
    val adsData: AdsData? = null,
    val transmissionUrl: String? = null,
    val scoreboard: Pair<Int?, Int?> = Pair(null, null),
    val penaltyScoreboard: Pair<Int?, Int?> = Pair(null, null),
    val homeTeamIsFeatured: Boolean = false,
    val awayTeamIsFeatured: Boolean = false,
    val video: VideoInfo2? = null,
    val contextualPlayerPhotoUrl: String? = null,
    val featuredTeamImageUrl: String? = null,
    val hasIxleDor: Boolean = false,
    val liveWatchSources: List<*> = emptyList<Any>()
)
