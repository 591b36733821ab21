/*
 * Lists the transmission fields a team card reads, which TeamCardMatchSelections applies only when
 * the transmission's __typename is "TRTransmission". __root holds the top-level fields, and
 * featuredVideo and adsData get their own child lists, declared first so they are initialized
 * before __root uses them.
 */
package com.apollographql.apollo.schedule.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.data.type.AdsData
import com.apollographql.apollo.schedule.data.type.GraphQLInt
import com.apollographql.apollo.schedule.data.type.GraphQLString
import com.apollographql.apollo.schedule.data.type.PlayVideo

public object TeamCardTransmissionSelections {
  /**
   * Only the video id is read, and it may be null.
   */
  private val __featuredVideo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * The four ad fields are nullable strings and are read as they are, with no check on format.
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
   * id is the only non-null field here. A transmission without it breaks that field's contract,
   * whereas url, featuredVideo and adsData may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "featuredVideo",
      type = PlayVideo.type
    ).selections(__featuredVideo).build(),
    CompiledField.Builder(
      name = "adsData",
      type = AdsData.type
    ).selections(__adsData).build()
  )
}
