/*
 * Exposes the GraphQL object type "Penalty" as one shared ObjectType descriptor.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.ObjectType

class Penalty {
  companion object {
    val type: ObjectType = ObjectType.Builder("Penalty").build()
  }
}
