/*
 * Holds the ObjectType descriptor for the GraphQL object type named VideoDuration.
 */
package com.apollographql.apollo.highlightheader.type

import com.apollographql.apollo.api.ObjectType

class VideoDuration {
  companion object {
    val type: ObjectType = ObjectType.Builder("VideoDuration").build()
  }
}
