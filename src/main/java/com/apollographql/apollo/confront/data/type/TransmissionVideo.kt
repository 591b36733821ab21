/*
 * Builds one ObjectType descriptor named TransmissionVideo, held in the companion object.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class TransmissionVideo {
  companion object {
    val type: ObjectType = ObjectType.Builder("TransmissionVideo").build()
  }
}
