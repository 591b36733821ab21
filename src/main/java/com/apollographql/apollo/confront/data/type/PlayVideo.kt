/*
 * Exposes one Apollo `ObjectType` descriptor for PlayVideo, built from its name alone.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class PlayVideo {
  companion object {
    val type: ObjectType = ObjectType.Builder("PlayVideo").build()
  }
}
