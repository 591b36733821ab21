/*
 * Holds the schema descriptor for the Tab object type, used for editorial tabs.
 */
package com.apollographql.apollo.editorialtabs.type

import com.apollographql.apollo.api.ObjectType

class Tab {
  companion object {
    val type: ObjectType = ObjectType.Builder("Tab").build()
  }
}
