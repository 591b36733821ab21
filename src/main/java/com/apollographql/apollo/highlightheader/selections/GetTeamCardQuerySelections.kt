/*
 * Describes, as a tree of compiled selections, what a query asks for under teamFeaturedMatches.
 * The query's teamId variable is passed as that field's id argument, and the team and matches in
 * the result are each read through a shared fragment's selections. The private lists are the
 * nested levels, and __root is the entry point that references them.
 */
package com.apollographql.apollo.highlightheader.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.highlightheader.fragment.selections.FeaturedMatchFragmentSelections
import com.apollographql.apollo.highlightheader.fragment.selections.TeamFragmentSelections
import com.apollographql.apollo.highlightheader.type.GraphQLString
import com.apollographql.apollo.highlightheader.type.Match
import com.apollographql.apollo.highlightheader.type.Query
import com.apollographql.apollo.highlightheader.type.Team
import com.apollographql.apollo.highlightheader.type.TeamFeaturedMatches

public object GetTeamCardQuerySelections {
  /**
   * __typename sits beside the Team fragment, giving the concrete type that the fragment's Team
   * type condition is matched against.
   */
  private val __team: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "Team",
      possibleTypes = listOf("Team")
    ).selections(TeamFragmentSelections.__root).build()
  )

  private val __matches: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "Match",
      possibleTypes = listOf("Match")
    ).selections(FeaturedMatchFragmentSelections.__root).build()
  )

  /**
   * Declared after __team and __matches because property initializers in an object run in textual
   * order. The matches field passes the literal limit 1 rather than a variable.
   */
  private val __teamFeaturedMatches: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "team",
      type = Team.type
    ).selections(__team).build(), 
    CompiledField.Builder(
      name = "matches",
      type = Match.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(TeamFeaturedMatches.__matches_limit).value(1).build()
    )).selections(__matches).build()
  )

  /**
   * The id argument is bound to the operation variable teamId, so its value comes from the query's
   * variables when the request is made.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teamFeaturedMatches",
      type = TeamFeaturedMatches.type
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__teamFeaturedMatches_id).value(CompiledVariable("teamId"))
      .build()
    )).selections(__teamFeaturedMatches).build()
  )
}
