/*
 * Lists, as compiled field descriptors, the fields a GraphQL fragment selects. url and
 * competitionType are leaves, while status and infoBox are objects whose sub-fields come from the
 * two private lists. The public __root list is the entry point for everything else.
 */
package com.apollographql.apollo.homelive.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.homelive.type.GraphQLString
import com.apollographql.apollo.homelive.type.HomeLiveCompetitionType
import com.apollographql.apollo.homelive.type.HomeLiveInfoBox
import com.apollographql.apollo.homelive.type.HomeLiveStatusIDs
import com.apollographql.apollo.homelive.type.HomeLiveTransmissionStatus

@StabilityInferred(parameters = 0)
public object CoberturaSelections {
  /**
   * Both sub-fields are non-null, so a status object always carries an id and a label, though
   * status itself may be null.
   */
  private val __status: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "id",
      type = HomeLiveStatusIDs.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Header and title are both nullable, so an info box may arrive with either one null.
   */
  private val __infoBox: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "header",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
      ).build()
  )

  /**
   * This list is declared last because object properties initialize in textual order. Placing it
   * above __status or __infoBox would pass null lists to selections().
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "status",
      type = HomeLiveTransmissionStatus.type
      ).selections(
      selections = __status
      )
      .build(),
      CompiledField.Builder(
      name = "infoBox",
      type = HomeLiveInfoBox.type
      ).selections(
      selections = __infoBox
      )
      .build(),
      CompiledField.Builder(
      name = "competitionType",
      type = HomeLiveCompetitionType.type
      ).build()
  )
}
