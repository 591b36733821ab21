/*
 * Declares the BroadcastStatus object type, which has no interfaces attached.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.ObjectType

class BroadcastStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder("BroadcastStatus").build()
  }
}
