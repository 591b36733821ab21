/*
 * Provides the schema object type descriptor named TRTransmission, with no argument definitions.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.ObjectType

class TRTransmission {
  companion object {
    val type: ObjectType = ObjectType.Builder("TRTransmission").build()
  }
}
