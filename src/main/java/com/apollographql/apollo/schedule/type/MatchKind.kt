/*
 * Declares the MatchKind object type, a member of the AgendaItem union.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.ObjectType

class MatchKind {
  companion object {
    val type: ObjectType = ObjectType.Builder("MatchKind").build()
  }
}
