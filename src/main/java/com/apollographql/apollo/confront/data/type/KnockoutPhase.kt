/*
 * Holds the schema descriptor for the GraphQL object type KnockoutPhase, which declares no
 * interfaces.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class KnockoutPhase {
  companion object {
    val type: ObjectType = ObjectType.Builder("KnockoutPhase").build()
  }
}
