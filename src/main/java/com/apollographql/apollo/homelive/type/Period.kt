/*
 * Exposes the GraphQL object type "Period" as one shared ObjectType descriptor.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.ObjectType

class Period {
  companion object {
    val type: ObjectType = ObjectType.Builder("Period").build()
  }
}
