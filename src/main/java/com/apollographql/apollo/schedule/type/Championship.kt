/*
 * Declares the Championship object type, which has no interfaces attached.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.ObjectType

class Championship {
  companion object {
    val type: ObjectType = ObjectType.Builder("Championship").build()
  }
}
