/*
 * Describes the base set of athlete fields as Apollo compiled selections: identity and name
 * strings, two photos requested with fixed arguments, position and shirt number.
 * MatchAthleteFragmentSelections embeds __root at every level of its substitution chain, so a
 * change here alters what is read for the athlete and for each substitute. The two private lists
 * are declared before __root because object initializers run in order.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.compat.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.confront.data.type.AthleteContextualPhoto
import com.apollographql.apollo.confront.data.type.GraphQLInt
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.MatchAthlete
import com.apollographql.apollo.confront.data.type.MatchAthletePosition

public object MatchAthleteBaseFragmentSelections {
  private val __contextualPhoto: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
      ).build()
  )

  /**
   * position is non-null in __root, and each of its three String fields is non-null too, so a null
   * in any of them is a null where none is allowed.
   */
  private val __position: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "initials",
          type = CompiledGraphQL.`_notNull`(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = CompiledGraphQL.`_notNull`(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "playAt",
          type = CompiledGraphQL.`_notNull`(GraphQLString.type)
      ).build()
  )

  /**
   * The photoURL and contextualPhoto fields carry fixed argument values, size x140 and kind
   * HIGHLIGHT. Apollo builds cache keys from field arguments, so changing either value makes reads
   * look for a different cached entry. id and shirtNumber are nullable, while the four name-like
   * Strings are not.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = CompiledGraphQL.`_notNull`(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "slug",
          type = CompiledGraphQL.`_notNull`(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "nickName",
          type = CompiledGraphQL.`_notNull`(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "popularName",
          type = CompiledGraphQL.`_notNull`(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "photoURL",
          type = GraphQLString.type
      ).arguments(listOf(
        CompiledArgument.Builder(
          MatchAthlete.__photoURL_filter
        ).value(mapOf("size" to "x140")).build()
      )).build(),
      CompiledField.Builder(
          name = "contextualPhoto",
          type = AthleteContextualPhoto.type
      ).arguments(listOf(
        CompiledArgument.Builder(
          MatchAthlete.__contextualPhoto_filter
        ).value(mapOf("kind" to "HIGHLIGHT")).build()
      )).selections(__contextualPhoto).build(),
      CompiledField.Builder(
          name = "position",
          type = CompiledGraphQL.`_notNull`(MatchAthletePosition.type)
      ).selections(__position).build(),
      CompiledField.Builder(
          name = "shirtNumber",
          type = GraphQLString.type
      ).build()
  )
}
