/*
 * Holds the "Contestant" GraphQL union descriptor, whose members are the Athlete and Team types.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.UnionType

public class Contestant {
  public companion object {
    public val type: UnionType = UnionType("Contestant", Athlete.type,
        Team.type)
  }
}
