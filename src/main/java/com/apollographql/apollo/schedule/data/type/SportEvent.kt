/*
 * Provides the schema object type descriptor named SportEvent, with no argument definitions.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.ObjectType

class SportEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder("SportEvent").build()
  }
}
