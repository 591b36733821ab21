/*
 * Describes the field tree a GraphQL fragment selects on a transmission: scalar id, title, url and
 * currentTime, the game videos, the period, the broadcast status, the match with its score, teams
 * and championship, and ad data. Each private list is the sub-selection of one object field and is
 * attached to its parent through selections(), so the lists form a tree whose root is the public
 * __root. Object properties initialize top to bottom, so every list must sit below the lists it
 * references, and __root comes last.
 */
package com.apollographql.apollo.homelive.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.homelive.type.AdsData
import com.apollographql.apollo.homelive.type.BroadcastStatus
import com.apollographql.apollo.homelive.type.Championship
import com.apollographql.apollo.homelive.type.ChampionshipEdition
import com.apollographql.apollo.homelive.type.EditorialTeamColors
import com.apollographql.apollo.homelive.type.GraphQLBoolean
import com.apollographql.apollo.homelive.type.GraphQLInt
import com.apollographql.apollo.homelive.type.GraphQLString
import com.apollographql.apollo.homelive.type.Match
import com.apollographql.apollo.homelive.type.Penalty
import com.apollographql.apollo.homelive.type.Period
import com.apollographql.apollo.homelive.type.Phase
import com.apollographql.apollo.homelive.type.Scoreboard
import com.apollographql.apollo.homelive.type.Team
import com.apollographql.apollo.homelive.type.TransmissionVideo
import com.apollographql.apollo.homelive.type.Video

@StabilityInferred(parameters = 0)
public object TrSelections {
  /**
   * Only subscriberOnly is non-null here. The ids, caption, geofencing and serviceId may each be
   * null for a given video.
   */
  private val __video: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
      name = "programId",
      type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
      name = "caption",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "geofencing",
      type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
      name = "serviceId",
      type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
      name = "subscriberOnly",
      type = GraphQLBoolean.type.notNull()
      ).build()
  )

  /**
   * Each gameVideos element contributes just the nested video field. That field may be null even
   * though the element itself cannot be.
   */
  private val __gameVideos: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "video",
      type = Video.type
      ).selections(
      selections = __video
      )
      .build()
  )

  /**
   * Period carries a required label and id, both strings. The period object itself is nullable in
   * __root.
   */
  private val __period: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * This has the same id and label shape as __period, but the enclosing broadcastStatus field in
   * __root is non-null, so a parsed response has both values.
   */
  private val __broadcastStatus: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * These are the home and away integers under match.scoreboard.penalty. Either may be null
   * independently of the other.
   */
  private val __penalty: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "home",
      type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
      name = "away",
      type = GraphQLInt.type
      ).build()
  )

  /**
   * This list must follow __penalty, which it nests. The home score, the away score and the
   * penalty object are all nullable, so each can be null on its own.
   */
  private val __scoreboard: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "home",
      type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
      name = "away",
      type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
      name = "penalty",
      type = Penalty.type
      ).selections(
      selections = __penalty
      )
      .build()
  )

  /**
   * These are the home team's colors. They are kept as a separate list even though
   * __editorialColors1 has identical entries, so editing one side's colors does not change the
   * other's.
   */
  private val __editorialColors: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "primary",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "secondary",
      type = GraphQLString.type
      ).build()
  )

  /**
   * The badge field passes its format argument as the literal 60x60 through Team.__badge_format.
   * In Apollo's normalized cache, arguments become part of the field key, so a badge stored under
   * another format is a separate entry. editorialColors is the only nullable object here.
   */
  private val __homeTeam: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "popularName",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "abbreviation",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type.notNull()
      ).arguments(
      listOf(CompiledArgument.Builder(
      Team.__badge_format
      ).value("60x60").build())
      ).build(),
      CompiledField.Builder(
      name = "editorialColors",
      type = EditorialTeamColors.type
      ).selections(
      selections = __editorialColors
      )
      .build()
  )

  /**
   * This is a copy of __editorialColors, used only by __awayTeam.
   */
  private val __editorialColors1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "primary",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "secondary",
      type = GraphQLString.type
      ).build()
  )

  /**
   * This mirrors __homeTeam field for field, including the fixed 60x60 badge format. A change to
   * one team's selection needs the same change here to keep both teams shaped alike.
   */
  private val __awayTeam: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "popularName",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "abbreviation",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type.notNull()
      ).arguments(
      listOf(CompiledArgument.Builder(
      Team.__badge_format
      ).value("60x60").build())
      ).build(),
      CompiledField.Builder(
      name = "editorialColors",
      type = EditorialTeamColors.type
      ).selections(
      selections = __editorialColors1
      )
      .build()
  )

  /**
   * All five championship fields are nullable. This list sits at the bottom of the chain
   * match.phase.championshipEdition.championship.
   */
  private val __championship: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "logoUrl",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type
      ).build()
  )

  /**
   * This only wraps championship, so it must be declared after __championship.
   */
  private val __championshipEdition: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "championship",
      type = Championship.type
      ).selections(
      selections = __championship
      )
      .build()
  )

  /**
   * This likewise only wraps championshipEdition. Together with the two lists above, it adds three
   * nested levels between match and the championship data.
   */
  private val __phase: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "championshipEdition",
      type = ChampionshipEdition.type
      ).selections(
      selections = __championshipEdition
      )
      .build()
  )

  /**
   * Gathers the match subtree: scoreboard, both teams, phase, and the scalars id, startDate and
   * startHour. It references four earlier lists and so must come after them. Dates and hours are
   * selected as plain strings.
   */
  private val __match: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
      name = "scoreboard",
      type = Scoreboard.type
      ).selections(
      selections = __scoreboard
      )
      .build(),
      CompiledField.Builder(
      name = "homeTeam",
      type = Team.type
      ).selections(
      selections = __homeTeam
      )
      .build(),
      CompiledField.Builder(
      name = "awayTeam",
      type = Team.type
      ).selections(
      selections = __awayTeam
      )
      .build(),
      CompiledField.Builder(
      name = "startDate",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "startHour",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "phase",
      type = Phase.type
      ).selections(
      selections = __phase
      )
      .build()
  )

  /**
   * Four nullable string fields for ad configuration, with no nested objects.
   */
  private val __adsData: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "adAccountID",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "adCmsID",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "adCustomData",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "adUnit",
      type = GraphQLString.type
      ).build()
  )

  /**
   * Non-null here are id, broadcastStatus, match and gameVideos. The type of gameVideos is a
   * non-null list of non-null elements, so an empty list is valid but a null list or a null
   * element is not. title, url, currentTime, period and adsData may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "currentTime",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "gameVideos",
      type = TransmissionVideo.type.notNull().list().notNull()
      ).selections(
      selections = __gameVideos
      )
      .build(),
      CompiledField.Builder(
      name = "period",
      type = Period.type
      ).selections(
      selections = __period
      )
      .build(),
      CompiledField.Builder(
      name = "broadcastStatus",
      type = BroadcastStatus.type.notNull()
      ).selections(
      selections = __broadcastStatus
      )
      .build(),
      CompiledField.Builder(
      name = "match",
      type = Match.type.notNull()
      ).selections(
      selections = __match
      )
      .build(),
      CompiledField.Builder(
      name = "adsData",
      type = AdsData.type
      ).selections(
      selections = __adsData
      )
      .build()
  )
}
