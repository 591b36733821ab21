/*
 * Exposes the GraphQL object type named ChampionshipEdition as a companion value, built from its
 * name alone.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

public class ChampionshipEdition {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "ChampionshipEdition").build()
  }
}
