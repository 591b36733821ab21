/*
 * Describes the fields read for a transmission object, which FeaturedMatchFragmentSelections uses
 * inside its TRTransmission fragment. The root list holds scalar fields and four nested objects
 * whose sub-selections are the private lists above it. Unlike the match and team trees, no
 * fragments or __typename fields appear here, so every nested object is read with a fixed field
 * set.
 */
package com.apollographql.apollo.highlightheader.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.highlightheader.type.AdsData
import com.apollographql.apollo.highlightheader.type.BroadcastStatus
import com.apollographql.apollo.highlightheader.type.GraphQLBoolean
import com.apollographql.apollo.highlightheader.type.GraphQLInt
import com.apollographql.apollo.highlightheader.type.GraphQLString
import com.apollographql.apollo.highlightheader.type.Period
import com.apollographql.apollo.highlightheader.type.PlayVideo
import com.apollographql.apollo.highlightheader.type.VideoDuration

@StabilityInferred(parameters = 0)
object FeaturedTransmissionsFragmentSelections {
  /**
   * Both period fields are non-null, so a period object must carry a label and an id. The period
   * field itself may still be null.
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
   * The same two fields as __period in swapped order. broadcastStatus is the only non-null object
   * field in the root, so every transmission must include it.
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
   * Four nullable strings with no sub-selections, so the whole ads object is flat.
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
   * Only the formatted duration string is requested.
   */
  private val __duration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "formatted",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * featuredVideo reaches __duration through this list, which places duration two levels below the
   * transmission root.
   */
  private val __featuredVideo: List<CompiledSelection> = listOf(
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
    ).selections(
      selections = __duration
    ).build()
  )

  /**
   * id is the only non-null scalar in this list. hasPreGame is the only boolean, and title, url
   * and currentTime are nullable strings.
   */
  val __root: List<CompiledSelection> = listOf(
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
      name = "hasPreGame",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "period",
      type = Period.type
    ).selections(
      selections = __period
    ).build(),
    CompiledField.Builder(
      name = "bannerSource",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "broadcastStatus",
      type = BroadcastStatus.type.notNull()
    ).selections(
      selections = __broadcastStatus
    ).build(),
    CompiledField.Builder(
      name = "adsData",
      type = AdsData.type
    ).selections(
      selections = __adsData
    ).build(),
    CompiledField.Builder(
      name = "featuredVideo",
      type = PlayVideo.type
    ).selections(
      selections = __featuredVideo
    ).build()
  )
}
