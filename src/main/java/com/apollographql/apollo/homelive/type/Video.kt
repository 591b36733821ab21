/*
 * Exposes the GraphQL object type "Video" as one shared ObjectType descriptor.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.ObjectType

class Video {
  companion object {
    val type: ObjectType = ObjectType.Builder("Video").build()
  }
}
