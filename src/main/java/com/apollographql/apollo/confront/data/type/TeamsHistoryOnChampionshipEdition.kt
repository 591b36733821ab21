/*
 * Exposes one Apollo `ObjectType` descriptor for TeamsHistoryOnChampionshipEdition, built from its
 * name alone.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class TeamsHistoryOnChampionshipEdition {
  companion object {
    val type: ObjectType = ObjectType.Builder("TeamsHistoryOnChampionshipEdition").build()
  }
}
