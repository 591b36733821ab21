/*
 * Holds the schema descriptor for the Editorial object type, which editorialByURL returns.
 */
package com.apollographql.apollo.editorialtabs.type

import com.apollographql.apollo.api.ObjectType

class Editorial {
  companion object {
    val type: ObjectType = ObjectType.Builder("Editorial").build()
  }
}
