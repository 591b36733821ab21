/*
 * Holds one sport event feed item as a tree of immutable data classes that implements Apollo's
 * Fragment.Data. The top level carries publication, text and link fields, all nullable except
 * matchSDE. Match details branch from matchSDE into category, sport and match. Match then reaches
 * championship data through phase, championshipEdition and championship, and reaches broadcast
 * data through transmission and onTRTransmission.
 */
package app.feed

import com.apollographql.apollo.api.Fragment
import com.apollographql.editorialfeedcomplete.data.type.GenderAbbreviation
import com.apollographql.editorialfeedcomplete.data.type.GenderArticle

/**
 * Data class matching the fragment fields.
 */
data class SportEventFeedFragment(
    val id: String?,
    val firstPublicationDate: String?,
    val lastPublicationDate: String?,
    val title: String?,
    val postTitle: String?,
    val summary: String?,
    val feedType: String?,
    val url: String?,
    val image: Image?,
    val matchSDE: MatchSDE,
    val video: Video?
) : Fragment.Data {
    /**
     * AwayTeam and HomeTeam have identical fields but are separate types, so one cannot be passed
     * where the other is expected.
     */
    data class AwayTeam(
        val name: String,
        val popularName: String,
        val id: Int,
        val badge_svg: String
    )

    data class BroadcastStatus(
        val id: String,
        val label: String
    )

    data class Category(
        val name: String
    )

    data class Championship(
        val name: String?,
        val popularName: String?,
        val genderData: GenderData?
    )

    data class ChampionshipEdition(
        val championship: Championship?
    )

    data class GenderData(
        val definiteArticle: GenderArticle?,
        val abbreviation: GenderAbbreviation?
    )

    data class HomeTeam(
        val name: String,
        val popularName: String,
        val id: Int,
        val badge_svg: String
    )

    data class Image(
        val width: Int,
        val height: Int,
        val url: String
    )

    /**
     * Every field is nullable, so reading the championship name takes a chain of safe calls:
     * phase?.championshipEdition?.championship?.name.
     */
    data class Match(
        val transmission: Transmission?,
        val id: Int?,
        val phase: Phase?,
        val homeTeam: HomeTeam?,
        val awayTeam: AwayTeam?,
        val startHour: String?,
        val scoreboard: Scoreboard?
    )

    /**
     * Unlike most outer fields, category, sport and match are non-null, so a MatchSDE always
     * carries all three.
     */
    data class MatchSDE(
        val category: Category,
        val sport: Sport,
        val match: Match
    )

    data class OnTRTransmission(
        val url: String?,
        val title: String?,
        val broadcastStatus: BroadcastStatus
    )

    data class Penalty(
        val home: Int?,
        val away: Int?
    )

    data class Phase(
        val championshipEdition: ChampionshipEdition?
    )

    /**
     * Penalty is optional on its own, so a scoreboard can hold home and away scores with a null
     * penalty.
     */
    data class Scoreboard(
        val home: Int?,
        val away: Int?,
        val penalty: Penalty?
    )

    data class Sport(
        val name: String,
        val logoSvg: String,
        val logo: String
    )

    data class Transmission(
        val __typename: String,
        val onTRTransmission: OnTRTransmission?
    )

    /**
     * Only id and isTrendingVideo are required; the other fields may be null.
     */
    data class Video(
        val id: Int,
        val isTrendingVideo: Boolean,
        val duration: Int?,
        val kind: String?,
        val programTitle: String?,
        val previewUrl: String?
    )
}
