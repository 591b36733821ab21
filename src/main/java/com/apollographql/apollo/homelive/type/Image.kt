/*
 * Exposes the GraphQL object type "Image" as one shared ObjectType descriptor.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.ObjectType

class Image {
  companion object {
    val type: ObjectType = ObjectType.Builder("Image").build()
  }
}
