/*
 * Exposes the AdsData object type descriptor, built from its name with no interfaces.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.ObjectType

public class AdsData {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name =
        "AdsData").build()
  }
}
