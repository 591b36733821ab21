/*
 * Exposes the GraphQL object type "HomeLiveTransmissionStatus" as one shared ObjectType
 * descriptor.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.ObjectType

class HomeLiveTransmissionStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeLiveTransmissionStatus").build()
  }
}
