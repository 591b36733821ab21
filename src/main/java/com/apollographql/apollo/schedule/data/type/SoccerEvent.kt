/*
 * Provides the schema object type descriptor named SoccerEvent, with no argument definitions.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.ObjectType

class SoccerEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder("SoccerEvent").build()
  }
}
