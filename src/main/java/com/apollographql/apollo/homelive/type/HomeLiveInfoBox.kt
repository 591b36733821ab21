/*
 * Declares the HomeLiveInfoBox GraphQL object type for schema references.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.ObjectType

class HomeLiveInfoBox {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeLiveInfoBox").build()
  }
}
