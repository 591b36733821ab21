/*
 * Describes at runtime which athlete fields a fragment selects, with their types, fixed arguments
 * and nested selections. The private lists for the photo and position sub-objects are built first
 * and then attached to __root through selections(). notNull() marks name, slug, popularName,
 * position and position.description as required, while id, shirtNumber, photoURL, contextualPhoto
 * and its url may be null.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.type.AthleteContextualPhoto
import com.apollographql.apollo.confront.data.type.GraphQLInt
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.MatchAthlete
import com.apollographql.apollo.confront.data.type.MatchAthletePosition

@Suppress("RemoveRedundantQualifierName", "FunctionName", "PropertyName", "SpellCheckingInspection",
    "UnusedImport")
public object AthleteDetailsSelections {
  /**
   * Declared above __root because properties of an object initialize top to bottom; placed below
   * it, __root would capture a null reference while being built.
   */
  private val __contextualPhoto: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val __position: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * photoURL and contextualPhoto each carry a literal argument map, so this selection always asks
   * for size x80 and kind HIGHLIGHT rather than taking values from variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "popularName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "shirtNumber",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "photoURL",
      type = GraphQLString.type
    ).arguments(listOf(
        CompiledArgument.Builder(MatchAthlete.__photoURL_filter).value(mapOf("size" to "x80")).build()
    )).build(),
    CompiledField.Builder(
      name = "contextualPhoto",
      type = AthleteContextualPhoto.type
    ).arguments(listOf(
        CompiledArgument.Builder(MatchAthlete.__contextualPhoto_filter).value(mapOf("kind" to "HIGHLIGHT")).build()
    )).selections(__contextualPhoto).build(),
    CompiledField.Builder(
      name = "position",
      type = MatchAthletePosition.type.notNull()
    ).selections(__position).build()
  )
}
