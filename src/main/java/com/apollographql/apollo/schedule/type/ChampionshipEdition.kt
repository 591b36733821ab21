/*
 * Declares the ChampionshipEdition object type, which has no interfaces attached.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.ObjectType

class ChampionshipEdition {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChampionshipEdition").build()
  }
}
