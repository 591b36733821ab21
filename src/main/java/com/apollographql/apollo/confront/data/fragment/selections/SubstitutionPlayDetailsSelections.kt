/*
 * Describes a substitution play as nested lists of compiled selections. A required
 * substitutionDetails object holds an optional team and two required athletes, comingIn and
 * leaving. Each of these child objects selects __typename and a fragment whose fields come from
 * TeamDetailsSelections or AthleteDetailsSelections. Those objects' root lists are therefore read
 * when this object is first initialized.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.MatchAthlete
import com.apollographql.apollo.confront.data.type.SubstitutionDetails
import com.apollographql.apollo.confront.data.type.Team

@StabilityInferred(parameters = 0)
object SubstitutionPlayDetailsSelections {
  /**
   * __typename is selected next to the Team fragment so the runtime can match the object's
   * concrete type against possibleTypes before it applies TeamDetailsSelections.__root.
   */
  private val __team: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Team",
      possibleTypes = listOf("Team")
    ).selections(
      selections = TeamDetailsSelections.__root
    ).build()
  )

  /**
   * comingIn and leaving use identical but separate lists, and each spreads
   * AthleteDetailsSelections, so editing one list does not change the other.
   */
  private val __comingIn: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MatchAthlete",
      possibleTypes = listOf("MatchAthlete")
    ).selections(
      selections = AthleteDetailsSelections.__root
    ).build()
  )

  private val __leaving: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MatchAthlete",
      possibleTypes = listOf("MatchAthlete")
    ).selections(
      selections = AthleteDetailsSelections.__root
    ).build()
  )

  /**
   * This list is declared above __root because object property initializers run in declaration
   * order. If it were moved below, __root would read a property that has not been assigned yet.
   */
  private val __substitutionDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "team",
        type = Team.type
      )
      .selections(__team)
      .build(),
    CompiledField.Builder(
        name = "comingIn",
        type = MatchAthlete.type.notNull()
      )
      .selections(__comingIn)
      .build(),
    CompiledField.Builder(
        name = "leaving",
        type = MatchAthlete.type.notNull()
      )
      .selections(__leaving)
      .build()
  )

  /**
   * team is nullable while both athletes are notNull, so a null comingIn or leaving fails the
   * read, but a missing team does not.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "substitutionDetails",
        type = SubstitutionDetails.type.notNull()
      )
      .selections(__substitutionDetails)
      .build()
  )
}
