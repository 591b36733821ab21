/*
 * Declares the schema object type ChampionshipEdition as a named ObjectType, used as the type of
 * currentEdition selections.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public class ChampionshipEdition {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(
      name = "ChampionshipEdition"
    ).build()
  }
}
