/*
 * Declares the HomeLiveDefaultTransmission object type, a member of the transmission union.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.ObjectType

class HomeLiveDefaultTransmission {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeLiveDefaultTransmission").build()
  }
}
