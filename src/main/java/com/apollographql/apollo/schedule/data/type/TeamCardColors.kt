package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Provides the schema object type descriptor named TeamCardColors, with no argument definitions.
 */
class TeamCardColors {
  companion object {
    val type: ObjectType = ObjectType.Builder("TeamCardColors").build()
  }
}
