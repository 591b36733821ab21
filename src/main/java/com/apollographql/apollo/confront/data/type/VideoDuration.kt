/*
 * Builds one ObjectType descriptor named VideoDuration and keeps it in the companion.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class VideoDuration {
  companion object {
    val type: ObjectType = ObjectType.Builder("VideoDuration").build()
  }
}
