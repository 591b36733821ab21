/*
 * Declares the Match object type, which has no interfaces attached.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.ObjectType

class Match {
  companion object {
    val type: ObjectType = ObjectType.Builder("Match").build()
  }
}
