/*
 * Holds the data of one Apollo fragment as a tree of immutable Kotlin data classes, with a
 * broadcast at the top and its videos, period, status, match and ad settings nested below. The
 * nested classes only hold values and have no behavior, so equality and copying come from their
 * data class form.
 */
package com.apollographql.apollo.homelive.fragment

import com.apollographql.apollo.api.Fragment

/**
 * gameVideos may be empty but never null.
 */
data class Tr(
  val id: String,
  val title: String?,
  val url: String?,
  val currentTime: String?,
  val gameVideos: List<GameVideo>,
  val period: Period?,
  val broadcastStatus: BroadcastStatus,
  val match: Match,
  val adsData: AdsData?
) : Fragment.Data {
  data class BroadcastStatus(
    val id: String,
    val label: String
  )

  /**
   * Because video is nullable, a list entry can exist without a video.
   */
  data class GameVideo(
    val video: Video?
  )

  data class Video(
    val id: Int?,
    val programId: Int?,
    val caption: String?,
    val geofencing: Boolean?,
    val serviceId: Int?,
    val subscriberOnly: Boolean
  )

  data class Period(
    val label: String,
    val id: String
  )

  data class Match(
    val id: Int?,
    val scoreboard: Scoreboard?,
    val homeTeam: HomeTeam?,
    val awayTeam: AwayTeam?,
    val startDate: String?,
    val startHour: String?,
    val phase: Phase?
  )

  data class Scoreboard(
    val home: Int?,
    val away: Int?,
    val penalty: Penalty?
  )

  data class Penalty(
    val home: Int?,
    val away: Int?
  )

  data class HomeTeam(
    val id: Int,
    val popularName: String,
    val abbreviation: String?,
    val slug: String,
    val badge: String,
    val editorialColors: EditorialColors?
  )

  data class EditorialColors(
    val primary: String?,
    val secondary: String?
  )

  /**
   * This class has the same shape as HomeTeam, but EditorialColors1 is a separate type from
   * EditorialColors, so the two colour objects can't be assigned to each other.
   */
  data class AwayTeam(
    val id: Int,
    val popularName: String,
    val abbreviation: String?,
    val slug: String,
    val badge: String,
    val editorialColors: EditorialColors1?
  )

  data class EditorialColors1(
    val primary: String?,
    val secondary: String?
  )

  /**
   * The championship sits under two nullable levels, so reading it needs safe calls such as
   * match.phase?.championshipEdition?.championship?.name.
   */
  data class Phase(
    val championshipEdition: ChampionshipEdition?
  )

  data class ChampionshipEdition(
    val championship: Championship?
  )

  data class Championship(
    val id: Int?,
    val name: String?,
    val url: String?,
    val logoUrl: String?,
    val slug: String?
  )

  data class AdsData(
    val adAccountID: String?,
    val adCmsID: String?,
    val adCustomData: String?,
    val adUnit: String?
  )
}
