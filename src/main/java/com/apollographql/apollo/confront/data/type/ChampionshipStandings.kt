/*
 * Declares the GraphQL union ChampionshipStandings, whose members are the RoundRobinPhase,
 * KnockoutPhase and RoundRobinGroupPhase object types, taken from their companion values.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.UnionType

public class ChampionshipStandings {
  public companion object {
    public val type: UnionType = UnionType(
        "ChampionshipStandings",
        RoundRobinPhase.type,
        KnockoutPhase.type,
        RoundRobinGroupPhase.type,
    )
  }
}
