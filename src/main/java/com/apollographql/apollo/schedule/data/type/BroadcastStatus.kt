/*
 * Provides the BroadcastStatus object type descriptor, built from its name with no interfaces.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.ObjectType

public class BroadcastStatus {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name =
        "BroadcastStatus").build()
  }
}
