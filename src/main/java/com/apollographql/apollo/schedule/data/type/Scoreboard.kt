/*
 * Provides the schema object type descriptor named Scoreboard, with no argument definitions.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.ObjectType

class Scoreboard {
  companion object {
    val type: ObjectType = ObjectType.Builder("Scoreboard").build()
  }
}
