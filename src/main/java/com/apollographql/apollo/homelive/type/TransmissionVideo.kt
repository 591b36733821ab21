/*
 * Exposes the GraphQL object type "TransmissionVideo" as one shared ObjectType descriptor.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.ObjectType

class TransmissionVideo {
  companion object {
    val type: ObjectType = ObjectType.Builder("TransmissionVideo").build()
  }
}
