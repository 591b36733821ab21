/*
 * Exposes one Apollo `ObjectType` descriptor for PlayTypeObject, built from its name alone.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class PlayTypeObject {
  companion object {
    val type: ObjectType = ObjectType.Builder("PlayTypeObject").build()
  }
}
