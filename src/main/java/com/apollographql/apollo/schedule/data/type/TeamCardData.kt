package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Provides the schema object type descriptor named TeamCardData, with no argument definitions.
 */
class TeamCardData {
  companion object {
    val type: ObjectType = ObjectType.Builder("TeamCardData").build()
  }
}
