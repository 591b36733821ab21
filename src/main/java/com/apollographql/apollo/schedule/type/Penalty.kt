/*
 * Declares the Penalty object type, which has no interfaces attached.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.ObjectType

class Penalty {
  companion object {
    val type: ObjectType = ObjectType.Builder("Penalty").build()
  }
}
