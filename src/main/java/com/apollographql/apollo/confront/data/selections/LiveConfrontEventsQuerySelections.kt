/*
 * Describes, as static data, the field tree that a GraphQL query returns when it looks up a live
 * event by URL, so Apollo can parse and cache the response. The public __root is the only entry
 * point, and every other list is a private sub-selection nested beneath it. Kotlin initializes
 * object properties in declaration order, so each list must be declared above any list that refers
 * to it, or it would still be null when read. Wherever a fragment is spread, __typename is also
 * selected so that the concrete type of the response object can be checked against the fragment's
 * type condition.
 */
package com.apollographql.apollo.confront.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.fragment.selections.AdsDataSelections
import com.apollographql.apollo.confront.data.fragment.selections.CardPlayDetailsSelections
import com.apollographql.apollo.confront.data.fragment.selections.GoalPlayDetailsSelections
import com.apollographql.apollo.confront.data.fragment.selections.ImportantPlayDetailsSelections
import com.apollographql.apollo.confront.data.fragment.selections.MatchFragmentSelections
import com.apollographql.apollo.confront.data.fragment.selections.NormalPlayDetailsSelections
import com.apollographql.apollo.confront.data.fragment.selections.PenaltyPlayDetailsSelections
import com.apollographql.apollo.confront.data.fragment.selections.SubstitutionPlayDetailsSelections
import com.apollographql.apollo.confront.data.fragment.selections.TransmissionVideoFragmentSelections
import com.apollographql.apollo.confront.data.type.AdsData
import com.apollographql.apollo.confront.data.type.Campinho
import com.apollographql.apollo.confront.data.type.Event
import com.apollographql.apollo.confront.data.type.GraphQLBoolean
import com.apollographql.apollo.confront.data.type.GraphQLID
import com.apollographql.apollo.confront.data.type.GraphQLInt
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.Map
import com.apollographql.apollo.confront.data.type.Match
import com.apollographql.apollo.confront.data.type.MatchSheet
import com.apollographql.apollo.confront.data.type.Period
import com.apollographql.apollo.confront.data.type.PlayTypeID
import com.apollographql.apollo.confront.data.type.PlayTypeObject
import com.apollographql.apollo.confront.data.type.PlayVideo
import com.apollographql.apollo.confront.data.type.Query
import com.apollographql.apollo.confront.data.type.Scoreboard
import com.apollographql.apollo.confront.data.type.Time
import com.apollographql.apollo.confront.data.type.TransmissionPlay
import com.apollographql.apollo.confront.data.type.TransmissionPlayEdge
import com.apollographql.apollo.confront.data.type.TransmissionPlaysConnection
import com.apollographql.apollo.confront.data.type.TransmissionVideo
import com.apollographql.apollo.confront.data.type.VideoDuration

/**
 * The unchecked-cast warning is suppressed for the whole object, which holds only immutable
 * selection lists that are built once on first access.
 */
@Suppress("UNCHECKED_CAST")
public object LiveConfrontEventsQuerySelections {
  /**
   * Pairs __typename with a fragment whose only possible type is TransmissionVideo, so each video
   * object's fields come from TransmissionVideoFragmentSelections when its typename matches.
   */
  private val __transmissionVideos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TransmissionVideo",
      possibleTypes = listOf("TransmissionVideo")
    ).selections(TransmissionVideoFragmentSelections.__root).build()
  )

  /**
   * The event's period, which is nullable at the event level; if present, all three of its fields
   * are non-null.
   */
  private val __period: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "abbreviation",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Ads data is spread through the AdsData fragment and selects nothing of its own except
   * __typename.
   */
  private val __adsData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AdsData",
      possibleTypes = listOf("AdsData")
    ).selections(AdsDataSelections.__root).build()
  )

  /**
   * The event's match is resolved through the shared Match fragment, unlike __match1, which plays
   * use to read only the scoreboard.
   */
  private val __match: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Match",
      possibleTypes = listOf("Match")
    ).selections(MatchFragmentSelections.__root).build()
  )

  /**
   * appURL is nullable, so a campinho object can come back with no link.
   */
  private val __campinho: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "appURL",
      type = GraphQLString.type
    ).build()
  )

  /**
   * plainText is a nullable list of nullable strings, so both the list and each entry may be null.
   */
  private val __matchSheet: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "plainText",
      type = GraphQLString.type.list()
    ).build()
  )

  /**
   * Has the same fields as __period but is attached to each play, where period is non-null.
   */
  private val __period1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "abbreviation",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The id is typed with the PlayTypeID scalar rather than String, so the adapter registered for
   * that type decodes it.
   */
  private val __playType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = PlayTypeID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The single non-null formatted field is read from a nullable VideoDuration.
   */
  private val __duration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "formatted",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Every field of a play video is nullable, including duration, which nests __duration.
   */
  private val __videos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "caption",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = VideoDuration.type
    ).selections(__duration).build()
  )

  /**
   * Home and away scores are nullable ints, so a scoreboard can carry neither value.
   */
  private val __scoreboard: List<CompiledSelection> = listOf(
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
   * Plays read only the scoreboard from their transmission's match, and the full match data stays
   * on the event.
   */
  private val __match1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "scoreboard",
      type = Scoreboard.type
    ).selections(__scoreboard).build()
  )

  /**
   * A play's transmission is a non-null Event whose non-null match leads to __match1.
   */
  private val __transmission: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "match",
      type = Match.type.notNull()
    ).selections(__match1).build()
  )

  /**
   * Each play node selects the fields shared by all play types, then one fragment for each of six
   * concrete play types. Only the fragment whose type condition equals the returned __typename
   * contributes fields. For example, a GoalTransmissionPlay node gets the shared fields plus
   * GoalPlayDetailsSelections. videos is a non-null list of non-null items, so it may be empty but
   * never null.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "body",
      type = Map.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = Time.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "period",
      type = Period.type.notNull()
    ).selections(__period1).build(),
    CompiledField.Builder(
      name = "moment",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "playType",
      type = PlayTypeObject.type.notNull()
    ).selections(__playType).build(),
    CompiledField.Builder(
      name = "videos",
      type = PlayVideo.type.notNull().list().notNull()
    ).selections(__videos).build(),
    CompiledField.Builder(
      name = "transmission",
      type = Event.type.notNull()
    ).selections(__transmission).build(),
    CompiledFragment.Builder(
      typeCondition = "NormalTransmissionPlay",
      possibleTypes = listOf("NormalTransmissionPlay")
    ).selections(NormalPlayDetailsSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "ImportantTransmissionPlay",
      possibleTypes = listOf("ImportantTransmissionPlay")
    ).selections(ImportantPlayDetailsSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "GoalTransmissionPlay",
      possibleTypes = listOf("GoalTransmissionPlay")
    ).selections(GoalPlayDetailsSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "CardTransmissionPlay",
      possibleTypes = listOf("CardTransmissionPlay")
    ).selections(CardPlayDetailsSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "SubstitutionTransmissionPlay",
      possibleTypes = listOf("SubstitutionTransmissionPlay")
    ).selections(SubstitutionPlayDetailsSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "PenaltyTransmissionPlay",
      possibleTypes = listOf("PenaltyTransmissionPlay")
    ).selections(PenaltyPlayDetailsSelections.__root).build()
  )

  /**
   * Both an edge and its node are nullable, so readers of the plays must handle null entries.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = TransmissionPlay.type
    ).selections(__node).build()
  )

  /**
   * edges is a nullable list whose entries are also nullable.
   */
  private val __plays: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = TransmissionPlayEdge.type.list()
    ).selections(__edges).build()
  )

  /**
   * Event fields selected at the top level. plays takes its first argument as the literal 555
   * rather than as a variable, so that value is fixed in the query and can only be changed by
   * editing this list.
   */
  private val __eventByUrl: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "subtitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "timerStatus",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "transmissionVideos",
      type = TransmissionVideo.type.notNull().list().notNull()
    ).selections(__transmissionVideos).build(),
    CompiledField.Builder(
      name = "period",
      type = Period.type
    ).selections(__period).build(),
    CompiledField.Builder(
      name = "timerStart",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "currentTime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hasTimer",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "adsData",
      type = AdsData.type
    ).selections(__adsData).build(),
    CompiledField.Builder(
      name = "match",
      type = Match.type.notNull()
    ).selections(__match).build(),
    CompiledField.Builder(
      name = "campinho",
      type = Campinho.type
    ).selections(__campinho).build(),
    CompiledField.Builder(
      name = "matchSheet",
      type = MatchSheet.type
    ).selections(__matchSheet).build(),
    CompiledField.Builder(
      name = "plays",
      type = TransmissionPlaysConnection.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Event.__plays_first
      ).value(555).build()
    )).selections(__plays).build()
  )

  /**
   * The url argument is bound to the operation variable named url, so its value is supplied when
   * the query runs. eventByUrl is nullable, so an unknown URL yields null data instead of failing
   * to parse.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "eventByUrl",
      type = Event.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__eventByUrl_url
      ).value(CompiledVariable("url")).build()
    )).selections(__eventByUrl).build()
  )
}
